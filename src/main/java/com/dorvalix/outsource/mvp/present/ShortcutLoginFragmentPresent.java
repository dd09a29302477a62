/*
 * Backs the shortcut login fragment with four server calls: login with mobile and code, fetching a
 * verification code, third-party login and binding a mobile number. Every method builds the same
 * Rx chain, with the service call followed by XApi's transformer, XApi's scheduler and the
 * fragment's lifecycle binding, and the request starts when subscribe runs. Each call answers
 * through its own pair of methods on ShortcutLoginFragment, so code, login, third-party and
 * binding results never share a handler.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.LoginResult;
import com.dorvalix.outsource.mvp.model.SecurityCode;
import com.dorvalix.outsource.mvp.view.fragment.ShortcutLoginFragment;
import com.dorvalix.outsource.net.Api;

import java.util.Map;

public class ShortcutLoginFragmentPresent extends XPresent<ShortcutLoginFragment> {
    /**
     * Holds no state. Every method calls getV() while building its chain to reach the fragment, so
     * calls must come after the view is attached.
     */
    public ShortcutLoginFragmentPresent() {

    }

    /**
     * 快捷登录接口调用
     */
    public void loadShortcutLogData(String mobile, String securityCode) {
        // mobile and securityCode go to loginByMobile as given; nothing here checks them for empty
        // or null values.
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
    public void getVerificationCode(String mobile,String type) {
        // type is passed through unchanged, as in the other presenters that request codes.
        Api.getGankService()
                .getSecurityCode(mobile,type)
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
                        getV().showCodeData(securityCode);
                    }
                });
    }

    /**
     * 第三方登录
     *  @param appMethod  登录方式
     * @param tokenCode  登录的openid
     */
    public void thirdLoginLoadData(final String appMethod, String tokenCode) {
        // appMethod is final so the success callback can hand it back with the result, telling the
        // fragment which third-party method logged in.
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
        // The map is sent to bindMobile unchanged; the caller decides its keys and values.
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
