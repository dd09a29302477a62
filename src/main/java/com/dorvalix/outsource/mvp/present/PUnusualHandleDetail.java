/*
 * Presenter for the exception detail screen with two independent requests. One fetches the current
 * approval flow for an employee and approval type. The other fetches a page of exception details
 * for an employee, processing state, sign id and exception type. Both run through the library's
 * API transformer, scheduler and a lifecycle binding to UnusualHandleDetailAct, then report
 * success or NetError to separate view callbacks. The detail request also writes its parameters
 * and its result to the Android log at error level.
 */
package com.dorvalix.outsource.mvp.present;

import android.util.Log;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.ApproListStatusVoResult;
import com.dorvalix.outsource.mvp.model.ExceptionDetailResult;
import com.dorvalix.outsource.mvp.view.activity.UnusualHandleDetailAct;
import com.dorvalix.outsource.net.Api;

public class PUnusualHandleDetail extends XPresent<UnusualHandleDetailAct> {

    /**
     * 审核流程
     *
     * @param employee_id
     * @param approval_type
     */
    public void loadDatecurApproval(int employee_id, String approval_type) {
        // Uses curApprovalNew, the same call as loadcurApproval in the approval presenter; only
        // the receiving view differs.
        Api.getGankService().curApprovalNew(employee_id, approval_type)
                .compose(XApi.<ApproListStatusVoResult>getApiTransformer())
                .compose(XApi.<ApproListStatusVoResult>getScheduler())
                .compose(getV().<ApproListStatusVoResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<ApproListStatusVoResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showErrorAppcroval(error);
                    }

                    @Override
                    public void onNext(ApproListStatusVoResult approListStatusVoResult) {
                        getV().showDateApproval(approListStatusVoResult);

                    }
                });
    }


    /**
     * 查看异常详情
     *
     * @param employee_id     员工id
     * @param processing_state
     * @param sign_id
     * @param exception_type
     * @param page                页数
     */
    public void loadDateCheckExceptionDetails(int employee_id, String processing_state, int sign_id,
                                              String exception_type, final int page) {
        // Parameters are logged before the request is sent; page is left out of this log line
        // although it is sent to the service.
        Log.e("loadDateCheckExcDet","params: employee_id= "+employee_id
                +" processing_state= "+processing_state+
                " sign_id= "+sign_id+" exception_type= "+exception_type);
        Api.getGankService().exceptionDetail(employee_id,processing_state,sign_id,exception_type,page)
                .compose(XApi.<ExceptionDetailResult>getApiTransformer())
                .compose(XApi.<ExceptionDetailResult>getScheduler())
                .compose(getV().<ExceptionDetailResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<ExceptionDetailResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showErrorExceptionDetail(error);
                    }

                    @Override
                    public void onNext(ExceptionDetailResult exceptionDetailResult) {
                        // The full result is logged through its toString() before it is handed to
                        // the view.
                        Log.e("loadDateCheckExcDet", "onNext: "+exceptionDetailResult.toString() );
                        getV().showDateExceptionDetail(exceptionDetailResult);
                    }
                });
    }
}
