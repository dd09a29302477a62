/*
 * Presenter for the transaction record list that loads one page of an employee's bill records and
 * passes it, with the page number, to TransactionRecordAct. The request runs through the library's
 * API transformer and scheduler and is bound to the view's lifecycle.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.BillRecordModel;
import com.dorvalix.outsource.mvp.view.activity.withdraw.TransactionRecordAct;
import com.dorvalix.outsource.net.Api;

public class PTransactionRecordAct extends XPresent<TransactionRecordAct> {
    //获取交易记录
    public void getBillRecordInfByEmployeeId(int employee_id, final int page) {
        // page is final so the subscriber can pass it back alongside the BillRecordModel.
        Api.getGankService().getBillRecordInfByEmployeeId(employee_id, page)
                .compose(XApi.<BillRecordModel>getApiTransformer())
                .compose(XApi.<BillRecordModel>getScheduler())
                .compose(getV().<BillRecordModel>bindToLifecycle())
                .subscribe(new ApiSubcriber<BillRecordModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(BillRecordModel billRecordModel) {
                        getV().showBillData(billRecordModel, page);
                    }
                });
    }


}
