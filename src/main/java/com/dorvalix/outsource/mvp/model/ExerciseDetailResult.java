/*
 * Wraps one ExerciseDetailBean with a result code and message. getResult() is null when the
 * payload is missing.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 活动详情结果
 */
public class ExerciseDetailResult extends BaseModel implements Serializable {

    private String resultCode;
    private String message;
    private ExerciseDetailBean result;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public ExerciseDetailBean getResult() {
        return result;
    }
}
