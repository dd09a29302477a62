package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 异常审批详情
 */
public class ApprovalDetialVoResult extends BaseModel implements Serializable {

    private String resultCode;
    private String message;
    private ApprovalDetialVo result;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public ApprovalDetialVo getResult() {
        return result;
    }
}
