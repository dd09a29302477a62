/*
 * Presenter for the send-history screen: it loads a page of an employee's sent items and deletes a
 * single item by id. Results and NetErrors go back to the attached SendHistoryAct. Both requests
 * pass through the library's API transformer, its scheduler and a binding to the view's lifecycle
 * before subscribing. The two methods share no state and can be called in any order.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.DeleteHistoryModel;
import com.dorvalix.outsource.mvp.model.SendHistoryModel;
import com.dorvalix.outsource.mvp.view.activity.advice.SendHistoryAct;
import com.dorvalix.outsource.net.Api;

public class PSendHistoryAct extends XPresent<SendHistoryAct> {

    /**
     * 获取网络数据
     */

    public void getSendHistoryData(int employee_id, final int page) {
        // page is final so the anonymous subscriber can capture it and return it with the data,
        // which tells the view which page arrived.
        Api.getGankService().getSendHistory(employee_id,page)
                .compose(XApi.<SendHistoryModel>getApiTransformer())
                .compose(XApi.<SendHistoryModel>getScheduler())
                .compose(getV().<SendHistoryModel>bindToLifecycle())
                .subscribe(new ApiSubcriber<SendHistoryModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(SendHistoryModel sendHistoryModel) {
                        getV().showSendHistoryData(sendHistoryModel,page);
                    }
                });
    }


    /**
     * 删除数据
     *
     * @param email_id
     */
    public void deleteHistory(final int email_id) {
        // email_id is passed back on success so the view knows which item the delete confirmed.
        Api.getGankService().deleteHistory(email_id)
                .compose(XApi.<DeleteHistoryModel>getApiTransformer())
                .compose(XApi.<DeleteHistoryModel>getScheduler())
                .compose(getV().<DeleteHistoryModel>bindToLifecycle())
                .subscribe(new ApiSubcriber<DeleteHistoryModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showDeleteError(error);
                    }

                    @Override
                    public void onNext(DeleteHistoryModel deleteHistoryModel) {
                        getV().showDeleteData(deleteHistoryModel, email_id);
                    }
                });
    }

}
