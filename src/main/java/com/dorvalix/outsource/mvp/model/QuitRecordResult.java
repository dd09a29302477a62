/*
 * Decodes a single resignation application record. ResultBean holds the id, check state, creation
 * time, reason, entry date and last work date. Every value is a string except the int id, and
 * there are no setters, so a record cannot be edited once populated.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 离职申请记录
 */
public class QuitRecordResult extends BaseModel implements Serializable {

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

        private int id;
        /**
         * A plain string, not an enum, so any state value the reply sends is accepted unchanged.
         */
        private String checkState;
        private String createTime;
        private String reason;
        private String entryDate;
        /**
         * Stored apart from entryDate; this class never checks that one date comes before the
         * other.
         */
        private String lastWorkDate;

        public int getId() {
            return id;
        }

        public String getCheckState() {
            return checkState;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getReason() {
            return reason;
        }

        public String getEntryDate() {
            return entryDate;
        }

        public String getLastWorkDate() {
            return lastWorkDate;
        }
    }
}
