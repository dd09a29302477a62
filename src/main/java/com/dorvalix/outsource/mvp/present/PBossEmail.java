/*
 * Presenter for the manager mailbox that talks to an IBossEmailV view interface rather than a
 * concrete activity. It loads mail business types, submits a ManagerEmail and fetches the detail
 * of a mail sent earlier. All three chains apply XApi's API and scheduler transformers with no
 * bindToLifecycle step. All three also send failures to the same showError, so the callback alone
 * does not say which request failed.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.EmailSubmitResult;
import com.dorvalix.outsource.mvp.model.EmailTypeModel;
import com.dorvalix.outsource.mvp.model.ManagerEmail;
import com.dorvalix.outsource.mvp.model.SendHistoryDetialModel;
import com.dorvalix.outsource.mvp.view.IBossEmailV;
import com.dorvalix.outsource.net.Api;

/**
 * 主管邮箱
 */

public class PBossEmail extends XPresent<IBossEmailV> {

    //主管邮箱的业务类型
    public void getEmailType(int userId) {
        // The EmailTypeModel for userId reaches showData; with no lifecycle transformer in the
        // chain, the callback goes to getV() whenever the response arrives.
        Api.getGankService()
                .getEmailType(userId)
                .compose(XApi.<EmailTypeModel>getApiTransformer())
                .compose(XApi.<EmailTypeModel>getScheduler())
                .subscribe(new ApiSubcriber<EmailTypeModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(EmailTypeModel emailTypeModel) {
                        getV().showData(emailTypeModel);
                    }
                });
    }

    //主管邮箱提交
    public void emailSumit(ManagerEmail managerEmail) {
        // The ManagerEmail is submitted as built by the caller, and the EmailSubmitResult goes to
        // showSubmitData.
        Api.getGankService()
                .emailSubmit(managerEmail)
                .compose(XApi.<EmailSubmitResult>getApiTransformer())
                .compose(XApi.<EmailSubmitResult>getScheduler())
                .subscribe(new ApiSubcriber<EmailSubmitResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(EmailSubmitResult submitResult) {
                        getV().showSubmitData(submitResult);
                    }
                });
    }

    //查询主管邮箱中自己提交过的邮件详情
    public void getSendHistoryDetail(int emailSiteId) {
        // emailSiteId selects one sent mail, and its SendHistoryDetialModel goes to
        // showDetailData.
        Api.getGankService()
                .getSendHistoryDetail(emailSiteId)
                .compose(XApi.<SendHistoryDetialModel>getApiTransformer())
                .compose(XApi.<SendHistoryDetialModel>getScheduler())
                .subscribe(new ApiSubcriber<SendHistoryDetialModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(SendHistoryDetialModel sendHistoryDetialModel) {
                        getV().showDetailData(sendHistoryDetialModel);
                    }
                });
    }
}
