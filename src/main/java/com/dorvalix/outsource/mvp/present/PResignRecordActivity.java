/*
 * Presenter for the resignation record screen. It fetches an employee's quit-job record and,
 * separately, the approval nodes of one quit request, and hands each result or NetError to
 * ResignRecordActivity. Both requests apply the transformer, the scheduler and the lifecycle
 * binding in that order, and they share no state. The id for the approval lookup comes from the
 * caller.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.ApproListStatusVoResult;
import com.dorvalix.outsource.mvp.model.QuitRecordResult;
import com.dorvalix.outsource.mvp.view.activity.resign.ResignRecordActivity;
import com.dorvalix.outsource.net.Api;

public class PResignRecordActivity extends XPresent<ResignRecordActivity> {

    /**
     * 查看离职记录
     */
    public void getQuitJobByEmployeeId(int employeeId) {
        // The record is looked up by employee id, not by the id of a quit request.
        Api.getGankService().getQuitJobByEmployeeId(employeeId)
                .compose(XApi.<QuitRecordResult>getApiTransformer())
                .compose(XApi.<QuitRecordResult>getScheduler())
                .compose(getV().<QuitRecordResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<QuitRecordResult>() {
                    @Override
                    protected void onFail(NetError error) {

                        // The NetError is forwarded so the view can show why the record failed to
                        // load.
                        getV().showErrorQuitnfo(error);
                    }

                    @Override
                    public void onNext(QuitRecordResult quitRecordResult) {
                        getV().showQuitInfo(quitRecordResult);
                    }
                });
    }

    public void curApprovalByQuitJob(int id) {
        // Calls a separate quit-job approval endpoint that takes only an id, rather than
        // curApprovalNew with a flow key as the reimbursement presenters do.
        Api.getGankService().curApprovalByQuitJob(id)
                .compose(XApi.<ApproListStatusVoResult>getApiTransformer())
                .compose(XApi.<ApproListStatusVoResult>getScheduler())
                .compose(getV().<ApproListStatusVoResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<ApproListStatusVoResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showErrorApproval(error);
                    }

                    @Override
                    public void onNext(ApproListStatusVoResult approListStatusVoResult) {
                        getV().showDateApproval(approListStatusVoResult);
                    }
                });
    }

}
