/*
 * Immutable event filled once in the constructor. hour and the punch list are read back through
 * getters, and the list is kept as the same reference the sender passed, not as a copy.
 */
package com.dorvalix.outsource.event;

import com.dorvalix.outsource.mvp.model.SignListResult;

import java.util.List;

/**
 * 签退后去填写加班申请: 带上加班时长、当天的打卡记录和日期类型
 */
public class ToOverTimeEvent {

    /**
     * 加班申请页只处理这个标记的事件
     */
    public static final int TAG = 1000;

    private double hour;
    private List<SignListResult.ResultBean> signListResults;
    private String dateType;

    public ToOverTimeEvent(double hour, List<SignListResult.ResultBean> signListResults, String dateType) {
        this.hour = hour;
        this.signListResults = signListResults;
        this.dateType = dateType;
    }

    public double getHour() {
        return hour;
    }

    public List<SignListResult.ResultBean> getSignListResults() {
        return signListResults;
    }

    public int getTag() {
        return TAG;
    }
}
