/*
 * Email categories, each with a Chinese name and an index from 0 to 3 that matches its declaration
 * order; lookups scan the constants by index or by name.
 */
package com.dorvalix.outsource.mvp.model;

/**
 * description: 邮件类别
 */
public enum EmailContentType {

    INFORMATION_SAFETY("信息安全类", 0), ADMINISTRATION("行政类", 1), PROCESS_MANAGEMENT("流程管理类", 2),VIOLATION_REPORT("违规举报",3);

    private String name;
    private int index;

    EmailContentType(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Linear scan by index: get(2) returns PROCESS_MANAGEMENT, and any value outside 0..3 returns
     * null.
     */
    public static EmailContentType get(int index) {
        EmailContentType[] temp = EmailContentType.values();
        for (EmailContentType constants : temp) {
            if (constants.getIndex() == index) {
                return constants;
            }
        }
        return null;
    }
    /**
     * Matches the Chinese name exactly, for example 行政类 gives ADMINISTRATION; unknown or null
     * names return null.
     */
    public static EmailContentType get(String name) {
        EmailContentType[] temp = EmailContentType.values();
        for (EmailContentType constants : temp) {
            if (constants.getName().equals(name)) {
                return constants;
            }
        }
        return null;
    }
}
