/*
 * Fetches exercise data for one fragment and hands each outcome back to it: a paged exercise list
 * filtered by status, a praise action, and the account's own exercises. Each method builds a
 * request from the shared service and runs it through the library's API transformer, its scheduler
 * and the fragment's lifecycle binding. It then calls a success or failure method on the fragment.
 * No state is kept between calls, so requests may overlap and their results arrive in whatever
 * order the server answers.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.EmployeeExercise;
import com.dorvalix.outsource.mvp.model.MineExercise;
import com.dorvalix.outsource.mvp.model.ResponseResult;
import com.dorvalix.outsource.mvp.view.fragment.ExerciseFragment;
import com.dorvalix.outsource.net.Api;

public class PExercise extends XPresent<ExerciseFragment> {

    /**
     * page is final because the anonymous subscriber captures it and hands it back with the
     * result, so the fragment knows which page arrived. The arguments go to getExercise in the
     * order page, accountId, pageSize, status.
     */
    public void loadDataEmployeeExercise(final int page, int accountId, int pageSize, int status) {
        Api.getGankService()
                .getExercise(page, accountId, pageSize, status)
                .compose(XApi.<EmployeeExercise>getApiTransformer())
                .compose(XApi.<EmployeeExercise>getScheduler())
                .compose(getV().<EmployeeExercise>bindToLifecycle())
                .subscribe(new ApiSubcriber<EmployeeExercise>() {
            @Override
            protected void onFail(NetError e) {
                getV().showError(e);
            }

            @Override
            public void onNext(EmployeeExercise result) {
                getV().showData(result, page);
            }
        });
    }

    public void loadDataPraise(int accountId, int exerciseId) {
        Api.getGankService()
                .praise(accountId, exerciseId)
                .compose(XApi.<ResponseResult>getApiTransformer())
                .compose(XApi.<ResponseResult>getScheduler())
                .compose(getV().<ResponseResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<ResponseResult>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().showPraiseError(e);
                    }

                    @Override
                    public void onNext(ResponseResult result) {
                        getV().showPraiseData(result);
                    }
                });
    }

    /**
     * Unlike the list loader, accountId comes before page here, and no page size or status is
     * sent.
     */
    public void loadDateMineExercise(int accountId, final int page) {
        Api.getGankService()
                .getMineExercise(accountId, page)
                .compose(XApi.<MineExercise>getApiTransformer())
                .compose(XApi.<MineExercise>getScheduler())
                .compose(getV().<MineExercise>bindToLifecycle())
                .subscribe(new ApiSubcriber<MineExercise>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().showMineExerciseError(e);
                    }

                    @Override
                    public void onNext(MineExercise result) {
                        getV().showMineExerciseDate(result, page);
                    }
                });
    }
}
