/*
 * Loads one page of an employee's withdrawal history and hands it, with its page number, to
 * WithDrawRecordAct.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.WithDrawRecordModel;
import com.dorvalix.outsource.mvp.view.activity.withdraw.WithDrawRecordAct;
import com.dorvalix.outsource.net.Api;

public class PWithDrawRecordAct extends XPresent<WithDrawRecordAct> {


    /**
     * page is final so the callback can hand the view the same page number this request asked for,
     * even if several page requests are in flight.
     */
    public void getDrawCashInfByEmployeeId(int employeeId, final int page) {
        Api.getGankService()
                .getDrawCashInfByEmployeeId(employeeId, page)
                .compose(XApi.<WithDrawRecordModel>getApiTransformer())
                .compose(XApi.<WithDrawRecordModel>getScheduler())
                .compose(getV().<WithDrawRecordModel>bindToLifecycle())
                .subscribe(new ApiSubcriber<WithDrawRecordModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Failures go to the view's general showError.
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(WithDrawRecordModel withDrawRecordModel) {
                        getV().showDrawCashInfo(withDrawRecordModel, page);
                    }
                });
    }
}
