/*
 * Holds only the code and message returned for a single pop-up ad request, with no ad data of its
 * own.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 单张弹窗广告
 */
public class PopupPictureModel extends BaseModel implements Serializable {

    private String resultCode;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }
}
