/*
 * Notification categories, each pairing a Chinese label with an index from 0 to 16 that equals its
 * declaration order, with lookups by label or index.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

public enum NotificationType implements Serializable {
    EXCEPTION("异常处理", 0), LEAVE("请假", 1), GO_OUT("外出", 2), OVERTIME("加班", 3), 
    REIMBURSE("报销", 4), RECOMMEND("推荐", 5), EMAIL("总经理信箱", 6), CASH("提现",7), ACTIVITY("活动", 8), 
    AFFICHE("公告",9),COSTACTIVITY("团建活动费用申请",10),COSTOTHER("其他费用申请",11),COSTETERTAIN("业务招待费用申请",12),
    COSTTRAVEL("出差费用申请",13),NOTIF_WARN("异常未处理提醒",14),WAITING_FOR_APPROVE("待我审批",15),QUIT_JOB("离职申请",16);

    /**
     * Enum constants are serialized by name only, so label or index changes made through the
     * setters are not carried across serialization.
     */
    private NotificationType(String value, int index) {
        this.value = value;
        this.index = index;
    }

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

    /**
     * Exact label match, such as 提现 for CASH; a null or unmatched label returns null.
     */
    public static NotificationType get(String chValue) {
        NotificationType[] temp = NotificationType.values();
        for (NotificationType constants : temp) {
            if (constants.getValue().equals(chValue)) {
                return constants;
            }
        }
        return null;
    }

    /**
     * Scans in declaration order; get(7) returns CASH, get(16) returns QUIT_JOB, and anything
     * outside 0..16 returns null.
     */
    public static NotificationType get(int index) {
        NotificationType[] temp = NotificationType.values();
        for (NotificationType constants : temp) {
            if (constants.getIndex() == index) {
                return constants;
            }
        }
        return null;
    }
}
