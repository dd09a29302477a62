/*
 * Feeds the find fragment with a page of operational activities and an assembly list, and opens a
 * web page for a given link. Both network methods share the same chain of API transformer,
 * scheduler and lifecycle binding. Both report failures through the one callback showDataError, so
 * the fragment cannot tell from the callback which request failed. jumpToWeb makes no request and
 * keeps no state.
 */
package com.dorvalix.outsource.mvp.present;

import android.app.Activity;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.AssemblyListModel;
import com.dorvalix.outsource.mvp.model.ListOperationakActivitiesModel;
import com.dorvalix.outsource.mvp.view.activity.WebAct;
import com.dorvalix.outsource.mvp.view.fragment.FindFragment;
import com.dorvalix.outsource.net.Api;
import com.dorvalix.outsource.util.StringUtil;

public class PFind extends XPresent<FindFragment> {

    /**
     * page is sent to the server but not echoed to showData, so the fragment receives the model
     * without the page number it asked for.
     */
    public void listOperationakActivities(int page, int accountId) {
        Api.getGankService()
                .listOperationakActivities(page, accountId)
                .compose(XApi.<ListOperationakActivitiesModel>getApiTransformer())
                .compose(XApi.<ListOperationakActivitiesModel>getScheduler())
                .compose(getV().<ListOperationakActivitiesModel>bindToLifecycle())
                .subscribe(new ApiSubcriber<ListOperationakActivitiesModel>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().showDataError(e);
                    }

                    @Override
                    public void onNext(ListOperationakActivitiesModel model) {
                        getV().showData(model);
                    }
                });
    }

    public void getAssemblyList(int accountId) {
        Api.getGankService()
                .getAssemblyList(accountId)
                .compose(XApi.<AssemblyListModel>getApiTransformer())
                .compose(XApi.<AssemblyListModel>getScheduler())
                .compose(getV().<AssemblyListModel>bindToLifecycle())
                .subscribe(new ApiSubcriber<AssemblyListModel>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().showDataError(e);
                    }

                    @Override
                    public void onNext(AssemblyListModel model) {
                        getV().showAssemblyData(model);
                    }
                });
    }

    /**
     * Launches WebAct only when StringUtil.isNotEmpty accepts urlText with its true flag;
     * otherwise the call does nothing and gives no feedback. The title is passed through
     * unchanged.
     */
    public void jumpToWeb(Activity activity, String urlText, String title) {
        if (StringUtil.isNotEmpty(urlText, true)) {
            WebAct.launch(activity, urlText, title, false);
        }
    }
}
