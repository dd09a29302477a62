/*
 * Holds the mail-type reply: a single holder with the type name, an int bonus and a list of
 * EmailContentTypeBean content types. Callers read the type and bonus for display and walk the
 * content-type list.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 邮件类型列表
 */
public class EmailTypeModel extends BaseModel implements Serializable {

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
        /**
         * An int, so an unfilled bonus reads as 0, the same as a bonus of zero.
         */
        private int bonus;
        /**
         * Stays null when absent, so it must be checked before iteration.
         */
        private List<EmailContentTypeBean> email_content_type;

        public String getEmail_type() {
            return email_type;
        }

        public int getBonus() {
            return bonus;
        }

        public List<EmailContentTypeBean> getEmail_content_type() {
            return email_content_type;
        }
    }
}
