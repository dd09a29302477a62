/*
 * Presenter for the education-history editing screen. It loads the list of education levels,
 * uploads one education entry and deletes a resume item, each as a separate request whose result
 * or NetError goes to ResumeEducationInfoActivity. The level lookup applies the API transformer
 * before the scheduler. The upload and the delete apply the scheduler first, so in those two calls
 * the transformer step runs downstream of the thread switch set by getScheduler. Nothing is
 * cached, so each call reaches the service again.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.CommonResult;
import com.dorvalix.outsource.mvp.model.EduExperience;
import com.dorvalix.outsource.mvp.model.FeeTypeResult;
import com.dorvalix.outsource.mvp.view.activity.resume.ResumeEducationInfoActivity;
import com.dorvalix.outsource.net.Api;

/**
 * 教育经历
 */
public class PResumeEducationInfoActivity extends XPresent<ResumeEducationInfoActivity> {
    /**
     * 查询学历类型
     */
    public void checkEducationType() {
        // The education levels come back as FeeTypeResult, the same result type the expected-job
        // presenter uses for work-status types, so the view reads them through that model.
        Api.getGankService().checkEducationType()
                .compose(XApi.<FeeTypeResult>getApiTransformer())
                .compose(XApi.<FeeTypeResult>getScheduler())
                .compose(getV().<FeeTypeResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<FeeTypeResult>() {
                    @Override
                    public void onNext(FeeTypeResult feeTypeResult) {
                        getV().showEducationType(feeTypeResult);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showEducationTypeError(error);
                    }
                });
    }

    /**
     * 教育经历上传
     */
    public void uploadEduExperience(EduExperience eduExperience) {
        // The entry is sent as the view built it; this presenter does no checks on its fields.
        Api.getGankService().uploadEduExperience(eduExperience)
                .compose(XApi.<CommonResult>getScheduler())
                .compose(XApi.<CommonResult>getApiTransformer())
                .compose(getV().<CommonResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<CommonResult>() {
                    @Override
                    public void onNext(CommonResult commonResult) {
                        getV().showUpLoadEduExperienceSuccess(commonResult);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showUpLoadEduExperienceError(error);
                    }
                });
    }

    public void deleteResumeItem(String type, int id) {
        // The type and id are passed to the service unchanged. The same delete request, with the
        // same view callbacks, also exists in the project-experience and work-history presenters.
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
