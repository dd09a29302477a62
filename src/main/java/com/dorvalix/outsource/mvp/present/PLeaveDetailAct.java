/*
 * Serves a detail screen with two independent requests: one loads a single out-or-leave record by
 * id, the other loads the approval status list for an employee and an application type. Each
 * request has its own success and error callbacks on LeaveDetailAct, so the two can be issued in
 * either order or together, and their results arrive separately.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.ApproListStatusVoResult;
import com.dorvalix.outsource.mvp.model.OutOrLeaveDetailsResult;
import com.dorvalix.outsource.mvp.view.activity.LeaveDetailAct;
import com.dorvalix.outsource.net.Api;

/**
 * @desc: 请假出差外出记录详情present
 */
public class PLeaveDetailAct extends XPresent<LeaveDetailAct> {

    /**
     * The id goes straight to OutOrLeaveDetails; a result reaches showDateDetail and a NetError
     * reaches showErrorDetail.
     */
    public void loadDateOutOrLeaveDetails(int id) {
        Api.getGankService().OutOrLeaveDetails(id)
                .compose(XApi.<OutOrLeaveDetailsResult>getApiTransformer())
                .compose(XApi.<OutOrLeaveDetailsResult>getScheduler())
                .compose(getV().<OutOrLeaveDetailsResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<OutOrLeaveDetailsResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showErrorDetail(error);
                    }

                    @Override
                    public void onNext(OutOrLeaveDetailsResult outOrLeaveDetailsResult) {
                        getV().showDateDetail(outOrLeaveDetailsResult);
                    }
                });
    }

    /**
     * empId and the string appliType are forwarded unchanged to curApprovalNew.
     */
    public void loadDatecurApproval(int empId, String appliType) {
        Api.getGankService().curApprovalNew(empId, appliType)
                .compose(XApi.<ApproListStatusVoResult>getApiTransformer())
                .compose(XApi.<ApproListStatusVoResult>getScheduler())
                .compose(getV().<ApproListStatusVoResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<ApproListStatusVoResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Failure here calls only showErrorApproval, so an already shown detail
                        // stays untouched.
                        getV().showErrorApproval(error);
                    }

                    @Override
                    public void onNext(ApproListStatusVoResult approListStatusVoResult) {
                        getV().showDateApproval(approListStatusVoResult);
                    }
                });
    }
}
