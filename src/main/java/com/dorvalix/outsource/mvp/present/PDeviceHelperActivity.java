/*
 * Loads the employee's device list one page at a time for DeviceHelperActivity, passing each page
 * to showDevicesList or a failure to showDeviceListError.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.FindEmpDevnoListModel;
import com.dorvalix.outsource.mvp.view.activity.devices.DeviceHelperActivity;
import com.dorvalix.outsource.net.Api;

/**
 * 设备的业务逻辑
 */
public class PDeviceHelperActivity extends XPresent<DeviceHelperActivity>{
    /**
     * page is final so the subscriber can hand it back with the result; pageSize only goes to the
     * request.
     */
    public void findEmpDevnoList(final int page, int pageSize){
        Api.getGankService().findEmpDevnoList(page,pageSize)
                .compose(XApi.<FindEmpDevnoListModel>getApiTransformer())
                .compose(XApi.<FindEmpDevnoListModel>getScheduler())
                .compose(getV().<FindEmpDevnoListModel>bindToLifecycle())
                .subscribe(new ApiSubcriber<FindEmpDevnoListModel>() {
                    @Override
                    public void onNext(FindEmpDevnoListModel findEmpDevnoListModel) {
                        getV().showDevicesList(findEmpDevnoListModel,page);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showDeviceListError(error);
                    }
                });

    }
}
