/*
 * Answer whose payload is a single ApproListStatusVo; resultCode and message are read the same way
 * as in the other answers.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 审批进度
 */
public class ApproListStatusVoResult extends BaseModel implements Serializable {

    private String resultCode;
    private String message;
    private ApproListStatusVo result;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public ApproListStatusVo getResult() {
        return result;
    }
}
