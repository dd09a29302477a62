/*
 * Loads one page of the employee's device bill applications and passes it, with its page number,
 * to ApplyDeviceBillActivity.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.EmpDevnoBillListModel;
import com.dorvalix.outsource.mvp.view.activity.devices.ApplyDeviceBillActivity;
import com.dorvalix.outsource.net.Api;

public class PApplyDeviceBillActivity extends XPresent<ApplyDeviceBillActivity> {

    /**
     * page is final so the callback can hand it back with the result. The view can then tell which
     * page a reply belongs to even when requests overlap.
     */
    public void getEmpDevnoBillList(final int page, int pageSize) {
        Api.getGankService()
                .getEmpDevnoBillList(page, pageSize)
                .compose(XApi.<EmpDevnoBillListModel>getApiTransformer())
                .compose(XApi.<EmpDevnoBillListModel>getScheduler())
                .compose(getV().<EmpDevnoBillListModel>bindToLifecycle())
                .subscribe(new ApiSubcriber<EmpDevnoBillListModel>() {
                    @Override
                    public void onNext(EmpDevnoBillListModel model) {
                        getV().showApplyDeviceBillList(model, page);
                    }

                    // Errors for every page go to the same showApplyDeviceBillError callback,
                    // without the page number.
                    @Override
                    protected void onFail(NetError error) {
                        getV().showApplyDeviceBillError(error);
                    }
                });
    }
}
