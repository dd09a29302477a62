/*
 * Presenter for the reimbursement record list, fetching one page of an employee's reimbursement
 * applications and returning it to ReimbursementAct together with the page number requested.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.ReimbursementRecordResult;
import com.dorvalix.outsource.mvp.view.activity.reimburesement.ReimbursementAct;
import com.dorvalix.outsource.net.Api;

public class PReimbursementAct extends XPresent<ReimbursementAct> {
    /**
     *  加载报销申请记录
     * @param id     员工的id
     * @param page 分页
     */
    public void loadRbRecord(int id, final int page){
        // id is the employee whose reimbursement records are listed, and page picks the page.
        Api.getGankService().myReimbursement(id, page)
                .compose(XApi.<ReimbursementRecordResult>getApiTransformer())
                .compose(XApi.<ReimbursementRecordResult>getScheduler())
                .compose(getV().<ReimbursementRecordResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<ReimbursementRecordResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showErrorRb(error);
                    }

                    @Override
                    public void onNext(ReimbursementRecordResult reimbursementRecordResult) {
                        // The captured page travels back with the data so the view can place the
                        // rows.
                        getV().showDateRb(reimbursementRecordResult , page);
                    }
                });
    }
}
