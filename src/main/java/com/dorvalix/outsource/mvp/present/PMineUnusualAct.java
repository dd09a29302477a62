/*
 * Loads one page of exception records for the unusual-items screen and passes the SignListResult
 * to MineUnusualAct, or the NetError to its error callback.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.SignListResult;
import com.dorvalix.outsource.mvp.view.activity.MineUnusualAct;
import com.dorvalix.outsource.net.Api;

/**
 * @desc: 异常管理present
 */
public class PMineUnusualAct extends XPresent<MineUnusualAct> {

    /**
     * This checkExceptionDetails call takes empId, a string approvalCode, an int type, startTime
     * and page, an argument set different from the one PMineExceptionDetail sends.
     */
    public void loadDateCheckExceptionDetails(int empId, String approvalCode, int type, String startTime, final int page) {
        Api.getGankService().checkExceptionDetails(empId, approvalCode, type, startTime, page)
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
                        // The page number is not passed back, so the view must track which page it
                        // requested.
                        getV().showDateExceptionDetail(signListResult);
                    }
                });
    }
}
