/*
 * Decodes the marquee recommendation details. Here result is a list of ResultBean rows rather than
 * a single bean, and each row gives employee_name, station, company_name, pic and reward as text.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 跑马灯推荐详情
 */
public class RecommendDetailModel extends BaseModel implements Serializable {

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

        /**
         * A string flag, not a boolean, so callers compare its text; it is null if the reply omits
         * it.
         */
        private String isrecommender;
        private String employee_name;
        private String station;
        private String company_name;
        private String pic;
        /**
         * Text rather than a number; nothing here parses it.
         */
        private String reward;

        public String getIsrecommender() {
            return isrecommender;
        }

        public String getEmployee_name() {
            return employee_name;
        }

        public String getStation() {
            return station;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getPic() {
            return pic;
        }

        public String getReward() {
            return reward;
        }
    }
}
