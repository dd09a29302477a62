/*
 * Presenter for the clock-in sign screen (ClockSignInAct). It loads the sign list status for a
 * given time type, the server's current time, the application form types for a business type, and
 * the employee's work-time check. Each request passes through the XApi transformer, the
 * background/main-thread scheduler and the activity's lifecycle binding, then goes to a matching
 * view method. The requests share no state and can be made in any order.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.ApplyForTypeResult;
import com.dorvalix.outsource.mvp.model.CurrentDateTime;
import com.dorvalix.outsource.mvp.model.SignListResult;
import com.dorvalix.outsource.mvp.model.SignOutPopModel;
import com.dorvalix.outsource.mvp.model.SignTimeTypeEnum;
import com.dorvalix.outsource.mvp.view.activity.ClockSignInAct;
import com.dorvalix.outsource.net.Api;

/**
 * 签到界面的业务逻辑
 */
public class PClockSignInAct extends XPresent<ClockSignInAct> {

    /**
     * from and signTimeTypeEnum are passed straight to the service, so the backend decides which
     * sign records and which time type are returned. The result goes to showSignListStatusDate and
     * a failure to showSignListStatusError.
     */
    public void loadFindSignListStaus(int employeeId, String from, SignTimeTypeEnum signTimeTypeEnum) {
        Api.getGankService().findSignListStaus(employeeId, from, signTimeTypeEnum)
                .compose(XApi.<SignListResult>getApiTransformer())
                .compose(XApi.<SignListResult>getScheduler())
                .compose(getV().<SignListResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<SignListResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showSignListStatusError(error);
                    }

                    @Override
                    public void onNext(SignListResult signListResult) {
                        getV().showSignListStatusDate(signListResult);
                    }
                });

    }

    /**
     * 调用服务器的当前时间
     */
    public void loadCurrentDateTime(int id) {
        // Server time comes from the backend, so the screen does not depend on the device clock;
        // failures go to showCurrentDateTimeError.
        Api.getGankService().getCurrentDateTime(id)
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
     * 显示填写不同类型的申请单
     *
     * @param bussinessType 单据类型
     */
    public void ET(String bussinessType) {
        // Loads the form types for bussinessType through showDocTypeTyep and passes the
        // ApplyForTypeResult to showDataType or the error to showErrorType.
        Api.getGankService().showDocTypeTyep(bussinessType)
                .compose(XApi.<ApplyForTypeResult>getApiTransformer())
                .compose(XApi.<ApplyForTypeResult>getScheduler())
                .compose(getV().<ApplyForTypeResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<ApplyForTypeResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showErrorType(error);
                    }

                    @Override
                    public void onNext(ApplyForTypeResult Data) {
                        getV().showDataType(Data);
                    }
                });
    }

    /**
     * Fetches the employee's work-time check as a SignOutPopModel for getCheckEmpWorkTimeSuccess.
     */
    public void getCheckEmpWorkTime(int id) {
        Api.getGankService().getCheckEmpWorkTime(id)
                .compose(XApi.<SignOutPopModel>getApiTransformer())
                .compose(XApi.<SignOutPopModel>getScheduler())
                .compose(getV().<SignOutPopModel>bindToLifecycle())
                .subscribe(new ApiSubcriber<SignOutPopModel>() {
                    @Override
                    public void onNext(SignOutPopModel signOutPopModel) {
                        getV().getCheckEmpWorkTimeSuccess(signOutPopModel);
                    }

                    // The failure is ignored, so if the request fails the view receives nothing
                    // and stays as it is.
                    @Override
                    protected void onFail(NetError netError) {
                    }
                });
    }
}
