/*
 * Backs the password login fragment with three server calls: login by mobile and password,
 * third-party login with a method name and token, and binding a mobile number. Each call builds
 * the same chain, from the service call through XApi's transformer and scheduler to the view's
 * lifecycle binding. Each reports to its own pair of success and error methods on
 * PwdLoginFragment, so the fragment can tell which request answered.
 */
package com.dorvalix.outsource.mvp.present;

import android.util.Log;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.LoginResult;
import com.dorvalix.outsource.mvp.view.fragment.PwdLoginFragment;
import com.dorvalix.outsource.net.Api;

import java.util.Map;

/**
 * description：密码登录 颁布者
 */

public class PwdLoginFragmentPresent extends XPresent<PwdLoginFragment> {
    /**
     * Holds no state; every method reads the view through getV() at call time.
     */
    public PwdLoginFragmentPresent() {

    }

    /**
     * 用户登录接口调用
     *
     * @param mobile mobile
     * @param pwd    pwd
     */
    public void loadData(String mobile, String pwd) {
        // Both outcomes are also logged under the class name as tag, after the view has been
        // called.
        Api.getGankService()
                .userLogin(mobile, pwd)
                .compose(XApi.<LoginResult>getApiTransformer())
                .compose(XApi.<LoginResult>getScheduler())
                .compose(getV().<LoginResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<LoginResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                        Log.e("PwdLoginFragmentPresent","onFail");
                    }

                    @Override
                    public void onNext(LoginResult loginResult) {
                        getV().showData(loginResult);
                        Log.e("PwdLoginFragmentPresent","onNext");
                    }
                });
    }

    /**
     * 第三方登录
     *  @param appMethod  登录方式
     * @param tokenCode  登录的openid
     */
    public void thirdLoginLoadData(final String appMethod, String tokenCode) {
        // appMethod is final because the success callback returns it with the result, so the
        // fragment knows which third-party method produced this login.
        Api.getGankService()
                .appThreadLogin(appMethod, tokenCode)
                .compose(XApi.<LoginResult>getApiTransformer())
                .compose(XApi.<LoginResult>getScheduler())
                .compose(getV().<LoginResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<LoginResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showThreadLoginError(error);
                    }

                    @Override
                    public void onNext(LoginResult loginResult) {
                        getV().showThreadLoginData(loginResult, appMethod);
                    }
                });
    }

    /**
     * 绑定手机登录接口调用
     */
    public void loadBindMobileData(Map<String, String> parMap) {
        // The parameter map goes to bindMobile unchanged; the caller decides which keys it holds.
        Api.getGankService()
                .bindMobile(parMap)
                .compose(XApi.<LoginResult>getApiTransformer())
                .compose(XApi.<LoginResult>getScheduler())
                .compose(getV().<LoginResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<LoginResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showBindMobileError(error);
                    }

                    @Override
                    public void onNext(LoginResult loginResult) {
                        getV().showBindMobileData(loginResult);
                    }
                });

    }

}
