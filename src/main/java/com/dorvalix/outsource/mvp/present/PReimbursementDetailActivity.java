/*
 * Presenter for ReimbursementDetailActivity. It loads a reimbursement's approval nodes and its
 * detail record, each as a separate asynchronous call whose result or failure goes to the attached
 * view. Both calls apply the API transformer, then the scheduler, then the view's lifecycle
 * binding, so a response that arrives after the screen's lifecycle ends is dropped. No state is
 * kept between calls; the view starts each one and combines the results itself.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.ApproListStatusVoResult;
import com.dorvalix.outsource.mvp.model.NewReimbursementDetailModel;
import com.dorvalix.outsource.mvp.view.activity.fee.ReimbursementDetailActivity;
import com.dorvalix.outsource.net.Api;

/**
 * 报销详情界面
 */
public class PReimbursementDetailActivity extends XPresent<ReimbursementDetailActivity> {

    /**
     * 审批节点信息
     *
     * @param id      主id
     * @param flowKey 流程key JOBQUIT 离职 REIMBURSEMENT 报销
     */
    public void loadDatecurApproval(int id, String flowKey) {
        // The id and flowKey are sent to curApprovalNew unchanged. This exact request, with the
        // same view callbacks, also appears in the approval presenter and in
        // PReimbursementDetailAct.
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
        // Fetches the same NewReimbursementDetailModel that the approval screen's presenter loads,
        // with the same pipeline order.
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
                        // Unlike the approval failure path above, this one does not forward the
                        // error, so the view only learns that the detail failed to load.
                        getV().showDetailError();
                    }
                });
    }
}
