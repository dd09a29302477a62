/*
 * Read-only response wrapping a ResultBean of system parameters. The outer object carries the
 * result code and message, and the nested bean carries the parameter values.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 系统参数
 */
public class SystemParam extends BaseModel implements Serializable {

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
         * Every parameter is held as a String, so any numeric use needs parsing and a null check,
         * because a missing value stays null.
         */
        private String delay;
        private String exceptions;
        private String location;
        private String overtime;
        private String monitoringRange;

        public String getDelay() {
            return delay;
        }

        public String getExceptions() {
            return exceptions;
        }

        public String getLocation() {
            return location;
        }

        public String getOvertime() {
            return overtime;
        }

        public String getMonitoringRange() {
            return monitoringRange;
        }
    }
}
