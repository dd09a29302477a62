/*
 * Presenter for the recommendation record search, loading one page of an employee's recommendation
 * records with an open-state filter and page size, and handing each page back to
 * RecommendSearchActivity with its start index.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.InternalRecommendationResult;
import com.dorvalix.outsource.mvp.model.OpenTagEnum;
import com.dorvalix.outsource.mvp.view.activity.recommend.RecommendSearchActivity;
import com.dorvalix.outsource.net.Api;

/**
 * 推荐记录的
 */
public class PRecommendSearchActivity extends XPresent<RecommendSearchActivity> {
    /**
     * 内部推荐记录信息
     */
    public void pushSearchData(String employeeId, int pageStart,OpenTagEnum openTag, int pageSize){
        // The employee id is a String here, unlike the int ids in the other presenters, and
        // openTag sets the filter.
        Api.getGankService().searchPush(employeeId, pageStart, openTag, pageSize)
                .compose(XApi.<InternalRecommendationResult>getScheduler())
                .compose(XApi.<InternalRecommendationResult>getApiTransformer())
                .compose(this.getV().<InternalRecommendationResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<InternalRecommendationResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(InternalRecommendationResult internalRecommendationResult) {
                        // pageStart is captured from the call, so the view learns which page this
                        // response belongs to.
                        getV().showSearchData(internalRecommendationResult,pageStart);
                    }
                });

    }

}
