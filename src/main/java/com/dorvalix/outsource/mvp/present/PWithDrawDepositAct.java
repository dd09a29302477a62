/*
 * Submits a withdrawal request for an employee and passes the server's reply or error back to
 * WithDrawDepositAct.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.AddDrawCashModel;
import com.dorvalix.outsource.mvp.model.DrawCashVO;
import com.dorvalix.outsource.mvp.model.PayWay;
import com.dorvalix.outsource.mvp.view.activity.withdraw.WithDrawDepositAct;
import com.dorvalix.outsource.net.Api;

public class PWithDrawDepositAct extends XPresent<WithDrawDepositAct> {

    /**
     *  提交申请
     * @param employeeId 员工id
     * @param withdrawalCount 提现金额
     * @param drawCashWay 提现方式
     */
    public void addDrawCash(int employeeId, float withdrawalCount, PayWay drawCashWay) {
        // The employee id, amount and payout way are packed into one object, which is all the
        // service call receives.
        DrawCashVO vo = new DrawCashVO(employeeId,withdrawalCount,drawCashWay);
        // The request is sent when subscribe runs. getV() is also called while the chain is built,
        // so the view must already be attached, and the lifecycle binding stops results from
        // reaching a view whose lifecycle has ended.
        Api.getGankService()
                .addDrawCash(vo)
                .compose(XApi.<AddDrawCashModel>getApiTransformer())
                .compose(XApi.<AddDrawCashModel>getScheduler())
                .compose(getV().<AddDrawCashModel>bindToLifecycle())
                .subscribe(new ApiSubcriber<AddDrawCashModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().addDrawCashError(error);
                    }

                    @Override
                    public void onNext(AddDrawCashModel addDrawCashModel) {
                        getV().showAddDrawCashData(addDrawCashModel);
                    }
                });
    }
}
