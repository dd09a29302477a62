/*
 * Loads one page of recommendation records for an id and passes it, along with the requested page
 * number, to JobRecommendRecordAct, while any NetError goes to showError.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.RecommendedResult;
import com.dorvalix.outsource.mvp.view.activity.recommend.JobRecommendRecordAct;
import com.dorvalix.outsource.net.Api;

/**
 * @desc: 内推记录present
 */
public class PJobRecommendRecordAct extends XPresent<JobRecommendRecordAct> {

    /**
     * page is final because the anonymous subscriber reads it later, when the reply arrives.
     */
    public void loadRecordData(final int id, final int page) {
        Api.getGankService().getRecommendrecord(id,page)
                .compose(XApi.<RecommendedResult>getApiTransformer())
                .compose(XApi.<RecommendedResult>getScheduler())
                .compose(getV().<RecommendedResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<RecommendedResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(RecommendedResult recommendedResult) {
                        // The requested page is echoed back with the result, so a call with page 3
                        // ends in showData(result, 3) and the view knows which page it received.
                        getV().showData(recommendedResult,page);
                    }
                });
    }
}
