/*
 * Sets an employee's default clock-in address. It sends the employee and address ids to
 * setupDefaultLocation, then passes the ResponseResult to showData or the NetError to showError on
 * ClockInAddressAct.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.ResponseResult;
import com.dorvalix.outsource.mvp.view.activity.ClockInAddressAct;
import com.dorvalix.outsource.net.Api;

/**
 * 设置默认地址业务逻辑
 */
public class PClockInAddressAct extends XPresent<ClockInAddressAct>{
    /**
     * The request runs off the main thread, delivers on it, and is dropped when the activity's
     * lifecycle ends. The view learns of success only through the ResponseResult it receives.
     */
    public void loadData(int empid,int addressId){
        Api.getGankService().setupDefaultLocation(empid,addressId)
                .compose(XApi.<ResponseResult>getApiTransformer())
                .compose(XApi.<ResponseResult>getScheduler())
                .compose(getV().<ResponseResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<ResponseResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(ResponseResult addressList) {
                        getV().showData(addressList);
                    }
                });
    }
}
