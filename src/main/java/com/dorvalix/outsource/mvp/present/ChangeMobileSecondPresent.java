/*
 * Sends a new mobile number and the password to the server, then reports success or failure back
 * to ChangeMobileSecondActivity.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.CommonResult;
import com.dorvalix.outsource.mvp.view.activity.changemobile.ChangeMobileSecondActivity;
import com.dorvalix.outsource.net.Api;

public class ChangeMobileSecondPresent extends XPresent<ChangeMobileSecondActivity> {


    /**
     * The reply passes through the library's API transformer, an IO-to-main-thread scheduler and
     * the activity's lifecycle binding, so callbacks run on the UI thread and stop once the
     * activity is gone. getV() must be non-null when this is called, because the chain is built
     * with it.
     */
    public void resetMobile(String userMobile,String userPwd){
        Api.getGankService()
                .resetMobile(userMobile,userPwd)
                .compose(XApi.<CommonResult>getApiTransformer())
                .compose(XApi.<CommonResult>getScheduler())
                .compose(getV().<CommonResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<CommonResult>() {
                    // Network and server errors arrive here as a NetError and go to the view's
                    // error display.
                    @Override
                    protected void onFail(NetError error) {
                        getV().showResetMobileDataError(error);
                    }

                    @Override
                    public void onNext(CommonResult s) {
                        getV().showResetMobileData(s);
                    }
                });

    }
}
