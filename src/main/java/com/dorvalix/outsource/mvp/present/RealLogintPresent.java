/*
 * Serves RealLoginActivity with password login, code-based shortcut login and verification-code
 * requests. Password and shortcut login both end in showData or showError, so the activity handles
 * their results the same way and cannot tell from the callback which one ran. Code requests report
 * to showCodeData and showCodeError instead.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.LoginResult;
import com.dorvalix.outsource.mvp.model.SecurityCode;
import com.dorvalix.outsource.mvp.view.activity.login.RealLoginActivity;
import com.dorvalix.outsource.net.Api;

/**
 * Keeps no state; each method calls getV() while building its chain, so it must run only while the
 * activity is attached.
 */
public class RealLogintPresent extends XPresent<RealLoginActivity> {

    /**
     * 用户登录接口调用
     *
     * @param mobile mobile
     * @param pwd    pwd
     */
    public void pwdLogin(String mobile, String pwd) {
        Api.getGankService()
                .userLogin(mobile, pwd)
                .compose(XApi.<LoginResult>getApiTransformer())
                .compose(XApi.<LoginResult>getScheduler())
                .compose(getV().<LoginResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<LoginResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(LoginResult loginResult) {
                        getV().showData(loginResult);
                    }
                });
    }


    /**
     * 快捷登录接口调用
     */
    public void loadShortcutLogData(String mobile, String securityCode) {
        // Same chain and callbacks as pwdLogin; only the service call differs, which is
        // loginByMobile with the mobile number and code.
        Api.getGankService()
                .loginByMobile(mobile, securityCode)
                .compose(XApi.<LoginResult>getApiTransformer())
                .compose(XApi.<LoginResult>getScheduler())
                .compose(getV().<LoginResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<LoginResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(LoginResult loginResult) {
                        getV().showData(loginResult);
                    }
                });

    }

    /**
     * 获取验证码接口调用
     */
    public void getVerificationCode(String mobile, String type) {
        // type is passed to getSecurityCode unchanged; this class gives it no meaning of its own.
        Api.getGankService()
                .getSecurityCode(mobile, type)
                .compose(XApi.<SecurityCode>getApiTransformer())
                .compose(XApi.<SecurityCode>getScheduler())
                .compose(getV().<SecurityCode>bindToLifecycle())
                .subscribe(new ApiSubcriber<SecurityCode>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showCodeError(error);
                    }

                    @Override
                    public void onNext(SecurityCode securityCode) {
                        // Code results go to their own view methods so they do not mix with login
                        // results.
                        getV().showCodeData(securityCode);
                    }
                });
    }
}
