/*
 * Screen for filing an overtime request, filling the form from attendance data that arrives on the
 * event bus. initData reads the stored employee and the flexible-minutes setting, subscribes for
 * ToOverTimeEvent, and asks the presenter for server time and approvers. When an event arrives,
 * the begin time comes from the shift's standard sign-out time (or the actual sign-in on weekends)
 * plus the flexible minutes, and the end time from the actual sign-out. Pickers let the user
 * change either time, and the duration is recomputed. Submit builds a WorkOvertime from the form
 * and the approver id string; presenter callbacks close the wait dialog or finish the screen.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.ApproveGalleryAdapter;
import com.dorvalix.outsource.event.ToOverTimeEvent;
import com.dorvalix.outsource.mvp.model.CheckApproverResult;
import com.dorvalix.outsource.mvp.model.CurrentDateTime;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.ResponseResult;
import com.dorvalix.outsource.mvp.model.SignListResult;
import com.dorvalix.outsource.mvp.model.SignTimeTypeEnum;
import com.dorvalix.outsource.mvp.model.WorkOvertime;
import com.dorvalix.outsource.mvp.model.WorkShiftRel;
import com.dorvalix.outsource.mvp.present.PSignUpOverTime;
import com.dorvalix.outsource.timepickerdemo.CustomDatePicker;
import com.dorvalix.outsource.util.DialogThridUtils;
import com.dorvalix.outsource.util.GsonUtils;
import com.dorvalix.outsource.util.TimeUtil;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 加班申请
 */
public class SignUpOverTimeAct extends XActivity<PSignUpOverTime> {

    @BindView(R.id.mRecyclerView)
    XRecyclerView recyclerView;

    @BindView(R.id.tool_right_text)
    TextView right_text;

    @BindView(R.id.nav_back)
    ImageView nav_back_iocn;

    @BindView(R.id.lt_main_title)
    TextView main_title;

    @BindView(R.id.tv_sign_up_name)
    TextView sign_up_name;

    @BindView(R.id.sign_in_time_default)
    TextView signInTimeDefault;

    @BindView(R.id.tolerant_work_time)
    TextView sign_up_time;

    @BindView(R.id.sign_up_time_default)
    TextView signUpTimeDefault;

    @BindView(R.id.selector_begin_time)
    TextView selector_begin_over_time;

    @BindView(R.id.selector_end_time)
    TextView selector_end_over_time;

    @BindView(R.id.tv_total_over_time)
    EditText total_over_time;

    @BindView(R.id.tv_over_time_hours)
    TextView over_time_hours;

    @BindView(R.id.et_remark)
    EditText remark;

    @BindView(R.id.ar_company_default)
    AutoRelativeLayout company_default;

    @BindView(R.id.ic_line)
    ImageView icLine;

    @BindView(R.id.over_time_date)
    TextView over_time_date;

    /**
     * Shift rules from the stored employee, read by the event handler to find standard sign-in and
     * sign-out times; null until updateClockInInfo finds an employee record.
     */
    private List<WorkShiftRel> workShiftRelList;
    private List<SignListResult.ResultBean> signListResults;
    private Employee employee;

    private Date nowDateShort;
    private String currentDate;
    private SimpleDateFormat sdf;
    /**
     * Hours value carried by the last ToOverTimeEvent, shown with an orange "小时" suffix.
     */
    private double hour;
    /**
     * Approver employee ids joined by "|", built by showDateCheckApprover; stays null until that
     * call succeeds, and submitMineOverTime refuses to send while it is null.
     */
    private StringBuffer buffer;
    private ApproveGalleryAdapter approveGalleryAdapter;

    private static final String SELECTOR_BEGIN_TIME = "请选择开始时间";
    private static final String SELECTOR_END_TIME = "请选择结束时间";

