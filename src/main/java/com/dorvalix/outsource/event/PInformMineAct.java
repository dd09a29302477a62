/*
 * Loads one notice's detail for InformMineAct and returns the answer through the view's callbacks.
 * Each method builds the same chain: the service call, XApi's answer transformer, its scheduler
 * and a lifecycle binding to the view, and then subscribes. Errors go to a show-error method and
 * the parsed answer goes to a show-data method. The presenter itself keeps no state between calls.
 */
package com.dorvalix.outsource.event;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.InformActDetailResult;
import com.dorvalix.outsource.mvp.model.InformResultBean;
import com.dorvalix.outsource.mvp.view.activity.InformMineAct;
import com.dorvalix.outsource.net.Api;

/**
 * Presenter for the notification detail screen. Both requests post the same push_id to
 * myAllPushDetails; an exception notice is read into InformActDetailResult, every other notice
 * into InformResultBean.
 */
public class PInformMineAct extends XPresent<InformMineAct> {

    /**
     * 异常通知详情
     */
    public void loadmyAllPushDetails(int pushId) {
        // Calls unUsualInformDetail and reports to showDateMyAllPushDetails or
        // showErrorMyAllPushDetails. Because of bindToLifecycle, the subscription ends with the
        // view's lifecycle, so no callback reaches a finished screen.
        Api.getGankService().unUsualInformDetail(pushId)
                .compose(XApi.<InformActDetailResult>getApiTransformer())
                .compose(XApi.<InformActDetailResult>getScheduler())
                .compose(getV().<InformActDetailResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<InformActDetailResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showErrorMyAllPushDetails(error);
                    }

                    @Override
                    public void onNext(InformActDetailResult informActDetailResult) {
                        getV().showDateMyAllPushDetails(informActDetailResult);
                    }
                });
    }

    /**
     * 普通通知详情
     */
    public void loadusualInformDetail(int pushId) {
        // Uses the same chain as above, but through usualInformDetail with InformResultBean and
        // the UsualInform callbacks. getV() must still be attached when a callback runs.
        Api.getGankService().usualInformDetail(pushId)
                .compose(XApi.<InformResultBean>getApiTransformer())
                .compose(XApi.<InformResultBean>getScheduler())
                .compose(getV().<InformResultBean>bindToLifecycle())
                .subscribe(new ApiSubcriber<InformResultBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showErrorUsualInform(error);
                    }

                    @Override
                    public void onNext(InformResultBean informResultBean) {
                        getV().showDateUsualInform(informResultBean);
                    }
                });
    }
}
