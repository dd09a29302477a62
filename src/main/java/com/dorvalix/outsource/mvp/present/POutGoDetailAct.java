/*
 * Presenter for the outing detail screen: one call loads the application itself and the other
 * loads its approval flow, each reporting to its own pair of view callbacks. The two chains share
 * nothing, so they can run in parallel and either may finish first. Both are bound to the view
 * lifecycle, so responses stop once the screen ends.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.ApproListStatusVoResult;
import com.dorvalix.outsource.mvp.model.OutOrLeaveDetailsResult;
import com.dorvalix.outsource.mvp.view.activity.OutGoDetailAct;
import com.dorvalix.outsource.net.Api;

/**
 * 外出详情
 */
public class POutGoDetailAct extends XPresent<OutGoDetailAct> {


    /**
     * 加载外出申请详情
     */
    public void loadDateOutOrLeaveDetails(int id){
            // The record id selects the application, and the result arrives as an
            // OutOrLeaveDetailsResult.
            Api.getGankService().OutOrLeaveDetails(id)
                    .compose(XApi.<OutOrLeaveDetailsResult>getApiTransformer())
                    .compose(XApi.<OutOrLeaveDetailsResult>getScheduler())
                    .compose(getV().<OutOrLeaveDetailsResult>bindToLifecycle())
                    .subscribe(new ApiSubcriber<OutOrLeaveDetailsResult>() {
                        @Override
                        protected void onFail(NetError error) {
                              // Detail failures use showErrorDetail, kept apart from approval-flow
                              // failures so each part of the screen can fail on its own.
                              getV().showErrorDetail(error);
                        }

                        @Override
                        public void onNext(OutOrLeaveDetailsResult outOrLeaveDetailsResult) {
                              getV().showDateDetail(outOrLeaveDetailsResult);
                        }
                    });
    }

    /**
     * 加载外出申请流程
     * @param recordid 记录id
     * @param listCode 流程编码
     */
    public void loadDatecurApproval(int recordid,String listCode){
        // The record id together with listCode picks which approval flow's status list is
        // returned.
        Api.getGankService().curApprovalNew(recordid,listCode)
                .compose(XApi.<ApproListStatusVoResult>getApiTransformer())
                .compose(XApi.<ApproListStatusVoResult>getScheduler())
                .compose(getV().<ApproListStatusVoResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<ApproListStatusVoResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Approval-flow failures reach the view through showErrorApproval,
                        // separate from the detail error path.
                        getV().showErrorApproval(error);
                    }

                    @Override
                    public void onNext(ApproListStatusVoResult appro) {
                            getV().showDateApproval(appro);
                    }
                });
    }
}
