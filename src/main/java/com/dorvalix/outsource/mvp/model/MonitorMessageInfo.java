/*
 * Carries only the result code and message for the fence SMS switch; there is no payload field.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 围栏短信开关结果
 */
public class MonitorMessageInfo extends BaseModel implements Serializable {

    private String resultCode;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }
}
