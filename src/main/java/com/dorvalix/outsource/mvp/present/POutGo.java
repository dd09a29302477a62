/*
 * Presenter for the outing list, loading one page of outing applications for an approver at a time
 * and passing each page back to OutGoAct. The request is bound to the view lifecycle, and the
 * requested page number is returned to the view alongside the data.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.LeaveOutGoApplyForResult;
import com.dorvalix.outsource.mvp.model.ProcessingMethodEnum;
import com.dorvalix.outsource.mvp.view.activity.OutGoAct;
import com.dorvalix.outsource.net.Api;

public class POutGo extends XPresent<OutGoAct> {

    /**
     * 查询外出申请记录
     *
     * @param examId  审批人id
     * @param page    分页
     * @param isExami 处理状态
     */
    public void loadDateLeaveRecord(int examId, final int page, ProcessingMethodEnum isExami) {
        // The enum sets which processing state the server filters the records by.
        Api.getGankService().checkMyOutOrLeave(examId, page, isExami)
                .compose(XApi.<LeaveOutGoApplyForResult>getApiTransformer())
                .compose(XApi.<LeaveOutGoApplyForResult>getScheduler())
                .compose(getV().<LeaveOutGoApplyForResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<LeaveOutGoApplyForResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Failures reach the view as a NetError through shoeErrorOG.
                        getV().shoeErrorOG(error);
                    }

                    @Override
                    public void onNext(LeaveOutGoApplyForResult leaveRecordApply) {
                        // The page captured when the call was made goes back with the result, so
                        // the view knows which page this response fills.
                        getV().showDateOG(leaveRecordApply , page);
                    }
                });
    }
}
