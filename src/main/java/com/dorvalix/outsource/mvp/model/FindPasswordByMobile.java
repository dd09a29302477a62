/*
 * Carries only the result code and message returned by the password recovery call.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 找回密码结果
 */
public class FindPasswordByMobile extends BaseModel implements Serializable {

    private String resultCode;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }
}
