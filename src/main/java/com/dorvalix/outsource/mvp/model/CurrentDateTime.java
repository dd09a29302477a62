/*
 * Holds the server time reply, with the time kept as an unparsed dayTime string inside a nested
 * holder. Any conversion to a date is left to the caller, which must null-check getResult() first.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 服务器当前时间
 */
public class CurrentDateTime extends BaseModel implements Serializable {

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
         * Stored as plain text; no format is enforced here.
         */
        private String dayTime;

        public String getDayTime() {
            return dayTime;
        }
    }
}
