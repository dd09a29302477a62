/*
 * Presenter for the fee application records screen, loading one page of an employee's fee
 * applications and giving it to ReimbursementActivity along with the requested page start.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.FeeRecordModel;
import com.dorvalix.outsource.mvp.view.activity.fee.ReimbursementActivity;
import com.dorvalix.outsource.net.Api;

public class PReimbursementActivity extends XPresent<ReimbursementActivity> {

    /**
     * 查询员工的费用申请记录信息
     *
     * @param employeeId 员工id
     * @param pageStart  分页
     */
    public void myAllReimburse(int employeeId, final int pageStart){
        // pageStart is final so the subscriber below can return the same value with the data.
        Api.getGankService().myAllReimburse(employeeId, pageStart)
                .compose(XApi.<FeeRecordModel>getApiTransformer())
                .compose(XApi.<FeeRecordModel>getScheduler())
                .compose(getV().<FeeRecordModel>bindToLifecycle())
                .subscribe(new ApiSubcriber<FeeRecordModel>() {
                    @Override
                    public void onNext(FeeRecordModel feeRecordModel) {
                        getV().showApplyRecords(feeRecordModel,pageStart);
                    }

                    @Override
                    protected void onFail(NetError error) {
                           // The error callback takes no arguments, so the NetError's reason does
                           // not reach the view.
                           getV().showRecordsError();
                    }
                });
    }
}
