/*
 * Carries only the code and message returned for a clock-in, with no payload field.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 打卡结果
 */
public class NewSignModel extends BaseModel implements Serializable {

    private String resultCode;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }
}
