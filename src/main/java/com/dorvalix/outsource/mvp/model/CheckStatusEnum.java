/*
 * Maps each approval state to a Chinese label and an integer code, with a lookup in either
 * direction.
 */
package com.dorvalix.outsource.mvp.model;

/**
 * 审批状态枚举值
 *
 */
public enum CheckStatusEnum {
    /**
     * Codes are 0, 1, 2, 3 and 6, with no constant for 4 or 5, so get(4) returns null.
     */
    PENDING("待审批", 0), APPROVAL("审批中", 1), APPROVEL_PASS("已通过", 2), APPROVAL_REJECT("已驳回", 3), PAYMENT("已打款", 6);

    private String value;
    private int index;

    public String getValue() {
        return value;
    }

    /**
     * The setters change the shared constant, so every user sees the new value, and later lookups
     * match the new value instead of the old one.
     */
    public void setValue(String value) {
        this.value = value;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    CheckStatusEnum(String value, int index) {
        this.value = value;
        this.index = index;
    }

    /**
     * Linear search by label using equals: get("已通过") returns APPROVEL_PASS, while a null or
     * unknown label returns null.
     */
    public static CheckStatusEnum get(String value) {
        for (CheckStatusEnum checkStatusEnum : CheckStatusEnum.values()) {
            if (checkStatusEnum.getValue().equals(value)) {
                return checkStatusEnum;
            }
        }
        return null;
    }

    /**
     * Linear search by code: get(6) returns PAYMENT and get(5) returns null.
     */
    public static CheckStatusEnum get(int index) {
        for (CheckStatusEnum checkStatusEnum : CheckStatusEnum.values()) {
            if (checkStatusEnum.getIndex() == index) {
                return checkStatusEnum;
            }
        }
        return null;
    }

}
