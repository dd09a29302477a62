/*
 * Answer listing the people who can be chosen as approvers, in a form that an index list can
 * display directly.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

import cn.ittiger.indexlist.entity.IndexEntity;

/**
 * 审批人列表
 */
public class CheckApproverResult extends BaseModel implements Serializable {

    private String resultCode;
    private String message;
    private List<CheckApprover> result;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public List<CheckApprover> getResult() {
        return result;
    }

    public static class CheckApprover implements Serializable, IndexEntity {

        /**
         * employee_id identifies the chosen approver, while employee_name, employee_pic and mobile
         * are only for display. A missing id parses as 0.
         */
        private int employee_id;
        private String employee_name;
        private String employee_pic;
        private String mobile;

        public int getEmployee_id() {
            return employee_id;
        }

        public String getEmployee_name() {
            return employee_name;
        }

        public String getEmployee_pic() {
            return employee_pic;
        }

        public String getMobile() {
            return mobile;
        }

        @Override
        public String getIndexField() {
            // The index list sorts and groups approvers by employee_name; a null name is returned
            // unchanged.
            return employee_name;
        }
    }
}
