/*
 * Presenter for the user info screen. It fetches an employee's resignation records, uploads a new
 * profile photo as a multipart part, and submits edited EmployeeUserInfo. Each request is composed
 * with the library's scheduler and API transformer and bound to UserInfoAct's lifecycle, then
 * reports to its own success and failure callbacks. The two update methods apply the scheduler
 * before the API transformer, while the record lookup applies them in the opposite order. No state
 * is kept between calls.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.EmployeeUserInfo;
import com.dorvalix.outsource.mvp.model.EmployeeUserInfoResult;
import com.dorvalix.outsource.mvp.model.QuitRecordResult;
import com.dorvalix.outsource.mvp.model.UpdateEmpPhoto;
import com.dorvalix.outsource.mvp.view.activity.UserInfoAct;
import com.dorvalix.outsource.net.Api;

import okhttp3.MultipartBody;

public class PUserInfoAct extends XPresent<UserInfoAct> {

    /**
     * 离职记录
     *
     * @param employee_id 用户id
     */
    public void getQuitJobByEmployeeId(int employee_id) {
        Api.getGankService().getQuitJobByEmployeeId(employee_id)
                .compose(XApi.<QuitRecordResult>getApiTransformer())
                .compose(XApi.<QuitRecordResult>getScheduler())
                .compose(getV().<QuitRecordResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<QuitRecordResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showErrorQuitnfo(error);
                    }

                    @Override
                    public void onNext(QuitRecordResult quitRecordResult) {
                        getV().showQuitInfo(quitRecordResult);
                    }
                });
    }

    /**
     * 修改头像
     *
     * @param employee_id 用户id
     */
    public void updateEmpPhotoLoad(int employee_id, MultipartBody.Part filePart) {
        // filePart must already be a built MultipartBody.Part; this method only forwards it
        // together with employee_id.
        Api.getGankService().updateEmpPhoto(employee_id, filePart)
                .compose(XApi.<UpdateEmpPhoto>getScheduler())
                .compose(XApi.<UpdateEmpPhoto>getApiTransformer())
                .compose(getV().<UpdateEmpPhoto>bindToLifecycle())
                .subscribe(new ApiSubcriber<UpdateEmpPhoto>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Failures go to the generic showError, while successful uploads go to
                        // showData.
                        getV().showError(error);

                    }

                    @Override
                    public void onNext(UpdateEmpPhoto updateEmpPhoto) {
                        getV().showData(updateEmpPhoto);
                    }
                });

    }

    /**
     * 修改个人信息
     *
     * @param employeeUserInfo 用户信息
     */
    public void updateEmpLoadData(EmployeeUserInfo employeeUserInfo) {
        // The whole EmployeeUserInfo object is sent. Errors go to showNetError rather than the
        // photo upload's showError, so the view can tell the two failures apart.
        Api.getGankService().updateEmp(employeeUserInfo)
                .compose(XApi.<EmployeeUserInfoResult>getScheduler())
                .compose(XApi.<EmployeeUserInfoResult>getApiTransformer())
                .compose(getV().<EmployeeUserInfoResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<EmployeeUserInfoResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showNetError(error);

                    }

                    @Override
                    public void onNext(EmployeeUserInfoResult employeeUserInfoResult) {
                        getV().showUserInfoData(employeeUserInfoResult);
                    }
                });
    }


}
