/*
 * Envelope-only answer: callers read resultCode and message, and there is no payload.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 绑定提现账户结果
 */
public class AddAccountModel extends BaseModel implements Serializable {

    private String resultCode;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }
}
