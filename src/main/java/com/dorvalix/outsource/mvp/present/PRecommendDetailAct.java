/*
 * Presenter for the internal recommendation detail screen, making one lifecycle-bound request for
 * a recommendation detail and passing the model or NetError back to RecommendDetailAct.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.RecommendDetailModel;
import com.dorvalix.outsource.mvp.view.activity.recommend.RecommendDetailAct;
import com.dorvalix.outsource.net.Api;

/**
 * 查询内部推荐信息
 */
public class PRecommendDetailAct extends XPresent<RecommendDetailAct> {

    /**
     * 加载内部推荐信息详情模块
     *
     * @param proposaldetailId 详情id
     * @param employeeId       员工id
     */
    public void getRecommendDetailData(int proposaldetailId, int employeeId) {
        // Both the detail id and the employee id are sent, so the response can depend on who is
        // viewing it.
        Api.getGankService().getRecommendDetailData(proposaldetailId, employeeId)
                .compose(XApi.<RecommendDetailModel>getApiTransformer())
                .compose(XApi.<RecommendDetailModel>getScheduler())
                .compose(this.getV().<RecommendDetailModel>bindToLifecycle())
                .subscribe(new ApiSubcriber<RecommendDetailModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Errors arrive as NetError through the view's showError.
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(RecommendDetailModel recommendDetailModel) {
                        // The full RecommendDetailModel goes to the view without changes.
                        getV().showDetailData(recommendDetailModel);
                    }
                });
    }
}
