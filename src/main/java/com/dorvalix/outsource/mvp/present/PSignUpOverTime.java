/*
 * Presenter for the overtime application screen. It submits a WorkOvertime form, looks up the
 * approver for an employee, workflow type and reimbursement type id, and fetches a current
 * date-time for an employee. Every request passes through the library's API transformer and
 * scheduler and is bound to SignUpOverTimeAct's lifecycle before subscribing. Each ends in one
 * success and one failure callback on the view. The presenter holds no state, so any ordering
 * between the three calls is up to the view.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.CheckApproverResult;
import com.dorvalix.outsource.mvp.model.CurrentDateTime;
import com.dorvalix.outsource.mvp.model.ResponseResult;
import com.dorvalix.outsource.mvp.model.WorkOvertime;
import com.dorvalix.outsource.mvp.view.activity.SignUpOverTimeAct;
import com.dorvalix.outsource.net.Api;

public class PSignUpOverTime extends XPresent<SignUpOverTimeAct> {

    /**
     * 加班申请
     *
     * @param workOvertime
     */
    public void loadDateAddWorkOverTime(WorkOvertime workOvertime) {
        // The WorkOvertime object goes straight to the service call; no field is checked here, so
        // any validation has to happen before this method is called.
        Api.getGankService().addWorkOverTime(workOvertime)
                .compose(XApi.<ResponseResult>getApiTransformer())
                .compose(XApi.<ResponseResult>getScheduler())
                .compose(getV().<ResponseResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<ResponseResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showErrorOverTime(error);
                    }

                    @Override
                    public void onNext(ResponseResult responseResult) {
                        getV().showDateOverTime(responseResult);
                    }
                });
    }

    /**
     * 审批人
     *
     * @param employee_id
     * @param work_flow_type
     * @param reim_type_id
     */
    public void loadDateCheckApprover(int employee_id, int work_flow_type, int reim_type_id) {
        // The three values reach checkReimApprover unchanged, and the approver data comes back to
        // the view as a CheckApproverResult.
        Api.getGankService().checkReimApprover(employee_id, work_flow_type, reim_type_id)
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

    /**
     * 获取日期
     * @param employee_id
     */
    public void loadCurrentDateTime(int employee_id) {
        // The date-time comes from the service call keyed by employee_id, not from the device
        // clock, and is handed to showCurrentDateTime.
        Api.getGankService().getCurrentDateTime(employee_id)
                .compose(XApi.<CurrentDateTime>getApiTransformer())
                .compose(XApi.<CurrentDateTime>getScheduler())
                .compose(getV().<CurrentDateTime>bindToLifecycle())
                .subscribe(new ApiSubcriber<CurrentDateTime>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showCurrentDateTimeError(error);
                    }

                    @Override
                    public void onNext(CurrentDateTime currentDateTime) {
                        getV().showCurrentDateTime(currentDateTime);
                    }
                });
    }

}
