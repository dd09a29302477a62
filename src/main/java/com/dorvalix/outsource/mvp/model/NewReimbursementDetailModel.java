/*
 * Decodes a reimbursement application's detail. ResultBean joins a ReimbursementNewBean with two
 * string lists, urlList and statusList. The getters hand back the held references, so any change a
 * caller makes to a returned list shows up in the bean.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 报销申请详情
 */
public class NewReimbursementDetailModel extends BaseModel implements Serializable {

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

        private ReimbursementNewBean reimbursementNew;
        /**
         * Kept apart from statusList; nothing here pairs entries of the two lists by index.
         */
        private List<String> urlList;
        private List<String> statusList;

        public ReimbursementNewBean getReimbursementNew() {
            return reimbursementNew;
        }

        public List<String> getUrlList() {
            return urlList;
        }

        public List<String> getStatusList() {
            return statusList;
        }
    }
}
