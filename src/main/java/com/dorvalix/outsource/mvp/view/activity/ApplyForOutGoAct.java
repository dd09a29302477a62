/*
 * Collects an out-going application (type, begin and end time, reter, hours, reason text, photos
 * and approvers) and sends it as multipart parts through the presenter's OGAF. updateClockInInfo
 * loads the employee from SharedPref, which supplies shift times, work duration and ids. It must
 * run before a submit or an end-time pick, since both read employee. Picking an end time resets
 * holidayMap and requests holidays; showDateHoliday then computes the hours, fills the total and
 * requests approvers by day count. showDateCheckApprover stores the candidates the approver picker
 * needs and, when autoApprover is set, fills the chosen list itself.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.AddPictureAdapter;
import com.dorvalix.outsource.adapter.GridImageAdapter;
import com.dorvalix.outsource.mvp.model.ApplyForEnum;
import com.dorvalix.outsource.mvp.model.ApplyForTypeResult;
import com.dorvalix.outsource.mvp.model.CheckApproverResult;
import com.dorvalix.outsource.mvp.model.ConfigHolidayResult;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.ExceptionEntity;
import com.dorvalix.outsource.mvp.model.ExceptionTypeEnum;
import com.dorvalix.outsource.mvp.model.ProcessingMethodEnum;
import com.dorvalix.outsource.mvp.model.ResponseResult;
import com.dorvalix.outsource.mvp.model.WorkShift;
import com.dorvalix.outsource.mvp.model.WorkShiftRel;
import com.dorvalix.outsource.mvp.present.PApplyForOutGoAct;
import com.dorvalix.outsource.mvp.view.IApplyForOutGoActV;
import com.dorvalix.outsource.mvp.view.activity.fee.SelectCheckApproverAct;
import com.dorvalix.outsource.timepickerdemo.CustomDatePicker;
import com.dorvalix.outsource.util.ComputingTmeUtil;
import com.dorvalix.outsource.util.DialogThridUtils;
import com.dorvalix.outsource.util.EditTextUtil;
import com.dorvalix.outsource.util.GsonUtils;
import com.dorvalix.outsource.util.PhotoSelectedUtil;
import com.dorvalix.outsource.util.StringUtil;
import com.dorvalix.outsource.util.TimeUtil;
import com.dorvalix.outsource.widget.EmojiEditText;
import com.dorvalix.outsource.widget.SelectedDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

/**
 * 外出申请界面
 */

public class ApplyForOutGoAct extends XActivity<PApplyForOutGoAct> implements  IApplyForOutGoActV, View.OnTouchListener {

    private static final String THIS_FILE = "ApplyForOutGoAct";
    private static final int SELECT_ALL_CHECK_APPROVAL = 1;
    /**
     * Titles for the date picker; onClickEvent passes the begin title with tag 0 and the end title
     * with tag 1, and the tag decides which branch of the picker callbacks runs.
     */
    private static final String SELECTOR_BEGIN_TIME = "请选择开始时间";
    private static final String SELECTOR_END_TIME = "请选择结束时间";


