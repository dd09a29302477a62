/*
 * Presenter for the sign-in record screen. It asks the backend for a user's monthly sign-in
 * summary and for a paged list of sign-in details, and passes each result or error to the
 * CheckingInRecordAct view. Both requests use the same chain: the XApi transformer turns results
 * the model reports as empty or failed into a NetError, the scheduler runs the call off the main
 * thread and delivers on it, and bindToLifecycle drops the subscription when the view's lifecycle
 * ends. The two loads are independent and can be called in any order.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.MouthSignDaliyResult;
import com.dorvalix.outsource.mvp.model.SignRecordResult;
import com.dorvalix.outsource.mvp.view.activity.CheckingInRecordAct;
import com.dorvalix.outsource.net.Api;

/**
 * 签到记录界面的业务逻辑
 */
public class PCheckingInRecordAct extends XPresent<CheckingInRecordAct> {


    /**
     * Holds the sign_date of the latest monthly request, overwritten by loadDateMouthSignDaily
     * before each request is sent.
     */
    private String sign_date;

    public void loadDateMouthSignDaily(int user_id,String sign_date){
        this.sign_date=sign_date;
        Api.getGankService().findMouthSignDaily(user_id,sign_date)
                .compose(XApi.<MouthSignDaliyResult>getApiTransformer())
                .compose(XApi.<MouthSignDaliyResult>getScheduler())
                .compose(getV().<MouthSignDaliyResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<MouthSignDaliyResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(MouthSignDaliyResult mouthSignDaliyResult) {
                        getV().showDateMouthSignDaliy(mouthSignDaliyResult);
                    }
                });
    }

    /**
     * page is final so the subscriber can hand it back to the view with the result, letting the
     * view match each response to the page it asked for.
     */
    public void loadDatefindMouthSignDailyDetias(int user_id, String sign_date,final int page){
        Api.getGankService().findMouthSignDailyDetias(user_id,sign_date,page)
                .compose(XApi.<SignRecordResult>getApiTransformer())
                .compose(XApi.<SignRecordResult>getScheduler())
                .compose(getV().<SignRecordResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<SignRecordResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showErrorfindMouthSignDailyDetias(error);
                    }

                    @Override
                    public void onNext(SignRecordResult signRecordResult) {
                        getV().showfindMouthSignDailyDetias(signRecordResult,page);
                    }
                });
    }
}
