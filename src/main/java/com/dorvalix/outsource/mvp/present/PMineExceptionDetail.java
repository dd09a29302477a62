/*
 * Loads one page of exception records for an employee, filtered by a time range and an approval
 * code, and passes the SignListResult or the NetError to MineExceptionDetailActivity.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.SignListResult;
import com.dorvalix.outsource.mvp.view.activity.MineExceptionDetailActivity;
import com.dorvalix.outsource.net.Api;

/**
 * @desc: 异常详情present
 */
public class PMineExceptionDetail extends XPresent<MineExceptionDetailActivity> {

    /**
     * Arguments reach the service in the order empId, startTime, approvalCode, endTime, page; page
     * is final, but the callbacks do not read it.
     */
    public void loadDateCheckExceptionDetails(int empId, String startTime, int approvalCode, String endTime, final int page) {
        // stopRefresh runs synchronously before the request is sent, so the refresh indicator ends
        // when loading begins, not when data or an error arrives.
        getV().stopRefresh();
        Api.getGankService().checkExceptionDetails(empId, startTime, approvalCode, endTime, page)
                .compose(XApi.<SignListResult>getApiTransformer())
                .compose(XApi.<SignListResult>getScheduler())
                .compose(getV().<SignListResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<SignListResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showErrorExceptionDetail(error);
                    }

                    @Override
                    public void onNext(SignListResult signListResult) {
                        getV().showDateExceptionDetail(signListResult);
                    }
                });
    }
}
