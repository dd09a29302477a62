/*
 * Holds one fee request's detail. The payload has three separately typed cost sections
 * (CostEtertain, CostTravel, CostOther) and a list of attachment URL strings. Nothing here says
 * how many sections are present, so callers must null-check each getter and use whichever are
 * present.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 费用申请详情
 */
public class FeeDetailModel extends BaseModel implements Serializable {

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
         * The type name is used as it stands. This section is null when the reply leaves it out.
         */
        private CostEtertain costEtertain;
        private CostTravel costTravel;
        private CostOther costOther;
        /**
         * A list of plain strings, null when absent; entries are not validated here.
         */
        private List<String> urlList;

        public CostEtertain getCostEtertain() {
            return costEtertain;
        }

        public CostTravel getCostTravel() {
            return costTravel;
        }

        public CostOther getCostOther() {
            return costOther;
        }

        public List<String> getUrlList() {
            return urlList;
        }
    }
}
