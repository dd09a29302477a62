/*
 * Carries only the result code and message returned after deleting a mail record.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 删除邮件结果
 */
public class DeleteHistoryModel extends BaseModel implements Serializable {

    private String resultCode;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }
}
