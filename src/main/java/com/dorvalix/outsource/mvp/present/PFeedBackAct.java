/*
 * Submits user feedback as a multipart request built from two maps of request bodies, and reports
 * the returned model or the NetError to the feedback activity.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.FeedBackModel;
import com.dorvalix.outsource.mvp.view.activity.advice.FeedBackAct;
import com.dorvalix.outsource.net.Api;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.PartMap;

public class PFeedBackAct extends XPresent<FeedBackAct> {

    /**
     * Both maps must already hold the RequestBody parts, keyed by part name. They are passed to
     * addFeedback in the same order, and this method adds nothing to them.
     */
    public void addFeedback(@PartMap Map<String, RequestBody> partMap, @PartMap Map<String, RequestBody> reqBodyMap) {
                Api.getGankService()
                .addFeedback(partMap, reqBodyMap)
                .compose(XApi.<FeedBackModel>getApiTransformer())
                .compose(XApi.<FeedBackModel>getScheduler())
                .compose(getV().<FeedBackModel>bindToLifecycle())
                .subscribe(new ApiSubcriber<FeedBackModel>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().showError(e);
                    }

                    @Override
                    public void onNext(FeedBackModel result) {
                        getV().showFeedBackData(result);
                    }
                });
    }
}
