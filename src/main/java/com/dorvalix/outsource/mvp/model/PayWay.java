/*
 * Withdrawal methods, each with a display label and an index. The index equals the ordinal (ALIPAY
 * 0, WECHAT 1) only because of declaration order.
 */
package com.dorvalix.outsource.mvp.model;

/**
 * 提现方式
 */
public enum PayWay {

    ALIPAY("支付宝", 0),
    WECHAT("微信", 1);

    private String value;
    private int index;

    PayWay(String value, int index) {
        this.value = value;
        this.index = index;
    }

    public String getValue() {
        return value;
    }

    public int getIndex() {
        return index;
    }
}
