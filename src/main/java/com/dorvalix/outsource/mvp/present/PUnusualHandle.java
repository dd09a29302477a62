/*
 * Presenter for the exception handling list. It loads one page of an employee's exceptions,
 * filtered by a processing state string, and hands the result and the requested page to
 * UnusualHandleAct. The call runs through the library's API transformer, its scheduler and the
 * lifecycle binding.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.ExceptionHandlerResult;
import com.dorvalix.outsource.mvp.view.activity.UnusualHandleAct;
import com.dorvalix.outsource.net.Api;

public class PUnusualHandle extends XPresent<UnusualHandleAct> {
    public void loadDateUnusualHandle(int employee_id, final int page, String processing_state) {
        // processing_state is a plain string passed unchanged; page is final so the subscriber can
        // return it with the result.
        Api.getGankService().checkMyException(employee_id, page, processing_state)
                .compose(XApi.<ExceptionHandlerResult>getApiTransformer())
                .compose(XApi.<ExceptionHandlerResult>getScheduler())
                .compose(getV().<ExceptionHandlerResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<ExceptionHandlerResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showErrorUnusual(error);
                    }

                    @Override
                    public void onNext(ExceptionHandlerResult exceptionHandlerResult) {
                        getV().showDateUnusual(exceptionHandlerResult, page);
                    }
                });
    }
}
