/*
 * Backs the forgotten-password screen with two independent requests. One asks the server to send a
 * verification code to a mobile, and the other submits the mobile, that code and a new password.
 * Each result or NetError goes to its own ForgetPswAct callback, so the screen can tell a failed
 * code request from a failed reset.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.FindPasswordByMobile;
import com.dorvalix.outsource.mvp.model.SecurityCode;
import com.dorvalix.outsource.mvp.view.activity.login.ForgetPswAct;
import com.dorvalix.outsource.net.Api;

public class ForgetPswActPresent extends XPresent<ForgetPswAct> {

    /**
     * 修改密码数据
     */
    public void loadResetPwdData(String userMobile, String securityCode, String userPwd) {
        // Nothing here links this call to getVerificationCode, so the view must pass in the code
        // the user received along with the new password.
        Api.getGankService()
                .findPasswordByMobile(userMobile, securityCode, userPwd)
                .compose(XApi.<FindPasswordByMobile>getApiTransformer())
                .compose(XApi.<FindPasswordByMobile>getScheduler())
                .compose(getV().<FindPasswordByMobile>bindToLifecycle())
                .subscribe(new ApiSubcriber<FindPasswordByMobile>() {
                    // Reset failures go to showError, which is separate from showDataError used
                    // for the code request.
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(FindPasswordByMobile s) {
                        getV().showData(s);
                    }
                });
    }

    /**
     * 获取验证码
     */
    public void getVerificationCode(String userMobile, String type) {
        // Uses the same getSecurityCode service call, and type is forwarded unchanged.
        Api.getGankService()
                .getSecurityCode(userMobile, type)
                .compose(XApi.<SecurityCode>getApiTransformer())
                .compose(XApi.<SecurityCode>getScheduler())
                .compose(getV().<SecurityCode>bindToLifecycle())
                .subscribe(new ApiSubcriber<SecurityCode>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showDataError(error);
                    }

                    @Override
                    public void onNext(SecurityCode s) {
                        getV().showDataCode(s);
                    }
                });
    }
}
