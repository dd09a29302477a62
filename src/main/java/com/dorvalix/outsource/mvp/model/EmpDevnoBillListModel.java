/*
 * Holds a device-application history reply nested three levels deep: the reply, then a holder,
 * then a list of entries. Each entry gives a device number, a review-state name and two
 * timestamps. All values are strings taken as delivered, so sorting or date handling falls to the
 * caller.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 设备申请记录
 */
public class EmpDevnoBillListModel extends BaseModel implements Serializable {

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
         * Null when the reply omits it; callers must check before looping.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private String devNo;
            /**
             * A display name for the state, not a code, so comparing it in logic ties callers to
             * its text.
             */
            private String checkStateName;
            /**
             * May stay null while an application has not yet been reviewed, since no default is
             * set here.
             */
            private String checkDatetime;
            private String createDatetime;

            public String getDevNo() {
                return devNo;
            }

            public String getCheckStateName() {
                return checkStateName;
            }

            public String getCheckDatetime() {
                return checkDatetime;
            }

            public String getCreateDatetime() {
                return createDatetime;
            }
        }
    }
}
