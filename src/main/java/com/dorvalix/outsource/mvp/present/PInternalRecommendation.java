/*
 * Supplies the internal recommendation fragment with a paged result filtered by an OpenTagEnum
 * value, and with a separate recommendation model for the account. Both requests use the same
 * chain of API transformer, scheduler and fragment lifecycle binding. Both send failures to the
 * single showError callback, so an error from either looks the same to the fragment.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.InternalRecommendationResult;
import com.dorvalix.outsource.mvp.model.OpenTagEnum;
import com.dorvalix.outsource.mvp.model.RecommendModel;
import com.dorvalix.outsource.mvp.view.fragment.InternalRecommendationFragment;
import com.dorvalix.outsource.net.Api;

public class PInternalRecommendation extends XPresent<InternalRecommendationFragment> {

    /**
     * Arguments reach getInternalRecommendRsult in the order page, openTagEnum, accountId. page is
     * final so the subscriber can return it to showDate with the result.
     */
    public void loadData(final int page, OpenTagEnum openTagEnum, int accountId) {
        Api.getGankService()
                .getInternalRecommendRsult(page, openTagEnum, accountId)
                .compose(XApi.<InternalRecommendationResult>getApiTransformer())
                .compose(XApi.<InternalRecommendationResult>getScheduler())
                .compose(getV().<InternalRecommendationResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<InternalRecommendationResult>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().showError(e);
                    }

                    @Override
                    public void onNext(InternalRecommendationResult result) {
                        getV().showDate(result, page);
                    }
                });
    }

    /**
     * Takes only accountId, so it is not paged and its success callback receives no page number.
     */
    public void getRecommendData(int accountId) {
        Api.getGankService()
                .getRecommendData(accountId)
                .compose(XApi.<RecommendModel>getApiTransformer())
                .compose(XApi.<RecommendModel>getScheduler())
                .compose(getV().<RecommendModel>bindToLifecycle())
                .subscribe(new ApiSubcriber<RecommendModel>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().showError(e);
                    }

                    @Override
                    public void onNext(RecommendModel result) {
                        getV().showRecommendData(result);
                    }
                });
    }
}
