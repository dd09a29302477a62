/*
 * Presenter for the overtime detail screen, loading the overtime application and its approval flow
 * in two independent lifecycle-bound requests. Detail and flow report to separate view callbacks,
 * so one can fail while the other still shows. The overtime detail uses the same
 * OutOrLeaveDetailsResult model as outing details.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.ApproListStatusVoResult;
import com.dorvalix.outsource.mvp.model.OutOrLeaveDetailsResult;
import com.dorvalix.outsource.mvp.view.activity.OverTimeDetailAct;
import com.dorvalix.outsource.net.Api;

/**
 * 加班申请详情
 */
public class POverTimeDetail extends XPresent<OverTimeDetailAct> {


    /**
     * 加载加班申请详情
     */
    public void loadDateOutOrLeaveDetails(int id){
        // Calls the overtime detail endpoint but decodes into the outing and leave detail model,
        // so changes to that model affect both screens.
        Api.getGankService().workTimeDetails(id)
                .compose(XApi.<OutOrLeaveDetailsResult>getApiTransformer())
                .compose(XApi.<OutOrLeaveDetailsResult>getScheduler())
                .compose(getV().<OutOrLeaveDetailsResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<OutOrLeaveDetailsResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showErrorDetail(error);
                    }

                    @Override
                    public void onNext(OutOrLeaveDetailsResult outTimeResult) {
                        // A successful detail load goes to showDateDetail, apart from the approval
                        // callbacks.
                        getV().showDateDetail(outTimeResult);
                    }
                });
    }

    /**
     * 加载申请审批流程
     * @param recordid 记录id
     * @param listCode 流程编码
     */
    public void loadDatecurApproval(int recordid,String listCode){
        // Same approval endpoint as the outing detail presenter, and listCode selects the overtime
        // flow's status list.
        Api.getGankService().curApprovalNew(recordid,listCode)
                .compose(XApi.<ApproListStatusVoResult>getApiTransformer())
                .compose(XApi.<ApproListStatusVoResult>getScheduler())
                .compose(getV().<ApproListStatusVoResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<ApproListStatusVoResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Flow failures go to showErrorApproval, so a failed flow load does not
                        // hide an already shown detail.
                        getV().showErrorApproval(error);
                    }

                    @Override
                    public void onNext(ApproListStatusVoResult appro) {
                        getV().showDateApproval(appro);
                    }
                });
    }
}
