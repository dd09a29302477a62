/*
 * Holds the wallet reply: a float balance and two account strings named alipay and wechat, inside
 * a nested holder.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 钱包余额
 */
public class GetBalanceModel extends BaseModel implements Serializable {

    private String resultCode;
    private String message;
    private ResultBean result;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {

        /**
         * A float, so decimal amounts such as 0.1 are not stored exactly. Formatting to two places
         * before display avoids showing values like 0.099999994.
         */
        private float balance;
        private String alipay;
        /**
         * Each account string is null when not present, independently of the other.
         */
        private String wechat;

        public float getBalance() {
            return balance;
        }

        public String getAlipay() {
            return alipay;
        }

        public String getWechat() {
            return wechat;
        }
    }
}
