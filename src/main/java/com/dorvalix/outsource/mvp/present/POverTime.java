/*
 * Presenter for the overtime record list, fetching one page of an applicant's overtime records and
 * returning it to OverTime with the page number that was asked for.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.OverTimeRecordResult;
import com.dorvalix.outsource.mvp.view.activity.OverTime;
import com.dorvalix.outsource.net.Api;

public class POverTime extends XPresent<OverTime> {
    /**
     * page is final so the subscriber can pass that same value back to the view.
     */
    public void loadDateOverTimeRecord(int applyer, final int page){
        // applyer identifies whose overtime records are listed, and page selects which page of
        // them.
        Api.getGankService().checkWorkTime(applyer, page)
                .compose(XApi.<OverTimeRecordResult>getApiTransformer())
                .compose(XApi.<OverTimeRecordResult>getScheduler())
                .compose(getV().<OverTimeRecordResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<OverTimeRecordResult>() {
                    @Override
                    protected void onFail(NetError error) {
                           getV().showErrorOtr(error);
                    }

                    @Override
                    public void onNext(OverTimeRecordResult overTimeRecordResult) {
                         // The view gets the result together with the page it was requested for.
                         getV().showDateOtr(overTimeRecordResult , page);
                    }
                });
    }
}
