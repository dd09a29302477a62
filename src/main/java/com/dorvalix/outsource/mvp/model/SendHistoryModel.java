/*
 * Decodes the email send history. ResultBean pairs count with a list of ListBean entries, each
 * holding email_id, email_type, email_status, email_bouns and create_time. count is a separate
 * field and is never derived from the list.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 邮件发送历史
 */
public class SendHistoryModel extends BaseModel implements Serializable {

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
         * Defaults to 0 when absent, even if list is non-empty.
         */
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private int email_id;
            private String email_type;
            /**
             * Free text rather than an enum, so any status string passes through unchanged.
             */
            private String email_status;
            /**
             * A float, so decimal amounts are stored approximately; 0.1, for instance, has no
             * exact float form. The value is 0.0 when absent.
             */
            private float email_bouns;
            private String create_time;

            public int getEmail_id() {
                return email_id;
            }

            public String getEmail_type() {
                return email_type;
            }

            public String getEmail_status() {
                return email_status;
            }

            public float getEmail_bouns() {
                return email_bouns;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
