/*
 * Presenter for the personal-info part of the resume. It uploads a new employee photo as a
 * multipart part and uploads the Resume record, as two separate requests whose outcomes go to
 * ResumePersonalInfoActivity. Both requests apply the scheduler, then the API transformer, then
 * the view's lifecycle binding. Neither depends on the other, so the photo upload can succeed
 * while the resume upload fails.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.CommonResult;
import com.dorvalix.outsource.mvp.model.Resume;
import com.dorvalix.outsource.mvp.model.UpdateEmpPhoto;
import com.dorvalix.outsource.mvp.view.activity.resume.ResumePersonalInfoActivity;
import com.dorvalix.outsource.net.Api;

import okhttp3.MultipartBody;

/**
 * 简历个人信息
 */
public class PResumePersonalInfoActivity extends XPresent<ResumePersonalInfoActivity> {

    /**
     * 修改用户头像
     */
    public void updateEmpPhotoLoad(int employeeId, MultipartBody.Part file) {
        // The file arrives already wrapped as a MultipartBody.Part, so the caller builds the part,
        // including its field name and media type. The employeeId selects whose photo is updated.
        Api.getGankService().updateEmpPhoto(employeeId, file)
                .compose(XApi.<UpdateEmpPhoto>getScheduler())
                .compose(XApi.<UpdateEmpPhoto>getApiTransformer())
                .compose(getV().<UpdateEmpPhoto>bindToLifecycle())
                .subscribe(new ApiSubcriber<UpdateEmpPhoto>() {
                    @Override
                    protected void onFail(NetError error) {

                        getV().showUpDateUserImageError(error);
                    }

                    @Override
                    public void onNext(UpdateEmpPhoto updateEmpPhoto) {
                        getV().showUpDateUserImageData(updateEmpPhoto);
                    }
                });
    }

    /**
     * 简历上传
     */
    public void uploadResume(Resume resume) {
        // This is the same uploadResume call the expected-job and strength presenters make, but
        // here the result goes to this screen's callbacks.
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
