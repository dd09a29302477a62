/*
 * Presenter for the reimbursement approval screen. Each public method starts one asynchronous
 * request through the service returned by Api.getGankService() and sends the outcome back to the
 * attached ReimbursementApproveActivity. Every request goes through the same chain, in the same
 * order: the API transformer, the scheduler, then the view's lifecycle binding. An ApiSubcriber
 * then sends each result to a success callback or a failure callback. The three methods keep no
 * state of their own and can be called in any order; their results arrive separately, and the view
 * combines the approval list, the approval nodes and the detail.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.ApproListStatusVoResult;
import com.dorvalix.outsource.mvp.model.NewReimbursementDetailModel;
import com.dorvalix.outsource.mvp.model.ResponseResult;
import com.dorvalix.outsource.mvp.model.WorkFlowType;
import com.dorvalix.outsource.mvp.view.activity.fee.ReimbursementApproveActivity;
import com.dorvalix.outsource.net.Api;

/**
 * 报销审批界面
 */
public class PReimbursementApproveActivity extends XPresent<ReimbursementApproveActivity> {

    /**
     * 对我审批
     *
     * @param activityType   活动类型
     * @param pageNo         第几页
     * @param status         状态
     * @param workFlowType   流程类型
     */
    public void loadDateDoMyApproval(int activityType, int pageNo, String status, String createDateFrom, String createDateTo, final WorkFlowType workFlowType) {
        // The view's filter values, including the two creation-date bounds, are passed to
        // doMyApproval unchanged. The service decides the date format and what an empty or null
        // status or bound means.
        Api.getGankService().doMyApproval(activityType, pageNo, status, createDateFrom, createDateTo,workFlowType)
                .compose(XApi.<ResponseResult>getApiTransformer())
                .compose(XApi.<ResponseResult>getScheduler())
                .compose(getV().<ResponseResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<ResponseResult>() {
                    @Override
                    protected void onFail(NetError error) {

                        // The NetError is passed on so the view can show why the list failed to
                        // load. A failed request ends here, and onNext is not called for it.
                        getV().showErroDoMyApproval(error);
                    }

                    @Override
                    public void onNext(ResponseResult myApprovalResult) {
                        getV().showDateDoMyApproval(myApprovalResult);
                    }
                });
    }

    /**
     * 审批节点信息
     *
     * @param id      主id
     * @param flowKey 流程key JOBQUIT 离职 REIMBURSEMENT 报销
     */
    public void loadDatecurApproval(int id, String flowKey) {
        // The id and flowKey go to curApprovalNew unchanged. The same call and callbacks also
        // appear in the two reimbursement detail presenters, so a change here may need repeating
        // there.
        Api.getGankService().curApprovalNew(id, flowKey)
                .compose(XApi.<ApproListStatusVoResult>getApiTransformer())
                .compose(XApi.<ApproListStatusVoResult>getScheduler())
                .compose(getV().<ApproListStatusVoResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<ApproListStatusVoResult>() {
                    @Override
                    protected void onFail(NetError error) {

                        getV().showErrorApproval(error);
                    }

                    @Override
                    public void onNext(ApproListStatusVoResult approListStatusVoResult) {
                        getV().showDateApproval(approListStatusVoResult);
                    }
                });
    }

    public void showReimburseDetail(int id) {
        // Loads the full reimbursement record by id for the approver to inspect. It returns
        // NewReimbursementDetailModel, the same model the detail activity presenter uses.
        Api.getGankService().showReimburseDetail(id)
                .compose(XApi.<NewReimbursementDetailModel>getApiTransformer())
                .compose(XApi.<NewReimbursementDetailModel>getScheduler())
                .compose(getV().<NewReimbursementDetailModel>bindToLifecycle())
                .subscribe(new ApiSubcriber<NewReimbursementDetailModel>() {
                    @Override
                    public void onNext(NewReimbursementDetailModel newReimbursementDetailModel) {
                        getV().showDetailSuccess(newReimbursementDetailModel);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // Unlike the other two failure paths in this class, the NetError is not
                        // forwarded, so the view only learns that the detail failed to load, not
                        // why.
                        getV().showDetailError();
                    }
                });
    }

}
