/*
 * Holds the employee's device list: a nested holder with a list of DeviceListBean entries. Each
 * entry carries a devno, a bound flag and its sign-time details, which callers read in that order.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 员工设备列表
 */
public class FindEmpDevnoListModel extends BaseModel implements Serializable {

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

        private List<DeviceListBean> list;

        public List<DeviceListBean> getList() {
            return list;
        }
    }
}
