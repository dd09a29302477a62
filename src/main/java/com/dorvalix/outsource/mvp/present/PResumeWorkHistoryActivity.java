/*
 * Presenter for the work-history screen. It uploads one WorkExperience entry and deletes a resume
 * item by type and id, each as a separate request that reports its CommonResult or NetError to
 * ResumeWorkHistoryActivity. Both requests apply the scheduler, the API transformer and the view's
 * lifecycle binding in that order, so a response that arrives after the screen's lifecycle ends is
 * not delivered.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.CommonResult;
import com.dorvalix.outsource.mvp.model.WorkExperience;
import com.dorvalix.outsource.mvp.view.activity.resume.ResumeWorkHistoryActivity;
import com.dorvalix.outsource.net.Api;

/**
 * 工作经历
 */
public class PResumeWorkHistoryActivity extends XPresent<ResumeWorkHistoryActivity> {
    /**
     * 工作经历上传
     */
    public void uploadWorkExperience(WorkExperience workExperiencet) {
        // The entry is sent to the service as passed in, with no checks in this presenter.
        Api.getGankService().uploadWorkExperience(workExperiencet)
                .compose(XApi.<CommonResult>getScheduler())
                .compose(XApi.<CommonResult>getApiTransformer())
                .compose(getV().<CommonResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<CommonResult>() {
                    @Override
                    public void onNext(CommonResult commonResult) {
                        getV().showUpLoadWorkExperienceSuccess(commonResult);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showUpLoadWorkExperienceError(error);
                    }
                });
    }

    public void deleteResumeItem(String type, int id) {
        // The type and id go to the service unchanged. The same delete, with the same view
        // callbacks, is repeated in the education and project-experience presenters.
        Api.getGankService().deleteResumeItem(type, id)
                .compose(XApi.<CommonResult>getScheduler())
                .compose(XApi.<CommonResult>getApiTransformer())
                .compose(getV().<CommonResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<CommonResult>() {
                    @Override
                    public void onNext(CommonResult commonResult) {
                        getV().showDeleteSuccess(commonResult);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showDeleteError(error);
                    }
                });
    }
}
