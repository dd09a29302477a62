/*
 * Answer whose payload is is_exist, kept as a string.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 是否已有简历
 */
public class ChecKMyResumeExistModel extends BaseModel implements Serializable {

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
         * getResult() is null when the answer has no payload, so callers must check it before
         * reading is_exist.
         */
        private String is_exist;

        public String getIs_exist() {
            return is_exist;
        }
    }
}
