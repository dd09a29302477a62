/*
 * Backs the fee approval screen with three requests: the detail of one fee application, submitting
 * an approval decision, and the current approval status of a process. Each builds a call from the
 * shared service and applies the API transformer, the scheduler and the activity's lifecycle
 * binding. Each reports to its own success and error callbacks on the activity. Nothing is cached,
 * so the activity decides when to reload the detail or status after an approval is submitted.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.ApproListStatusVoResult;
import com.dorvalix.outsource.mvp.model.FeeDetailModel;
import com.dorvalix.outsource.mvp.model.ResponseResult;
import com.dorvalix.outsource.mvp.model.WorkFlowType;
import com.dorvalix.outsource.mvp.view.activity.fee.FeeApproveActivity;
import com.dorvalix.outsource.net.Api;

public class PFeeApprovalActivity extends XPresent<FeeApproveActivity> {

    public void myFeeApplyDetail(int accountId, String feeApplyId) {
        Api.getGankService()
                .myFeeApplyDetail(accountId, feeApplyId)
                .compose(XApi.<FeeDetailModel>getApiTransformer())
                .compose(XApi.<FeeDetailModel>getScheduler())
                .compose(getV().<FeeDetailModel>bindToLifecycle())
                .subscribe(new ApiSubcriber<FeeDetailModel>() {
                    // The detail error callback receives no NetError, so the reason for the
                    // failure is not passed on.
                    @Override
                    protected void onFail(NetError e) {
                        getV().showDetailError();
                    }

                    @Override
                    public void onNext(FeeDetailModel result) {
                        getV().showDetailSuccess(result);
                    }
                });
    }

    /**
     * All six arguments go to doMyApproval unchanged and in the same order. procId is an int here,
     * while loadcurApproval takes it as a String.
     */
    public void loadDateDoMyApproval(int procId, int accountId, String destAcctId, String procRemarks, String sequenceIds, WorkFlowType workFlowType) {
        Api.getGankService()
                .doMyApproval(procId, accountId, destAcctId, procRemarks, sequenceIds, workFlowType)
                .compose(XApi.<ResponseResult>getApiTransformer())
                .compose(XApi.<ResponseResult>getScheduler())
                .compose(getV().<ResponseResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<ResponseResult>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().showErroDoMyApproval(e);
                    }

                    @Override
                    public void onNext(ResponseResult result) {
                        getV().showDateDoMyApproval(result);
                    }
                });
    }


    /**
     * The service method called is curApprovalNew, with accountId first and the process id as a
     * String.
     */
    public void loadcurApproval(int accountId, String procId) {
        Api.getGankService()
                .curApprovalNew(accountId, procId)
                .compose(XApi.<ApproListStatusVoResult>getApiTransformer())
                .compose(XApi.<ApproListStatusVoResult>getScheduler())
                .compose(getV().<ApproListStatusVoResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<ApproListStatusVoResult>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().showErrorApproval(e);
                    }

                    @Override
                    public void onNext(ApproListStatusVoResult result) {
                        getV().showDateApproval(result);
                    }
                });
    }
}
