/*
 * Read-only response holding a result code, a message and a nested ResultBean with a text and a
 * task count. No field has a setter, so each stays null unless set reflectively.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 签退时的工时提示
 */
public class SignOutPopModel extends BaseModel implements Serializable {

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

        private String msg;
        /**
         * The task count arrives as a String, not a number, so parse it before comparing or
         * adding.
         */
        private String myTaskCount;

        public String getMsg() {
            return msg;
        }

        public String getMyTaskCount() {
            return myTaskCount;
        }
    }
}
