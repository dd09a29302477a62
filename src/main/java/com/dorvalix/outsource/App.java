/*
 * Application entry point that sets up process-wide services once at startup. onCreate first
 * stores the singleton for getInstance. It then registers the network provider that XApi uses for
 * cookies, timeouts, logging and errors. Next it initialises ShareSDK, Fresco image loading, Baidu
 * maps, JPush and UMeng analytics, in that order. It ends by making sure push is running and
 * caching the JPush registration ID in SharedPref under "registId", while attachBaseContext
 * installs MultiDex before onCreate runs.
 */
package com.dorvalix.outsource;

import android.content.Context;

import androidx.multidex.MultiDex;

import cn.droidlover.xdroidmvp.base.BaseApplication;
import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.NetProvider;
import cn.droidlover.xdroidmvp.net.RequestHandler;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.baidu.mapapi.SDKInitializer;
import com.dorvalix.outsource.util.StringUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.net.CookieManager;
import java.net.CookiePolicy;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;

public class App extends BaseApplication{

    /**
     * Assigned at the start of onCreate; getInstance returns null before that.
     */
    private static App appinstance;

    @Override
    public void onCreate() {
        super.onCreate();

        appinstance = this;
        XApi.registerProvider(new NetProvider() {
            @Override
            public CookieJar configCookie() {
                // An in-memory CookieManager set to ACCEPT_ALL keeps every cookie a server sends
                // and replays it on later requests through this jar.
                CookieManager cookieManager = new CookieManager();
                cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
                return new JavaNetCookieJar(cookieManager);
            }

            public Interceptor[] configInterceptors() {
                // An empty array adds no interceptors to the client.
                return new Interceptor[0];
            }

            public  long configConnectTimeoutMills() {
                return 0;
            }

            @Override
            public void configHttps(OkHttpClient.Builder builder) {

            }


            public boolean handleError(NetError error) {
                return false;
            }

            @Override
            public boolean configLogEnable() {
                // Returning true turns on XApi's request logging.
                return true;
            }

            @Override
            public long configReadTimeoutMills() {
                return 0;
            }

            public RequestHandler configHandler() {
                return null;
            }

        });
        ShareSDK.initSDK(this);
        Fresco.initialize(this);
        initBaiDuMap();
        JPushInterface.setDebugMode(false); 	// 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);
        /**
         * 友盟设置
         */
        UMConfigure.init(this,1,"");
        UMConfigure.setLogEnabled(true);
        MobclickAgent.setDebugMode(false);
        // If push was stopped earlier, it is resumed so the app keeps receiving pushes.
        if(JPushInterface.isPushStopped(this)){
            JPushInterface.resumePush(getApplicationContext());
        }
        // The registration ID is read from SharedPref first; JPush is asked only when StringUtil
        // finds the stored value empty, and the result is stored for the next start.
        String jPushRegistID =SharedPref.getInstance(this).getString("registId","");
        if(!StringUtil.isNotEmpty(jPushRegistID, true)){
            jPushRegistID = JPushInterface.getRegistrationID(this);
            SharedPref.getInstance(this).putString("registId",jPushRegistID);
        }
    }

    private void initBaiDuMap() {
        SDKInitializer.initialize(getApplicationContext());
    }

    public static App getInstance(){
        return appinstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes from secondary dex files can load
        // when onCreate's SDK setup needs them.
        MultiDex.install(this);
    }

    private void initCrashReport() {
    }

    private void initEmailReporter(){
    }

    private void initHttpReporter(){
    }

}
