/*
 * Presenter for the expected-job screen. It loads the work-status types the user can choose from
 * and uploads the whole Resume object, sending each outcome to ResumeExpectedJobActivity. The
 * lookup applies the transformer before the scheduler, while the upload applies the scheduler
 * first. Both end with the view's lifecycle binding, so their callbacks stop once the screen's
 * lifecycle ends. The two calls share no state.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.CommonResult;
import com.dorvalix.outsource.mvp.model.FeeTypeResult;
import com.dorvalix.outsource.mvp.model.Resume;
import com.dorvalix.outsource.mvp.view.activity.resume.ResumeExpectedJobActivity;
import com.dorvalix.outsource.net.Api;

/**
 * 期望职位
 */
public class PResumeExpectedJobActivity extends XPresent<ResumeExpectedJobActivity> {
    /**
     * 查询期望工作性质类型
     */
    public void checkworkStatusType() {
        // The work-status types are returned as FeeTypeResult, the same model used for the
        // education-level lookup.
        Api.getGankService().checkworkStatusType()
                .compose(XApi.<FeeTypeResult>getApiTransformer())
                .compose(XApi.<FeeTypeResult>getScheduler())
                .compose(getV().<FeeTypeResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<FeeTypeResult>() {
                    @Override
                    public void onNext(FeeTypeResult feeTypeResult) {
                        getV().showWorkStatusType(feeTypeResult);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showWorkStatusTypeError(error);
                    }
                });
    }

    /**
     * 简历上传
     */
    public void uploadResume(Resume resume) {
        // The whole Resume object built by the view is sent. The same uploadResume call is made by
        // the strength and personal-info presenters, each reporting to its own view.
        Api.getGankService().uploadResume(resume)
                .compose(XApi.<CommonResult>getScheduler())
                .compose(XApi.<CommonResult>getApiTransformer())
                .compose(getV().<CommonResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<CommonResult>() {
                    @Override
                    public void onNext(CommonResult commonResult) {
                        getV().showUpLoadResumeSuccess(commonResult);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showUpLoadResumeError(error);
                    }
                });
    }
}
