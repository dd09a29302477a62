/*
 * Presenter behind the clock-in screen (ClockInFragment). It sets up the Baidu map and a one-shot
 * location request, and runs a set of backend calls: sign status, sign submission, system
 * parameters, server time, app update info, popup pictures. Each call goes through the same XApi
 * transformer, scheduler and lifecycle binding, and passes its result or NetError to a matching
 * view method. It also starts and stops the app's background services and registers the employee's
 * JPush alias and tags. No state is shared between calls, so they can be made in any order.
 * initBauDuMap is the exception: its option setup has to come before the service starts.
 */
package com.dorvalix.outsource.mvp.present;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.dorvalix.outsource.App;
import com.dorvalix.outsource.jpush.TagAliasOperatorHelper;
import com.dorvalix.outsource.mvp.model.ClosePopupPictureModel;
import com.dorvalix.outsource.mvp.model.CurrentDateTime;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.NewSignModel;
import com.dorvalix.outsource.mvp.model.PopupPictureListModel;
import com.dorvalix.outsource.mvp.model.ResponseResult;
import com.dorvalix.outsource.mvp.model.SignInAndSignUpResult;
import com.dorvalix.outsource.mvp.model.SignList;
import com.dorvalix.outsource.mvp.model.SignListVo;
import com.dorvalix.outsource.mvp.model.SystemParam;
import com.dorvalix.outsource.mvp.model.UpdateAppInfo;
import com.dorvalix.outsource.mvp.view.fragment.ClockInFragment;
import com.dorvalix.outsource.net.Api;
import com.dorvalix.outsource.service.GuardService;
import com.dorvalix.outsource.service.JobWakeUpService;
import com.dorvalix.outsource.service.LocationService;
import com.dorvalix.outsource.service.listenner.MyLocationListenner;
import com.dorvalix.outsource.service.listenner.MyLocationService;
import com.dorvalix.outsource.util.SystemUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 签到界面文件
 */
public class PClockIn extends XPresent<ClockInFragment> {
    private static final String THIS_LEFT = "PClockIn";


    public PClockIn() {
    }

    /**
     * 获取定位服务的实例
     */
    public LocationService getLocationService() {
        // Returns the shared LocationService instance, so the fragment and initBauDuMap work on
        // the same service object.
        return LocationService.getInstance();
    }

    /**
     * 初始化百度地图的相关配置
     *
     * @param baiduMap    百度地图控件
     * @param locationSer 百度的定位服务的实例
     * @param listener    百度定位服务的回调
     */
    public void initBauDuMap(BaiduMap baiduMap, LocationService locationSer, MyLocationListenner listener) {
        // NORMAL mode shows the current position without the map following it; true turns on the
        // direction arrow, and null keeps the default location icon.
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
        MapStatus.Builder builder = new MapStatus.Builder();
        // An overlook of 0 gives a flat top-down view; the status is animated so the map moves
        // there smoothly.
        builder.overlook(0);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // Must be enabled, or the location layer set above is never drawn.
        baiduMap.setMyLocationEnabled(true);
        baiduMap.getUiSettings().setCompassEnabled(false);

        //定位服务的配置初始化
        LocationClientOption mOption = locationSer.getDefaultLocationClientOption();
        //百度定位服务打开了GPS
        mOption.setOpenGps(true);
        //设置定位的坐标系类型
        mOption.setCoorType("bd09ll");
        // A scan span of 0 asks the Baidu client for a single fix rather than periodic updates.
        // The option is applied and the listener registered before start() is called, so the first
        // result already uses these settings and reaches the listener.
        mOption.setScanSpan(0);
        // GPS-first priority prefers satellite fixes over network ones; bd09ll, set above, returns
        // coordinates in the system the Baidu map itself uses.
        mOption.setPriority(LocationClientOption.GpsFirst);
        // 自定义service中的定位参数
        locationSer.setLocationOption(mOption);
        //增加监听
        locationSer.registerListener(listener);
        //定位服务调用
        locationSer.start();
    }



