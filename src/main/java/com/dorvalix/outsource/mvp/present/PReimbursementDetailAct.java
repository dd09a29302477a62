/*
 * Presenter for the ReimbursementDetailAct screen. It fetches a reimbursement's details and its
 * approval nodes as two separate requests, each sent back to the view through a success callback
 * or a failure callback. Both requests apply the API transformer, then the scheduler, then the
 * view's lifecycle binding, so no callback runs after the screen's lifecycle ends. The methods
 * share no state and may run in either order.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.ApproListStatusVoResult;
import com.dorvalix.outsource.mvp.model.ReimbursementDetailResult;
import com.dorvalix.outsource.mvp.view.activity.reimburesement.ReimbursementDetailAct;
import com.dorvalix.outsource.net.Api;

/**
 * 报销详情
 */
public class PReimbursementDetailAct extends XPresent<ReimbursementDetailAct> {

    /**
     * 报销详情
     *
     * @param id 报销id
     */
    public void loadDateOutOrLeaveDetails(int id) {
        // Uses the reimbursementDetails endpoint, which returns ReimbursementDetailResult. The
        // other reimbursement presenters instead call showReimburseDetail, which returns
        // NewReimbursementDetailModel, so this screen's view reads a different model.
        Api.getGankService().reimbursementDetails(id)
                .compose(XApi.<ReimbursementDetailResult>getApiTransformer())
                .compose(XApi.<ReimbursementDetailResult>getScheduler())
                .compose(getV().<ReimbursementDetailResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<ReimbursementDetailResult>() {
                    @Override
                    protected void onFail(NetError error) {

                        // The NetError is forwarded so the view can tell the user why the detail
                        // failed to load.
                        getV().showErrorDetail(error);
                    }

                    @Override
                    public void onNext(ReimbursementDetailResult reimbursementDetailResult) {
                        getV().showDateDetail(reimbursementDetailResult);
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
        Api.getGankService().curApprovalNew(id, flowKey)
                .compose(XApi.<ApproListStatusVoResult>getApiTransformer())
                .compose(XApi.<ApproListStatusVoResult>getScheduler())
                .compose(getV().<ApproListStatusVoResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<ApproListStatusVoResult>() {
                    @Override
                    protected void onFail(NetError error) {

                        // Errors are reported separately from the detail request, so the node list
                        // can fail while the detail still loads.
                        getV().showErrorApproval(error);
                    }

                    @Override
                    public void onNext(ApproListStatusVoResult approListStatusVoResult) {
                        getV().showDateApproval(approListStatusVoResult);
                    }
                });
    }
}
