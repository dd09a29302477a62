/*
 * Fee-application view bound to POtherFeeApply, with success and failure callbacks for submitting,
 * loading fee types and checking the approver.
 */
package com.dorvalix.outsource.mvp.view;

import cn.droidlover.xdroidmvp.mvp.IView;
import cn.droidlover.xdroidmvp.net.NetError;

import com.dorvalix.outsource.mvp.model.CheckApproverResult;
import com.dorvalix.outsource.mvp.model.CommonResult;
import com.dorvalix.outsource.mvp.model.FeeTypeResult;
import com.dorvalix.outsource.mvp.present.POtherFeeApply;

public interface ICommonV extends IView<POtherFeeApply> {
    void addFaile(NetError error);

    void addSuccess(CommonResult data);

    void showType(FeeTypeResult data);

    void showTypeError(NetError error);

    void showDateCheckApprover(CheckApproverResult checkResult);

    /**
     * Unlike the other two failure callbacks, this one takes a generic Exception instead of a
     * NetError.
     */
    void showErrorCheckApprover(Exception e);
}
