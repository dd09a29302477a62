/*
 * Read-only response listing withdrawal records. The outer object carries the result code and
 * message, the middle bean carries a count and the list, and each ListBean describes one
 * withdrawal.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 提现记录
 */
public class WithDrawRecordModel extends BaseModel implements Serializable {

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
         * count is stored apart from list, so it need not match list.size(), and list may be null.
         */
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One withdrawal entry; status and create_time are raw strings whose format is not checked
         * here.
         */
        public static class ListBean implements Serializable {

            private String pay_way;
            /**
             * cash is a float, so each amount is a binary approximation, and summing many records
             * can drift from the exact decimal total.
             */
            private float cash;
            private String reason;
            private String status;
            private String create_time;

            public String getPay_way() {
                return pay_way;
            }

            public float getCash() {
                return cash;
            }

            public String getReason() {
                return reason;
            }

            public String getStatus() {
                return status;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
