/*
 * Presenter for the settings screen with three independent requests: logout for a user id,
 * fetching app version info, and switching message push for an employee. Each builds its request
 * from Api.getGankService(), applies the library's API transformer and scheduler, and binds to
 * SettingAct's lifecycle. Each then reports through a matching pair of view callbacks. No fields
 * are shared, so the calls can run in any order or overlap.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.MonitorMessageInfo;
import com.dorvalix.outsource.mvp.model.ResponseResult;
import com.dorvalix.outsource.mvp.model.UpdateAppInfo;
import com.dorvalix.outsource.mvp.view.activity.SettingAct;
import com.dorvalix.outsource.net.Api;

public class PSet extends XPresent<SettingAct> {

    /**
     * 退出登录
     *
     * @param user_id
     */
    public void loginOut(int user_id) {
        // The result and any failure go to showDateOut and showErrorOut; this method clears no
        // local state itself.
        Api.getGankService().logout(user_id)
                .compose(XApi.<ResponseResult>getApiTransformer())
                .compose(XApi.<ResponseResult>getScheduler())
                .compose(getV().<ResponseResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<ResponseResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showErrorOut(error);
                    }

                    @Override
                    public void onNext(ResponseResult apiPagerResponse) {
                        getV().showDateOut(apiPagerResponse);
                    }
                });
    }

    /**
     * 检查App版本
     */
    public void loadUpdateAppInfo() {
        // Takes no parameters; the version data arrives as UpdateAppInfo and no comparison with
        // the installed app happens here.
        Api.getGankService().getBackEdition()
                .compose(XApi.<UpdateAppInfo>getApiTransformer())
                .compose(XApi.<UpdateAppInfo>getScheduler())
                .compose(getV().<UpdateAppInfo>bindToLifecycle())
                .subscribe(new ApiSubcriber<UpdateAppInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showUpdateAppInfoError(error);
                    }

                    @Override
                    public void onNext(UpdateAppInfo updateAppInfo) {
                        getV().showUpdateAppInfo(updateAppInfo);
                    }
                });
    }

    /**
     * 消息推送
     *
     * @param employee_id
     * @param switch_flag
     */
    public void setMonitorMessageInfo(int employee_id, int switch_flag) {
        // switch_flag is forwarded as given, with no range check here.
        Api.getGankService().setMonitorMessageInfo(employee_id, switch_flag)
                .compose(XApi.<MonitorMessageInfo>getApiTransformer())
                .compose(XApi.<MonitorMessageInfo>getScheduler())
                .compose(getV().<MonitorMessageInfo>bindToLifecycle())
                .subscribe(new ApiSubcriber<MonitorMessageInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The NetError is dropped because showErrorSetMonitor takes no argument,
                        // so the view cannot show why the switch failed.
                        getV().showErrorSetMonitor();
                    }

                    @Override
                    public void onNext(MonitorMessageInfo monitorMessageInfo) {
                        getV().showSetMonitorMessageSuccess(monitorMessageInfo);
                    }
                });
    }
}
