/*
 * Envelope-only answer for closing the popup picture; callers read resultCode and message to learn
 * the outcome.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 关闭弹窗广告结果
 */
public class ClosePopupPictureModel extends BaseModel implements Serializable {

    private String resultCode;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }
}
