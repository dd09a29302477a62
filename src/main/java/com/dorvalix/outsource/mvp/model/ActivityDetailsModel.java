/*
 * Server answer listing the people signed up for an activity, wrapped in the usual resultCode and
 * message envelope.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

import cn.ittiger.indexlist.entity.IndexEntity;

/**
 * 活动报名人员
 */
public class ActivityDetailsModel extends BaseModel implements Serializable {

    private String resultCode;
    private String message;
    private List<ResultBean> result;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One person signed up; the participant list is indexed by the first letter of the name.
     */
    public static class ResultBean implements Serializable, IndexEntity {

        private Employee activityEmployee;

        public Employee getActivityEmployee() {
            return activityEmployee;
        }

        @Override
        public String getIndexField() {
            // The index list groups entries by this value. A record without an employee returns
            // null instead of throwing.
            return activityEmployee == null ? null : activityEmployee.getEmployee_name();
        }
    }
}
