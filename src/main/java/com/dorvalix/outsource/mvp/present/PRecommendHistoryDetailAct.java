/*
 * Presenter for viewing one of the user's own recommendation records: it requests the record by
 * id, binds the stream to the view lifecycle and reports the model or NetError to
 * RecommendHistoryDetailAct.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.RecommendHistoryModel;
import com.dorvalix.outsource.mvp.view.activity.recommend.RecommendHistoryDetailAct;
import com.dorvalix.outsource.net.Api;

/**
 * 查看自己的推荐详情
 */

public class PRecommendHistoryDetailAct extends XPresent<RecommendHistoryDetailAct> {

    /**
     * 内推记录详情信息
     *
     * @param pushRecordId 内推记录id
     */
    public void recommendrecordDetial(int pushRecordId) {
        // The scheduler transformer is composed before the API transformer in this chain, and the
        // lifecycle binding comes last as in the other presenters.
        Api.getGankService().recommendrecordDetial(pushRecordId)
                .compose(XApi.<RecommendHistoryModel>getScheduler())
                .compose(XApi.<RecommendHistoryModel>getApiTransformer())
                .compose(this.getV().<RecommendHistoryModel>bindToLifecycle())
                .subscribe(new ApiSubcriber<RecommendHistoryModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Errors are shown through showError as a NetError.
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(RecommendHistoryModel recommendHistoryModel) {
                        // Success hands the RecommendHistoryModel to showDetailData.
                        getV().showDetailData(recommendHistoryModel);
                    }

                });
    }
}
