/*
 * Drives the application form in ApplyForLeaveAct through four separate server calls. They fetch
 * the application types for a document type, find the approver for given process ids and hours,
 * fetch holiday data for a date range, and submit the form as multipart parts. Each call runs off
 * the main thread, returns on it, is bound to the activity's lifecycle, and reports through its
 * own pair of view callbacks. The class keeps no state, so the view must carry values such as
 * process ids and total hours from one result into the next call.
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
import com.dorvalix.outsource.mvp.view.activity.ApplyForLeaveAct;
import com.dorvalix.outsource.net.Api;

import java.util.Map;

import okhttp3.RequestBody;

public class PApplyForLeaveAct extends XPresent<ApplyForLeaveAct> {
    /**
     * 查询申请类型
     */
    public void LT(String docType) {
        // Sends docType to showDocTypeTyep and hands the ApplyForTypeResult to showDataType, while
        // failures go to showErrorType.
        Api.getGankService()
                .showDocTypeTyep(docType)
                .compose(XApi.<ApplyForTypeResult>getApiTransformer())
                .compose(XApi.<ApplyForTypeResult>getScheduler())
                .compose(getV().<ApplyForTypeResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<ApplyForTypeResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showErrorType(error);
                    }

                    @Override
                    public void onNext(ApplyForTypeResult result) {
                        getV().showDataType(result);

                    }
                });
    }

    /**
     * 加载审核人数据
     */
    public void loadDateCheckApprover(int empid, int processdocID, int processgroupID, ProcessingMethodEnum ifForrest, double totalHours) {
        // All five values go to checkApprover unchanged. totalHours is a double, so fractional
        // hours such as 5.5 are sent as given, and ifForrest carries a ProcessingMethodEnum
        // constant.
        Api.getGankService()
                .checkApprover(empid, processdocID, processgroupID, ifForrest, totalHours)
                .compose(XApi.<CheckApproverResult>getApiTransformer())
                .compose(XApi.<CheckApproverResult>getScheduler())
                .compose(getV().<CheckApproverResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<CheckApproverResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showErrorCheckApprover(error);
                    }

                    @Override
                    public void onNext(CheckApproverResult result) {
                        getV().showDateCheckApprover(result);
                    }
                });
    }

    /**
     * 提交申请
     */
    public void LE(Map<String, RequestBody> userid, Map<String, RequestBody> parts) {
        // Both maps are sent to addException as RequestBody parts, so each entry must already be
        // built as a request body. The map named userid is passed first and parts second.
        Api.getGankService()
                .addException(userid, parts)
                .compose(XApi.<ResponseResult>getApiTransformer())
                .compose(XApi.<ResponseResult>getScheduler())
                .compose(getV().<ResponseResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<ResponseResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showErrorException(error);
                    }

                    @Override
                    public void onNext(ResponseResult result) {
                        getV().showDateException(result);
                    }
                });
    }


    /**
     * 查询节假日期相关数据
     */
    public void loadDateHoliday(String startTime, String endTime, int coun) {
        // Passes the start and end strings and coun to getConfigHoliday unchanged. No date parsing
        // or range check happens here, so an end before the start goes to the server as it is.
        Api.getGankService()
                .getConfigHoliday(startTime, endTime, coun)
                .compose(XApi.<ConfigHolidayResult>getApiTransformer())
                .compose(XApi.<ConfigHolidayResult>getScheduler())
                .compose(getV().<ConfigHolidayResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<ConfigHolidayResult>() {
                    // Holiday errors go to showErrorHoliday, apart from the other three error
                    // callbacks.
                    @Override
                    protected void onFail(NetError error) {
                        getV().showErrorHoliday(error);
                    }

                    @Override
                    public void onNext(ConfigHolidayResult result) {
                        getV().showDateHoliday(result);
                    }
                });
    }

}
