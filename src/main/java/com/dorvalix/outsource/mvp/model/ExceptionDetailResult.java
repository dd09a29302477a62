/*
 * Holds the reply for one attendance exception detail: a sign id, type, start and end strings, a
 * duration, a reason and a check status. All values are read-only through getters. Time strings
 * are left unparsed, so any comparison or formatting happens in the caller.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 异常详情
 */
public class ExceptionDetailResult extends BaseModel implements Serializable {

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
         * Primitive int, so a missing value reads as 0, which is not distinguishable from a real
         * id of 0.
         */
        private int sign_id;
        private String exception_type;
        private String starttime;
        private String endtime;
        /**
         * Boxed Double, unlike the primitive double in ExceptionEntity, so it can be null.
         * Assigning it to a double unboxes it and throws NullPointerException when it is missing.
         */
        private Double duration;
        private String reason;
        /**
         * Text as delivered; no enum maps it to known states here.
         */
        private String check_status;

        public int getSign_id() {
            return sign_id;
        }

        public String getException_type() {
            return exception_type;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public Double getDuration() {
            return duration;
        }

        public String getReason() {
            return reason;
        }

        public String getCheck_status() {
            return check_status;
        }
    }
}
