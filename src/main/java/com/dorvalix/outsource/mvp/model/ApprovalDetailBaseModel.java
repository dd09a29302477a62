/*
 * result is typed Object, so Gson fills it with generic maps and lists, and callers must convert
 * it into the type they expect.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 审批详情, result 的结构随工作流类型而变
 */
public class ApprovalDetailBaseModel extends BaseModel implements Serializable {

    private String resultCode;
    private String message;
    private Object result;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public Object getResult() {
        return result;
    }
}
