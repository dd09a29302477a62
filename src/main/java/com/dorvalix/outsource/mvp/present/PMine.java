/*
 * Backs MineFragment with two unrelated requests, both keyed on the employee id: counts from
 * checherAllCount and sign status from checkSignStaus. Each request has its own success and
 * failure callbacks on the fragment, so a failure in one request does not touch what the other
 * displays.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.ChecherAllCount;
import com.dorvalix.outsource.mvp.model.SignInAndSignUpResult;
import com.dorvalix.outsource.mvp.view.fragment.MineFragment;
import com.dorvalix.outsource.net.Api;

/**
 * @desc: 我的present
 */
public class PMine extends XPresent<MineFragment> {

    /**
     * Sends empId; a ChecherAllCount reply goes to showChecherAllCount.
     */
    public void loadChecherAllCount(int empId) {

        Api.getGankService().checherAllCount(empId)
                .compose(XApi.<ChecherAllCount>getApiTransformer())
                .compose(XApi.<ChecherAllCount>getScheduler())
                .compose(getV().<ChecherAllCount>bindToLifecycle())
                .subscribe(new ApiSubcriber<ChecherAllCount>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The count error gets its own callback, so the sign-status display is
                        // unaffected.
                        getV().showChecherAllCountError(error);
                    }

                    @Override
                    public void onNext(ChecherAllCount checherAllCount) {
                        getV().showChecherAllCount(checherAllCount);
                    }
                });
    }

    /**
     * mEmpId is forwarded to checkSignStaus; a SignInAndSignUpResult goes to showCheckSignStaus
     * and a failure goes to showSignStausError.
     */
    public void loadDatacheckSignStaus(int mEmpId) {
        Api.getGankService().checkSignStaus(mEmpId)
                .compose(XApi.<SignInAndSignUpResult>getApiTransformer())
                .compose(XApi.<SignInAndSignUpResult>getScheduler())
                .compose(getV().<SignInAndSignUpResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<SignInAndSignUpResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showSignStausError(error);
                    }

                    @Override
                    public void onNext(SignInAndSignUpResult signInAndSignUpResult) {
                        getV().showCheckSignStaus(signInAndSignUpResult);
                    }
                });
    }
}
