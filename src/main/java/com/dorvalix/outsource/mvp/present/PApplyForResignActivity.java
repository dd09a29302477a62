/*
 * Presenter for the resignation screen: it loads the resignation reasons for a user and submits a
 * resignation, each through one request whose result or NetError is passed to a paired method on
 * ApplyForResignActivity. Both chains apply XApi's API and scheduler transformers and the view's
 * lifecycle binding before subscribing.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.CommonResult;
import com.dorvalix.outsource.mvp.model.QuitReasonModel;
import com.dorvalix.outsource.mvp.view.activity.resign.ApplyForResignActivity;
import com.dorvalix.outsource.net.Api;

/**
 * 辞职
 */

public class PApplyForResignActivity extends XPresent<ApplyForResignActivity> {

    //查询离职原因
    public void getQuitReasonInfo(int userId) {
        // The QuitReasonModel fetched for userId goes to showQuitReasonInfo, and failures go to
        // showErrorQuitReasonInfo.
        Api.getGankService()
                .getQuitReasonInfo(userId)
                .compose(XApi.<QuitReasonModel>getApiTransformer())
                .compose(XApi.<QuitReasonModel>getScheduler())
                .compose(getV().<QuitReasonModel>bindToLifecycle())
                .subscribe(new ApiSubcriber<QuitReasonModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showErrorQuitReasonInfo(error);
                    }

                    @Override
                    public void onNext(QuitReasonModel quitReasonModel) {
                        getV().showQuitReasonInfo(quitReasonModel);
                    }
                });
    }

    //添加离职
    public void addQuitJob(int userId, String reason, String remark, String quitDate) {
        // reason, remark and quitDate are plain strings passed as given to addQuitJob, so quitDate
        // must already be formatted by the caller; success yields a CommonResult for
        // showAddQuitJob.
        Api.getGankService()
                .addQuitJob(userId, reason, remark, quitDate)
                .compose(XApi.<CommonResult>getApiTransformer())
                .compose(XApi.<CommonResult>getScheduler())
                .compose(getV().<CommonResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<CommonResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showAddQuitJobError(error);
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        getV().showAddQuitJob(commonResult);
                    }
                });
    }
}
