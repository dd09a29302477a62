/*
 * Attendance exception types, each pairing a Chinese label with an index 0 to 6 that matches its
 * declaration order, with lookups by label or index.
 */
package com.dorvalix.outsource.mvp.model;

/**
 * description: 异常类型
 */
public enum ExceptionTypeEnum {

    GO_OUT("外出/出差", 0), MISSED_PUNCH("漏打卡", 1), LOCATION_ABNORMALITY("定位异常", 2), Late_LEAVE_EARLY("迟到/早退",3),
    LEAVE("请假", 4), NO_CLOCK_RANGE("不在打卡范围", 5), OTHER_CASES("其它情况",6);

    private String value;
    private int index;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    ExceptionTypeEnum(String value, int index) {
        this.value = value;
        this.index = index;
    }

    /**
     * Exact match on the label: get("漏打卡") returns MISSED_PUNCH, while an unknown or null label
     * returns null.
     */
    public static ExceptionTypeEnum get(String chValue) {
        ExceptionTypeEnum[] temp = ExceptionTypeEnum.values();
        for (ExceptionTypeEnum constants : temp) {
            if (constants.getValue().equals(chValue)) {
                return constants;
            }
        }
        return null;
    }

    /**
     * Scans in declaration order; since indices equal ordinals, get(3) gives Late_LEAVE_EARLY, and
     * get(7) or any negative value gives null.
     */
    public static ExceptionTypeEnum get(int index) {
        ExceptionTypeEnum[] temp = ExceptionTypeEnum.values();
        for (ExceptionTypeEnum constants : temp) {
            if (constants.getIndex() == index) {
                return constants;
            }
        }
        return null;
    }
}
