/*
 * Read-only response describing an available app version. The outer object carries the result code
 * and message, and the nested bean holds the version name and code, the package name, the download
 * URL and the change text.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 版本信息
 */
public class UpdateAppInfo extends BaseModel implements Serializable {

    private String resultCode;
    private String message;
    private ResultBean result;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {

        private String versionName;
        /**
         * versionCode is a String, so comparing it with a number needs a parse first; a plain
         * string comparison would order "10" before "9".
         */
        private String versionCode;
        private String apkName;
        private String downloadUrl;
        private String content;

        public String getVersionName() {
            return versionName;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public String getApkName() {
            return apkName;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getContent() {
            return content;
        }
    }
}
