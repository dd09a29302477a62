/*
 * Presenter for the clock sign-in screen that runs three independent requests and hands each
 * result or NetError back to the NewClockSignInAct view. Every chain runs the service observable
 * through the API transformer, then the scheduler transformer, then the view's lifecycle binding,
 * and ends in an ApiSubcriber. No state is kept between calls, so the three loads can run in any
 * order or at the same time.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.CurrentDateTime;
import com.dorvalix.outsource.mvp.model.SignListResult;
import com.dorvalix.outsource.mvp.model.SignOutPopModel;
import com.dorvalix.outsource.mvp.model.SignTimeTypeEnum;
import com.dorvalix.outsource.mvp.view.activity.NewClockSignInAct;
import com.dorvalix.outsource.net.Api;

/**
 * Holds no fields: each request's output goes straight to the attached view through getV().
 */
public class PNewClockSignInAct extends XPresent<NewClockSignInAct> {

    /**
     * 查询 签到签退列表
     *
     * @param employeeId 员工id
     * @param sign_date 日期
     * @param sign_in_or_out 签到或者签退
     */
    public void loadFindSignListStaus(int employeeId, String sign_date, SignTimeTypeEnum sign_in_or_out) {
        // The date is passed through as a string and the enum chooses whether sign-in or sign-out
        // entries are asked for.
        Api.getGankService().findSignListStaus(employeeId, sign_date, sign_in_or_out)
                .compose(XApi.<SignListResult>getApiTransformer())
                .compose(XApi.<SignListResult>getScheduler())
                .compose(getV().<SignListResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<SignListResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Failures arrive here as a NetError built by ApiSubcriber, not as a raw
                        // exception.
                        getV().showSignListStatusError(error);
                    }

                    @Override
                    public void onNext(SignListResult signListResult) {
                        getV().showSignListStatusDate(signListResult);
                    }
                });
    }

    /**
     * 获取当前日期时间
     * @param employeeId 员工id
     */
    public void loadCurrentDateTime(int employeeId) {
        // Fetches the date and time for this employee from the service rather than reading the
        // device clock.
        Api.getGankService().getCurrentDateTime(employeeId)
                .compose(XApi.<CurrentDateTime>getApiTransformer())
                .compose(XApi.<CurrentDateTime>getScheduler())
                .compose(getV().<CurrentDateTime>bindToLifecycle())
                .subscribe(new ApiSubcriber<CurrentDateTime>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showCurrentDateTimeError(error);
                    }

                    @Override
                    public void onNext(CurrentDateTime currentDateTime) {
                        getV().showCurrentDateTime(currentDateTime);
                    }
                });
    }

    /**
     * 获取员工的打卡详情
     * @param employeeId 员工id
     */
    public void getCheckEmpWorkTime(int employeeId){
        // Loads the employee's clock-in details, which the view receives as a SignOutPopModel.
        Api.getGankService().getCheckEmpWorkTime(employeeId)
                .compose(XApi.<SignOutPopModel>getApiTransformer())
                .compose(XApi.<SignOutPopModel>getScheduler())
                .compose(getV().<SignOutPopModel>bindToLifecycle())
                .subscribe(new ApiSubcriber<SignOutPopModel>() {
                    // Failure produces no view callback, so the view must not wait on an error
                    // path from this request.
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(SignOutPopModel signOutPopModel) {
                        getV().getCheckEmpWorkTimeSuccess(signOutPopModel);
                    }
                });
    }
}
