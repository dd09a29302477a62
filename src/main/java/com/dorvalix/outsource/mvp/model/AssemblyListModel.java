/*
 * Answer listing feature entries; each ResultBean holds an id, a name, an icon and a detailUrl.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 发现页功能列表
 */
public class AssemblyListModel extends BaseModel implements Serializable {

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
         * assemblyId is a primitive int, so a missing id parses as 0, while absent string fields
         * stay null.
         */
        private int assemblyId;
        private String assemblyName;
        private String assemblyIco;
        private String detailUrl;

        public int getAssemblyId() {
            return assemblyId;
        }

        public String getAssemblyName() {
            return assemblyName;
        }

        public String getAssemblyIco() {
            return assemblyIco;
        }

        public String getDetailUrl() {
            return detailUrl;
        }
    }
}
