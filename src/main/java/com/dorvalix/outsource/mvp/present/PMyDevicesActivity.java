/*
 * Looks up the device number currently registered to an employee and passes the
 * CurrentEmpDevnoModel to MyDevicesActivity, or the NetError to showCurrentDevnoError.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.CurrentEmpDevnoModel;
import com.dorvalix.outsource.mvp.view.activity.devices.MyDevicesActivity;
import com.dorvalix.outsource.net.Api;

/**
 * @desc: 我的设备present
 */
public class PMyDevicesActivity extends XPresent<MyDevicesActivity> {
    /**
     * empId is forwarded to findCurrentEmpDevno, and the usual transformer, scheduler and
     * lifecycle chain is applied.
     */
    public void findCurrentEmpDevno(int empId) {
        Api.getGankService().findCurrentEmpDevno(empId)
                .compose(XApi.<CurrentEmpDevnoModel>getApiTransformer())
                .compose(XApi.<CurrentEmpDevnoModel>getScheduler())
                .compose(getV().<CurrentEmpDevnoModel>bindToLifecycle())
                .subscribe(new ApiSubcriber<CurrentEmpDevnoModel>() {
                    // onNext is declared before onFail here; declaration order has no effect,
                    // since the subscriber calls whichever one matches the outcome.
                    @Override
                    public void onNext(CurrentEmpDevnoModel currentEmpDevnoModel) {
                        getV().showCurrentDevno(currentEmpDevnoModel);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showCurrentDevnoError(error);
                    }
                });
    }
}
