/*
 * Wallet view bound to PmineWalletAct, with a callback that shows balance data and a callback for
 * a failed balance request.
 */
package com.dorvalix.outsource.mvp.view;

import cn.droidlover.xdroidmvp.mvp.IView;
import cn.droidlover.xdroidmvp.net.NetError;

import com.dorvalix.outsource.mvp.model.GetBalanceModel;
import com.dorvalix.outsource.mvp.present.PmineWalletAct;

public interface IBindInfoV extends IView<PmineWalletAct> {
    //显示钱包绑定信息
    void showBalanceData(GetBalanceModel balanceModel);

    /**
     * Failure counterpart of showBalanceData, receiving the library's NetError.
     */
    void getBalanceError(NetError error);

}