    private static Bundle bundle;
    private String end_over_time;
    /**
     * Overtime duration from TimeUtil.getHourDeviation, set either by the event handler or by
     * timeCompare, and sent as the request duration.
     */
    private double hourDeviation;
    private Dialog mDialog;
    /**
     * Flexible minutes as a numeric string from SharedPref key "overtime", added to the computed
     * begin time; null or empty means none are added.
     */
    private String overtime;
    private String signUpOverTimeStander;
    /**
     * Day part of the actual sign-out time; weeHours and setSignUpeLasticityTime both build their
     * calendars from it, so it must be set before either runs.
     */
    private String signUpYMD;
    private String dateToStrLong;
    /**
     * Millisecond bounds for 00:00 and 06:00 on signUpYMD plus the sign-out instant, filled by
     * weeHours and compared in setSignUpeLasticityTime.
     */
    private long timeInMillisZero;
    private long timeInMillisSex;
    private long timeInMillisNow;
    private String dayTime;
    private Date dateShortNow, dateTimeWeb;
    private Date dateShort;
    /**
     * Id of the PM_SIGN_OUT record, sent as the request's sign id; remains 0 if the event had no
     * sign-out record.
     */
    private int sign_id;
    private String sign_up_location;
    private String sign_in_location;
    private String sign_in_time;

    public static void launch(Activity from) {
        // Passes the class-level static bundle as intent extras.
        Router.newIntent(from)
                .to(SignUpOverTimeAct.class)
                .data(bundle)
                .launch();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Show back arrow and the right-side link, and hide the company row and its divider.
        getvDelegate().visible(true, nav_back_iocn);
        getvDelegate().visible(true, right_text);
        getvDelegate().gone(true, company_default);
        getvDelegate().gone(true, icLine);
        main_title.setText("我的加班");
        right_text.setText("考勤记录");
        // Duration is only computed, never typed, so its field is disabled.
        total_over_time.setEnabled(false);
        currentDate = TimeUtil.getStringDateShort();
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        overtime = SharedPref.getInstance(context).getString("overtime", null);
        // Order matters here: updateClockInInfo must run before fetchDate, because fetchDate sends
        // nothing while employee is null. The bus handler is registered first but reads
        // workShiftRelList only when an event is delivered.
        getSignUpOverTime();
        updateClockInInfo();
        fetchDate();
        initRecyclerView();

    }


    /**
     * Starts two presenter requests, answered through showCurrentDateTime and
     * showDateCheckApprover; skipped entirely when no employee was stored.
     */
    private void fetchDate() {
        if (employee != null) {
            getP().loadCurrentDateTime(employee.getCompany_id());
            getP().loadDateCheckApprover(employee.getEmployee_id(), employee.getDepartment_id(), employee.getParent_id());
        }
    }

    private void initRecyclerView() {
        setLayoutManager(recyclerView);
        recyclerView.setAdapter(getAdapter());
    }

    /**
     * Lazily creates the approver adapter; every later call also triggers notifyDataSetChanged
     * before returning the same instance.
     */
    public ApproveGalleryAdapter getAdapter() {
        if (approveGalleryAdapter == null) {
            approveGalleryAdapter = new ApproveGalleryAdapter(context);
        } else {
            approveGalleryAdapter.notifyDataSetChanged();
        }

        return approveGalleryAdapter;
    }

    public void setLayoutManager(XRecyclerView recycleView) {
        recycleView.setHasFixedSize(true);
        recycleView.horizontalLayoutManager(context);
    }


    public void updateClockInInfo() {
        // Employee JSON stored under "employeeJson"; if absent, employee, name label and shift
        // list stay unset.
        String jsonEmployee = SharedPref.getInstance(context).getString("employeeJson", null);
        if (jsonEmployee != null) {
            employee = GsonUtils.parserJsonToArrayBean(jsonEmployee, Employee.class);
            sign_up_name.setText(employee.getEmployee_name());//员工 姓名
            workShiftRelList = employee.getWorkShift().getWorkShiftRelList();
        }
    }