    /**
     * 检查签到的状态
     */
    public void loadDatacheckSignStaus(int userId) {
        // Asks for the user's current sign status; the result goes to showCheckSignStaus and a
        // failure to showSignStausError.
        Api.getGankService().checkSignStaus(userId)
                .compose(XApi.<SignInAndSignUpResult>getApiTransformer())
                .compose(XApi.<SignInAndSignUpResult>getScheduler())
                .compose(getV().<SignInAndSignUpResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<SignInAndSignUpResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showSignStausError(error);
                    }

                    @Override
                    public void onNext(SignInAndSignUpResult signInAndSignUpResult) {
                        getV().showCheckSignStaus(signInAndSignUpResult);
                    }
                });
    }

    /**
     * 调用API接口去启动签到的功能
     */
    public void loadAddSign(SignListVo signDate) {
        //API去调用接口
        Api.getGankService().addSign(signDate)
                .compose(XApi.<ResponseResult>getApiTransformer())
                .compose(XApi.<ResponseResult>getScheduler())
                .compose(getV().<ResponseResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<ResponseResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showAddSignError(error);
                    }

                    @Override
                    public void onNext(ResponseResult result) {
                        getV().showAddSignDate(result);
                    }
                });
    }

    /**
     * Fetches one system parameter by its numeric code; the meaning of each code is defined by the
     * backend.
     */
    public void loadSystemParms(int parmcode) {
        Api.getGankService().getSystemParam(parmcode)
                .compose(XApi.<SystemParam>getApiTransformer())
                .compose(XApi.<SystemParam>getScheduler())
                .compose(getV().<SystemParam>bindToLifecycle())
                .subscribe(new ApiSubcriber<SystemParam>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showErrorParms(error);
                    }

                    @Override
                    public void onNext(SystemParam systemParam) {
                        getV().showDateParm(systemParam);
                    }
                });
    }

    /**
     * 请求服务器的当前的时间
     */
    public void loadCurrentDateTimeDaKa(int id) {
        // Gets the server's current time, so the screen can rely on server time rather than the
        // device clock when clocking in.
        Api.getGankService().getCurrentDateTime(id)
                .compose(XApi.<CurrentDateTime>getApiTransformer())
                .compose(XApi.<CurrentDateTime>getScheduler())
                .compose(getV().<CurrentDateTime>bindToLifecycle())
                .subscribe(new ApiSubcriber<CurrentDateTime>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showCurrentDateTimeError(error);
                    }

                    @Override
                    public void onNext(CurrentDateTime currentDateTime) {
                        getV().showCurrentDateTime(currentDateTime);
                    }
                });

    }

    /**
     * 获取服务器最新的APP的升级信息
     */
    public void loadUpdateAppInfo() {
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
     * Requests one page of popup pictures. A failure is ignored: onFail does nothing, so the view
     * is simply never told and shows no popup.
     */
    public void getPopPicture(int page,int pageSize){
        Api.getGankService().popupPictureList(page,pageSize)
                .compose(XApi.<PopupPictureListModel>getApiTransformer())
                .compose(XApi.<PopupPictureListModel>getScheduler())
                .compose(getV().<PopupPictureListModel>bindToLifecycle())
                .subscribe(new ApiSubcriber<PopupPictureListModel>() {
                    @Override
                    public void onNext(PopupPictureListModel popupPictureListModel) {
                        getV().getPopupPictureSuccess(popupPictureListModel);
                    }
                    @Override
                    protected void onFail(NetError error) {
                    }
                });
    }

    /**
     * Shows the popup only when the model, its result and a non-empty picture list are all
     * present. For example, a result whose picture list is null or has size 0 returns without
     * touching the view.
     */
    public void isShowPopWindow(PopupPictureListModel mModel){
        if (mModel != null && mModel.getResult() != null){
            List<PopupPictureListModel.PopuPicture> popupPictureList = mModel.getResult().getPictures();
            if (popupPictureList != null && popupPictureList.size()>0){
                getV().showPopwindow(mModel);
            }
        }
    }
    /**
     * Reports to the backend that the popup was closed for this project and employee. Both
     * callbacks are empty, so neither success nor failure changes the view.
     */
    public void closePopupPicture(int projectId, int employeeId){
        Api.getGankService().closedPopupPicture(projectId,employeeId)
                .compose(XApi.<ClosePopupPictureModel>getApiTransformer())
                .compose(XApi.<ClosePopupPictureModel>getScheduler())
                .compose(getV().<ClosePopupPictureModel>bindToLifecycle())
                .subscribe(new ApiSubcriber<ClosePopupPictureModel>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(ClosePopupPictureModel mModel) {
                    }
                });
    }

    /**
     * Submits a sign through the doSign endpoint and passes the NewSignModel to showDoSignSuccess.
     */
    public void doSign(SignList signList){
        Api.getGankService().doSign(signList)
                .compose(XApi.<NewSignModel>getApiTransformer())
                .compose(XApi.<NewSignModel>getScheduler())
                .compose(getV().<NewSignModel>bindToLifecycle())
                .subscribe(new ApiSubcriber<NewSignModel>() {
                    @Override
                    public void onNext(NewSignModel newSignModel) {
                        getV().showDoSignSuccess(newSignModel);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // Failures share showAddSignError with loadAddSign, so the view reacts to
                        // either submission path failing in the same way.
                        getV().showAddSignError(error);
                    }
                });

    }


    /**
     * 开启所有的相关Service
     */
    public void startAllService(Intent intent, Intent intentGuardService) {
        // 定位服务
        if (!SystemUtil.isServiceRunning(App.getInstance(), MyLocationService.class.getName())) {
            //服务没有开启就去开启服务
            if (26 <= Build.VERSION.SDK_INT) {
                // From API 26 on, a service started from the background has to be started with
                // startForegroundService. The running check above uses MyLocationService, so
                // intent must target that class, or the check and the started service will not
                // match.
                App.getInstance().startForegroundService(intent);
            }else {
                App.getInstance().startService(intent);
            }
        }
        // 守护服务
        if (!SystemUtil.isServiceRunning(App.getInstance(), GuardService.class.getName())) {
            // Same rule for the guard service; intentGuardService must target GuardService, the
            // class checked above.
            if (26 <= Build.VERSION.SDK_INT) {
                App.getInstance().startForegroundService(intentGuardService);
            }else {
                App.getInstance().startService(intentGuardService);
            }
        }

        // 启动JobService
        if (Build.VERSION.SDK_INT >= 21) {
            // JobWakeUpService is only handled on API 21 and up, and it is started with a plain
            // startService on every version, unlike the two services above.
            if (!SystemUtil.isServiceRunning(App.getInstance(), JobWakeUpService.class.getName())) {
                App.getInstance().startService(new Intent(App.getInstance(), JobWakeUpService.class));
            }
        }
    }

    /**
     * 停止所有的相关Service
     */
    public void stopAllService(Intent intent, Intent guardService) {
        // 定位服务
        if (SystemUtil.isServiceRunning(App.getInstance(), MyLocationService.class.getName())) {
            // Each service is stopped only if it is found running, and the caller's intents must
            // target the same classes that are checked, as in startAllService.
            App.getInstance().stopService(intent);
        }
        // 守护服务
        if (SystemUtil.isServiceRunning(App.getInstance(), GuardService.class.getName())) {
            App.getInstance().stopService(guardService);
        }
        // 停止JobService
        if (Build.VERSION.SDK_INT >= 21) {
            if (SystemUtil.isServiceRunning(App.getInstance(), JobWakeUpService.class.getName())) {
                App.getInstance().stopService(new Intent(App.getInstance(), JobWakeUpService.class));
            }
        }
    }

    /**
     * 设置极光推送的别名与标签(用于指定用户推送或发送分组信息)
     */
    public void setTagsOrAlias(Employee employee, Context context, boolean isAliasAction) {
        Log.i("test", "setTagsOrAlias: ");

        // alias starts as null and tags as empty, and they stay that way for any appType not
        // listed in the switch.
        String alias = null;
        Set<String> tags = new HashSet<>();
        // DEVELOP falls through to TEST, so both build types get the T prefix. For example,
        // company 12 and employee 345 in TEST give alias "T12mbs345" and tag "T12", and in NORMAL
        // "N12mbs345" and "N12". employee must not be null.
        switch (Api.appType) {
            case DEVELOP:
            case TEST: // 以T作为标签标注
                alias = "T"  + employee.getCompany_id() + "mbs" + employee.getEmployee_id();
                tags.add("T" + employee.getCompany_id());
                break;
            case NORMAL: // 生产环境
                alias = "N"  + employee.getCompany_id() + "mbs" + employee.getEmployee_id();
                tags.add("N" + employee.getCompany_id());
                break;
        }

        // 调用JPush API设置Alias
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        // 设置操作
        tagAliasBean.action = 2;
        // The shared static sequence is increased before use, so each request is sent with a new
        // sequence number and TagAliasOperatorHelper can tell separate calls apart.
        TagAliasOperatorHelper.sequence++;
        tagAliasBean.tags = tags;
        tagAliasBean.alias = alias;
        tagAliasBean.isAliasAction = isAliasAction;
        // isAliasAction is passed through unchanged in the bean, so TagAliasOperatorHelper decides
        // from it whether the alias or the tags are applied.
        TagAliasOperatorHelper.getInstance().handleAction(context, TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    /**
     * 拼接日志信息
     */
    public String logMsg(String msg) {
        // Returns msg unchanged; nothing is added to it.
        return msg;
    }


}