    @BindView(R.id.mRecyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.tool_right_text)
    TextView right_text;
    @BindView(R.id.nav_back)
    ImageView nav_back_iocn;
    @BindView(R.id.lt_main_title)
    TextView main_title;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.selector_out_go_type)
    TextView outGo_type;
    @BindView(R.id.selector_begin_time)
    TextView selector_begin_leave_time;
    @BindView(R.id.selector_end_time)
    TextView selector_end_leave_time;
    @BindView(R.id.et_reter)
    EditText reter;
    @BindView(R.id.leave_total_time)
    EditText total_over_time;
    @BindView(R.id.tv_default)
    TextView tv_default;
    @BindView(R.id.tv_default_sign_up_time)
    TextView signUpTimeDefault;
    @BindView(R.id.tv_default_sign_in_time)
    TextView signInTimeDefault;

    @BindView(R.id.et_moment_add_content)
    EmojiEditText mContentEt;

    //提示信息
    @BindView(R.id.tv_hint_reter)
    TextView tv_hint_reter;
    @BindView(R.id.tv_hint_total_over_time)
    TextView tv_hint_total_over_time;
    @BindView(R.id.picture_recycler)
    RecyclerView mPhotosRecycler;//相片列表

    private SVProgressHUD svProgressHUD;
    private AddPictureAdapter approveGalleryAdapter;
    /**
     * Candidate approvers from the last successful approver response; null until one arrives,
     * which setListener uses to block opening the approver picker.
     */
    private List<CheckApproverResult.CheckApprover> checkApprovers;
    /**
     * Approvers chosen for this application, in order; submit joins their employee ids, and the
     * adapter is given this list through setData.
     */
    private ArrayList<CheckApproverResult.CheckApprover> mCheckApprover;
    /**
     * Maps each type's EnDes key to its ChDes label in server order; submit finds a key by the
     * label shown in outGo_type.
     */
    private Map<String, String> outGoTypeMap;
    //下拉数据
    private String[] planets;
    //选择开始时间和结束时间
    private long outGoBeginMillis;
    /**
     * Begin and end of the chosen range in milliseconds, set only when an end time is accepted and
     * then passed to ComputingTmeUtil together with holidayMap.
     */
    private long outGoEndMillis;
    //审批人
    private StringBuilder buffer;
    //节点ID
    private int sign_id;
    /**
     * mDialog covers the submission wait and mWaitDialog the approver lookup; each is closed by
     * its own success and error callbacks.
     */
    private Dialog mDialog;
    private Dialog mWaitDialog;

    //从保存数据中获取的员工信息
    private Employee employee;

    //上班和下班时间
    private String am_standard_time;
    /**
     * Standard times of the first and last shift relation; both must be non-empty for
     * showDateHoliday to compute hours, otherwise the user is told to enter the total by hand.
     */
    private String pm_standard_time;
    /**
     * Hours in a working day, falling back to 8 when the shift is missing or reports 0; computed
     * hours are divided by it to get the day count sent with the approver lookup.
     */
    private double work_duration;
    private double hourDeviation;

    //适配图片选择
    private GridImageAdapter mPictureAdapter;
    private Bitmap.Config mConfig = Bitmap.Config.ARGB_8888;
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 0x0001;//系统相册
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 0x0002;//图片预览

    //自动审批人
    private boolean autoApprover;
    /**
     * Tapping the add-photo cell first asks for storage write permission; choicePhotoWrapper then
     * asks for storage and camera permissions again before opening the picker.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            getRxPermissions().request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            choicePhotoWrapper();
                        } else {
                            getvDelegate().toastShort("读取内存卡权限被拒绝");
                        }
                    });
        }
    };

    /**
     * Filled by showDateHoliday as day string to holiday flag; it is created only in the end-time
     * handler, so showDateHoliday relies on an end time having been picked first.
     */
    private Map<String, Integer> holidayMap;
    int HolidayNum = 0;

    /**
     * Shared by every instance and launch. toApplyForOutGo hands this Bundle to the router, and
     * initData reads sign_id from the Intent, so a later launch() without a sign_id gets 0.
     */
    private static Bundle bundle = new Bundle();

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_for_out_go;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Read once per screen; when true, approver responses replace the chosen list wholesale,
        // and the approver adapter is built in that mode.
        autoApprover = SharedPref.getInstance(context).getBoolean("autoApprover",false);

        getvDelegate().visible(true, nav_back_iocn);
        getvDelegate().visible(true, right_text);

        main_title.setText(R.string.out_go_apply);
        right_text.setText(R.string.kao_qin_record);

        mContentEt.setOnTouchListener(this);
        //初始化仿iOS进度条
        svProgressHUD = new SVProgressHUD(context);

        // Builds both lists, requests types, then loads the employee and shift; employee must be
        // set here because submit, the end picker and the approver lookup all dereference it.
        initRecyclerView();
        //获取外出类型
        fetchOutGoType();
        //加载规则
        updateClockInInfo();

        // 0 when the caller supplied no sign_id; the value is copied into the entity on each
        // submission.
        sign_id = getIntent().getIntExtra("sign_id", 0);

        mCheckApprover = new ArrayList<>();


        TextWatcher contentLength = EditTextUtil.etContentLength(context, mContentEt, 20);
        mContentEt.addTextChangedListener(contentLength);

        TextWatcher textWatcher = EditTextUtil.etFromRight(reter, tv_hint_reter);
        reter.addTextChangedListener(textWatcher);

        TextWatcher timeWatcher = EditTextUtil.etFromRight(total_over_time, tv_hint_total_over_time);
        total_over_time.addTextChangedListener(timeWatcher);

        initSwipeRefresh();
        setListener();
    }

    public void updateClockInInfo() {
        // When no shift is assigned the user is warned and duration falls back to 8 hours; the
        // standard times then stay unset.
        String employeeJson = SharedPref.getInstance(context).getString("employeeJson", null);
        employee = GsonUtils.parserJsonToArrayBean(employeeJson, Employee.class);
        WorkShift workShift = employee.getWorkShift();
        if (null == workShift) {
            getvDelegate().toastShort("暂未分配考勤班次");
            work_duration = 8d;
        } else {
            work_duration = employee.getWorkShift().getWork_duration() != 0 ? employee.getWorkShift().getWork_duration() : 8d;
            tv_default.setText(employee.getWorkShift().getShif_name());
            List<WorkShiftRel> workShiftRelList = employee.getWorkShift().getWorkShiftRelList();
            if ((null != workShiftRelList) && (workShiftRelList.size() > 0)) {
                // The first relation gives the start-of-day time and the last gives the end-of-day
                // time; with a single relation both come from the same entry.
                am_standard_time = workShiftRelList.get(0).getStandard_time();
                pm_standard_time = workShiftRelList.get(workShiftRelList.size() - 1).getStandard_time();
                signInTimeDefault.setText(am_standard_time);
                signUpTimeDefault.setText(pm_standard_time);
            }
        }
    }

    private void fetchCheckApproverDate(double day_num) {
        mWaitDialog = DialogThridUtils.showWaitDialog(ApplyForOutGoAct.this, "加载中...", false, false);
        // Sends employee, department and parent ids with the GOOUT_APPLY method and the day count;
        // for 12 computed hours and an 8-hour day, day_num is 1.5.
        getP().loadDateCheckApprover(employee.getEmployee_id(), employee.getDepartment_id(), employee.getParent_id(), ProcessingMethodEnum.GOOUT_APPLY, day_num);
    }

    @Override
    public PApplyForOutGoAct newP() {
        return new PApplyForOutGoAct();
    }

    public static void launch(Activity act) {
        Router.newIntent(act)
                .to(ApplyForOutGoAct.class)
                .launch();
    }

    /**
     * Started with request code 101, so the caller can receive result code 1001 after a successful
     * submission; launch above starts the screen without a request code.
     */
    public static void toApplyForOutGo(Activity act, int sign_id) {
        Router.newIntent(act)
                .to(ApplyForOutGoAct.class)
                .data(bundle)
                .putInt("sign_id", sign_id)
                .requestCode(101)
                .launch();

    }


    //获取外出类型
    private void fetchOutGoType() {
        // Requests types under the enum name of ISGO_OUT; the same call is repeated by a swipe
        // refresh.
        getP().OG(ApplyForEnum.ISGO_OUT.name());
    }

    @OnClick({R.id.nav_back, R.id.tool_right_text, R.id.al_submit, R.id.selector_out_go_type, R.id.selector_begin_time, R.id.selector_end_time})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.tool_right_text:
                CheckingInRecordAct.lunch(context);
                break;
            case R.id.al_submit:
                // Submission is refused while the employee lacks sign locations or a shift, before
                // any field is checked.
                if (employee.getSignLocationList() == null || employee.getWorkShift() == null) {
                    getvDelegate().toastShort("暂未分配考勤班次,不能申请外出哦");
                } else {
                    submitAppForLeave();
                }
                break;
            case R.id.selector_out_go_type:
                // Shows planets with index 0 preselected; only the chosen label is stored, and
                // submit maps it back to a key.
                SelectedDialog.getInstance(ApplyForOutGoAct.this)
                        .showView("外出类型", planets, 0)
                        .setSelectedListener(new SelectedDialog.SelectedListener() {
                            @Override
                            public void selected(int position, String name) {
                                outGo_type.setText(name);
                            }
                        });
                break;
            case R.id.selector_begin_time:
                onYearMonthDayTimePicker(SELECTOR_BEGIN_TIME, selector_begin_leave_time,0);
                break;
            case R.id.selector_end_time:
                // The end time can't be picked while begin still shows the placeholder, because
                // the end handler parses the begin text.
                if (selector_begin_leave_time.getText().toString().equals("请选择")) {
                    getvDelegate().toastShort("请选择加班开始时间！！");
                    return;
                }
                onYearMonthDayTimePicker(SELECTOR_END_TIME, selector_end_leave_time,1);
                break;
        }
    }

    /**
     * 提交外出申请
     */
    private void submitAppForLeave() {
        // Fields are checked in this order, and the first failure shows a message and returns
        // without a request: begin, end, type, reter, approvers, hours.
        ExceptionEntity exceptionEntity = new ExceptionEntity();
        //开始时间 yyyy-MM-dd HH:mm:ss
        if (!selector_begin_leave_time.getText().toString().equals("请选择")) {
            // Picker text is yyyy-MM-dd HH:mm, so ':00' adds the seconds to reach the yyyy-MM-dd
            // HH:mm:ss form.
            exceptionEntity.setStarttime(selector_begin_leave_time.getText().toString() + ":00");
        } else {
            getvDelegate().toastShort("请选择外出开始时间");
            return;
        }
        //结束时间
        if (!selector_end_leave_time.getText().toString().equals("请选择")) {
            exceptionEntity.setEndtime(selector_end_leave_time.getText().toString() + ":00");
        } else {
            getvDelegate().toastShort("请选择外出结束时间时间");
            return;
        }
        //外出类型
        if (!outGo_type.getText().toString().equals("请选择")) {
            if (null != outGoTypeMap) {
                // Reverse lookup by label; the loop visits every entry, so if two keys share a
                // label the later one in server order wins, and no match leaves doc_type unset.
                for (Map.Entry<String, String> entry : outGoTypeMap.entrySet()) {
                    if (entry.getValue().equals(outGo_type.getText().toString())) {
                        exceptionEntity.setDoc_type(entry.getKey());
                    }
                }
            }

        } else {
            getvDelegate().toastShort("请选择外出类型");
            return;
        }

        //员工证明人
        if (!TextUtils.isEmpty(reter.getText().toString()) && !reter.getText().toString().equals("请输入证明人")) {
            // deleteWhitespace removes all whitespace, including spaces inside the name, not just
            // at the ends.
            exceptionEntity.setReter(StringUtils.deleteWhitespace(reter.getText().toString()));
        } else {
            getvDelegate().toastShort("请输入证明人");
            return;
        }

        //审批人,多个用|隔开
        buffer = null;
        // Joins the chosen ids with '|': ids 12 and 34 give '12|34|', then the last '|' and
        // everything after it is cut, leaving '12|34'. buffer stays null only when no approver is
        // chosen.
        StringBuilder builder = new StringBuilder();
        for (CheckApproverResult.CheckApprover checkApprover : mCheckApprover) {
            builder.append(checkApprover.getEmployee_id() + "|");
            buffer = builder;
        }
        if (buffer != null) {
            buffer.delete(buffer.lastIndexOf("|"), buffer.length());
        }
        if (buffer == null) {
            getvDelegate().toastShort("获取审批人信息失败");
            return;
        }

        //申请人
        exceptionEntity.setEmployee_id(employee.getEmployee_id());

        //审批状态
        exceptionEntity.setProcessing_method(ProcessingMethodEnum.get(1));

        //员工持续时间（小时）
        if (TextUtils.isEmpty(total_over_time.getText().toString())) {
            getvDelegate().toastShort("请填写外出时间");
            return;
        }
        // The field must hold a decimal number. Other text is rejected with a message.
        try {
            exceptionEntity.setDuration(Double.parseDouble(total_over_time.getText().toString()));
        } catch (NumberFormatException e) {
            getvDelegate().toastShort("请填写正确的外出时间");
            return;
        }

        exceptionEntity.setChecker(buffer.toString());
        //员工姓名
        exceptionEntity.setEmployee_name(employee.getEmployee_name());
        //考勤异常类型
        exceptionEntity.setException_type(ExceptionTypeEnum.get(0).name());
        exceptionEntity.setSign_id(sign_id);

        //设置申请理由
        String reason = mContentEt.getText().toString();
        // Whitespace is stripped from the reason as well, so line breaks and spaces between words
        // are removed before sending.
        exceptionEntity.setReason(StringUtils.deleteWhitespace(reason));

        List<String> mPhotosSnpl = new ArrayList<>();

        //获取图片路径集合
        for (LocalMedia localMedia : mPictureAdapter.getData()) {
            // Each photo contributes its compressed path; getFileMap turns these paths into file
            // parts.
            String compressPath = localMedia.getCompressPath();
            mPhotosSnpl.add(compressPath);
        }
        Log.e(THIS_FILE, "mPhotosSnplDate......................" + mPhotosSnpl);

        //加载
        mDialog = DialogThridUtils.showWaitDialog(context,
                "请稍后...", false, false);

        // mDialog stays open until showDateException or showErrorException closes it.
        isUploadPhoto(exceptionEntity, mPhotosSnpl);

    }


    private void onYearMonthDayTimePicker(String title, final TextView textView, final int tag) {
        // The picker opens at the current minute.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        CustomDatePicker customDatePicker = new CustomDatePicker(this, title, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // Picking a begin time clears the total and resets the end field, so a new begin
                // always forces a new end pick and a fresh holiday request.
                if (tag == 0) {
                    textView.setText(time);
                    total_over_time.setText(null);
                    selector_end_leave_time.setText("请选择");
                } else if (tag == 1) {
                    String startTime = selector_begin_leave_time.getText().toString();
                    // Both texts get ':00' before parsing to calendars; the end is rejected only
                    // when strictly earlier, so equal begin and end are accepted.
                    GregorianCalendar charSequenceCalendarNearMonthDay = TimeUtil.getCalendarNearMonthDay(startTime + ":00");
                    outGoBeginMillis = charSequenceCalendarNearMonthDay.getTimeInMillis();
                    GregorianCalendar calendarNearMonthDay = TimeUtil.getCalendarNearMonthDay(time + ":00");
                    outGoEndMillis = calendarNearMonthDay.getTimeInMillis();

                    if (outGoEndMillis < outGoBeginMillis) {
                        getvDelegate().toastShort("外出结束时间必须大于开始时间！！！");
                        // On rejection the end field keeps its previous text and no holiday
                        // request is made.
                        return;
                    } else {
                        textView.setText(time);
                    }

                    // A fresh map is created before the request so holidays from an earlier range
                    // don't mix into this computation; both dates are sent in year-month-day form.
                    holidayMap = new HashMap<>();
                    getP().loadDateHoliday(TimeUtil.formatTimeYMD(startTime + ":00"), TimeUtil.formatTimeYMD(time + ":00"), employee.getCompany_id());
                }
            }


            @Override
            public void cancel() {
                // Cancelling resets only the field being picked to the placeholder and leaves the
                // total as it was.
                if (tag == 0) {
                    selector_begin_leave_time.setText("请选择");
                } else if (tag == 1) {
                    selector_end_leave_time.setText("请选择");
                }
            }


        }, "2007-01-01 00:00", "2727-12-31 23:59");
        customDatePicker.showSpecificTime(true);
        customDatePicker.setIsLoop(true);
        customDatePicker.show(now);
    }



    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The parent is told not to intercept only while the reason field can scroll vertically;
        // returning false lets the field still handle the touch itself.
        if (v.getId() == R.id.et_moment_add_content) {
            if (EditTextUtil.canVerticalScroll(mContentEt)) {
                interceptTouchEvent(v, event);
            }
        }
        return false;
    }


    public void showDataType(ApplyForTypeResult result) {
        // Only a SUCCESS result replaces outGoTypeMap; planets is replaced only when at least one
        // type arrived, so an empty list keeps the earlier options.
        if (result.getResultCode().equals("SUCCESS")) {
            List<ApplyForTypeResult.ApplyForType> datas = result.getResult();
            List<String> strings = new ArrayList<String>();
            //初始化
            outGoTypeMap = new LinkedHashMap<>();
            for (ApplyForTypeResult.ApplyForType data : datas) {
                strings.add(data.getChDes());
                //外出类型
                outGoTypeMap.put(data.getEnDes(), data.getChDes());
            }
            Log.e(THIS_FILE, "--------------" + outGoTypeMap.toString());
            if (strings.size() > 0) {
                planets = strings.toArray(new String[strings.size()]);
            }
        }
    }

    public void showErrorType(NetError error) {

    }

    private void interceptTouchEvent(View view, MotionEvent event) {
        // Disallowing interception on every event keeps the parent from taking a drag meant for
        // the text; ACTION_UP hands interception back.
        view.getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                view.getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
    }

    public void showErrorCheckApprover(NetError error) {
        // An error only closes the wait dialog; checkApprovers keeps its earlier value.
        closeDialog(mWaitDialog);
    }

    public void showDateCheckApprover(CheckApproverResult data) {

        closeDialog(mWaitDialog);
        if (data.getResultCode().equals("SUCCESS")) {
            //获取审批人信息
            checkApprovers = data.getResult();
            // Auto mode discards manual picks and shows all candidates; otherwise the candidates
            // are only kept for SelectCheckApproverAct.
            if (autoApprover) {
                mCheckApprover.clear();
                mCheckApprover.addAll(checkApprovers);
                getAdapter().setData(mCheckApprover);
            }
        } else {
            getvDelegate().toastShort(data.getMessage());
        }
    }

