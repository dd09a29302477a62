/*
 * Loads the list of fee application types for ChooseFeeTypeActivity and passes the result to
 * showFeeType or the failure to showTypeError.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.FeeTypeResult;
import com.dorvalix.outsource.mvp.view.activity.fee.ChooseFeeTypeActivity;
import com.dorvalix.outsource.net.Api;

public class PChooseFeeType  extends XPresent<ChooseFeeTypeActivity>{
    /**
     * Runs through the shared XApi error transformer and the background/main-thread scheduler, and
     * is bound to the activity's lifecycle so the request is dropped once that lifecycle ends.
     */
    public void showFeeApplyType(){
        Api.getGankService().showFeeApplyType()
                .compose(XApi.<FeeTypeResult>getApiTransformer())
                .compose(XApi.<FeeTypeResult>getScheduler())
                .compose(getV().<FeeTypeResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<FeeTypeResult>() {
                    @Override
                    public void onNext(FeeTypeResult feeTypeResult) {
                        getV().showFeeType(feeTypeResult);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showTypeError(error);
                    }
                });
    }
}
