/*
 * Decodes the login reply: a result code, a message, and the Employee record returned as result,
 * all exposed through getters only.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 登录结果
 */
public class LoginResult extends BaseModel implements Serializable {

    private String resultCode;
    private String message;
    /**
     * Null when the reply carries no employee.
     */
    private Employee result;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public Employee getResult() {
        return result;
    }
}
