/*
 * Answer for transaction records: a count plus a list of TransactionRecordDetailBean.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 交易记录
 */
public class BillRecordModel extends BaseModel implements Serializable {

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
         * count is parsed separately from list, and nothing here ties it to list.size(); a missing
         * count parses as 0.
         */
        private int count;
        private List<TransactionRecordDetailBean> list;

        public int getCount() {
            return count;
        }

        public List<TransactionRecordDetailBean> getList() {
            return list;
        }
    }
}
