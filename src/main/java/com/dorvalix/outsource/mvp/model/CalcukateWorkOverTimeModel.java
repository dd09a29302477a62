/*
 * Answer carrying a single number, workduration, stored as a double.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 加班时长计算
 */
public class CalcukateWorkOverTimeModel extends BaseModel implements Serializable {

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
         * A missing value parses as 0.0, which cannot be told apart from a zero duration here.
         */
        private double workduration;

        public double getWorkduration() {
            return workduration;
        }
    }
}
