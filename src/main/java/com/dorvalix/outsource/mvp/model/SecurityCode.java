/*
 * Decodes the SMS verification code reply, where result is a single string rather than a nested
 * bean.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 短信验证码
 */
public class SecurityCode extends BaseModel implements Serializable {

    private String resultCode;
    private String message;
    /**
     * Null when absent; nothing here checks its length or format.
     */
    private String result;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }
}
