/*
 * Loads pages of items waiting for the account's approval, either by a service date string with a
 * page size or by workflow type. Both loaders run the same transformer, scheduler and lifecycle
 * chain. Both report to the same two activity callbacks, showDateApproval and showErrorApproval,
 * so the activity cannot tell from the callback which request produced a result. If both are in
 * flight at once, results reach the activity in the order they complete.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.WaitForMyApprovalVoResult;
import com.dorvalix.outsource.mvp.model.WorkFlowType;
import com.dorvalix.outsource.mvp.view.activity.HandlerWaitAct;
import com.dorvalix.outsource.net.Api;

public class PHandlerWaitAct extends XPresent<HandlerWaitAct>{

	/**
	 * serviceDateMap is a String passed to waitforMyApproval as is. page is final so the
	 * subscriber can echo it back to the activity.
	 */
	public void loadDateWaitforMyApproval(String serviceDateMap, int accountId, final int page, int pageSize){
        Api.getGankService()
                .waitforMyApproval(serviceDateMap, accountId, page, pageSize)
                .compose(XApi.<WaitForMyApprovalVoResult>getApiTransformer())
                .compose(XApi.<WaitForMyApprovalVoResult>getScheduler())
                .compose(getV().<WaitForMyApprovalVoResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<WaitForMyApprovalVoResult>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().showErrorApproval(e);
                    }

                    @Override
                    public void onNext(WaitForMyApprovalVoResult result) {
                        getV().showDateApproval(result,page);
                    }
                });
	}

    /**
     * This variant sends no page size and filters by workFlowType instead.
     */
    public void loadDateWaitforMyApprovalList(int accountId, final int page, WorkFlowType workFlowType) {
        Api.getGankService()
                .waitforMyApprovalList(accountId, page, workFlowType)
                .compose(XApi.<WaitForMyApprovalVoResult>getApiTransformer())
                .compose(XApi.<WaitForMyApprovalVoResult>getScheduler())
                .compose(getV().<WaitForMyApprovalVoResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<WaitForMyApprovalVoResult>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().showErrorApproval(e);
                    }

                    @Override
                    public void onNext(WaitForMyApprovalVoResult result) {
                        getV().showDateApproval(result,page);
                    }
                });
    }
}
