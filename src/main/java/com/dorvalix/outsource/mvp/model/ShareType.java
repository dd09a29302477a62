/*
 * Lists three share kinds, each built with a Chinese label and an index of 0, 1 or 2.
 */
package com.dorvalix.outsource.mvp.model;

/**
 * 分享类型
 */
public enum ShareType {
    POSITION("内推", 0),
    ACTIVITY("活动", 1),
    REIMBURSE("报销", 2);

    private String value;
    private int index;

    private ShareType(String value, int index) {
        this.value = value;
        this.index = index;
    }
}