    /**
     * 获得标准签到时间  开始签到时间 签到位置
     */
    private void getSignUpOverTime() {
        // Handles only events tagged 1000; anything else is ignored. Errors from the stream are
        // shown as a toast.
        Subscription overtime = BusProvider.getBus().doSubscribe(ToOverTimeEvent.class, event -> {
            if (event.getTag() == 1000) {

                hour = event.getHour();
                signListResults = event.getSignListResults();


                // Html.fromHtml with a mode flag exists from API 24 (N); older devices use the
                // single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    over_time_hours.setText(Html.fromHtml(String.format("%s<font color='#FFFD7E23'>小时</font>", String.valueOf(hour)), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    over_time_hours.setText(Html.fromHtml(String.format("%s<font color='#FFFD7E23'>小时</font>", String.valueOf(hour))));
                }

                if (signListResults != null) {

                    // Records are matched by check type: the PM sign-out supplies the end time,
                    // end location and sign id; the AM sign-in supplies the start location and
                    // sign-in time. The shift loop below runs once per record, so begin time and
                    // duration are recomputed each pass with whatever has been collected so far.
                    for (SignListResult.ResultBean resultBean : signListResults) {//遍历获得签退时间 （实际签到）
                        if (resultBean.getSignList().getCheckTimeType().equals(SignTimeTypeEnum.PM_SIGN_OUT)) {

                            sign_up_time.setText(resultBean.getSignList().getSign_time());//签退时间

                            //签退时间转换为GregorianCalendar
                            GregorianCalendar endGTime = TimeUtil.getCalendarNearMonthDay(resultBean.getSignList().getSign_time());
                            // Reformat to "yyyy-MM-dd HH:mm", the same pattern the pickers and
                            // timeCompare parse, so picker values and this one can be compared.
                            String endOverTime = sdf.format(endGTime.getTime());
                            selector_end_over_time.setText(endOverTime);

                            sign_up_location = resultBean.getSignList().getLocationName();//签退位置
                            sign_id = resultBean.getSign_id();
                        } else if (resultBean.getSignList().getCheckTimeType().equals(SignTimeTypeEnum.AM_SIGN_IN)) {

                            sign_in_location = resultBean.getSignList().getLocationName();//签到位置
                            sign_in_time = resultBean.getSignList().getSign_time();
                        }

                        //获得每个班次的标准时间
                        if (workShiftRelList == null || workShiftRelList.isEmpty()) {
                            continue;
                        } else {

                            for (WorkShiftRel workShiftRelList : workShiftRelList) {//遍历拿出标准签到时间 上班时间就拿到到签退时间（默认时间）
                                String sign_time_type = workShiftRelList.getSign_time_type();
                                if (sign_time_type.equals(SignTimeTypeEnum.AM_SIGN_IN.name())) {
                                    signInTimeDefault.setText(workShiftRelList.getStandard_time());//签到时间

                                } else if (sign_time_type.equals(SignTimeTypeEnum.PM_SIGN_OUT.name())) {
                                    signUpTimeDefault.setText(workShiftRelList.getStandard_time());//签退时间


                                    // Begin time and duration are only derived once an actual
                                    // sign-out time has been shown.
                                    if (!TextUtils.isEmpty(sign_up_time.getText().toString())) {//有签退时间时计算加班开始时间和时长

                                        signUpYMD = TimeUtil.formatTimeYMD(sign_up_time.getText().toString());

                                        String week = TimeUtil.getWeek(signUpYMD);
                                        //判断签退时间是否在0-6时
                                        weeHours(sign_up_time.getText().toString());

                                        // Weekends count overtime from the actual sign-in time;
                                        // weekdays from the shift's standard sign-out time. The
                                        // weekend branch reads sign_in_time, which is only filled
                                        // if the AM sign-in record was seen on an earlier pass.
                                        if (week.equals("六") || week.equals("天")) {//周六 日 加班时间从签到开始
                                            signUpOverTimeStander = setSignUpeLasticityTime(TimeUtil.formatTimeHHmmss(sign_in_time));
                                        } else {
                                            signUpOverTimeStander = setSignUpeLasticityTime(workShiftRelList.getStandard_time());

                                        }

                                        //转换为GregorianCalendar
                                        GregorianCalendar calendar = TimeUtil.getCalendarNearMonthDay(signUpOverTimeStander);
                                        dateToStrLong = sdf.format(calendar.getTime());

                                        Log.e("SignUpOverTimeAct", "sign_up_time------" + sign_up_time.getText().toString());
                                        Log.e("SignUpOverTimeAct", "signUpOverTimeStander---" + signUpOverTimeStander);

                                        selector_begin_over_time.setText(dateToStrLong);//设置开始时间

                                        // Duration between the displayed end time and the computed
                                        // begin; e.g. standard sign-out 18:00 with overtime "30"
                                        // gives a begin of 18:30, and a sign-out at 21:00 then
                                        // gives the difference TimeUtil.getHourDeviation returns
                                        // for those two times.
                                        hourDeviation = TimeUtil.getHourDeviation(selector_end_over_time.getText().toString(), signUpOverTimeStander, "yyyy-MM-dd HH:mm");
                                        total_over_time.setText(String.valueOf(hourDeviation));//设置加班时长


                                    }
                                }
                            }
                        }
                    }
                }
                Log.e("SignUpOverTimeAct", "hour------" + hour + "..........signListVo----" + signListResults.toString());
            }

        }, e -> getvDelegate().toastShort(e.toString()));

