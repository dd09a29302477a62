/*
 * Requests a verification code for a phone number and hands the reply to RegisterInputTelPhoneAct,
 * or shows a toast on failure.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import android.widget.Toast;

import com.dorvalix.outsource.mvp.model.SecurityCode;
import com.dorvalix.outsource.mvp.view.activity.login.RegisterInputTelPhoneAct;
import com.dorvalix.outsource.net.Api;

public class RegisterInputTelPhonePresent extends XPresent<RegisterInputTelPhoneAct> {

    /**
     * 获取验证码接口调用
     *  @param mobile mobile
     * @param type   type
     */
    public void loadData(String mobile, String type) {
        // mobile and type go to getSecurityCode unchanged. getV() is called while the chain is
        // built, so the activity must be attached.
        Api.getGankService()
                .getSecurityCode(mobile, type)
                .compose(XApi.<SecurityCode>getApiTransformer())
                .compose(XApi.<SecurityCode>getScheduler())
                .compose(getV().<SecurityCode>bindToLifecycle())
                .subscribe(new ApiSubcriber<SecurityCode>() {
                    // A failed request is shown to the user as a short message.
                    @Override
                    protected void onFail(NetError error) {
                        // getV() serves as the Context for the toast, which works because the view
                        // type is an activity; the text is the NetError's own message.
                        Toast.makeText(getV(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(SecurityCode securityCode) {
                        // The view receives the data when the request succeeds.
                        getV().showData(securityCode);
                    }
                });

    }
}
