/*
 * Carries only the code and message returned by registration, exposing no registered-user data.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 注册结果
 */
public class RegisterResult extends BaseModel implements Serializable {

    private String resultCode;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }
}
