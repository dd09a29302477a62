package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 报销单详情
 */
public class ReimbursementDetailResult extends BaseModel implements Serializable {

    private String resultCode;
    private String message;
    private Reimbursement result;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public Reimbursement getResult() {
        return result;
    }
}