//******************************   RecyclerView  *****************************************
    public AddPictureAdapter getAdapter() {
        // Created once on first call; each later call triggers notifyDataSetChanged before
        // returning the adapter.
        if (approveGalleryAdapter == null) {
            approveGalleryAdapter = new AddPictureAdapter(context, null, autoApprover);
        } else {
            approveGalleryAdapter.notifyDataSetChanged();
        }
        return approveGalleryAdapter;
    }

    public void setLayoutManager(XRecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.horizontalLayoutManager(context);
    }


    private void initRecyclerView() {


        //加载审批人列表
        setLayoutManager(recyclerView);
        recyclerView.setAdapter(getAdapter());


        //加载相片
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mPhotosRecycler.setLayoutManager(linearLayoutManager);

        mPictureAdapter = new GridImageAdapter(context, onAddPicClickListener);
        // Cap of 8 photos, the same 8 that choicePhotoWrapper uses to size the picker.
        mPictureAdapter.setSelectMax(8);
        mPhotosRecycler.setAdapter(mPictureAdapter);
    }


    private void choicePhotoWrapper() {
        getRxPermissions().request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        List<LocalMedia> photos = mPictureAdapter.getData();
                        // Asks only for the remaining slots: with 3 photos already chosen, up to 5
                        // more may be picked.
                        PhotoSelectedUtil.selectPhoto(context, PictureMimeType.ofImage(), (8 - photos.size()), false, null);
                    } else {
                        getvDelegate().toastShort(
                                "您拒绝了「图片选择」所需要的相关权限!");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        // 结果回调
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case 274:
                if (resultCode == RESULT_OK) {
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Selected media are appended to the adapter's current list, so repeated picks
                    // add up rather than replace one another.
                    List<LocalMedia> photos = mPictureAdapter.getData();
                    photos.addAll(selectList);
                    mPictureAdapter.setList(photos);
                    List<LocalMedia> pictureList = mPictureAdapter.getData();

                    mPictureAdapter.notifyDataSetChanged();
                }
                break;
            case SELECT_ALL_CHECK_APPROVAL:
                // Only result code 100 carries an approver; an approver whose employee id is
                // already chosen is rejected with a message, and the list is left unchanged.
                if (resultCode == 100) {
                    CheckApproverResult.CheckApprover checkApproval = (CheckApproverResult
                            .CheckApprover) data.getSerializableExtra("checkApproval");
                    if (null != checkApproval) {
                        if (inContainApproval(checkApproval)) {
                            getvDelegate().toastShort("该审批人已存在，请重新选择");
                            return;
                        }
                        mCheckApprover.add(checkApproval);
                        getAdapter().setData(mCheckApprover);
                    } else {
                        getvDelegate().toastShort("该审批人不存在，请重新选择");
                    }
                }
                break;
        }
    }

    //校验审批人
    private boolean inContainApproval(CheckApproverResult.CheckApprover approval) {
        // Matching is by employee id only, so two entries with the same id count as the same
        // approver.
        int approvalEmployeeId = approval.getEmployee_id();
        for (CheckApproverResult.CheckApprover checkApprover : mCheckApprover) {
            if (checkApprover.getEmployee_id() == approvalEmployeeId) {
                return true;
            }
        }
        return false;
    }

    private String[] files;

    /**
     * 图片上传
     */
    private void isUploadPhoto(ExceptionEntity exceptionEntity, final List<String> mPhotosSnpl) {

        // Photo parts and text parts are built separately and handed together to the presenter's
        // OGAF.
        Map<String, RequestBody> requests = getFileMap(mPhotosSnpl);
        Map<String, RequestBody> jsonStrings = getStringRequestBodyMap(exceptionEntity);
        Log.e(THIS_FILE, "exceptionEntity--------------" + exceptionEntity + "....." + requests);
        getP().OGAF(jsonStrings, requests);


    }

    /**
     * 返回图片的file集合
     */
    private Map<String, RequestBody> getFileMap(List<String> mPhotosSnpl) {
        // An empty path list yields an empty map; only a null list yields a single empty 'file'
        // part.
        Map<String, RequestBody> requests = new HashMap<>();
        if (null != mPhotosSnpl) {
            for (String photo : mPhotosSnpl) {
                File file = new File(photo);
                RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // The key closes the quoted part name and adds a filename attribute, so when
                // placed inside name="..." the header carries name "file" plus the file's name.
                // Files with the same name share a key, and only the last one is kept.
                requests.put("file" + "\"; filename=\"" + file.getName(), fileBody);
            }
        } else {
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), "");
            requests.put("file", fileBody);
        }
        return requests;
    }


    private Map<String, RequestBody> getStringRequestBodyMap(ExceptionEntity exceptionEntity) {
        Map<String, RequestBody> jsonStrings = new HashMap<>();
        Gson gson = new Gson();
        // Round-trips through JSON to flatten the entity into one text part per top-level field;
        // Gson leaves out null fields by default, so unset fields send no part, and nested values
        // are sent as their JSON text.
        String toJson = gson.toJson(exceptionEntity);
        Map<String, Object> mapForJson = getMapForJson(toJson);
        Iterator<Map.Entry<String, Object>> iterator = mapForJson.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> next = iterator.next();
            Log.e(THIS_FILE, "key= " + next.getKey() + " and value= " + next.getValue());
            jsonStrings.put(next.getKey(), RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(next.getValue())));
        }
        return jsonStrings;
    }

    /**
     * Copies each top-level key and value of a JSON object into a HashMap; invalid JSON prints the
     * stack trace and returns null.
     */
    public static Map<String, Object> getMapForJson(String jsonStr){
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonStr);
            Iterator<String> keyIter= jsonObject.keys();
            String key;
            Object value;
            Map<String, Object> valueMap = new HashMap<>();
            while( keyIter.hasNext()){
                key = keyIter.next();
                value = jsonObject.get(key);
                valueMap.put(key, value);
            }
            return valueMap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void showErrorException(NetError error) {
        // Any network error is reported as a timeout and closes the submission dialog, leaving the
        // form filled for another try.
        getvDelegate().toastShort("网络数据请求超时");
        closeDialog(mDialog);
    }

    public void showDateException(ResponseResult data) {
        closeDialog(mDialog);
        // SUCCESS returns result 1001 to the caller and closes the screen; FAIL shows the server's
        // message; any code other than these and ERROR leaves the screen open with no message.
        switch (data.getResultCode()) {
            case "SUCCESS":
                setResult(1001);
                finish();
                break;
            case "FAIL":
                getvDelegate().toastShort(data.getMessage());
                break;
            case "ERROR":
                getvDelegate().toastShort("服务器数据报错");
                break;
        }
    }

    private void closeDialog(Dialog dialog) {
        DialogThridUtils.closeDialog(dialog);
        // Also stops a running pull-to-refresh spinner, since both wait dialogs are closed through
        // this method.
        if (null != swipeRefreshLayout && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }


    public void showErrorHoliday(NetError error) {

    }

    public void showDateHoliday(ConfigHolidayResult data) {
        /**
         * 状态码-- SUCCESS ：成功；FAIL：操作失败；ERROR ：服务器出错
         */
        if (data.getResultCode().equals("SUCCESS")) {
            List<ConfigHolidayResult.ResultBean> result = data.getResult();
            if (null != result) {
                for (ConfigHolidayResult.ResultBean configHoliday : result) {
                    // Keys are the day strings from the response and values their holiday flag; a
                    // null result list leaves the map empty, but the hours are still computed.
                    holidayMap.put(configHoliday.getDayTime(), configHoliday.getIsHoliday());
                }
            }

            Log.e(THIS_FILE, "holidayMap---------" + holidayMap);
            //外出结束时间
            String endTime = selector_end_leave_time.getText().toString();
            //外出开始时间
            String timeSlot = selector_begin_leave_time.getText().toString();
            // Hours come from ComputingTmeUtil using both texts, both millis and holidayMap; a
            // null result sets the total to 0 and clears the chosen approvers, otherwise the total
            // is filled and approvers are fetched for hours divided by work_duration.
            if (StringUtil.isNotEmpty(am_standard_time, true) && StringUtil.isNotEmpty(pm_standard_time, true)) {
                Double dataLong = ComputingTmeUtil.getDataLong(timeSlot, endTime, outGoBeginMillis, outGoEndMillis, holidayMap);
                if (null != dataLong) {
                    double day_num = dataLong / work_duration;
                    fetchCheckApproverDate(day_num);
                    total_over_time.setText("" + dataLong);
                } else {
                    total_over_time.setText("0");
                    //清空审批人信息
                    mCheckApprover.clear();
                    getAdapter().setData(mCheckApprover);
                }
            } else {
                getvDelegate().toastShort("班次异常，请手动输入");
                total_over_time.setText("0");
            }

        } else {
            getvDelegate().toastShort("获取节假日数据失败");
        }
    }

    private void initSwipeRefresh() {
        // 设置刷新时动画的颜色，可以设置4个
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // Pull-to-refresh only refetches the type list.
        swipeRefreshLayout.setOnRefreshListener(() -> refresh());
    }

    private void refresh() {
        //获取外出类型
        fetchOutGoType();
    }

    private void setListener() {
        getAdapter().setOnClickListener(new AddPictureAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // Blocks the approver picker until an approver response has arrived, which first
                // needs an end time to be chosen.
                if (null == checkApprovers) {
                    getvDelegate().toastShort("请先选择外出时间");
                    return;
                }
                SelectCheckApproverAct.launch(ApplyForOutGoAct.this, SELECT_ALL_CHECK_APPROVAL,
                        checkApprovers);
            }

            @Override
            public void onDelete(int position) {
                // Removes by adapter position, which lines up with mCheckApprover because the
                // adapter receives that list through setData.
                mCheckApprover.remove(position);
                getAdapter().setData(mCheckApprover);
            }
        });
    }
}
