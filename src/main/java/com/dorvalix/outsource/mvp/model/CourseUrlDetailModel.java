/*
 * Holds the reply for one course chapter address: a result code, a message and a nested holder
 * with a single url string. The url is returned exactly as stored, with no validation or decoding.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 课程章节地址
 */
public class CourseUrlDetailModel extends BaseModel implements Serializable {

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

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
