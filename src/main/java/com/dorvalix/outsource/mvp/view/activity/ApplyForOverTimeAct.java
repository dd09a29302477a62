package com.dorvalix.outsource.mvp.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.AddPictureAdapter;
import com.dorvalix.outsource.mvp.model.CalcukateWorkOverTimeModel;
import com.dorvalix.outsource.mvp.model.CheckApproverResult;
import com.dorvalix.outsource.mvp.model.CheckApproverResult.CheckApprover;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.ProcessingMethodEnum;
import com.dorvalix.outsource.mvp.model.ResponseResult;
import com.dorvalix.outsource.mvp.model.SignTimeTypeEnum;
import com.dorvalix.outsource.mvp.model.WorkOvertime;
import com.dorvalix.outsource.mvp.model.WorkShiftRel;
import com.dorvalix.outsource.mvp.present.PApplyForOverTime;
import com.dorvalix.outsource.mvp.view.IApplyForOverTimeV;
import com.dorvalix.outsource.mvp.view.activity.fee.SelectCheckApproverAct;
import com.dorvalix.outsource.timepickerdemo.CustomDatePicker;
import com.dorvalix.outsource.util.DialogThridUtils;
import com.dorvalix.outsource.util.EditTextUtil;
import com.dorvalix.outsource.util.GsonUtils;
import com.dorvalix.outsource.util.NetWorkUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * View half of the overtime MVP pair: PApplyForOverTime sends the requests and reports back
 * through the IApplyForOverTimeV methods implemented below.
 */
