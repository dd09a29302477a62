/*
 * Carries only the result code and message returned after a profile update.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 修改个人信息结果
 */
public class EmployeeUserInfoResult extends BaseModel implements Serializable {

    private String resultCode;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }
}
