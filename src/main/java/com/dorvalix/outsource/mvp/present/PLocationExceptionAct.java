/*
 * Drives the location-exception flow in two steps. The first asks the backend which approver
 * applies, given employee, site, record, processing method and distance. The second submits the
 * exception as two maps of request bodies. Each step reports success and failure through separate
 * callbacks on LocationExceptionAct. The presenter keeps no state between the steps, so the view
 * decides when to submit after the approver check.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.CheckApproverResult;
import com.dorvalix.outsource.mvp.model.ProcessingMethodEnum;
import com.dorvalix.outsource.mvp.model.ResponseResult;
import com.dorvalix.outsource.mvp.view.activity.LocationExceptionAct;
import com.dorvalix.outsource.net.Api;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * @desc: 位置异常present
 */
public class PLocationExceptionAct extends XPresent<LocationExceptionAct> {

    /**
     * All five values, including the double distance, are passed to checkApprover as given; the
     * CheckApproverResult goes to showDateCheckApprover.
     */
    public void loadDateCheckApprover(int empId, int siteId, int recordId, ProcessingMethodEnum processingMethodEnum, double distance) {
        Api.getGankService().checkApprover(empId, siteId, recordId, processingMethodEnum, distance)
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

    /**
     * Although named missedPunch, this calls addException with requestBodys and fileMap unchanged.
     */
    public void missedPunch(Map<String, RequestBody> requestBodys, Map<String, RequestBody> fileMap) {
        Api.getGankService().addException(requestBodys, fileMap)
                .compose(XApi.<ResponseResult>getApiTransformer())
                .compose(XApi.<ResponseResult>getScheduler())
                .compose(getV().<ResponseResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<ResponseResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Submission failures use showErrorException, which is separate from the
                        // approver-check error callback, so the view can tell which step failed.
                        getV().showErrorException(error);
                    }

                    @Override
                    public void onNext(ResponseResult responseResult) {
                        getV().showDateException(responseResult);
                    }
                });
    }
}
