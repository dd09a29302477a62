/*
 * Supports the resume screen with two requests for one employee: checking whether a resume exists
 * and loading its details. Each request reports through its own success and error callbacks on
 * MineResumeActivity. No state links the two calls, so the view chooses whether to load details
 * after the existence check.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.ChecKMyResumeExistModel;
import com.dorvalix.outsource.mvp.model.ResumeResult;
import com.dorvalix.outsource.mvp.view.activity.resume.MineResumeActivity;
import com.dorvalix.outsource.net.Api;

/**
 * @desc: 我的简历信息present
 */
public class PMineResumeActivity extends XPresent<MineResumeActivity> {

    /**
     * A ChecKMyResumeExistModel goes to showResumeIsExistSuccess, and a failure goes to
     * showIsExistError.
     */
    public void checkMyResumeExist(int empId) {
        Api.getGankService().checkMyResumeExist(empId)
                .compose(XApi.<ChecKMyResumeExistModel>getApiTransformer())
                .compose(XApi.<ChecKMyResumeExistModel>getScheduler())
                .compose(getV().<ChecKMyResumeExistModel>bindToLifecycle())
                .subscribe(new ApiSubcriber<ChecKMyResumeExistModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showIsExistError(error);
                    }

                    @Override
                    public void onNext(ChecKMyResumeExistModel checKMyResumeExistModel) {
                        getV().showResumeIsExistSuccess(checKMyResumeExistModel);
                    }
                });
    }

    /**
     * Here the scheduler is composed before the API transformer, the reverse of
     * checkMyResumeExist; both still come before the lifecycle binding.
     */
    public void checkResumeDetial(int empId) {
        Api.getGankService().checkResumeDetial(empId)
                .compose(XApi.<ResumeResult>getScheduler())
                .compose(XApi.<ResumeResult>getApiTransformer())
                .compose(getV().<ResumeResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<ResumeResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showResumeDetailError(error);
                    }

                    @Override
                    public void onNext(ResumeResult resumeResult) {
                        // Details and their errors use separate callbacks, so they never overwrite
                        // the existence-check display.
                        getV().showResumeDetail(resumeResult);
                    }
                });
    }
}
