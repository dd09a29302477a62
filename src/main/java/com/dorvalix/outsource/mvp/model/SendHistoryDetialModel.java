/*
 * Decodes one sent email's detail. ResultBean holds email_type, email_title, email_object,
 * email_content and email_noname, all as strings read through getters with no setters.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 邮件详情
 */
public class SendHistoryDetialModel extends BaseModel implements Serializable {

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

        private String email_type;
        private String email_title;
        private String email_object;
        private String email_content;
        /**
         * A string like its siblings; it is null when absent, and nothing here interprets its
         * content.
         */
        private String email_noname;

        public String getEmail_type() {
            return email_type;
        }

        public String getEmail_title() {
            return email_title;
        }

        public String getEmail_object() {
            return email_object;
        }

        public String getEmail_content() {
            return email_content;
        }

        public String getEmail_noname() {
            return email_noname;
        }
    }
}
