/*
 * Loads one page of the account's fee applications for the fee activity and hands back the page
 * number with the records, or reports a failure.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.FeeRecordModel;
import com.dorvalix.outsource.mvp.view.activity.fee.FeeActivity;
import com.dorvalix.outsource.net.Api;

public class PFeeActivity extends XPresent<FeeActivity> {

    /**
     * page is final so the subscriber can echo it to showApplyRecords.
     */
    public void myAllFeeApply(int accountId, final int page) {
        Api.getGankService()
                .myAllFeeApply(accountId, page)
                .compose(XApi.<FeeRecordModel>getApiTransformer())
                .compose(XApi.<FeeRecordModel>getScheduler())
                .compose(getV().<FeeRecordModel>bindToLifecycle())
                .subscribe(new ApiSubcriber<FeeRecordModel>() {

                    @Override
                    public void onNext(FeeRecordModel feeRecords) {
                        getV().showApplyRecords(feeRecords, page);
                    }

                    // The NetError is dropped because showRecordsError takes no argument, so the
                    // activity learns only that the load failed, not why.
                    @Override
                    protected void onFail(NetError error) {
                        getV().showRecordsError();
                    }
                });
    }
}