public class ApplyForOverTimeAct extends XActivity<PApplyForOverTime> implements IApplyForOverTimeV {
    private static final String THIS_FILE = "ApplyForOverTimeAct";
    /**
     * Request code passed to SelectCheckApproverAct; onActivityResult accepts a result only when
     * it carries this code together with result code 100.
     */
    private static final int SELECT_ALL_CHECK_APPROVAL = 1;
    /**
     * Current time as "yyyy-MM-dd HH:mm", set in initData and used as the starting position of the
     * begin and end pickers.
     */
    private String time;
    @BindView(R.id.tv_hint_mark)
    TextView tv_hint_mark;
    @BindView(R.id.tv_hint_total_over_time)
    TextView tv_hint_total_over_time;
    @BindView(R.id.selector_out_go_type)
    TextView selector_out_go_date;
    @BindView(R.id.tool_right_text)
    TextView right_text;
    @BindView(R.id.nav_back)
    ImageView nav_back_iocn;
    @BindView(R.id.tv_total_over_time)
    EditText total_over_time;
    @BindView(R.id.mRecyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.selector_begin_time)
    TextView selector_begin_over_time;
    @BindView(R.id.ar_company_default)
    AutoRelativeLayout ar_company_default;
    @BindView(R.id.ic_line)
    ImageView lineImg;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_over_time_des)
    TextView mOverTimeDes;
    @BindView(R.id.et_remark)
    EditText remark;
    @BindView(R.id.tv_default_sign_in_time)
    TextView signInTimeDefault;
    @BindView(R.id.tv_default_sign_up_time)
    TextView signUpTimeDefault;
    @BindView(R.id.lt_main_title)
    TextView main_title;
    private Dialog mDialog;
    @BindView(R.id.selector_end_time)
    TextView selector_end_over_time;
    private static final String SELECTOR_OVER_TIME_DATA = "请选择加班日期";
    private static final String SELECTOR_BEGIN_TIME = "请选择开始时间";
    private static final String SELECTOR_END_TIME = "请选择结束时间";
    /**
     * Approvers the user has chosen, in display order; ids are unique because inContainApproval
     * rejects repeats, and the list becomes the checker string on submit.
     */
    private ArrayList<CheckApprover> mCheckApprover;
    private double hourDeviation;
    private AddPictureAdapter approveGalleryAdapter;
    /**
     * Candidate approvers from the server; stays null until showDateCheckApprover gets SUCCESS,
     * and the add handler refuses to open the picker until then.
     */
    private List<CheckApprover> checkApprovers;
    private Employee employee;
    /**
     * Non-null after submit only when at least one approver was appended; submit treats null as
     * failure.
     */
    private StringBuffer buffer;
    private CustomDatePicker datePicker;
    private Dialog dialog;
    private Double workDuration;
    private Dialog mWaitDialog;
    /**
     * Read from preferences: autoApprover preselects every candidate and is passed to the adapter,
     * while a non-zero autoWorkOverTime locks the hours field to the server-computed value.
     */
    private boolean autoApprover;
    private int autoWorkOverTime;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Flags are read first because initRecyclerView creates the adapter with autoApprover and
        // the hours field's enabled state depends on autoWorkOverTime.
        autoApprover = SharedPref.getInstance(context).getBoolean("autoApprover", false);
        autoWorkOverTime = SharedPref.getInstance(context).getInt("autoWorkOverTime", 0);
        getvDelegate().visible(true, nav_back_iocn);
        getvDelegate().visible(true, right_text);
        getvDelegate().gone(true, ar_company_default);
        getvDelegate().gone(true, lineImg);
        getvDelegate().visible(true, mOverTimeDes);
        main_title.setText("加班申请");
        right_text.setText("考勤记录");
        // Must run before fetchCheckApproverDate, which reads the employee ids parsed here.
        updateClockInInfo();
        fetchCheckApproverDate();
        initRecyclerView();
        // Selected list starts empty; the approver response, the picker result and the delete
        // handler all change it in place.
        mCheckApprover = new ArrayList<>();
        TextWatcher textWatcher = EditTextUtil.etFromRight(remark, tv_hint_mark);
        remark.addTextChangedListener(textWatcher);
        TextWatcher textWatcherTotal = EditTextUtil.etFromRight(total_over_time, tv_hint_total_over_time);
        total_over_time.addTextChangedListener(textWatcherTotal);
        total_over_time.setEnabled(autoWorkOverTime == 0);

        // This wait dialog is closed by message 1 after a fixed 2000 ms, whether or not any data
        // has arrived.
        if (NetWorkUtils.isNetworkConnected(context)) {
            mDialog = DialogThridUtils.showWaitDialog(context, "正在获取数据...", false, false);
            mHandler.sendEmptyMessageDelayed(1, 2000);
        } else {
            getvDelegate().toastShort("无网络连接，请检查");
        }
        initSwipeRefresh();
        setListener();
        // Splitting at the space keeps only the "yyyy-MM-dd" part, which is where the day picker
        // opens.
        time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        date = time.split(" ")[0];
        selectorDate();

    }

    /**
     * Parses employeeJson into employee. Without a work shift it toasts and returns, leaving both
     * standard times as empty strings. Otherwise it copies the AM_SIGN_IN and PM_SIGN_OUT standard
     * times into the labels and fields, and a later matching entry overwrites an earlier one.
     */
    public void updateClockInInfo() {
        String userInfo = SharedPref.getInstance(context).getString("employeeJson", null);
        employee = GsonUtils.parserJsonToArrayBean(userInfo, Employee.class);
        if (employee.getWorkShift() == null) {
            getvDelegate().toastShort("暂未分配考勤班次");
            return;
        }
        List<WorkShiftRel> workShiftRelList = employee.getWorkShift().getWorkShiftRelList();
        if (workShiftRelList != null) {
            for (WorkShiftRel workShiftRel : workShiftRelList) {
                String sign_time_type = workShiftRel.getSign_time_type();
                if (sign_time_type.equals(SignTimeTypeEnum.AM_SIGN_IN.name())) {
                    signInTimeDefault.setText(workShiftRel.getStandard_time());
                    standard_time_sigh_in = workShiftRel.getStandard_time();
                } else if (sign_time_type.equals(SignTimeTypeEnum.PM_SIGN_OUT.name())) {
                    standard_time = workShiftRel.getStandard_time();
                    signUpTimeDefault.setText(workShiftRel.getStandard_time());
                }
            }
        }

    }

    /**
     * Loads WORK_OVERTIME approver candidates with an amount of 0.0; mWaitDialog is closed by
     * showDateCheckApprover or showErrorCheckApprover.
     */
    private void fetchCheckApproverDate() {
        mWaitDialog = DialogThridUtils.showWaitDialog(this, "加载中...", false, false);
        getP().loadDateCheckApprover(employee.getEmployee_id(),
                employee.getDepartment_id(),
                employee.getParent_id(),
                ProcessingMethodEnum.WORK_OVERTIME,
                Double.valueOf(0.0));
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity. Message
     * 1 closes mDialog and message 2 stops the pull-to-refresh spinner.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    DialogThridUtils.closeDialog(mDialog);
                    break;
                case 2:
                    swipeRefreshLayout.setRefreshing(false);
                    break;
            }
        }
    };

    //注册点击添加删除
    private void setListener() {
        getAdapter().setOnClickListener(new AddPictureAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // Candidates have not loaded yet, so there is nothing to pick from.
                if (checkApprovers == null) {
                    getvDelegate().toastShort("请先选择外出时间");
                    return;
                }
                // The chosen approver comes back through onActivityResult.
                SelectCheckApproverAct.launch(ApplyForOverTimeAct.this, SELECT_ALL_CHECK_APPROVAL, checkApprovers);
            }

            @Override
            public void onDelete(int position) {
                // position is an index into mCheckApprover, because the adapter is always handed
                // this same list.
                mCheckApprover.remove(position);
                getAdapter().setData(mCheckApprover);
            }
        });
    }

    //获取审批人
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other result codes, such as a cancelled pick, are ignored.
        if (requestCode == SELECT_ALL_CHECK_APPROVAL && resultCode == 100) {
            CheckApprover result = (CheckApprover) data.getSerializableExtra("checkApproval");
            if (result != null) {
                // Duplicates are matched on employee id, not on object identity.
                if (inContainApproval(result)) {
                    getvDelegate().toastShort("该审批人已存在，请重新选择");
                    return;
                }
                mCheckApprover.add(result);
                getAdapter().setData(mCheckApprover);
            } else {
                getvDelegate().toastShort("该审批人不存在，请重新选择");
            }
        }
    }

    //判断审批人是否已在列表中
    private boolean inContainApproval(CheckApprover result) {
        int employee_id = result.getEmployee_id();
        for (CheckApprover checkApprover : mCheckApprover) {
            if (checkApprover.getEmployee_id() == employee_id) {
                return true;
            }
        }
        return false;
    }

    @Override
    public PApplyForOverTime newP() {
        return new PApplyForOverTime();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_for_over_time;
    }

    public static void launch(Activity activity) {
        Router.newIntent(activity)
                .to(ApplyForOverTimeAct.class)
                .launch();
    }

    private String date;

    // 加班时间点击方法
    @OnClick({R.id.selector_begin_time, R.id.selector_end_time, R.id.selector_out_go_type, R.id.nav_back, R.id.tool_right_text, R.id.al_submit})
    public void selectorTimeEvent(View v) {
        // Back simply finishes, and the right toolbar text opens the attendance records and then
        // also finishes this screen.
        switch (v.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.tool_right_text:
                CheckingInRecordAct.lunch(context);
                finish();
                break;
            case R.id.selector_out_go_type:
                // datePicker is built by selectorDate at the end of initData and opens on the day
                // of date.
                datePicker.show(date);
                break;
            case R.id.selector_begin_time:
                onYearMonthDayTimePicker(SELECTOR_BEGIN_TIME, selector_begin_over_time, 0, time);
                break;
            case R.id.selector_end_time:
                // "请选择" is the placeholder text, so an end time can only be picked after a begin
                // time.
                if (selector_begin_over_time.getText().toString().equals("请选择")) {
                    getvDelegate().toastShort("请选择加班开始时间！！");
                    return;
                }
                onYearMonthDayTimePicker(SELECTOR_END_TIME, selector_end_over_time, 1, time);
                break;
            case R.id.al_submit:
                // Both the sign locations and the work shift must be present before submitting.
                if (employee.getSignLocationList() == null) {
                    getvDelegate().toastShort("暂未分配考勤班次,不能申请加班哦");
                    return;
                }
                if (employee.getWorkShift() == null) {
                    getvDelegate().toastShort("暂未分配考勤班次,不能申请加班哦");
                    return;
                }

                submitMineOverTime();
                break;
            default:
                break;
        }
    }

    // 提交服务器
    private void submitMineOverTime() {

        // Checks run in order (day, begin, end, approvers, hours) and stop at the first failure,
        // so at most one toast appears.
        WorkOvertime workOvertime = new WorkOvertime();
        if (selector_out_go_date.getText().toString().equals("请选择")) {
            getvDelegate().toastShort("亲,加班日期不能为空哦");
            return;
        }
        if (selector_begin_over_time.getText().toString().equals("请选择")) {
            getvDelegate().toastShort("亲,加班开始时间不能为空哦");
            return;
        }
        if (selector_end_over_time.getText().toString().equals("请选择")) {
            getvDelegate().toastShort("亲,加班结束时间不能为空哦");
            return;
        }
        String hourDeviationString = String.valueOf(hourDeviation);
        if (TextUtils.isEmpty(hourDeviationString)) {
            getvDelegate().toastShort("亲,加班时长不能为空哦");
            return;
        }


        //1.准备审批人
        this.buffer = null;
        // Builds ids joined by "|": ids 12 and 34 give "12|34|", and the trailing pipe is then cut
        // to leave "12|34". With no approvers the field stays null.
        StringBuffer buffer = new StringBuffer();
        for (CheckApprover approver : mCheckApprover) {
            buffer.append(approver.getEmployee_id()).append("|");
            this.buffer = buffer;
        }
        if (this.buffer != null) {
            this.buffer.delete(this.buffer.lastIndexOf("|"), this.buffer.length());
        }
        if (this.buffer == null) {
            getvDelegate().toastShort("获取审批人信息失败");
            return;
        }
        workOvertime.setEmployee_id(employee.getEmployee_id());
        // Picker values have no seconds, so ":00" is added to reach "yyyy-MM-dd HH:mm:ss".
        workOvertime.setBengin_time(selector_begin_over_time.getText().toString() + ":00");
        workOvertime.setEnd_time(selector_end_over_time.getText().toString() + ":00");

        // Duration is taken from the text field, which holds either the server-computed value or,
        // when editing is enabled, what the user typed.
        if (!TextUtils.isEmpty(total_over_time.getText().toString())) {
            try {
                workOvertime.setDuration(Double.parseDouble(total_over_time.getText().toString()));
            } catch (NumberFormatException e) {
                getvDelegate().toastShort("加班工时格式有误,请重新输入");
                return;
            }
        } else {
            getvDelegate().toastShort("加班工时不能为空,请重新选择加班时间");
            return;
        }
        // deleteWhitespace strips every whitespace character, including spaces between words.
        workOvertime.setRemark(StringUtils.deleteWhitespace(remark.getText().toString()));
        workOvertime.setChecker(this.buffer.toString());
        workOvertime.setEmployee_name(employee.getEmployee_name());

        // Both showDateOverTime and showErrorOverTime close this dialog through handler message 1.
        mDialog = DialogThridUtils.showWaitDialog(context, "请稍后...", false, false);
        getP().loadDateAddWorkOverTime(workOvertime);
    }

    //弹出加班开始/结束时间选择器
    private void onYearMonthDayTimePicker(final String title, final TextView textView, final int tag, String time) {
        final CustomDatePicker datePicker = new CustomDatePicker(this, title, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                if (tag == 0) {
                    textView.setText(time);
                    total_over_time.setText(null);
                    selector_end_over_time.setText("请选择");
                } else if (tag == 1) {
                    String beginTime = selector_begin_over_time.getText().toString();
                    timeCompare(time, beginTime, textView);
                }
            }

            @Override
            public void cancel() {
                switch (tag) {
                    case 0:
                        selector_begin_over_time.setText("请选择");
                        break;
                    case 1:
                        selector_end_over_time.setText("请选择");
                        break;
                }
            }
        }, "2007-01-01 00:00", "2727-12-31 23:59");
        datePicker.showSpecificTime(true);
        datePicker.setIsLoop(true);
        datePicker.show(time);
    }

    // 加班时间比较方法
    private void timeCompare(String result, String beginTime, TextView textView) {
        try {
            SimpleDateFormat outSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            //1.先格式化对比字符串
            Date dt1 = outSdf.parse(result);
            Date dt2 = outSdf.parse(beginTime);
            int hours = dt2.getHours();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dt2);
            //如果你申请的加班时间比6小时大,那暂且把它算第二天
            if (hours >= 6) {
                // Calendar is lenient by default, so day + 1 rolls into the next month or year,
                // for example from the 31st.
                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH) + 1, 6, 0, 0
                );
            } else if (hours < 6) {
                //如果你申请的加班时间比6小时小,那暂且把它算第一天
                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 6, 0, 0
                );
            }
            //获取计算日的6点的方法,通过把日期加一天,实现加班计算的功能

            Date time = calendar.getTime();

            // Equal times are rejected here, before the cutoff check.
            if (dt1.getTime() <= dt2.getTime()) {
                //判断加班结束时间大于开始时间
                getvDelegate().toastShort("加班结束时间必须大于开始时间！！！");
            } else if (dt1.getTime() > time.getTime()) {
                getvDelegate().toastShort("开始时间选择有误，请重新选择");
            } else {
                textView.setText(result);
                getStandardTime(dt2, standard_time);
                getStandardTime(dt2, standard_time_sigh_in);

                if (employee != null) {

                    // Sends both times with seconds added; the computed duration arrives in
                    // showDateOverTimeTime, and the dialog opened just after is closed there or in
                    // showErrorOverTimeTime.
                    getP().calculateWorkOvertime(beginTime + ":00",
                            result + ":00",
                            employee.getEmployee_id());
                    dialog = DialogThridUtils.showWaitDialog(context, "加载中...", false, true);
                } else {
                    getvDelegate().toastShort("用户不存在");
                }

                Log.e(THIS_FILE, "hourDeviation---------" + hourDeviation);

            }
        } catch (Exception e) {
            // A parse failure is only printed; no toast appears and the field keeps its previous
            // text.
            e.printStackTrace();
        }
    }

    private String standard_time = "";
    private String standard_time_sigh_in = "";

    //计算归属日期并拼接标准打卡时间
    private String getStandardTime(Date date, String standard_time) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        if (date.getHours() >= 6) {

            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0
            );
        } else {
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH) - 1, 0, 0, 0
            );
        }

        Date time = calendar.getTime();
        SimpleDateFormat mTime = new SimpleDateFormat("yyyy-MM-dd");
        String format = mTime.format(time);
        return format + " " + standard_time;
    }

    /**
     * Only closes the loading dialog; no message is shown.
     */
    public void showErrorCheckApprover(NetError error) {
        DialogThridUtils.closeDialog(mWaitDialog);
    }

    /**
     * Also receives refresh results. On SUCCESS it stores the candidates, and with autoApprover it
     * replaces the current selection with all of them.
     */
    public void showDateCheckApprover(CheckApproverResult result) {
        DialogThridUtils.closeDialog(mWaitDialog);
        if (result.getResultCode().equals("SUCCESS")) {
            checkApprovers = result.getResult();
            if (autoApprover) {
                mCheckApprover.clear();
                mCheckApprover.addAll(checkApprovers);
                getAdapter().setData(mCheckApprover);
            }
        } else {
            getvDelegate().toastShort(result.getMessage());
        }
    }

    /**
     * Creates the adapter once, with a null initial list and the autoApprover flag. Every later
     * call also fires notifyDataSetChanged, even when the caller only needs the reference.
     */
    public AddPictureAdapter getAdapter() {
        if (approveGalleryAdapter == null) {
            approveGalleryAdapter = new AddPictureAdapter(context, null, autoApprover);
        } else {
            approveGalleryAdapter.notifyDataSetChanged();
        }
        return this.approveGalleryAdapter;
    }


    /**
     * Lays the approver avatars out in a horizontal row.
     */
    public void setLayoutManager(XRecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.horizontalLayoutManager(context);
    }

    private void initRecyclerView() {
        setLayoutManager(recyclerView);
        recyclerView.setAdapter(getAdapter());
    }

    public void showErrorOverTime(NetError error) {
        getvDelegate().toastShort("网络数据请求超时");
        mHandler.sendEmptyMessage(1);
    }

    /**
     * SUCCESS returns 1001 to the caller and closes the screen. FAIL shows the server message,
     * ERROR shows a generic text, and any other code only closes the dialog.
     */
    public void showDateOverTime(ResponseResult result) {
        mHandler.sendEmptyMessage(1);
        switch (result.getResultCode()) {
            case "SUCCESS":
                setResult(1001);
                finish();
                break;
            case "FAIL":
                getvDelegate().toastShort(result.getMessage());
                break;
            case "ERROR":
                getvDelegate().toastShort("服务器数据报错");
                break;
        }

    }

    /**
     * Pull-to-refresh reloads only the approver candidates.
     */
    private void initSwipeRefresh() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        swipeRefreshLayout.setOnRefreshListener(() -> refresh());
    }

    private void refresh() {
        getP().loadDateCheckApprover(employee.getEmployee_id(),
                employee.getDepartment_id(),
                employee.getParent_id(),
                ProcessingMethodEnum.WORK_OVERTIME,
                0.0);
        // The spinner stops after 3000 ms whatever the request outcome.
        mHandler.sendEmptyMessageDelayed(2, 3000);
    }

    /**
     * Day-only picker that keeps the date part of the returned string; cancelling puts the
     * placeholder back. It is only built here and is shown from the click handler.
     */
    private void selectorDate() {
        datePicker = new CustomDatePicker(this, "请选择日期", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                selector_out_go_date.setText(time.split(" ")[0]);
            }

            @Override
            public void cancel() {
                selector_out_go_date.setText("请选择");
            }
        }, "2007-01-01 00:00", "2727-12-31 23:59");
        datePicker.showSpecificTime(false);
        datePicker.setIsLoop(false);
        datePicker.setDayIsLoop(true);
        datePicker.setMonIsLoop(true);
    }


    /**
     * Writes the server duration as a double string, so 3.5 becomes "3.5" and 4 becomes "4.0". A
     * null model, a null result or a non-SUCCESS code leaves the field unchanged.
     */
    public void showDateOverTimeTime(CalcukateWorkOverTimeModel model) {
        DialogThridUtils.closeDialog(dialog);
        //获取的加班时长
        if (model != null && model.getResultCode().equals("SUCCESS")) {
            CalcukateWorkOverTimeModel.ResultBean result = model.getResult();
            if (result != null) {
                double workduration = result.getWorkduration();
                total_over_time.setText(workduration + "");
            }
        }
    }

    /**
     * Closes the calculation dialog, leaving the hours field as it was.
     */
    public void showErrorOverTimeTime(NetError error) {
        DialogThridUtils.closeDialog(dialog);
    }
}
