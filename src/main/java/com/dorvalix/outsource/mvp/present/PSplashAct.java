/*
 * Presenter for the splash screen that requests a company's logo data by company id and hands the
 * CompanyLogoModel to SplashAct. The request goes through the library's API transformer, its
 * scheduler and the view's lifecycle binding before the subscriber routes success or failure.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.CompanyLogoModel;
import com.dorvalix.outsource.mvp.view.activity.SplashAct;
import com.dorvalix.outsource.net.Api;

public class PSplashAct extends XPresent<SplashAct> {
    public void checkCompanyLogo(int company_id) {
        Api.getGankService().checkCompanyLogo(company_id)
                .compose(XApi.<CompanyLogoModel>getApiTransformer())
                .compose(XApi.<CompanyLogoModel>getScheduler())
                .compose(getV().<CompanyLogoModel>bindToLifecycle())
                .subscribe(new ApiSubcriber<CompanyLogoModel>() {

                    @Override
                    protected void onFail(NetError error) {
                        // The NetError is discarded, because showDataError takes no argument.
                        getV().showDataError();
                    }

                    @Override
                    public void onNext(CompanyLogoModel companyLogoModel) {
                        getV().showData(companyLogoModel);
                    }
                });
    }
}
