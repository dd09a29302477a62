/*
 * Carries only resultCode and message; there is no payload for the caller to read.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 提现申请结果
 */
public class AddDrawCashModel extends BaseModel implements Serializable {

    private String resultCode;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }
}
