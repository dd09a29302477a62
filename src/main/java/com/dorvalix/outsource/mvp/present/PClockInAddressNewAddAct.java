/*
 * Submits a request for a new clock-in location and reports the outcome to
 * ClockInAddressNewAddAct: the ResponseResult goes to showData and a failure to showError.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.ResponseResult;
import com.dorvalix.outsource.mvp.model.SignLocationApply;
import com.dorvalix.outsource.mvp.view.activity.ClockInAddressNewAddAct;
import com.dorvalix.outsource.net.Api;

/**
 * 新增地址的业务逻辑
 */
public class PClockInAddressNewAddAct extends XPresent<ClockInAddressNewAddAct>{
    /**
     * The caller fills in signLocationApply; it is sent as-is, and results the model reports as
     * failed come back through showError, not showData.
     */
    public void loadSignLoactionData(SignLocationApply signLocationApply){
        Api.getGankService().addSignLoactionApply(signLocationApply)
                .compose(XApi.<ResponseResult>getApiTransformer())
                .compose(XApi.<ResponseResult>getScheduler())
                .compose(getV().<ResponseResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<ResponseResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(ResponseResult result) {
                        getV().showData(result);
                    }
                });
    }
}
