/*
 * Holds just the result code and message returned after submitting a recommendation, with no
 * payload field.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 提交推荐结果
 */
public class PosMedol extends BaseModel implements Serializable {

    private String resultCode;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }
}
