/*
 * Fetches the company logo information for the login screen through one request keyed on an int,
 * and shows the CompanyLogoModel on success.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.CompanyLogoModel;
import com.dorvalix.outsource.mvp.view.activity.login.LoginActivity;
import com.dorvalix.outsource.net.Api;

/**
 * desc: 登录present
 */
public class PLogin extends XPresent<LoginActivity> {

    /**
     * jsessionId is an int and is passed to checkCompanyLogo as is.
     */
    public void checkCompanyLogo(int jsessionId) {
        Api.getGankService().checkCompanyLogo(jsessionId)
                .compose(XApi.<CompanyLogoModel>getApiTransformer())
                .compose(XApi.<CompanyLogoModel>getScheduler())
                .compose(getV().<CompanyLogoModel>bindToLifecycle())
                .subscribe(new ApiSubcriber<CompanyLogoModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The NetError is dropped here: showDataError takes no argument, so the
                        // view learns only that the call failed, not why.
                        getV().showDataError();
                    }

                    @Override
                    public void onNext(CompanyLogoModel companyLogoModel) {
                        getV().showData(companyLogoModel);
                    }
                });
    }
}