        // Ties the subscription to this activity through BusProvider.addSubscription.
        BusProvider.getBus().addSubscription(this, overtime);
    }

    @Override
    public PSignUpOverTime newP() {
        return new PSignUpOverTime();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_over_time;
    }

    @OnClick({R.id.selector_begin_time, R.id.selector_end_time, R.id.al_submit, R.id.tool_right_text, R.id.nav_back})
    public void selectorTimeEvent(View view) {
        switch (view.getId()) {
            case R.id.selector_begin_time:
                onYearMonthDayTimePicker(SELECTOR_BEGIN_TIME, selector_begin_over_time, 0);
                break;
            case R.id.selector_end_time:
                // "请选择" is the placeholder meaning no time chosen; the end picker is refused until
                // a begin time exists, because timeCompare must parse the begin text.
                if (selector_begin_over_time.getText().toString().equals("请选择")) {
                    getvDelegate().toastShort("请选择加班开始时间！！");
                } else {
                    onYearMonthDayTimePicker(SELECTOR_END_TIME, selector_end_over_time, 1);
                }
                break;
            case R.id.al_submit:
                submitMineOverTime();
                break;
            case R.id.tool_right_text:
                // Opens the attendance record screen and closes this one.
                CheckingInRecordAct.lunch(context);
                finish();
                break;
            case R.id.nav_back:
                finish();
                break;
            default:
                return;
        }
    }

    private void submitMineOverTime() {
        WorkOvertime overtime = new WorkOvertime();
        // Both time labels are checked against the "请选择" placeholder that the picker callbacks
        // write back on reset or cancel.
        if (selector_begin_over_time.getText().toString().equals("请选择")) {
            getvDelegate().toastShort("亲,加班开始时间不能为空哦");
            return;
        }
        if (selector_end_over_time.getText().toString().equals("请选择")) {
            getvDelegate().toastShort("亲,加班结束时间不能为空哦");
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(hourDeviation))) {
            getvDelegate().toastShort("亲,加班时长不能为空哦");
            return;
        }
        // Approvers must have loaded, since buffer supplies the checker field.
        if (employee == null || buffer == null) {
            getvDelegate().toastShort("亲,审批人信息获取失败,请稍后重试");
            return;
        }
        overtime.setEmployee_id(employee.getEmployee_id());//员工id
        overtime.setSign_id(sign_id);//签退id
        // Labels hold "yyyy-MM-dd HH:mm"; appending ":00" gives full seconds, e.g. "… 18:30"
        // becomes "… 18:30:00".
        overtime.setBengin_time(selector_begin_over_time.getText().toString() + ":00");//开始时间
        overtime.setEnd_time(selector_end_over_time.getText().toString() + ":00");//结束时间
        overtime.setDuration(hourDeviation);//加班时长
        overtime.setRemark(StringUtils.deleteWhitespace(remark.getText().toString()));//备注
        overtime.setChecker(buffer.toString());//审批人id|审批人id...
        overtime.setEnd_OUT_location(sign_up_location);//签退位置
        overtime.setBengin_IN_location(sign_in_location);//签到位置
        overtime.setEmployee_name(employee.getEmployee_name());//人员姓名

        // Not cancelable; it is closed through mHandler message 1 on failure, or goes away with
        // the activity when showDateOverTime finishes it.
        mDialog = DialogThridUtils.showWaitDialog(context, "请稍后...", false, false);

        getP().loadDateAddWorkOverTime(overtime);//提交加班申请

    }

    /**
     * @return void
     * @Description:日期选择
     */
    private void onYearMonthDayTimePicker(String dateTitle, TextView time_tv, final int tag) {
        CustomDatePicker mTimerPicker;
        String beginTime = "2007-01-01 00:00";
        String endTime = "2727-12-31 23:59";
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sf.format(new Date());
        mTimerPicker = new CustomDatePicker(this, dateTitle, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // A new begin time invalidates the old range: the duration is cleared and the end
                // label reset, forcing the user to pick the end again.
                if (tag == 0) {
                    time_tv.setText(time);
                    total_over_time.setText(null);
                    selector_end_over_time.setText("请选择");
                } else if (tag == 1) {
                    String beginTime = selector_begin_over_time.getText().toString();
                    // End choices go through timeCompare, which only writes the label when the end
                    // is after the begin.
                    timeCompare(time, beginTime, time_tv);
                }
            }

            @Override
            public void cancel() {
                // Cancelling resets the matching label to the placeholder, so submit will reject
                // the form until a time is picked again.
                if (tag == 0) {
                    selector_begin_over_time.setText("请选择");
                } else if (tag == 1) {
                    selector_end_over_time.setText("请选择");
                }
            }
        }, beginTime, endTime);
        mTimerPicker.showSpecificTime(true); // 显示时和分
        mTimerPicker.setIsLoop(true); // 允许循环
        // 显示时间
        mTimerPicker.show(now);
    }

    /**
     * 比较时间
     *
     * @param endTime
     * @param beginTime
     * @param time_tv
     */
    private void timeCompare(String endTime, String beginTime, TextView time_tv) {

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

            Date end_dt = sdf.parse(endTime);
            Date begin_dt = sdf.parse(beginTime);

            if (end_dt.getTime() > begin_dt.getTime()) {
                time_tv.setText(endTime);
                hourDeviation = TimeUtil.getHourDeviation(endTime, beginTime, "yyyy-MM-dd HH:mm");
                total_over_time.setText(String.valueOf(hourDeviation));
                Log.e("SignUpOverTimeAct", "hourDeviation---------" + hourDeviation);


            } else {
                getvDelegate().toastShort("加班结束时间必须大于开始时间！！！");
            }


        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加班申请失败
     *
     * @param error 结果
     */
    public void showErrorOverTime(NetError error) {
        getvDelegate().toastShort("网络数据请求超时");
        mHandler.sendEmptyMessage(1);
    }

    /**
     * 加班申请成功后退出该界面
     *
     * @param responseResult 结果
     */
    public void showDateOverTime(ResponseResult responseResult) {
        // SUCCESS closes the screen; FAIL shows the server message and ERROR a fixed one, both
        // closing the wait dialog so the user can retry. Any other code does nothing, leaving the
        // dialog open.
        switch (responseResult.getResultCode()) {
            case "SUCCESS":
                getvDelegate().toastShort(responseResult.getMessage());
                finish();
                break;
            case "FAIL":
                getvDelegate().toastShort(responseResult.getMessage());
                mHandler.sendEmptyMessage(1);
                break;
            case "ERROR":
                getvDelegate().toastShort("服务器数据报错");
                mHandler.sendEmptyMessage(1);
                break;
        }
    }

    /**
     * 获取审批人失败
     *
     * @param error
     */
    public void showErrorCheckApprover(NetError error) {
        getvDelegate().toastShort("网络数据请求超时");
    }

    /**
     * 获取审批人成功
     *
     * @param approverResult
     */
    public void showDateCheckApprover(CheckApproverResult approverResult) {
        // Non-SUCCESS results leave buffer unchanged, so submission stays blocked if it was never
        // built.
        if (approverResult.getResultCode().equals("SUCCESS")) {
            List<CheckApproverResult.CheckApprover> result = approverResult.getResult();
            getAdapter().setData(result);//RecyclerView 数据适配
            buffer = new StringBuffer();
            // Ids are joined with a trailing "|" that is then cut off, e.g. ids 12 and 34 give
            // "12|34|" then "12|34". An empty result list leaves an empty, non-null buffer.
            for (CheckApproverResult.CheckApprover checkApprover : result) {
                buffer.append(checkApprover.getEmployee_id());
                buffer.append("|");
            }
            int lastSeparator = buffer.lastIndexOf("|");
            if (lastSeparator >= 0) {//去掉末尾的分隔符
                buffer.delete(lastSeparator, buffer.length());
            }

            Log.e("SignUpOverTimeAct", "==========" + buffer.toString());


        }
    }

    /**
     * 获取服务器时间失败
     *
     * @param error
     */
    public void showCurrentDateTimeError(NetError error) {

    }


    /**
     * 获取服务器时间成功
     *
     * @param currentDateTime
     */
    public void showCurrentDateTime(CurrentDateTime currentDateTime) {
        // Only SUCCESS with a non-empty dayTime is used; otherwise the date label is never set by
        // this path.
        switch (currentDateTime.getResultCode()) {
            case "SUCCESS":
                CurrentDateTime.ResultBean result = currentDateTime.getResult();
                if (result != null) {
                    dayTime = result.getDayTime();
                    if (!TextUtils.isEmpty(dayTime)) {
                        dateTimeWeb = TimeUtil.ConverToDate(dayTime, "yyyy-MM-dd HH:mm:ss");
                        Log.e("SignUpOverTimeAct", "dateTimeWeb=====================================" + dateTimeWeb);

                        String strDate = TimeUtil.getStringDate();
                        Log.e("SignUpOverTimeAct", "dayTime=====================================" + strDate);

                        Log.e("SignUpOverTimeAct", "dayTime2=====================================" + dayTime);

                        // Parsing the same server string with "yyyy-MM-dd" keeps just the day,
                        // which the handler prefers over the device date.
                        dateShortNow = TimeUtil.ConverToDate(dayTime, "yyyy-MM-dd");
                        Log.e("SignUpOverTimeAct", "dateShortNow============================" + TimeUtil.dateToStr(dateShortNow));

                        handler.sendEmptyMessage(0);

                    }
                }

                break;
        }
    }


    /**
     * 显示当前日期（优先使用服务器日期）
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                nowDateShort = TimeUtil.getNowDateShort();
                String newNow = TimeUtil.dateToStr(dateShortNow == null ? nowDateShort : dateShortNow);

                over_time_date.setText(newNow);
            }
        }
    };

    /**
     * 关闭加载框
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    DialogThridUtils.closeDialog(mDialog);

                    break;

            }

        }

    };

    /**
     * Builds 00:00 and 06:00 on the sign-out day and the sign-out instant itself, storing their
     * milliseconds for the early-morning test in setSignUpeLasticityTime.
     */
    private void weeHours(String signUpTime) {//0时和6时
        GregorianCalendar zeroSignTime = TimeUtil.getCalendarNearMonthDay(signUpYMD + " 00:00:00");//0时
        GregorianCalendar sexSignTime = TimeUtil.getCalendarNearMonthDay(signUpYMD + " 06:00:00");//6时
        GregorianCalendar timeNowSignTime = TimeUtil.getCalendarNearMonthDay(signUpTime);//签退时间
        Log.e("SignUpOverTimeAct", "---------..zeroSignTime..." + zeroSignTime.getTimeInMillis() + "..." + zeroSignTime.getTime());
        Log.e("SignUpOverTimeAct", "---------..sexSignTime..." + sexSignTime.getTimeInMillis() + "..." + sexSignTime.getTime());
        Log.e("SignUpOverTimeAct", "---------...timeNowSignTime.." + timeNowSignTime.getTimeInMillis() + "..." + timeNowSignTime.getTime());

        timeInMillisZero = zeroSignTime.getTimeInMillis();//0时
        timeInMillisSex = sexSignTime.getTimeInMillis();//6时
        timeInMillisNow = timeNowSignTime.getTimeInMillis();//签退时间

        Log.e("SignUpOverTimeAct", "---------.." + "zeroSignTime..." + TimeUtil.getDateTimeFromMillisecond(timeInMillisZero, "yyyy-MM-dd HH:mm:ss"));
        Log.e("SignUpOverTimeAct", "---------.." + "sexSignTime..." + TimeUtil.getDateTimeFromMillisecond(timeInMillisSex, "yyyy-MM-dd HH:mm:ss"));
        Log.e("SignUpOverTimeAct", "---------.." + "timeNowSignTime..." + TimeUtil.getDateTimeFromMillisecond(timeInMillisNow, "yyyy-MM-dd HH:mm:ss"));

    }

    /**
     * 计算加班开始时间（签退在0-6时则算前一天，并加上弹性时间）
     *
     * @param workShiftDuration
     * @return
     */
    private String setSignUpeLasticityTime(String workShiftDuration) {
        // Combines the sign-out day with the given time of day; e.g. "18:00:00" becomes the
        // sign-out day at 18:00.
        String standardSignUpTime = signUpYMD + " " + workShiftDuration;//标准时间
        GregorianCalendar signUpG = TimeUtil.getCalendarNearMonthDay(standardSignUpTime);//带时分秒时间
        // A sign-out between 00:00 and 06:00, both ends inclusive, belongs to the previous working
        // day, so the begin time is moved back one day; e.g. sign-out at 02:15 with standard 18:00
        // and overtime "30" gives 18:30 the day before.
        if (timeInMillisNow >= timeInMillisZero && timeInMillisNow <= timeInMillisSex) {//0-6时段
            signUpG.setTime(TimeUtil.strToDateLong(standardSignUpTime));//年月日 + 时分秒
            signUpG.add(GregorianCalendar.DATE, -1);

            String tolerantSignUpTime = addLasticityTime(signUpG);
            if (tolerantSignUpTime != null) {
                return tolerantSignUpTime;
            } else {
                return standardSignUpTime;
            }
        } else {
            String tolerantSignUpTime = addLasticityTime(signUpG);
            if (tolerantSignUpTime != null) {
                return tolerantSignUpTime;
            } else {
                return standardSignUpTime;
            }

        }
    }

    /**
     * 在时间上加弹性分钟数，未设置弹性时间返回null
     *
     * @param signUpGAT
     * @return
     */
    private String addLasticityTime(GregorianCalendar signUpGAT) {
        // Adds the stored minutes to the calendar passed in, changing it in place, and formats it
        // with seconds; Integer.parseInt throws if the stored value is not a whole number.
        if (!TextUtils.isEmpty(overtime)) {//判断弹性时间
            signUpGAT.add(GregorianCalendar.MINUTE, Integer.parseInt(overtime));//加弹性时间
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return sdf.format(signUpGAT.getTime());
        } else {
            return null;
        }

    }

}
