/*
 * Handles the first step of changing a phone number. It requests a verification code for a mobile
 * and type, then checks a code the user entered, handing each reply to ChangePhoneActivity. Both
 * requests run off the main thread, deliver on it, and are tied to the activity's lifecycle.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.CommonResult;
import com.dorvalix.outsource.mvp.model.SecurityCode;
import com.dorvalix.outsource.mvp.view.activity.changemobile.ChangePhoneActivity;
import com.dorvalix.outsource.net.Api;

public class ChangePhoneNumPresent extends XPresent<ChangePhoneActivity> {


    /**
     * 获取验证码
     */
    public void getSecurityCode(String userMobile,String type) {
        // type goes to the server unchanged, and this class picks no value for it.
        Api.getGankService()
                .getSecurityCode(userMobile,type)
                .compose(XApi.<SecurityCode>getApiTransformer())
                .compose(XApi.<SecurityCode>getScheduler())
                .compose(getV().<SecurityCode>bindToLifecycle())
                .subscribe(new ApiSubcriber<SecurityCode>() {
                    // Hands the parsed SecurityCode to the view through showData.
                    @Override
                    public void onNext(SecurityCode securityCode) {
                        getV().showData(securityCode);
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });

    }

    /**
     * 校验验证码
     */
    public void checkValidateCode(String userMobile,String userPwd){
        // The second argument, named userPwd, is passed as-is to checkValidateCode, and the server
        // decides whether it matches userMobile.
        Api.getGankService()
                .checkValidateCode(userMobile,userPwd)
                .compose(XApi.<CommonResult>getApiTransformer())
                .compose(XApi.<CommonResult>getScheduler())
                .compose(getV().<CommonResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<CommonResult>() {
                    // Only a successful reply reaches the view, through showCheckValidate.
                    @Override
                    public void onNext(CommonResult s) {
                        getV().showCheckValidate(s);
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });

    }
}
