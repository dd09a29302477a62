/*
 * Fetches two views of one fee application, its detail and its approval progress, keyed by the
 * same applyid and applyType. The two requests are independent and may finish in either order.
 * Each reports failure through its own callback, so one failing does not stop the other from
 * reaching ApplyFeeDetailActivity.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.ApproListStatusVoResult;
import com.dorvalix.outsource.mvp.model.FeeDetailModel;
import com.dorvalix.outsource.mvp.view.activity.fee.ApplyFeeDetailActivity;
import com.dorvalix.outsource.net.Api;

public class PApplyFeeDetailActivity extends XPresent<ApplyFeeDetailActivity> {

    /**
     * 报销费用申请详细
     */
    public void myFeeApplyDetail(int applyid, String applyType) {
        // applyType is forwarded unchanged, so it must be a value the server accepts together with
        // this applyid.
        Api.getGankService()
                .myFeeApplyDetail(applyid, applyType)
                .compose(XApi.<FeeDetailModel>getApiTransformer())
                .compose(XApi.<FeeDetailModel>getScheduler())
                .compose(getV().<FeeDetailModel>bindToLifecycle())
                .subscribe(new ApiSubcriber<FeeDetailModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showDetailError(error);

                    }

                    @Override
                    public void onNext(FeeDetailModel model) {
                        getV().showFeeDetailData(model);

                    }
                });
    }

    /**
     * 申请详情数据
     */
    public void loadDatecurApproval(int applyid, String applyType) {
        // Calls curApprovalNew with the same applyid and applyType, and passes the approval status
        // list to showDateApproval.
        Api.getGankService()
                .curApprovalNew(applyid, applyType)
                .compose(XApi.<ApproListStatusVoResult>getApiTransformer())
                .compose(XApi.<ApproListStatusVoResult>getScheduler())
                .compose(getV().<ApproListStatusVoResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<ApproListStatusVoResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showErrorApproval(error);

                    }

                    @Override
                    public void onNext(ApproListStatusVoResult result) {
                        getV().showDateApproval(result);

                    }
                });
    }
}
