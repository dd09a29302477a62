/*
 * Carries only the result code and message returned after the current location is reported.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 上报当前位置结果
 */
public class GetCurrentLocationModel extends BaseModel implements Serializable {

    private String resultCode;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }
}
