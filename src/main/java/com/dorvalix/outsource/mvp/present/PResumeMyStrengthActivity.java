/*
 * Presenter for the personal-strength screen with a single task: upload the Resume the view built
 * and report the CommonResult or the NetError back to ResumeMyStrengthActivity. The call is tied
 * to the view's lifecycle.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.CommonResult;
import com.dorvalix.outsource.mvp.model.Resume;
import com.dorvalix.outsource.mvp.view.activity.resume.ResumeMyStrengthActivity;
import com.dorvalix.outsource.net.Api;

/**
 * 简历上传(个人优势)
 */
public class PResumeMyStrengthActivity extends XPresent<ResumeMyStrengthActivity> {
    /**
     * 简历上传
     */
    public void uploadResume(Resume resume) {
        // Here the scheduler is applied before the API transformer, the reverse of the order in
        // the lookup presenters, so the transformer step runs downstream of the thread switch that
        // getScheduler sets.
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
                        // The NetError is forwarded so the view can show why the upload failed.
                        getV().showUpLoadResumeError(error);
                    }
                });
    }
}
