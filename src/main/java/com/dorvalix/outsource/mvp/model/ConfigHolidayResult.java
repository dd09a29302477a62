/*
 * Holds a reply listing day entries, each a day string paired with an int holiday flag. The list
 * and its entries only expose getters, and the date text is never parsed here, so callers
 * interpret both values.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 节假日配置
 */
public class ConfigHolidayResult extends BaseModel implements Serializable {

    private String resultCode;
    private String message;
    private List<ResultBean> result;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {

        private String dayTime;
        /**
         * Kept as an int rather than a boolean, so callers compare it against numbers. An unfilled
         * entry reads as 0.
         */
        private int isHoliday;

        public String getDayTime() {
            return dayTime;
        }

        public int getIsHoliday() {
            return isHoliday;
        }
    }
}
