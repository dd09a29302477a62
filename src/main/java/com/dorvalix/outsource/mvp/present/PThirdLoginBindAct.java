/*
 * Presenter for the third-party login binding screen that requests a verification code for a phone
 * number and a type string. The call passes through the library's API transformer, its scheduler
 * and a lifecycle binding to ThirdLoginBindAct. It then reports the SecurityCode or the NetError
 * back to that view.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.SecurityCode;
import com.dorvalix.outsource.mvp.view.activity.login.ThirdLoginBindAct;
import com.dorvalix.outsource.net.Api;

public class PThirdLoginBindAct extends XPresent<ThirdLoginBindAct> {
    public void getVerificationCode(String phone,String type){
        // phone and type are not checked here and reach the service exactly as given.
        Api.getGankService().getSecurityCode(phone,type)
                .compose(XApi.<SecurityCode>getApiTransformer())
                .compose(XApi.<SecurityCode>getScheduler())
                .compose(getV().<SecurityCode>bindToLifecycle())
                .subscribe(new ApiSubcriber<SecurityCode>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showDataError(error);
                    }

                    @Override
                    public void onNext(SecurityCode securityCode) {
                        getV().showDataCode(securityCode);
                    }
                });
    }
}
