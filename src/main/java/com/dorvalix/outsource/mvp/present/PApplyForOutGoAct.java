/*
 * Presenter for the going-out application screen: each public method starts one request through
 * Api.getGankService() and hands the result to a matching pair of methods on ApplyForOutGoAct.
 * Every chain applies the same three transformers in order: XApi's API transformer, XApi's
 * scheduler transformer, then the view's bindToLifecycle. It then subscribes with an ApiSubcriber
 * whose onFail receives a NetError and whose onNext receives the typed result. The methods share
 * no state, so they can be called in any order and each call issues a fresh request; combining the
 * type list, approvers, holidays and submission result is left to the view.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.ApplyForTypeResult;
import com.dorvalix.outsource.mvp.model.CheckApproverResult;
import com.dorvalix.outsource.mvp.model.ConfigHolidayResult;
import com.dorvalix.outsource.mvp.model.ProcessingMethodEnum;
import com.dorvalix.outsource.mvp.model.ResponseResult;
import com.dorvalix.outsource.mvp.view.activity.ApplyForOutGoAct;
import com.dorvalix.outsource.net.Api;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 外出框架层
 */

public class PApplyForOutGoAct extends XPresent<ApplyForOutGoAct> {

    //外出框类型
    public void OG(String flag) {
        // flag is passed unchanged to showDocTypeTyep; the type list comes back as
        // ApplyForTypeResult and goes to showDataType, or the failure goes to showErrorType.
        Api.getGankService()
                .showDocTypeTyep(flag)
                .compose(XApi.<ApplyForTypeResult>getApiTransformer())
                .compose(XApi.<ApplyForTypeResult>getScheduler())
                .compose(getV().<ApplyForTypeResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<ApplyForTypeResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showErrorType(error);
                    }

                    @Override
                    public void onNext(ApplyForTypeResult applyForOutGotAct) {
                        getV().showDataType(applyForOutGotAct);
                    }
                });
    }

    //审批人
    public void loadDateCheckApprover(int userId, int ruleId, int manageId, ProcessingMethodEnum processingMethodEnum, double applyForDays) {
        // All five arguments go unchanged to checkApprover, including applyForDays as a double, so
        // a fractional day count such as 0.5 reaches the request as given rather than being
        // rounded here.
        Api.getGankService()
                .checkApprover(userId, ruleId, manageId, processingMethodEnum, applyForDays)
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

    //添加外出单
    public void OGAF(Map<String, RequestBody> parmter, Map<String, RequestBody> files) {
        // Both maps are sent as given to addException: parmter carries the form fields and files
        // the attachments, each already wrapped in an okhttp RequestBody by the caller; the
        // ResponseResult goes to showDateException, failures to showErrorException.
        Api.getGankService()
                .addException(parmter, files)
                .compose(XApi.<ResponseResult>getApiTransformer())
                .compose(XApi.<ResponseResult>getScheduler())
                .compose(getV().<ResponseResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<ResponseResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showErrorException(error);
                    }

                    @Override
                    public void onNext(ResponseResult responseResult) {
                        getV().showDateException(responseResult);
                    }
                });
    }

    //公司假期
    public void loadDateHoliday(String st, String et, int holidayRuleType) {
        // st, et and holidayRuleType are passed unchanged to getConfigHoliday with no format check
        // here; whatever comes back as ConfigHolidayResult goes to showDateHoliday.
        Api.getGankService()
                .getConfigHoliday(st, et, holidayRuleType)
                .compose(XApi.<ConfigHolidayResult>getApiTransformer())
                .compose(XApi.<ConfigHolidayResult>getScheduler())
                .compose(getV().<ConfigHolidayResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<ConfigHolidayResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showErrorHoliday(error);
                    }

                    @Override
                    public void onNext(ConfigHolidayResult configHolidayResult) {
                        getV().showDateHoliday(configHolidayResult);
                    }
                });
    }
}
