/*
 * Describes one device: its devno, whether it is bound, and a list of detail entries that each
 * hold only a sign_time string. FindEmpDevnoListModel returns these in its list.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 设备及其打卡明细
 */
public class DeviceListBean implements Serializable {

    private String devno;
    /**
     * The getter follows the boolean convention, so it is isBindDevo. An unfilled value reads as
     * false.
     */
    private boolean bindDevo;
    private List<DetailListBean> detailList;

    public String getDevno() {
        return devno;
    }

    public boolean isBindDevo() {
        return bindDevo;
    }

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public static class DetailListBean implements Serializable {

        /**
         * Left as a raw string; no time parsing happens here.
         */
        private String sign_time;

        public String getSign_time() {
            return sign_time;
        }
    }
}
