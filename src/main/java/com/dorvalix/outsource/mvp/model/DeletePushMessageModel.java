/*
 * Carries only the result code and message returned after a push message is deleted.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 删除消息结果
 */
public class DeletePushMessageModel extends BaseModel implements Serializable {

    private String resultCode;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }
}
