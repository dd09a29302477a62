/*
 * Schedules one periodic job under a fixed id each time the service is started. Each job run
 * checks the isSignIn flag; if it is set, the job restarts MyLocationService and GuardService when
 * SystemUtil reports them as not running. onDestroy cancels the job only when the flag is cleared,
 * so the schedule outlives the service while monitoring is on.
 */
package com.dorvalix.outsource.service;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dorvalix.outsource.service.listenner.MyLocationService;
import com.dorvalix.outsource.util.SystemUtil;

import cn.droidlover.xdroidmvp.cache.SharedPref;

/**
 * 定时唤醒: 启动时安排一个周期任务, 每次执行时若仍在打卡监控中而定位服务或守护服务没有运行,
 * 就把它们重新启动。
 */
public class JobWakeUpService extends JobService {

    private static final String THIS_FILE = "JobWakeUpService";
    /**
     * With a fixed id, scheduling again replaces the earlier job instead of adding a second one.
     */
    private static final int JOB_WAKE_UP_ID = 1003;

    /**
     * 检查间隔 (系统允许的最小周期为 15 分钟)
     */
    private static final long PERIOD = 15 * 60 * 1000;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobScheduler != null) {
            JobInfo jobInfo = new JobInfo.Builder(JOB_WAKE_UP_ID, new ComponentName(this, JobWakeUpService.class))
                    .setPeriodic(PERIOD)
                    .build();
            jobScheduler.schedule(jobInfo);
        }
        return START_STICKY;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        // When not signed in, the run does nothing but the job stays scheduled until onDestroy
        // cancels it.
        if (SharedPref.getInstance(getApplicationContext()).getBoolean("isSignIn", false)) {
            if (!SystemUtil.isServiceRunning(this, MyLocationService.class.getName())) {
                Log.i(THIS_FILE, "重新启动定位服务");
                MyLocationService.startKeepAliveService(this, MyLocationService.class);
            }
            if (!SystemUtil.isServiceRunning(this, GuardService.class.getName())) {
                Log.i(THIS_FILE, "重新启动守护服务");
                MyLocationService.startKeepAliveService(this, GuardService.class);
            }
        }
        // 检查是同步完成的
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // false asks for no retry of a stopped run; the periodic schedule runs the job again
        // anyway.
        return false;
    }

    @Override
    public void onDestroy() {
        JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // A missing scheduler or a set isSignIn flag leaves the job in place.
        if (jobScheduler != null
                && !SharedPref.getInstance(getApplicationContext()).getBoolean("isSignIn", false)) {
            jobScheduler.cancel(JOB_WAKE_UP_ID);
        }
        super.onDestroy();
    }
}
