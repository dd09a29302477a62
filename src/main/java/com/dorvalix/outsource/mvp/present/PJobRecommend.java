/*
 * Sends job-recommendation data to the backend and hands each reply to the attached JobRecommend
 * view. Both methods build the same Rx chain: the service call, the XApi scheduler and API
 * transformers, a lifecycle binding to the view, and a subscriber that routes a PosMedol result to
 * showData and a NetError to showError. Because both methods share these two view callbacks, the
 * view cannot tell from the callback alone which request produced a result.
 */
package com.dorvalix.outsource.mvp.present;

import android.util.Log;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.JobRecommendModel;
import com.dorvalix.outsource.mvp.model.PosMedol;
import com.dorvalix.outsource.mvp.view.activity.recommend.JobRecommend;
import com.dorvalix.outsource.net.Api;
import com.google.gson.Gson;

import java.util.Map;

import okhttp3.RequestBody;

public class PJobRecommend extends XPresent<JobRecommend> {

    public void loadJobRecommend(JobRecommendModel jobRecommendModel) {
        // Logs the whole request model as Gson JSON before sending, so the exact payload can be
        // checked in logcat.
        Log.e("PJobRecommend", "--------" + new Gson().toJson(jobRecommendModel));
        // Scheduler then API transformer is the order here, and the lifecycle binding comes last,
        // so the subscription ends with the view.
        Api.getGankService().posRecommend(jobRecommendModel)
                .compose(XApi.<PosMedol>getScheduler())
                .compose(XApi.<PosMedol>getApiTransformer())
                .compose(getV().<PosMedol>bindToLifecycle())
                .subscribe(new ApiSubcriber<PosMedol>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(PosMedol posMedol) {
                        getV().showData(posMedol);
                    }
                });
    }

    /**
     * params and map are passed to submitRecommend unchanged and in this order.
     */
    public void submitJobRecommend(Map<String, RequestBody> params, Map<String, RequestBody> map) {
        // Only params is logged; the second map is sent but never written to the log.
        Log.e("PJobRecommend", "--------" + new Gson().toJson(params));
        Api.getGankService().submitRecommend(params, map)
                .compose(XApi.<PosMedol>getScheduler())
                .compose(XApi.<PosMedol>getApiTransformer())
                .compose(getV().<PosMedol>bindToLifecycle())
                .subscribe(new ApiSubcriber<PosMedol>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(PosMedol posMedol) {
                        getV().showData(posMedol);
                    }
                });
    }

}
