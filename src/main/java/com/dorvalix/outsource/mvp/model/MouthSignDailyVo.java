/*
 * One day's attendance within a month, holding id, date, status and sign type as read-only values.
 * Date and type stay raw strings and are never parsed here.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 某月一天的考勤
 */
public class MouthSignDailyVo implements Serializable {

    /**
     * 0 when absent.
     */
    private int sign_id;
    private String sign_date;
    private String status;
    private String sign_type;

    public int getSign_id() {
        return sign_id;
    }

    public String getSign_date() {
        return sign_date;
    }

    public String getStatus() {
        return status;
    }

    public String getSign_type() {
        return sign_type;
    }
}
