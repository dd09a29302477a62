/*
 * Presenter for switching companies: checkEmpAllCompany lists the companies tied to an account,
 * and cutoverCompany switches to one of them by coId. Each request passes through XApi's API and
 * scheduler transformers and the view's lifecycle binding. ApiSubcriber then calls a success or
 * error method on ChangeCompanyActivity. The presenter stores nothing, so the coId passed to
 * cutoverCompany must come from the caller.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.CheckAllCompanyModel;
import com.dorvalix.outsource.mvp.model.LoginResult;
import com.dorvalix.outsource.mvp.view.activity.changecompany.ChangeCompanyActivity;
import com.dorvalix.outsource.net.Api;

/**
 * 切换公司
 */

public class PChangCompanyActivity extends XPresent<ChangeCompanyActivity> {

    //查询该员工所有公司信息
    public void checkEmpAllCompany(String account) {
        // account is a String passed as given, and the CheckAllCompanyModel goes to
        // showCheckAllCompanySuccess.
        Api.getGankService()
                .checkEmpAllCompany(account)
                .compose(XApi.<CheckAllCompanyModel>getApiTransformer())
                .compose(XApi.<CheckAllCompanyModel>getScheduler())
                .compose(getV().<CheckAllCompanyModel>bindToLifecycle())
                .subscribe(new ApiSubcriber<CheckAllCompanyModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showCheckAllCompanyError(error);
                    }

                    @Override
                    public void onNext(CheckAllCompanyModel checkAllCompanyModel) {
                        getV().showCheckAllCompanySuccess(checkAllCompanyModel);
                    }
                });
    }

    //切换公司
    public void cutoverCompany(int coId) {
        // Switching returns a LoginResult rather than a plain status, and the view receives it in
        // showCutoverCompanySuccess.
        Api.getGankService()
                .cutoverCompany(coId)
                .compose(XApi.<LoginResult>getApiTransformer())
                .compose(XApi.<LoginResult>getScheduler())
                .compose(getV().<LoginResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<LoginResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showCutoverCompanyError(error);
                    }

                    @Override
                    public void onNext(LoginResult loginResult) {
                        getV().showCutoverCompanySuccess(loginResult);
                    }
                });
    }
}
