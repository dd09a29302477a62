package com.dorvalix.outsource.service.listenner;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.dorvalix.outsource.ProcessConnection;
import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.DeviceType;
import com.dorvalix.outsource.mvp.model.GetCurrentLocationModel;
import com.dorvalix.outsource.mvp.model.Monitor;
import com.dorvalix.outsource.net.Api;
import com.dorvalix.outsource.service.GuardService;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.jpush.android.api.JPushInterface;

/**
 * 被监控员工打卡后的定位上报服务: 定时定位, 每次把当前位置、标准打卡位置和是否在范围内
 * 通过 getCurrentLocation 上报。与 GuardService 互相绑定, 一方被杀时另一方把它重新启动。
 */
public class MyLocationService extends Service {

    private static final String THIS_FILE = "MyLocationService";

    public static final String CHANNEL_ID = "location_service";
    private static final int NOTIFICATION_ID = 1001;

    /**
     * 上报间隔
     */
    private static final int SCAN_SPAN = 60 * 1000;

    /**
     * 没有设置监控范围时的默认范围 (米)
     */
    private static final double DEFAULT_RANGE = 100;

    /**
     * isInRange: 1 在范围内, 2 超出范围
     */
    public static final int IN_RANGE = 1;
    public static final int OUT_OF_RANGE = 2;

    private LocationClient locationClient;
    private boolean guardBound;

    private final BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            int locType = location.getLocType();
            if (locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeNetWorkLocation) {
                uploadLocation(location.getLatitude(), location.getLongitude());
            } else {
                Log.e(THIS_FILE, "定位失败, locType = " + locType);
            }
        }
    };

    private final ServiceConnection guardConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.i(THIS_FILE, "已连接守护服务");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 守护服务被杀: 仍在打卡监控中时把它重新启动
            Log.i(THIS_FILE, "守护服务断开");
            if (SharedPref.getInstance(getApplicationContext()).getBoolean("isSignIn", false)) {
                startKeepAliveService(MyLocationService.this, GuardService.class);
                bindGuardService();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        startForeground(NOTIFICATION_ID, buildNotification(this, "正在上报位置"));

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        option.setScanSpan(SCAN_SPAN);
        option.setIsNeedAddress(true);
        locationClient = new LocationClient(getApplicationContext(), option);
        locationClient.registerLocationListener(locationListener);
        locationClient.start();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        bindGuardService();
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new ProcessConnection.Stub() {
        };
    }

    @Override
    public void onDestroy() {
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        if (guardBound) {
            unbindService(guardConnection);
            guardBound = false;
        }
        stopForeground(true);
        super.onDestroy();
    }

    /**
     * 绑定守护服务; 不自动创建它, 这样停止服务时两者都能真正停下
     */
    private void bindGuardService() {
        if (!guardBound) {
            guardBound = bindService(new Intent(this, GuardService.class), guardConnection, Context.BIND_IMPORTANT);
        }
    }

    /**
     * 上报当前位置
     */
    private void uploadLocation(double latitude, double longitude) {
        SharedPref sharedPref = SharedPref.getInstance(getApplicationContext());
        int employeeId = sharedPref.getInt("employee_id", -1);
        if (employeeId == -1) {
            Log.e(THIS_FILE, "没有登录的员工, 不上报位置");
            return;
        }
        Monitor monitor = new Monitor();
        monitor.setEmployeeId(employeeId);
        monitor.setLatitude(latitude);
        monitor.setLongitude(longitude);
        monitor.setMobile(sharedPref.getString("mobile", ""));
        monitor.setDevType(DeviceType.Android);

        String devNo = sharedPref.getString("registId", "");
        if (TextUtils.isEmpty(devNo)) {
            devNo = JPushInterface.getRegistrationID(getApplicationContext());
        }
        monitor.setDevNo(devNo);

        // 标准位置是打卡页算出的范围内的打卡地点; 没有时算作超出范围
        String standardLat = sharedPref.getString("standardLat", "");
        String standardLon = sharedPref.getString("standardLon", "");
        int isInRange = OUT_OF_RANGE;
        if (!TextUtils.isEmpty(standardLat) && !TextUtils.isEmpty(standardLon)) {
            double standardLatitude = Double.parseDouble(standardLat);
            double standardLongitude = Double.parseDouble(standardLon);
            monitor.setStandardLatitude(standardLatitude);
            monitor.setStandardLongitude(standardLongitude);
            double distance = DistanceUtil.getDistance(new LatLng(latitude, longitude),
                    new LatLng(standardLatitude, standardLongitude));
            if (distance <= getRange(sharedPref.getString("locationRange", ""))) {
                isInRange = IN_RANGE;
            }
        }
        monitor.setIsInRange(isInRange);

        Api.getGankService().getCurrentLocation(monitor)
                .compose(XApi.<GetCurrentLocationModel>getApiTransformer())
                .compose(XApi.<GetCurrentLocationModel>getScheduler())
                .subscribe(new ApiSubcriber<GetCurrentLocationModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        Log.e(THIS_FILE, "上报位置失败: " + error.getMessage());
                    }

                    @Override
                    public void onNext(GetCurrentLocationModel model) {
                        Log.i(THIS_FILE, "上报位置: " + model.getResultCode() + " " + model.getMessage());
                    }
                });
    }

    /**
     * 监控范围 (米); 为空、为 0 或不是数字时用默认 100 米
     */
    private static double getRange(String locationRange) {
        if (TextUtils.isEmpty(locationRange)) {
            return DEFAULT_RANGE;
        }
        try {
            double range = Double.parseDouble(locationRange);
            return range > 0 ? range : DEFAULT_RANGE;
        } catch (NumberFormatException e) {
            return DEFAULT_RANGE;
        }
    }

    /**
     * 启动一个保活服务; Android 8.0 起必须作为前台服务启动
     */
    public static void startKeepAliveService(Context context, Class<? extends Service> serviceClass) {
        Intent intent = new Intent(context, serviceClass);
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * 前台服务的常驻通知
     */
    public static Notification buildNotification(Context context, String text) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "位置服务", NotificationManager.IMPORTANCE_LOW));
            }
        }
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.iconapp)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setOngoing(true)
                .build();
    }
}
