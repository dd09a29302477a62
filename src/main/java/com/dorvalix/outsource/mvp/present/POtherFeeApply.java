/*
 * Presenter for fee and expense forms, sending approver lookups, fee-type lookups and multipart
 * submissions through the shared API service. Callbacks are shared by request group: both approver
 * lookups report to showDateCheckApprover or showErrorCheckApprover, the three type lookups to
 * showType or showTypeError, and the four submissions to addSuccess or addFaile. The view
 * therefore cannot tell which request a callback answers unless it tracks what it last sent. Each
 * chain applies the API transformer and then the scheduler transformer before subscribing, and the
 * presenter keeps no state of its own.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.CheckApproverResult;
import com.dorvalix.outsource.mvp.model.CommonResult;
import com.dorvalix.outsource.mvp.model.FeeTypeResult;
import com.dorvalix.outsource.mvp.view.ICommonV;
import com.dorvalix.outsource.net.Api;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Typed to the ICommonV interface, so one view contract covers every form that uses these
 * callbacks.
 */
public class POtherFeeApply extends XPresent<ICommonV> {

    /**
     * 查出差费用的流程配置人
     *
     * @param cityid     城市id
     * @param days       天数
     * @param setOffPost 出差岗位
     */
    public void getCheckApprover(int cityid, int days, int setOffPost) {

        // City, day count and post are sent as they are, and the matching approver configuration
        // comes back in a CheckApproverResult.
        Api.getGankService().checkSpendingApprover(cityid, days, setOffPost)
                .compose(XApi.<CheckApproverResult>getApiTransformer())
                .compose(XApi.<CheckApproverResult>getScheduler())
                .subscribe(new ApiSubcriber<CheckApproverResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Shares its error callback with checkReimbursementApprover, so one
                        // handler in the view serves both lookups.
                        getV().showErrorCheckApprover(error);
                    }

                    @Override
                    public void onNext(CheckApproverResult checkApproverResult) {
                        getV().showDateCheckApprover(checkApproverResult);
                    }
                });

    }

    /**
     * 查出其他费用报销的流程配置人
     *
     * @param pid           总经理的id
     * @param costCenterid  成本中心id
     * @param reimbursement 费用中心（费用类型）
     */
    public void checkReimbursementApprover(int pid, int costCenterid, int reimbursement) {
        // Uses the same result type and the same callbacks as getCheckApprover, and only the
        // endpoint and its three ids differ.
        Api.getGankService().checkReimbursementApprover(pid, costCenterid, reimbursement)
                .compose(XApi.<CheckApproverResult>getApiTransformer())
                .compose(XApi.<CheckApproverResult>getScheduler())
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

    /**
     * 查出招待费用二级费用类型
     */
    public void showEntertainType() {
        // This lookup and the next two all fill the view through showType, so starting two of them
        // at once lets the later response replace the earlier one.
        Api.getGankService().showEntertainType()
                .compose(XApi.<FeeTypeResult>getApiTransformer())
                .compose(XApi.<FeeTypeResult>getScheduler())
                .subscribe(new ApiSubcriber<FeeTypeResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showTypeError(error);
                    }

                    @Override
                    public void onNext(FeeTypeResult feeTypeResult) {
                        getV().showType(feeTypeResult);
                    }
                });
    }

    /**
     * 查询差旅住宿补贴费用
     */
    public void showCostTravel() {
        // Takes no arguments, so the whole lookup is decided on the service side.
        Api.getGankService().showCostTravel()
                .compose(XApi.<FeeTypeResult>getApiTransformer())
                .compose(XApi.<FeeTypeResult>getScheduler())
                .subscribe(new ApiSubcriber<FeeTypeResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showTypeError(error);
                    }

                    @Override
                    public void onNext(FeeTypeResult feeTypeResult) {
                        getV().showType(feeTypeResult);
                    }
                });
    }

    /**
     * 查询报销二级费用类型
     */
    public void checkReimbursementType() {
        // Same result type and callbacks as the two lookups above.
        Api.getGankService().checkReimbursementType()
                .compose(XApi.<FeeTypeResult>getApiTransformer())
                .compose(XApi.<FeeTypeResult>getScheduler())
                .subscribe(new ApiSubcriber<FeeTypeResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showTypeError(error);
                    }

                    @Override
                    public void onNext(FeeTypeResult feeTypeResult) {
                        getV().showType(feeTypeResult);
                    }
                });
    }


    /**
     * 添加其他费用报销
     */
    public void addCostOther(Map<String, RequestBody> params, Map<String, RequestBody> files) {
        // params carries the text fields and files the attachment parts, both as ready-built
        // RequestBody maps passed on unchanged, so callers must build the multipart bodies before
        // calling.
        Api.getGankService().addCostOther(params, files)
                .compose(XApi.<CommonResult>getApiTransformer())
                .compose(XApi.<CommonResult>getScheduler())
                .subscribe(new ApiSubcriber<CommonResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().addFaile(error);
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        // Success and failure of every submission in this presenter end in
                        // addSuccess or addFaile.
                        getV().addSuccess(commonResult);
                    }
                });
    }

    /**
     * 添加招待费用报销
     *
     * @param params 文字参数
     * @param files  附件文件参数
     */
    public void addCostEtertain(Map<String, RequestBody> params, Map<String, RequestBody> files) {
        // Same multipart contract as addCostOther: text parts in params, attachments in files.
        Api.getGankService().addCostEtertain(params, files)
                .compose(XApi.<CommonResult>getApiTransformer())
                .compose(XApi.<CommonResult>getScheduler())
                .subscribe(new ApiSubcriber<CommonResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().addFaile(error);
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        getV().addSuccess(commonResult);
                    }
                });
    }



    /**
     * 保存报销申请
     */
    public void saveReimburse(Map<String, RequestBody> params, Map<String, RequestBody> files) {
           // Sends the reimbursement application with the same two multipart maps and the same
           // callbacks as the other submissions.
           Api.getGankService().saveReimburse(params,files).compose(XApi.<CommonResult>getApiTransformer())
                   .compose(XApi.<CommonResult>getScheduler())
                    .subscribe(new ApiSubcriber<CommonResult >() {
                        @Override
                        protected void onFail(NetError error) {
                            getV().addFaile(error);
                        }

                        @Override
                        public void onNext(CommonResult commonResult) {
                            getV().addSuccess(commonResult);
                        }
                    });
    }

    /**
     * 添加差旅住宿补贴申请
     */
    public void addCostTravel(Map<String, RequestBody> params, Map<String, RequestBody> files) {
        // Submits the travel lodging allowance claim, and the CommonResult it returns goes to
        // addSuccess.
        Api.getGankService().addCostTravel(params,files).compose(XApi.<CommonResult>getApiTransformer())
                .compose(XApi.<CommonResult>getScheduler())
                .subscribe(new ApiSubcriber<CommonResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().addFaile(error);
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        getV().addSuccess(commonResult);
                    }
                });
    }

}
