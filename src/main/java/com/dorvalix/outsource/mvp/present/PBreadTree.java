/*
 * Presenter for the main tab activity, BreadTreeAct: it holds the five tab fragments, runs two
 * requests (push channel binding and attendance counts) and offers helpers for immersive full
 * screen. The fragment array is filled once when the presenter is constructed, and the view reads
 * it through tabFragment and tabCount. init relies on checkDeviceHasNavigationBar, which starts
 * from a framework resource and lets a system property override it.
 */
package com.dorvalix.outsource.mvp.present;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.ChecherAllCount;
import com.dorvalix.outsource.mvp.model.ResponseResult;
import com.dorvalix.outsource.mvp.view.activity.BreadTreeAct;
import com.dorvalix.outsource.mvp.view.fragment.ClockInFragment;
import com.dorvalix.outsource.mvp.view.fragment.ExerciseFragment;
import com.dorvalix.outsource.mvp.view.fragment.FindFragment;
import com.dorvalix.outsource.mvp.view.fragment.MineFragment;
import com.dorvalix.outsource.mvp.view.fragment.RecommentFragment;
import com.dorvalix.outsource.net.Api;

import java.lang.reflect.Method;

//给窗口提供数据服务，而不牵涉到对view上视图进行操作的层
public class PBreadTree extends XPresent<BreadTreeAct> {

    /**
     * Filled from each fragment's getInstance() at construction, in tab order: index 0 is
     * ClockInFragment and index 4 is MineFragment.
     */
    private final Fragment[] TAB_FRAGMENT = {
            ClockInFragment.getInstance(),
            ExerciseFragment.getInstance(),
            FindFragment.getInstance(),
            RecommentFragment.getInstance(),
            MineFragment.getInstance(),
    };
    private final int COUNT = TAB_FRAGMENT.length;

    /**
     * Returns the field itself rather than a copy, so a caller that writes into the array changes
     * the tabs this presenter reports.
     */
    public Fragment[] tabFragment() {
        return TAB_FRAGMENT;
    }

    public int tabCount() {
        return COUNT;
    }

    //极光推送-接口
    public void loadDateJpush(int id, String channelId, int flag) {
        // id, channelId and flag go to bindChannel unchanged, and the ResponseResult reaches
        // showDaterJpush.
        Api.getGankService()
                .bindChannel(id, channelId, flag)
                .compose(XApi.<ResponseResult>getApiTransformer())
                .compose(XApi.<ResponseResult>getScheduler())
                .compose(getV().<ResponseResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<ResponseResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showErrorJpush(error);
                    }

                    @Override
                    public void onNext(ResponseResult person) {
                        getV().showDaterJpush(person);
                    }
                });
    }

    //获取各考勤总份数(个人服务处的红点显示)
    public void loadChecherAllCount(int id) {
        Api.getGankService()
                .checherAllCount(id)
                .compose(XApi.<ChecherAllCount>getApiTransformer())
                .compose(XApi.<ChecherAllCount>getScheduler())
                .compose(getV().<ChecherAllCount>bindToLifecycle())
                .subscribe(new ApiSubcriber<ChecherAllCount>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showChecherAllCountError(error);
                    }

                    @Override
                    public void onNext(ChecherAllCount checherAllCount) {
                        getV().showChecherAllCount(checherAllCount);
                    }
                });
    }

    //有虚拟导航栏时进入沉浸式全屏并隐藏导航栏
    public void init(View decorView, Activity activity) {
        // The flags are applied only on KITKAT (API 19) or later, where
        // SYSTEM_UI_FLAG_IMMERSIVE_STICKY exists, and only when a navigation bar is detected;
        // otherwise decorView is left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (checkDeviceHasNavigationBar(activity)) {
                // HIDE_NAVIGATION and FULLSCREEN hide the bars, the LAYOUT_ flags lay content out
                // as if the bars were already hidden so it does not jump, and IMMERSIVE_STICKY
                // lets a swipe show the bars briefly before they hide again.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        }
    }

    /**
     * @description 判断是否有虚拟键
     */
    public boolean checkDeviceHasNavigationBar(Activity activity) {
        boolean hasNavigationBar = false;
        Resources rs = activity.getResources();
        // getIdentifier returns 0 when the framework has no such resource, so on those devices the
        // default of false is kept.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        // The hidden class or method may not be reachable through reflection; any exception is
        // swallowed and the resource-based answer is returned.
        try {
            //系统属性 qemu.hw.mainkeys 可覆盖资源配置
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            // A value of "1" overrides the result to false and "0" to true, and any other value
            // keeps the resource result; a device whose resource says true but whose property is
            // "1" therefore reports no bar.
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;
    }
}
