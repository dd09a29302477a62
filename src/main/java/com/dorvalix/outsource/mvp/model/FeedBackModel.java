/*
 * Carries only the result code and message returned after feedback is submitted.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 意见反馈结果
 */
public class FeedBackModel extends BaseModel implements Serializable {

    private String resultCode;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }
}
