/*
 * Decodes the reply for resignation reasons. ResultBean carries the entry date as a string plus a
 * list of QuitReason options.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 离职原因
 */
public class QuitReasonModel extends BaseModel implements Serializable {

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
         * Raw date text whose format is whatever the reply sends; it is never parsed here.
         */
        private String entryDate;
        private List<QuitReason> quitReasonList;

        public String getEntryDate() {
            return entryDate;
        }

        public List<QuitReason> getQuitReasonList() {
            return quitReasonList;
        }
    }
}
