/*
 * Drives RegisterAct through two server calls: registering a user with mobile, password, security
 * code and invite code, and logging in with mobile and password. Nothing here chains them, so
 * RegisterAct must call loadLoginData itself. Each call reports to its own view methods, which
 * keeps registration and login outcomes apart.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.LoginResult;
import com.dorvalix.outsource.mvp.model.RegisterResult;
import com.dorvalix.outsource.mvp.view.activity.login.RegisterAct;
import com.dorvalix.outsource.net.Api;

public class RegisterActPresent extends XPresent<RegisterAct> {


    /**
     * 用户注册接口调用
     *  @param mobile     mobile
     * @param password   password
     * @param securityCode securityCode
     * @param inviteCode  inviteCode
     */
    public void loadRegisterData(String mobile, String password, String securityCode, String inviteCode) {
        // All four strings are passed straight to userRegister; nothing here checks them for empty
        // or null values.
        Api.getGankService()
                .userRegister(mobile, password, securityCode, inviteCode)
                .compose(XApi.<RegisterResult>getApiTransformer())
                .compose(XApi.<RegisterResult>getScheduler())
                .compose(getV().<RegisterResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<RegisterResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(RegisterResult registerResult) {
                        // A successful reply reaches the view as a RegisterResult, a different
                        // type from the LoginResult of the login call.
                        getV().showData(registerResult);
                    }
                });
    }

    /**
     * 注册后登录接口调用
     *  @param mobile     mobile
     * @param password   password
     */
    public void loadLoginData(String mobile, String password) {
        // This login uses showLoginData and showLoginError, not showData and showError, which
        // belong to registration.
        Api.getGankService()
                .userLogin(mobile, password)
                .compose(XApi.<LoginResult>getApiTransformer())
                .compose(XApi.<LoginResult>getScheduler())
                .compose(getV().<LoginResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<LoginResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showLoginError(error);
                    }

                    @Override
                    public void onNext(LoginResult loginResult) {
                        getV().showLoginData(loginResult);
                    }
                });
    }
}
