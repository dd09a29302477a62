/*
 * Fetches an employee's balance and reports it, or the error, to a view implementing IBindInfoV.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.GetBalanceModel;
import com.dorvalix.outsource.mvp.view.IBindInfoV;
import com.dorvalix.outsource.net.Api;

/**
 * description：  我的钱包  presenter 层
 */

public class PmineWalletAct extends XPresent<IBindInfoV> {

    /**
     * The view type is an interface, so any screen implementing IBindInfoV can drive this
     * presenter.
     */
    public void getBalanceByEmployeeId(final int employeeId) {
        // No lifecycle binding is composed into this chain, so the subscription lasts until the
        // request finishes, whatever state the view is in.
        Api.getGankService()
                .getBalanceByEmployeeId(employeeId)
                .compose(XApi.<GetBalanceModel>getApiTransformer())
                .compose(XApi.<GetBalanceModel>getScheduler())
                .subscribe(new ApiSubcriber<GetBalanceModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().getBalanceError(error);
                    }

                    @Override
                    public void onNext(GetBalanceModel getBalanceModel) {
                        getV().showBalanceData(getBalanceModel);
                    }
                });
    }
}
