/*
 * Presenter for the overtime application screen, issuing three independent requests and routing
 * each outcome to a success or error method on ApplyForOverTimeAct. Each chain runs the response
 * through XApi's API and scheduler transformers and the view's lifecycle binding before an
 * ApiSubcriber delivers it. The presenter keeps no state and enforces no order between calls, so
 * sequencing them is left to the view.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.CalcukateWorkOverTimeModel;
import com.dorvalix.outsource.mvp.model.CheckApproverResult;
import com.dorvalix.outsource.mvp.model.ProcessingMethodEnum;
import com.dorvalix.outsource.mvp.model.ResponseResult;
import com.dorvalix.outsource.mvp.model.WorkOvertime;
import com.dorvalix.outsource.mvp.view.activity.ApplyForOverTimeAct;
import com.dorvalix.outsource.net.Api;

/**
 * 加班
 */

public class PApplyForOverTime extends XPresent<ApplyForOverTimeAct> {

    //添加
    public void loadDateAddWorkOverTime(WorkOvertime workOvertime) {
        // The WorkOvertime object is handed to addWorkOverTime exactly as the caller built it; no
        // field is checked here, and the ResponseResult goes to showDateOverTime.
        Api.getGankService()
                .addWorkOverTime(workOvertime)
                .compose(XApi.<ResponseResult>getApiTransformer())
                .compose(XApi.<ResponseResult>getScheduler())
                .compose(getV().<ResponseResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<ResponseResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showErrorOverTime(error);
                    }

                    @Override
                    public void onNext(ResponseResult resignAct) {
                        getV().showDateOverTime(resignAct);
                    }
                });
    }

    //审批人
    public void loadDateCheckApprover(int userId, int ruleId, int manageId, ProcessingMethodEnum processingMethodEnum, double applyForDays) {
        // Same checkApprover request as the going-out presenter's approver lookup, with the same
        // five arguments, but results go to this screen's showDateCheckApprover or
        // showErrorCheckApprover.
        Api.getGankService()
                .checkApprover(userId, ruleId, manageId, processingMethodEnum, applyForDays)
                .compose(XApi.<CheckApproverResult>getApiTransformer())
                .compose(XApi.<CheckApproverResult>getScheduler())
                .compose(getV().<CheckApproverResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<CheckApproverResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showErrorCheckApprover(error);
                    }

                    @Override
                    public void onNext(CheckApproverResult checkApproverResult) {
                        getV().showDateCheckApprover(checkApproverResult);
                    }
                });
    }

    //根据加班开始时间、结束时间算出实际加班时间
    public void calculateWorkOvertime(String startTime, String endTime, int userid) {
        // The overtime amount is not computed locally: startTime, endTime and userid are sent to
        // calculateWorkOvertime and the returned CalcukateWorkOverTimeModel reaches
        // showDateOverTimeTime, while failures use the separate showErrorOverTimeTime so they stay
        // apart from submit errors.
        Api.getGankService()
                .calculateWorkOvertime(startTime, endTime, userid)
                .compose(XApi.<CalcukateWorkOverTimeModel>getApiTransformer())
                .compose(XApi.<CalcukateWorkOverTimeModel>getScheduler())
                .compose(getV().<CalcukateWorkOverTimeModel>bindToLifecycle())
                .subscribe(new ApiSubcriber<CalcukateWorkOverTimeModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showErrorOverTimeTime(error);
                    }

                    @Override
                    public void onNext(CalcukateWorkOverTimeModel calcukateWorkOverTimeModel) {
                        getV().showDateOverTimeTime(calcukateWorkOverTimeModel);
                    }
                });

    }
}
