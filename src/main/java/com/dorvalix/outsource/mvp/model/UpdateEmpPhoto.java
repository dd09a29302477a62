/*
 * Read-only response to a profile photo upload: a result code, a message, and a nested result
 * whose only value is the icon string.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 上传头像结果
 */
public class UpdateEmpPhoto extends BaseModel implements Serializable {

    private String resultCode;
    private String message;
    private UpdateEmpPhotoResult result;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public UpdateEmpPhotoResult getResult() {
        return result;
    }

    public static class UpdateEmpPhotoResult implements Serializable {

        /**
         * The only field in the nested result; it stays null if it is never set.
         */
        private String icon;

        public String getIcon() {
            return icon;
        }
    }
}
