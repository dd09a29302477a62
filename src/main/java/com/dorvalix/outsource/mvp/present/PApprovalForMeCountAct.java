/*
 * Presenter that fetches the approval counts for a user and passes them to ApprovalForMeAct
 * through showCountData, or passes the NetError through onError.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.ApprovalForMeCountModel;
import com.dorvalix.outsource.mvp.view.activity.ApprovalForMeAct;
import com.dorvalix.outsource.net.Api;

/**
 * 审批我的统计
 */

public class PApprovalForMeCountAct extends XPresent<ApprovalForMeAct> {

    /**
     * id is sent to approvalForMeCount; the chain applies XApi's API and scheduler transformers
     * plus bindToLifecycle, so delivery is tied to the view's lifecycle.
     */
    public void getApprovalForMeCount(int id) {
        Api.getGankService()
                .approvalForMeCount(id)
                .compose(XApi.<ApprovalForMeCountModel>getApiTransformer())
                .compose(XApi.<ApprovalForMeCountModel>getScheduler())
                .compose(getV().<ApprovalForMeCountModel>bindToLifecycle())
                .subscribe(new ApiSubcriber<ApprovalForMeCountModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Failures go to the view's general onError rather than to a
                        // request-specific handler.
                        getV().onError(error);
                    }

                    @Override
                    public void onNext(ApprovalForMeCountModel approvalForMeCountModel) {
                        getV().showCountData(approvalForMeCountModel);
                    }
                });
    }
}
