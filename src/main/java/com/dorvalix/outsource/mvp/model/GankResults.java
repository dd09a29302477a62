/*
 * Carries just a result code and message, with no payload fields.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 模板接口 getGankData 的结果
 */
public class GankResults extends BaseModel implements Serializable {

    private String resultCode;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }
}
