/*
 * Presenter for binding a withdrawal account. It requests a verification code for a phone number,
 * then adds or updates an account for an employee with name, number, PayWay, bank name and branch.
 * Each request goes through the library's API transformer, its scheduler and ToBindAct's lifecycle
 * binding, and ends in a view callback. The presenter keeps no state between calls, so linking the
 * code request to a later add or update is left to the view.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.AddAccountModel;
import com.dorvalix.outsource.mvp.model.PayWay;
import com.dorvalix.outsource.mvp.model.SecurityCode;
import com.dorvalix.outsource.mvp.view.activity.withdraw.ToBindAct;
import com.dorvalix.outsource.net.Api;

public class PToBindAct extends XPresent<ToBindAct> {
    public void getSecurityCode(String phone,String type){
        // Same getSecurityCode service call as the third-party login binding presenter, but
        // results land in ToBindAct's getSecurityCodeError and showSecurityCodeData.
        Api.getGankService().getSecurityCode(phone,type)
                .compose(XApi.<SecurityCode>getApiTransformer())
                .compose(XApi.<SecurityCode>getScheduler())
                .compose(getV().<SecurityCode>bindToLifecycle())
                .subscribe(new ApiSubcriber<SecurityCode>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().getSecurityCodeError(error);
                    }

                    @Override
                    public void onNext(SecurityCode securityCode) {
                        getV().showSecurityCodeData(securityCode);
                    }
                });
    }

    public void addAccount(int employee_id, String account_name,
                           String account_number, PayWay way, String bank_name, String bank_branch) {
        // Arguments are forwarded in the order the method receives them; bank_name and bank_branch
        // are not checked here, so they reach the service as given.
        Api.getGankService().addAccount(employee_id,account_name,account_number,way,bank_name,bank_branch)
                .compose(XApi.<AddAccountModel>getApiTransformer())
                .compose(XApi.<AddAccountModel>getScheduler())
                .compose(getV().<AddAccountModel>bindToLifecycle())
                .subscribe(new ApiSubcriber<AddAccountModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().addAccountError(error);
                    }

                    @Override
                    public void onNext(AddAccountModel addAccountModel) {
                        getV().showAddAccountData(addAccountModel);
                    }
                });
    }

    public void updateAccount(int employee_id, String account_name, String account_number, PayWay way, String bank_name, String bank_branch) {
        // addAccount and updateAccount report to the same two view callbacks, so the view cannot
        // tell from the callback alone which request produced the result.
        Api.getGankService().updateAccount(employee_id,account_name,account_number,way,bank_name,bank_branch)
                .compose(XApi.<AddAccountModel>getApiTransformer())
                .compose(XApi.<AddAccountModel>getScheduler())
                .compose(getV().<AddAccountModel>bindToLifecycle())
                .subscribe(new ApiSubcriber<AddAccountModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().addAccountError(error);
                    }

                    @Override
                    public void onNext(AddAccountModel addAccountModel) {
                        getV().showAddAccountData(addAccountModel);
                    }
                });
    }


}
