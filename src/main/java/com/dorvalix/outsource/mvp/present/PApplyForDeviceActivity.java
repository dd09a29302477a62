/*
 * Backs the device request screen in three steps: list the devices an employee can apply for, look
 * up the approver for a chosen device, then submit a request naming an approver. Nothing here
 * enforces that order, and the view supplies the ids from earlier results. The two later calls
 * skip the API result transformer that the listing uses, so their replies go straight to onNext
 * and the view must judge success from the result itself.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.CheckApproverResult;
import com.dorvalix.outsource.mvp.model.CommonResult;
import com.dorvalix.outsource.mvp.model.FindDeviceNumModel;
import com.dorvalix.outsource.mvp.view.activity.devices.ApplyForDeviceActivity;
import com.dorvalix.outsource.net.Api;

public class PApplyForDeviceActivity extends XPresent<ApplyForDeviceActivity> {

    /**
     * 查询所有裝置
     * @param empId
     */
    public void findAllEmpDevnoList(int empId) {
        // Goes through the API transformer, so replies the library treats as failures reach onFail
        // instead of showDevicesList.
        Api.getGankService()
                .findAllEmpDevnoList(empId)
                .compose(XApi.<FindDeviceNumModel>getApiTransformer())
                .compose(XApi.<FindDeviceNumModel>getScheduler())
                .compose(getV().<FindDeviceNumModel>bindToLifecycle())
                .subscribe(new ApiSubcriber<FindDeviceNumModel>() {
                    @Override
                    public void onNext(FindDeviceNumModel model) {
                        getV().showDevicesList(model);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showDeviceError(error);
                    }
                });
    }

    /**
     *  查询指定裝置的审核人
     * @param devnoId
     */
    public void findDevnoCheckEmpId(int devnoId) {
        // There is no getApiTransformer step here, so every parsed CheckApproverResult is passed
        // to showApproverSuccess.
        Api.getGankService()
                .findDevnoCheckEmpId(devnoId)
                .compose(XApi.<CheckApproverResult>getScheduler())
                .compose(getV().<CheckApproverResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<CheckApproverResult>() {
                    @Override
                    public void onNext(CheckApproverResult devnoCheckResult) {
                        getV().showApproverSuccess(devnoCheckResult);
                    }

                    // Shares showDeviceError with the device listing, so the callback alone does
                    // not tell the view which request failed.
                    @Override
                    protected void onFail(NetError error) {
                        getV().showDeviceError(error);
                    }
                });
    }

    /**
     *  增加裝置申请单
     */
    public void addEmpDevnoBill(int empId,String devnoId,String regReason,int checkEmpId){
        // devnoId is a String here while findDevnoCheckEmpId takes an int, so the caller converts
        // it. checkEmpId is sent as given, and this class does not check it against the approver
        // lookup.
        Api.getGankService()
                .addEmpDevnoBill(empId,devnoId,regReason,checkEmpId)
                .compose(XApi.<CommonResult>getScheduler())
                .compose(getV().<CommonResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<CommonResult>() {
                    // As with the approver lookup, onNext receives the raw CommonResult without
                    // the transformer's check.
                    @Override
                    public void onNext(CommonResult s) {
                        getV().showApplySuccess(s);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showApplyError(error);
                    }
                });

    }

}
