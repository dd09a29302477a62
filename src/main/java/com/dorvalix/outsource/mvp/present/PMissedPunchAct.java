/*
 * Runs the missed-punch flow in two steps. The first asks the backend for the approver, given
 * employee, site, record, processing method and distance. The second submits the punch as two maps
 * of request bodies through addException. Each step reports to its own pair of callbacks on
 * MissedPunchAct. The presenter holds no state, so the view sequences the approver check and the
 * submission.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.CheckApproverResult;
import com.dorvalix.outsource.mvp.model.ProcessingMethodEnum;
import com.dorvalix.outsource.mvp.model.ResponseResult;
import com.dorvalix.outsource.mvp.view.activity.MissedPunchAct;
import com.dorvalix.outsource.net.Api;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * @desc: 补打卡present
 */
public class PMissedPunchAct extends XPresent<MissedPunchAct> {

    /**
     * empId is final but unused in the callbacks; all five values go to checkApprover unchanged.
     */
    public void loadDateCheckApprover(final int empId, int siteId, int recordId, ProcessingMethodEnum processingMethodEnum, double distance) {
        Api.getGankService().checkApprover(empId, siteId, recordId, processingMethodEnum, distance)
                .compose(XApi.<CheckApproverResult>getApiTransformer())
                .compose(XApi.<CheckApproverResult>getScheduler())
                .compose(getV().<CheckApproverResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<CheckApproverResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Approver-check failures go to showErrorCheckApprover, apart from the
                        // submission errors.
                        getV().showErrorCheckApprover(error);
                    }

                    @Override
                    public void onNext(CheckApproverResult checkApproverResult) {
                        getV().showDateCheckApprover(checkApproverResult);
                    }
                });
    }

    /**
     * map and fileMap are passed through to addException in that order; a ResponseResult goes to
     * showDateException.
     */
    public void missedPunch(Map<String, RequestBody> map, Map<String, RequestBody> fileMap) {
        Api.getGankService().addException(map, fileMap)
                .compose(XApi.<ResponseResult>getApiTransformer())
                .compose(XApi.<ResponseResult>getScheduler())
                .compose(getV().<ResponseResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<ResponseResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Submission failures reach showErrorException.
                        getV().showErrorException(error);
                    }

                    @Override
                    public void onNext(ResponseResult responseResult) {
                        getV().showDateException(responseResult);
                    }
                });
    }
}
