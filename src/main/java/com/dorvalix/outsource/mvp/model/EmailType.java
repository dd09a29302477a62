/*
 * Maps each integer index to one of two mail types. get walks values() in declaration order and
 * returns the first constant whose index matches.
 */
package com.dorvalix.outsource.mvp.model;

/**
 * 邮件类型, 按服务器返回的类型名选定
 */
public enum EmailType {

    RISK_WARNING_SUGGESTION(0),
    VIOLATION_REPORT(1);

    private int index;

    EmailType(int index) {
        this.index = index;
    }

    /**
     * Returns null when nothing matches. For example, get(1) yields VIOLATION_REPORT, while get(2)
     * or get(-1) yields null, so callers must check before use.
     */
    public static EmailType get(int index) {
        for (EmailType type : EmailType.values()) {
            if (type.index == index) {
                return type;
            }
        }
        return null;
    }
}
