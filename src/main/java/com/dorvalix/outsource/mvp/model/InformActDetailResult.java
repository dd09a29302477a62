/*
 * Pairs a result code and message with one ResultUnusualBean payload. getResult() returns null
 * when the reply has none.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 异常类消息详情
 */
public class InformActDetailResult extends BaseModel implements Serializable {

    private String resultCode;
    private String message;
    private ResultUnusualBean result;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public ResultUnusualBean getResult() {
        return result;
    }
}
