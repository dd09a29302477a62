package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 请假/外出/加班详情
 */
public class OutOrLeaveDetailsResult extends BaseModel implements Serializable {

    private String resultCode;
    private String message;
    private ExceptionEntity result;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public ExceptionEntity getResult() {
        return result;
    }
}
