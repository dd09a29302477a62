/*
 * Loads one page of GankResults for a key with a fixed page size, then hands the results to
 * TestAct's showDate, or a NetError to showError.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.GankResults;
import com.dorvalix.outsource.mvp.view.activity.TestAct;
import com.dorvalix.outsource.net.Api;

/**
 * @desc: 主页present
 */
public class PMain extends XPresent<TestAct> {
    /**
     * This fixed size is sent with every request, so each page asks for at most 10 items; changing
     * it changes every page boundary.
     */
    private int PAGESIZE = 10;//每页10条

    public void loadData(String key, int page) {
        // The arguments go in the order key, page size, page; for example, loadData("k", 2)
        // requests page 2 with size 10.
        Api.getGankService().getGankData(key, PAGESIZE, page)
                .compose(XApi.<GankResults>getApiTransformer())
                .compose(XApi.<GankResults>getScheduler())
                .compose(getV().<GankResults>bindToLifecycle())
                .subscribe(new ApiSubcriber<GankResults>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(GankResults gankResults) {
                        getV().showDate(gankResults);
                    }
                });
    }

}
