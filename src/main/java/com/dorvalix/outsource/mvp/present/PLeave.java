/*
 * Fetches one page of the employee's out-or-leave records, filtered by a ProcessingMethodEnum, and
 * returns it to LeaveAct. The chain applies the API transformer, the scheduler and the view's
 * lifecycle binding before subscribing, so results reach the view only while it is alive.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.LeaveOutGoApplyForResult;
import com.dorvalix.outsource.mvp.model.ProcessingMethodEnum;
import com.dorvalix.outsource.mvp.view.activity.LeaveAct;
import com.dorvalix.outsource.net.Api;

/**
 * @desc: 请假出差外出记录列表present
 */
public class PLeave extends XPresent<LeaveAct> {

    /**
     * empId, page and the enum go to checkMyOutOrLeave in that order; page is final so the
     * callback can use it.
     */
    public void loadDateLeaveRecord(final int empId, final int page, ProcessingMethodEnum processingMethodEnum) {
        Api.getGankService().checkMyOutOrLeave(empId, page, processingMethodEnum)
                .compose(XApi.<LeaveOutGoApplyForResult>getApiTransformer())
                .compose(XApi.<LeaveOutGoApplyForResult>getScheduler())
                .compose(getV().<LeaveOutGoApplyForResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<LeaveOutGoApplyForResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Failures are reported through shoeErrorLR, the error callback paired
                        // with showDateLR on the view.
                        getV().shoeErrorLR(error);
                    }

                    @Override
                    public void onNext(LeaveOutGoApplyForResult leaveOutGoApplyForResult) {
                        // Passing page back lets the view tell, for example, a page-1 result from
                        // a page-2 result.
                        getV().showDateLR(leaveOutGoApplyForResult, page);
                    }
                });
    }
}
