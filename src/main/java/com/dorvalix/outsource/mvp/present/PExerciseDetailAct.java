/*
 * Drives the exercise detail screen: loading an exercise's details, signing up, signing in with
 * contact fields, and paging through comments. Every method issues one request from the shared
 * service and passes it through the API transformer, the scheduler and the activity's lifecycle
 * binding. It then routes the result to a matching pair of success and error callbacks on the
 * activity. The calls are independent and nothing is stored here, so the activity must keep any
 * state such as the current comment page.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.CommentResult;
import com.dorvalix.outsource.mvp.model.ExerciseDetailResult;
import com.dorvalix.outsource.mvp.model.ResponseResult;
import com.dorvalix.outsource.mvp.view.activity.exercise.ExerciseDetailAct;
import com.dorvalix.outsource.net.Api;

public class PExerciseDetailAct extends XPresent<ExerciseDetailAct> {

    /**
     * Takes exerciseId before accountId, the reverse of the sign-up and sign-in methods below, so
     * callers must mind the order.
     */
    public void loadDataExerciseDetail(int exerciseId, int accountId) {
        Api.getGankService()
                .detailsByUser(exerciseId, accountId)
                .compose(XApi.<ExerciseDetailResult>getApiTransformer())
                .compose(XApi.<ExerciseDetailResult>getScheduler())
                .compose(getV().<ExerciseDetailResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<ExerciseDetailResult>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().showError(e);
                    }

                    @Override
                    public void onNext(ExerciseDetailResult result) {
                        getV().showData(result);
                    }
                });
    }

    public void loadDataSignUp(int accountId, int exerciseId) {
        Api.getGankService()
                .exerciseSignUp(accountId, exerciseId)
                .compose(XApi.<ResponseResult>getApiTransformer())
                .compose(XApi.<ResponseResult>getScheduler())
                .compose(getV().<ResponseResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<ResponseResult>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().showErrorSignUp(e);
                    }

                    @Override
                    public void onNext(ResponseResult result) {
                        getV().showDataSignUp(result);
                    }
                });
    }

    /**
     * name, telephone and remark are forwarded to exerciseSignIn as given; this method does not
     * check them or handle null or empty values.
     */
    public void loadDataSignIn(int accountId, int exerciseId, String name, String telephone, String remark) {
        Api.getGankService()
                .exerciseSignIn(accountId, exerciseId, name, telephone, remark)
                .compose(XApi.<ResponseResult>getApiTransformer())
                .compose(XApi.<ResponseResult>getScheduler())
                .compose(getV().<ResponseResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<ResponseResult>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().showErrorSignIn(e);
                    }

                    @Override
                    public void onNext(ResponseResult result) {
                        getV().showDataSignIn(result);
                    }
                });
    }

    /**
     * page is captured by the subscriber and passed to showCommentData, so the activity can tell
     * which page of comments it received.
     */
    public void loadDatelComment(int exerciseId, final int page) {
        Api.getGankService()
                .listComment(exerciseId, page)
                .compose(XApi.<CommentResult>getApiTransformer())
                .compose(XApi.<CommentResult>getScheduler())
                .compose(getV().<CommentResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<CommentResult>() {
                    @Override
                    public void onNext(CommentResult commentResult) {
                        getV().showCommentData(commentResult, page);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showCommentError(error);
                    }
                });

    }
}
