/*
 * Presenter for the project-experience screen. It uploads one ProjectExperience entry and deletes
 * a resume item by type and id, sending each CommonResult or NetError to
 * ResumeProjectExperienceActivity. Both requests apply the scheduler first, then the API
 * transformer, then the view's lifecycle binding, and they share no state.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.CommonResult;
import com.dorvalix.outsource.mvp.model.ProjectExperience;
import com.dorvalix.outsource.mvp.view.activity.resume.ResumeProjectExperienceActivity;
import com.dorvalix.outsource.net.Api;

/**
 * 项目经验
 */
public class PResumeProjectExperienceActivity extends XPresent<ResumeProjectExperienceActivity> {
    /**
     * 项目经验上传
     */
    public void uploadProjectExperience(ProjectExperience projectExperience) {
        // The entry goes to the service exactly as passed in; this presenter adds nothing to it.
        Api.getGankService().uploadProjectExperience(projectExperience)
                .compose(XApi.<CommonResult>getScheduler())
                .compose(XApi.<CommonResult>getApiTransformer())
                .compose(getV().<CommonResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<CommonResult>() {
                    @Override
                    public void onNext(CommonResult commonResult) {
                        getV().showUpLoadProjectExperienceSuccess(commonResult);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showUpLoadProjectExperienceError(error);
                    }
                });
    }

    public void deleteResumeItem(String type, int id) {
        // Same endpoint and callbacks as the delete in the education and work-history presenters.
        // The type and id are passed to the service unchanged.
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
