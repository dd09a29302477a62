/*
 * Holds the decoded reply for one ordinary notice. Beside the result code and message, a nested
 * ResultBean carries the notice's id, title, push text and url. Every field is private with only a
 * getter, so callers can read these values but never change them.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 普通消息详情
 */
public class InformResultBean extends BaseModel implements Serializable {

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

        /**
         * Nothing in the class assigns this, so it stays 0 when the reply omits it.
         */
        private int noticeId;
        private String noticeTitle;
        private String push_Message;
        private String url;

        public int getNoticeId() {
            return noticeId;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public String getPush_Message() {
            return push_Message;
        }

        public String getUrl() {
            return url;
        }
    }
}
