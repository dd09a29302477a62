/*
 * Loads one page of fee applications awaiting the account's approval and passes it, with its page
 * number, to the list activity. A failure is reported without its NetError.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.FeeApprovalListResult;
import com.dorvalix.outsource.mvp.view.activity.fee.FeeApprovalListActivity;
import com.dorvalix.outsource.net.Api;

public class PFeeApprovalListActivity extends XPresent<FeeApprovalListActivity> {

    /**
     * page is final so the anonymous subscriber can return it with the result, letting the
     * activity place the page it received.
     */
    public void waitforMyApprovalForFeeApply(int accountId, final int page) {
        Api.getGankService()
            .waitforMyApprovalForFeeApply(accountId, page)
            .compose(XApi.<FeeApprovalListResult>getApiTransformer())
            .compose(XApi.<FeeApprovalListResult>getScheduler())
            .compose(getV().<FeeApprovalListResult>bindToLifecycle())
            .subscribe(new ApiSubcriber<FeeApprovalListResult>() {

                @Override public void onNext(FeeApprovalListResult result) {
                    getV().showFeeApprovalList(result, page);
                }

                @Override protected void onFail(NetError error) {
                    getV().showFeeApprovalError();
                }
            });
    }
}
