/*
 * Presenter for the reimbursement form, backing ApplyForReimbursementAct with three requests: the
 * reimbursement type list, the approver lookup and the multipart submission. Each goes through
 * Api.getGankService(), XApi's API and scheduler transformers and the view's bindToLifecycle. An
 * ApiSubcriber then calls one success or one error method on the view. Nothing is cached, so each
 * call fetches afresh.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.ApplyForTypeResult;
import com.dorvalix.outsource.mvp.model.CheckApproverResult;
import com.dorvalix.outsource.mvp.model.ResponseResult;
import com.dorvalix.outsource.mvp.view.activity.reimburesement.ApplyForReimbursementAct;
import com.dorvalix.outsource.net.Api;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 报销单
 */

public class PApplyForReimbursementAct extends XPresent<ApplyForReimbursementAct> {

    //报销类型
    public void loadDateReimburse() {
        // Takes no arguments; the type list comes back as the same ApplyForTypeResult model used
        // for going-out types and is delivered to showDataType.
        Api.getGankService()
                .showReimbursement()
                .compose(XApi.<ApplyForTypeResult>getApiTransformer())
                .compose(XApi.<ApplyForTypeResult>getScheduler())
                .compose(getV().<ApplyForTypeResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<ApplyForTypeResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showErrorType(error);
                    }

                    @Override
                    public void onNext(ApplyForTypeResult applyForTypeResult) {
                        getV().showDataType(applyForTypeResult);
                    }
                });
    }

    //添加
    public void loadDateAddReimburse(Map<String, RequestBody> map, Map<String, RequestBody> files) {
        // map holds the form fields and files holds the attachments, both built as RequestBody
        // parts by the caller and sent to addReimbursement without changes.
        Api.getGankService()
                .addReimbursement(map, files)
                .compose(XApi.<ResponseResult>getApiTransformer())
                .compose(XApi.<ResponseResult>getScheduler())
                .compose(getV().<ResponseResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<ResponseResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showErrorAddReimburse(error);
                    }

                    @Override
                    public void onNext(ResponseResult responseResult) {
                        getV().showDateAddReimburse(responseResult);
                    }
                });
    }

    //审批人
    public void loadDateCheckApprover(int userId, int manageId, int reimburseId) {
        // Unlike the leave-style approver lookups, this one calls checkReimApprover and selects
        // approvers by reimburseId instead of by a rule, a processing method and a day count.
        Api.getGankService()
                .checkReimApprover(userId, manageId, reimburseId)
                .compose(XApi.<CheckApproverResult>getApiTransformer())
                .compose(XApi.<CheckApproverResult>getScheduler())
                .compose(getV().<CheckApproverResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<CheckApproverResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showErrorCheckApprover(error);
                    }

                    @Override
                    public void onNext(CheckApproverResult checkApproverResult) {
                        getV().showDateCheckApprover(checkApproverResult);
                    }
                });
    }
}
