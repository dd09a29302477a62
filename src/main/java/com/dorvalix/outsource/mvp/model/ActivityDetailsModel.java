package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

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

    public static class ResultBean implements Serializable {

        private Employee activityEmployee;

        public Employee getActivityEmployee() {
            return activityEmployee;
        }
    }
}
