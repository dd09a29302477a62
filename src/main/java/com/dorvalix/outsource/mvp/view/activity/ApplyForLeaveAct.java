/*
 * Runs the leave-request screen: the user picks a start and end time, a leave type loaded from the
 * server, approvers, optional photos and a reason, and the form is sent as multipart parts. Leave
 * types arrive in showDataType, which fills both the dialog choices and the display-to-key map.
 * Picking a valid end time asks the presenter for holidays. showDateHoliday then computes the
 * hours and requests approvers, whose reply fills checkApprovers and, when autoApprover is set,
 * the chosen list. submitAppForLeave validates, joins approver ids, flattens the entity into form
 * parts and sends them with the photo parts; the reply lands in showDateException.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import com.dorvalix.outsource.mvp.present.PApplyForLeaveAct;
import com.dorvalix.outsource.mvp.view.IApplyForLeaveActV;
import com.dorvalix.outsource.mvp.view.activity.fee.SelectCheckApproverAct;
import com.dorvalix.outsource.timepickerdemo.CustomDatePicker;
import com.dorvalix.outsource.util.ComputingTmeUtil;
import com.dorvalix.outsource.util.DialogThridUtils;
import com.dorvalix.outsource.util.EditTextUtil;
import com.dorvalix.outsource.util.GsonUtils;
import com.dorvalix.outsource.util.NetWorkUtils;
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

public class ApplyForLeaveAct extends XActivity<PApplyForLeaveAct> implements IApplyForLeaveActV, View.OnTouchListener {
    public final String THIS_FILE = "ApplyForLeaveAct";
    private Employee employee;
    /**
     * Approvers actually chosen for this request, in display order; their ids become the checker
     * string on submit.
     */
    private ArrayList<CheckApproverResult.CheckApprover> mCheckApprover;

    /**
     * Request code for the approver picker; onActivityResult matches it together with result code
     * 100.
     */
    private static final int SELECT_ALL_CHECK_APPROVAL = 1;
    /**
     * Candidate approvers from the last successful approver fetch; stays null until an end time
     * has been picked and that fetch returns, which blocks opening the picker.
     */
    private List<CheckApproverResult.CheckApprover> checkApprovers;
    /**
     * Read from SharedPref at start; when true, every approver fetch replaces the chosen list with
     * the full candidate list.
     */
    private boolean autoApprover;

    @BindView(R.id.nav_back)
    ImageView nav_back_iocn;
    @BindView(R.id.lt_main_title)
    TextView main_title;
    @BindView(R.id.tool_right_text)
    TextView right_text;
    @BindView(R.id.leave_total_time)
    EditText total_over_time;

    private final static String SELECTOR_BEGIN_TIME = "请选择开始时间";
    private final static String SELECTOR_END_TIME = "请选择结束时间";
    /**
     * Static, so it outlives any single activity instance; launch removes sign_id from it so a
     * plain launch reads the default 0.
     */
    private static Bundle bundle = new Bundle();
    private int sign_id;
    /**
     * 请假开始与结束时间
     */
    @BindView(R.id.selector_begin_time)
    TextView selector_begin_leave_time;
    @BindView(R.id.selector_end_time)
    TextView selector_end_leave_time;
    private AddPictureAdapter approveGalleryAdapter;
    @BindView(R.id.et_moment_add_content)
    EmojiEditText mContentEt;

    @BindView(R.id.tv_length)
    TextView inputContentLength;

    @BindView(R.id.selector_leave_type)
    TextView leave_type;

    @BindView(R.id.tv_hint_total_over_time)
    TextView tv_hint_total_over_time;

    // 考勤班次
    private String     am_standard_time;
    private String     pm_standard_time;
    private double               hourDeviation = 0;

    /**
     * Day string to holiday flag, rebuilt empty each time a valid end time is picked and filled by
     * showDateHoliday.
     */
    private Map<String, Integer> holidayMap;

    private Dialog mDialog;@BindView(R.id.picture_recycler)
    RecyclerView mPhotosRecycler;

    @BindView(R.id.tv_default)
    TextView  tv_default;
    /*  班次默认上下班时间*/
    @BindView(R.id.tv_default_sign_in_time)
    TextView            signInTimeDefault;

    @BindView(R.id.tv_default_sign_up_time)
    TextView            signUpTimeDefault;
    private Dialog      mWaitDialog;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout     swipeRefreshLayout;

    @BindView(R.id.mRecyclerView)
    XRecyclerView       recyclerView;
    /**
     * Hours in one working day; falls back to 8.0 when there is no shift or the shift reports 0,
     * so the division in showDateHoliday never divides by zero.
     */
    private   Double    work_duration;   //工作时长

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_for_leave;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        initView();
    }

    /**
     * Order matters: initRecyclerView must run before setListener, which attaches listeners to
     * mPictureAdapter and the approver adapter created there. The wait dialog shown here is closed
     * by closeDialog when the leave-type reply or error arrives.
     */
    private void initView() {
        SharedPref sp = SharedPref.getInstance(context);
        autoApprover = sp.getBoolean("autoApprover", false);

        getvDelegate().visible(true, nav_back_iocn);
        getvDelegate().visible(true, right_text);
        right_text.setText(R.string.kao_qin_record);
        main_title.setText(R.string.leave_apply_for);

        mContentEt.requestFocus();
        mContentEt.setOnTouchListener(this);
        //设置内容提示语
        mContentEt.setHint(R.string.mine_leave_cause);

        initRecyclerView();

        fetchLeaveType();
        updateClockInInfo();
        // sign_id comes from the static bundle rather than the launching intent, defaulting to 0.
        sign_id = ApplyForLeaveAct.bundle.getInt("sign_id", 0);
        mCheckApprover = new ArrayList<>();
        // Attaches a length watcher to the reason field, with 20 passed to EditTextUtil as the
        // limit.
        TextWatcher textWatcher = EditTextUtil.etContentLength(context, mContentEt, 20);
        mContentEt.addTextChangedListener(textWatcher);
        TextWatcher total_over_timer = EditTextUtil.etFromRight(total_over_time, tv_hint_total_over_time);
        total_over_time.addTextChangedListener(total_over_timer);

        if (NetWorkUtils.isNetworkConnected(context)) {
            mDialog = DialogThridUtils.showWaitDialog(context, "正在获取数据...", false, false);
        } else {
            getvDelegate().toastShort("无网络连接，请检查");
        }
        initSwipeRefresh();
        setListener();

    }
    /**
     * 刷新打卡时间和班次详细信息
     */
    public void updateClockInInfo() {
        SharedPref sp = SharedPref.getInstance(context);
        String employeeJson = sp.getString("employeeJson", null);
        employee = GsonUtils.parserJsonToArrayBean(employeeJson, Employee.class);
        WorkShift workShift = employee.getWorkShift();
        if (workShift == null) {
            getvDelegate().toastShort("暂未分配考勤班次");
            work_duration = 8.0d;
        } else {
            work_duration  = employee.getWorkShift().getWork_duration()!= 0.0 ? employee.getWorkShift().getWork_duration() : 8.0d;
            tv_default.setText(employee.getWorkShift().getShif_name());
            // 考勤班次
            List<WorkShiftRel> workShiftRelList = employee.getWorkShift().getWorkShiftRelList();
            if (workShiftRelList != null && workShiftRelList.size() > 0) {
                am_standard_time = workShiftRelList.get(0).getStandard_time();
                pm_standard_time = workShiftRelList.get(workShiftRelList.size() - 1).getStandard_time();
                signInTimeDefault.setText(am_standard_time);
                signUpTimeDefault.setText(pm_standard_time);
            }
        }
    }
    /**
     * 获取审批人信息,非自动重新选择审批人的时候需要
     */
    private void fetchCheckApproverDate(double fetchHours){
        mWaitDialog = DialogThridUtils.showWaitDialog(ApplyForLeaveAct.this, "加载中...", false, false);
        getP().loadDateCheckApprover(employee.getEmployee_id(), employee.getDepartment_id(), employee.getParent_id(), ProcessingMethodEnum.LEAVE, fetchHours);
    }

    /**
     * Requests leave types for the ASK_LEAVE category; the reply arrives in showDataType or
     * showErrorType.
     */
    private void fetchLeaveType() {
        getP().LT(ApplyForEnum.ASK_LEAVE.name());
    }

    @Override
    public PApplyForLeaveAct newP() {
        return new PApplyForLeaveAct();
    }

    /**
     * Clears any sign_id left from an earlier toAppForLeave call before opening the screen.
     */
    public static void launch(Activity activity) {
        bundle.remove("sign_id");
        Router.newIntent(activity).to(ApplyForLeaveAct.class).launch();
    }

    /**
     * Opens the screen for result with request code 101, passing the static bundle plus the sign
     * id.
     */
    public static void toAppForLeave(Activity activity, int sign_id) {
        Router.newIntent(activity)
                .to(ApplyForLeaveAct.class)
                .data(bundle)
                .putInt("sign_id", sign_id)
                .requestCode(101)
                .launch();
    }

    @OnClick({R.id.al_submit, R.id.nav_back, R.id.selector_begin_time, R.id.selector_end_time, R.id.selector_leave_type, R.id.tool_right_text})
    public void onClickEvent(View v) {

        switch (v.getId()) {
            case R.id.al_submit:
                // Submission needs both sign locations and a work shift on the cached employee.
                if ((employee.getSignLocationList()==null)||(employee.getWorkShift()==null)){
                    getvDelegate().toastShort("暂未分配考勤班次,不能申请请假哦");
                }else{
                    submitAppForLeave();
                }
                break;
            case R.id.nav_back:
                finish();
                break;
            case R.id.selector_begin_time:
                onYearMonthDayTimePicker(SELECTOR_BEGIN_TIME, selector_begin_leave_time, 0);
                break;
            case R.id.selector_end_time:
                // "请选择" is the placeholder text that cancel and a new start time put back, so it
                // marks an unpicked time.
                if (selector_begin_leave_time.getText().toString().equals("请选择")) {
                    getvDelegate().toastShort("请选择请假开始时间！！");
                    break;
                }
                onYearMonthDayTimePicker(SELECTOR_END_TIME, selector_end_leave_time, 1);
                break;
            case R.id.selector_leave_type:
                // planets holds the Chinese leave-type names filled by showDataType; the picked
                // text is later mapped back to its key on submit.
                SelectedDialog.getInstance(this).showView("请假类型", planets, 0)
                        .setSelectedListener(new SelectedDialog.SelectedListener() {
                            @Override
                            public void selected(int position, String str) {
                                leave_type.setText(str);
                            }
                        });
                break;
            case R.id.tool_right_text:
                CheckingInRecordAct.lunch(context);
                break;
        }
    }

    /**
     * 提交
     */
    private void submitAppForLeave() {
        ExceptionEntity entity = new ExceptionEntity();
        if (!selector_begin_leave_time.getText().toString().equals("请选择")) {
            entity.setStarttime(selector_begin_leave_time.getText().toString() + ":00");
        } else {
            getvDelegate().toastShort("请选择请假开始时间");
            return;
        }
        if (!selector_end_leave_time.getText().toString().equals("请选择")) {
            entity.setEndtime(selector_end_leave_time.getText().toString() + ":00");
        } else {
            getvDelegate().toastShort("请选择请假结束时间时间");
            return;
        }
        if (!leave_type.getText().toString().equals("请选择")) {
            // Finds the key whose display text equals the chosen type; if nothing matches,
            // doc_type stays unset.
            if (null != applyForTypeMap) {
                for (Map.Entry<String, String> entry : applyForTypeMap.entrySet()) {
                    if (entry.getValue().equals(leave_type.getText().toString())) {
                        entity.setDoc_type(entry.getKey());
                    }
                }
            }
        } else {
            getvDelegate().toastShort("请选择请假类型");
            return;
        }
        buffer = null;
        StringBuilder builder = new StringBuilder();
        for (CheckApproverResult.CheckApprover checkApprover : mCheckApprover) {
            builder.append(checkApprover.getEmployee_id()).append("|");
            // buffer is assigned only inside the loop, so with no approvers
            // it stays null and submission stops below.
            buffer = builder;
        }
        if (null != buffer) {
            buffer.delete(buffer.lastIndexOf("|"), buffer.length());
        }
        if (buffer == null) {
            getvDelegate().toastShort("获取审批人信息失败");
            return;
        }
        //申请人id
        entity.setEmployee_id(employee.getEmployee_id());
        entity.setProcessing_method(ProcessingMethodEnum.get(0));
        if (TextUtils.isEmpty(total_over_time.getText().toString())) {
            getvDelegate().toastShort("请填写请假时间");
            return;
        }
        entity.setDuration(Double.parseDouble(total_over_time.getText().toString()));// 请假总时长  以小时为单位
        entity.setChecker(buffer.toString());
        entity.setEmployee_name(employee.getEmployee_name());
        entity.setException_type(ExceptionTypeEnum.get(4).name());
        entity.setSign_id(sign_id);
        // deleteWhitespace removes every whitespace character, including inner spaces and line
        // breaks, not just the ends.
        String trim = StringUtils.deleteWhitespace(mContentEt.getText().toString());
        entity.setReason(trim);
        List<String> mPhotosSnplDate = new ArrayList<>();
        // Each photo is sent from its compressed path.
        for (LocalMedia media : mPictureAdapter.getData()) {
            mPhotosSnplDate.add(media.getCompressPath());
        }
        TextUtils.isEmpty(trim);
        Log.e(THIS_FILE,"mPhotosSnplDate......................"+mPhotosSnplDate);
        // 正在提交信息
        mDialog = DialogThridUtils.showWaitDialog(context, "请稍后...", false, false);
        isUploadPhoto(entity, mPhotosSnplDate);

    }
    /**
     * 上传图片或请假信息.
     */
    private void isUploadPhoto(ExceptionEntity entity, List<String> mPhotosSnplDate) {
        Map<String, RequestBody> filedata = setFile(mPhotosSnplDate);
        Map<String, RequestBody> data = setExcptionEntity(entity);
        Log.e(THIS_FILE,"exceptionEntity--------------" + entity + "....." + data);
        getP().LE(data, filedata);
    }

    // 包装图片文件
    private Map<String, RequestBody> setFile(List<String> mPhotosSnplDate) {
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        if (mPhotosSnplDate != null) {
            for (int i = 0; i < mPhotosSnplDate.size(); i++) {
                String imgPaht = mPhotosSnplDate.get(i);
                File temp = new File(imgPaht);
                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), temp);
                String name = "file\"; filename=\"" + temp.getName();
                requestBodyMap.put(name, body);
            }
        } else {
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), "");
            String name = "file";
            requestBodyMap.put(name, body);
        }
        return requestBodyMap;
    }

    /**
     * Flattens the entity to one text part per top-level JSON field. Gson leaves out null fields
     * by default, so unset fields send no part at all; nested objects are sent as their JSON text.
     */
    private Map<String, RequestBody> setExcptionEntity(ExceptionEntity entity) {
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        Gson gson = new Gson();
        String s = gson.toJson(entity);
        Map<String, Object> mapForJson = getMapForJson(s);
        for (Map.Entry<String, Object> entry : mapForJson.entrySet()) {
            Log.e(THIS_FILE, "key= " + entry.getKey() + " and value= " + entry.getValue());
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(entry.getValue()));
            String name = entry.getKey();
            requestBodyMap.put(name, body);
        }
        return requestBodyMap;
    }

    /**
     * Copies each top-level key of a JSON object into a HashMap, so field order is not kept;
     * returns null when the string cannot be parsed.
     */
    public static Map<String, Object> getMapForJson(String jsonStr) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonStr);

            Iterator<String> keyIter = jsonObject.keys();
            String key;
            Object value;
            Map<String, Object> valueMap = new HashMap<String, Object>();
            while (keyIter.hasNext()) {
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
        getvDelegate().toastShort("网络数据请求超时");
        closeDialog();
    }

    /**
     * SUCCESS returns result code 1001 to the caller and closes the screen; FAIL shows the server
     * message. Any other code only closes the dialog.
     */
    public void showDateException(ResponseResult responseResult) {
        closeDialog();
        switch (responseResult.getResultCode()) {
            case "SUCCESS":
                setResult(1001);
                finish();
                break;
            case "FAIL":
                getvDelegate().toastShort(responseResult.getMessage());
                break;
            case "ERROR":
                getvDelegate().toastShort("服务器数据报错");
                break;
        }
    }
    private Map<String, String> applyForTypeMap;
     private String[] planets;
    /**
     * Start and end of the picked range in epoch milliseconds, kept for the duration calculation
     * in showDateHoliday.
     */
    private GregorianCalendar leaveBegingTime;
    private long leaveEndMillis;
    private long leaveBeginMillis;
    private String begin_leave_time;
    private StringBuilder buffer;


    /**
     * Also stops the swipe-refresh spinner, since a pull to refresh reloads leave types and ends
     * in this call.
     */
    private void closeDialog() {
        DialogThridUtils.closeDialog(mDialog);
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * tag 0 edits the start time and tag 1 the end time. The picker opens at the current time and
     * allows values from 2007 to 2727 inclusive.
     */
    private void onYearMonthDayTimePicker(final String title, final TextView textView, final int tag) {
        String mNow = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        CustomDatePicker mTimerPicker = new CustomDatePicker(this, title, new CustomDatePicker.ResultHandler() {
            private GregorianCalendar leaveEndtime;

            @Override
            public void handle(String time) {
                switch (tag) {
                    // A new start time clears the duration and resets the end time, so the end
                    // must be picked again and the holiday and duration steps rerun.
                    case 0:
                        textView.setText(time);
                        total_over_time.setText(null);// 重置时常
                        selector_end_leave_time.setText("请选择");
                        break;
                    case 1:
                        begin_leave_time = selector_begin_leave_time.getText().toString();
                        leaveBegingTime = TimeUtil.getCalendarNearMonthDay(begin_leave_time + ":00");
                        leaveBeginMillis = leaveBegingTime.getTimeInMillis();
                        leaveEndtime = TimeUtil.getCalendarNearMonthDay(time + ":00");
                        leaveEndMillis = leaveEndtime.getTimeInMillis();
                        // An end before the start is rejected and the end field keeps its old
                        // text; an equal end is accepted.
                        if (leaveEndMillis < leaveBeginMillis) {
                            getvDelegate().toastShort("请假结束时间必须大于开始时间！！！");
                        } else {
                            textView.setText(time);
                            // The map is replaced before the request so showDateHoliday always has
                            // a fresh, non-null map to fill.
                            holidayMap = new HashMap<>();
                            // 加载节假日数据
                            getP().loadDateHoliday(TimeUtil.formatTimeYMD(begin_leave_time + ":00"), TimeUtil.formatTimeYMD(time + ":00"), employee.getCompany_id());
                        }
                        break;
                }
            }

            // Cancelling resets only the field being edited to the placeholder.
            @Override
            public void cancel() {
                switch (tag) {
                    case 0:
                        selector_begin_leave_time.setText("请选择");
                        break;
                    case 1:
                        selector_end_leave_time.setText("请选择");
                        break;
                }

            }
        }, "2007-01-01 00:00", "2727-12-31 23:59");

        mTimerPicker.showSpecificTime(true);
        mTimerPicker.setIsLoop(true);
        mTimerPicker.show(mNow);
    }


    public void showErrorHoliday(NetError error) {
    }


    /**
     * Number of holidays in the last loaded range, the sum of the isHoliday flags; it is reset
     * only when a non-null result arrives.
     */
    int HolidayNum = 0;

    /**
     * Runs after a holiday request. The hours come from ComputingTmeUtil using the start and end
     * text, their milliseconds and the holiday map. A non-null result fills the duration field and
     * triggers an approver fetch; a null result shows "0". Without both shift standard times the
     * user is told to type the duration by hand.
     */
    public void showDateHoliday(ConfigHolidayResult responseResult) {
        if (responseResult.getResultCode().equals("SUCCESS")) {
            List<ConfigHolidayResult.ResultBean> result = responseResult.getResult();
            if (result != null) {
                HolidayNum = 0;
                for (ConfigHolidayResult.ResultBean resultBean : result) {
                    holidayMap.put(resultBean.getDayTime(), resultBean.getIsHoliday());
                    HolidayNum += resultBean.getIsHoliday();
                }
            }

            Log.e(THIS_FILE, "holidayMap---------" + holidayMap);
            String endTime = selector_end_leave_time.getText().toString();// 请假结束时间
            if (StringUtil.isNotEmpty(am_standard_time, true) && StringUtil.isNotEmpty(pm_standard_time, true)) {
                Double dataLong = ComputingTmeUtil.getDataLong(begin_leave_time, endTime,
                        leaveBeginMillis, leaveEndMillis, holidayMap);
                if (dataLong != null){
                    //重新获取审批人信息
                    fetchCheckApproverDate(dataLong / work_duration);
                    total_over_time.setText(String.valueOf(dataLong));
                }else {
                    total_over_time.setText("0");
                }
            } else {
                getvDelegate().toastShort("班次异常，请手动输入");
                total_over_time.setText("0");
            }
        } else {
            getvDelegate().toastShort("获取节假日数据失败");
        }
    }

    private GridImageAdapter mPictureAdapter;
    /**
     * Storage permission is asked first; choicePhotoWrapper then asks again for storage and camera
     * together before opening the selector.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            getRxPermissions().request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            choicePhotoWrapper();
                        } else {
                            getvDelegate().toastShort("读取内存卡权限被拒绝");
                        }
                    });

        }
    };

    /**
     * The approver adapter's add item opens the picker only once candidates exist; delete removes
     * the chosen approver at that position and rebinds the list.
     */
    private void setListener() {

        getAdapter().setOnClickListener(new AddPictureAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                if (checkApprovers == null) {
                    getvDelegate().toastShort("请先选择外出时间");
                    return;
                }
                SelectCheckApproverAct.launch(ApplyForLeaveAct.this, SELECT_ALL_CHECK_APPROVAL, checkApprovers);
            }

            @Override
            public void onDelete(int position) {
                mCheckApprover.remove(position);
                getAdapter().setData(mCheckApprover);
            }
        });

        // Tapping a photo opens a full-screen preview of all photos, starting at the tapped one.
        mPictureAdapter.setOnItemClickListener((view, position) -> {
            if (mPictureAdapter.getData().size() > 0) {
                PictureSelector.create(context)
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(position, mPictureAdapter.getData());
            }
        });

    }

    private void choicePhotoWrapper() {
        getRxPermissions()
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {

                        List<LocalMedia> selectList = mPictureAdapter.getData();
                        // Only the remaining slots are offered: with 3 photos already chosen, up
                        // to 5 more can be selected.
                        PhotoSelectedUtil.selectPhoto(
                                context,
                                PictureMimeType.ofImage(),
                                8 - selectList.size(),
                                false, null);
                    } else {
                        getvDelegate().toastShort("您拒绝了「图片选择」所需要的相关权限!");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        //用于刷新照片列表
        if (resultCode == RESULT_OK && requestCode == 274) {
            List<LocalMedia> selectedPhotos = PictureSelector.obtainMultipleResult(intent);
            //选择完成时传递过来的结果
            List<LocalMedia> list = mPictureAdapter.getData();

            list.addAll(selectedPhotos);
            mPictureAdapter.setList(list);
            mPictureAdapter.notifyDataSetChanged();
        }
        switch (requestCode) {
            case SELECT_ALL_CHECK_APPROVAL:

                if (resultCode == 100) {
                    CheckApproverResult.CheckApprover checkApprover = (CheckApproverResult.CheckApprover) intent.getSerializableExtra("checkApproval");
                    if (checkApprover != null) {
                        // Duplicates are detected by employee id, so the same person cannot be
                        // added twice.
                        if (inContainApproval(checkApprover)) {
                            getvDelegate().toastShort("该审批人已存在，请重新选择");
                        } else {
                            mCheckApprover.add(checkApprover);
                            getAdapter().setData(mCheckApprover);
                        }

                    } else {
                        getvDelegate().toastShort("该审批人不存在，请重新选择");
                    }

                }
                break;
        }
    }

    /**
     * Linear scan of the chosen approvers by employee id.
     */
    private boolean inContainApproval(CheckApproverResult.CheckApprover checkApprover) {
        int employee_id = checkApprover.getEmployee_id();
        for (CheckApproverResult.CheckApprover checkApprover1 : mCheckApprover) {
            if (checkApprover1.getEmployee_id() == employee_id) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.et_moment_add_content:
                if (EditTextUtil.canVerticalScroll(mContentEt)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                break;
        }

        return false;
    }

    public void showErrorType(NetError error) {
        closeDialog();
    }

    /**
     * Rebuilds the leave-type list each time. The LinkedHashMap keeps server order, English key to
     * Chinese text, and planets gets the Chinese texts in that order. An empty result leaves
     * planets as it was.
     */
    public void showDataType(ApplyForTypeResult result) {
        closeDialog();
        String resultCode = result.getResultCode();
        if (resultCode.equals("SUCCESS")) {
            List<ApplyForTypeResult.ApplyForType> resultRes = result.getResult();
            if (null != resultRes) {
                List<String> stringList = new ArrayList<>();
                applyForTypeMap = new LinkedHashMap<>();
                for (ApplyForTypeResult.ApplyForType applyForType : resultRes) {
                    stringList.add(applyForType.getChDes());
                    applyForTypeMap.put(applyForType.getEnDes(), applyForType.getChDes());
                }
                Log.e(THIS_FILE, "--------------" + applyForTypeMap.toString());
                if (stringList.size() > 0) {
                    planets = new String[stringList.size()];
                    planets = stringList.toArray(planets);
                }
            }
        } else {
            getvDelegate().toastShort(result.getMessage());
        }
    }

    public void showErrorCheckApprover(NetError error) {
        DialogThridUtils.closeDialog(mWaitDialog);
    }

    //获取上级审批人
    public void showDateCheckApprover(CheckApproverResult result) {
        DialogThridUtils.closeDialog(mWaitDialog);
        switch (result.getResultCode()) {
            case "SUCCESS":
                checkApprovers = result.getResult();
                if (autoApprover) {
                    mCheckApprover.clear();
                    mCheckApprover.addAll(checkApprovers);
                    getAdapter().setData(mCheckApprover);
                }

                break;
            default:
                getvDelegate().toastShort(result.getMessage());
                break;
        }
    }

    /**
     * Creates the adapter on first use; every later call also triggers notifyDataSetChanged, so
     * calling it after setData refreshes the list.
     */
    public AddPictureAdapter getAdapter() {
        if (approveGalleryAdapter == null) {
            approveGalleryAdapter = new AddPictureAdapter(context, null, autoApprover);
        } else {
            approveGalleryAdapter.notifyDataSetChanged();
        }
        return approveGalleryAdapter;
    }

    public void setLayoutManager(XRecyclerView mRecyclerView) {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.horizontalLayoutManager(context);
    }

    private void initRecyclerView() {
        setLayoutManager(recyclerView);

        recyclerView.setAdapter(getAdapter());

        // Photos scroll horizontally, with the adapter capped at 8 entries, the same limit
        // choicePhotoWrapper uses.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mPhotosRecycler.setLayoutManager(manager);
        mPictureAdapter = new GridImageAdapter(context, onAddPicClickListener);
        mPictureAdapter.setSelectMax(8);
        mPhotosRecycler.setAdapter(mPictureAdapter);

    }

    private void initSwipeRefresh() {
        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        swipeRefreshLayout.setOnRefreshListener(this::refresh);
    }

    /**
     * A pull to refresh reloads only the leave types; times, approvers and photos are kept.
     */
    private void refresh() {
        fetchLeaveType();
    }
}
