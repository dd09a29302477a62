/*
 * Runs as a foreground service that binds to MyLocationService. When that binding drops while the
 * isSignIn flag is true, it starts the location service again and rebinds. Its own binder is an
 * empty ProcessConnection stub that the other side can bind to. A bind is attempted on every start
 * command, but only while no binding is held.
 */
package com.dorvalix.outsource.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.dorvalix.outsource.ProcessConnection;
import com.dorvalix.outsource.service.listenner.MyLocationService;

import cn.droidlover.xdroidmvp.cache.SharedPref;

/**
 * 守护服务: 与 MyLocationService 互相绑定, 定位服务被杀时 (仍在打卡监控中) 把它重新启动
 */
public class GuardService extends Service {

    private static final String THIS_FILE = "GuardService";
    private static final int NOTIFICATION_ID = 1002;

    /**
     * True from a successful bindService until onDestroy unbinds, so repeated start commands do
     * not bind twice.
     */
    private boolean locationBound;

    private final ServiceConnection locationConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.i(THIS_FILE, "已连接定位服务");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i(THIS_FILE, "定位服务断开");
            // Restarts only while isSignIn is set; once the flag is cleared, a lost location
            // service stays down.
            if (SharedPref.getInstance(getApplicationContext()).getBoolean("isSignIn", false)) {
                MyLocationService.startKeepAliveService(GuardService.this, MyLocationService.class);
                // onServiceDisconnected leaves locationBound true, so this call binds nothing new
                // while the old binding is still held.
                bindLocationService();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Entering the foreground in onCreate covers the service before any start command runs.
        startForeground(NOTIFICATION_ID, MyLocationService.buildNotification(this, "守护位置服务"));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        bindLocationService();
        // START_STICKY asks the system to recreate the service after it is killed, and the next
        // onStartCommand binds again.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new ProcessConnection.Stub() {
        };
    }

    @Override
    public void onDestroy() {
        if (locationBound) {
            unbindService(locationConnection);
            locationBound = false;
        }
        stopForeground(true);
        super.onDestroy();
    }

    /**
     * 绑定定位服务; 不自动创建它, 这样停止服务时两者都能真正停下
     */
    private void bindLocationService() {
        if (!locationBound) {
            locationBound = bindService(new Intent(this, MyLocationService.class), locationConnection, Context.BIND_IMPORTANT);
        }
    }
}
