package com.dorvalix.outsource.mvp.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.dorvalix.outsource.mvp.model.CheckApproverResult;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.ExceptionEntity;
import com.dorvalix.outsource.mvp.model.ExceptionTypeEnum;
import com.dorvalix.outsource.mvp.model.ProcessingMethodEnum;
import com.dorvalix.outsource.mvp.model.ResponseResult;
import com.dorvalix.outsource.mvp.present.PMissedPunchAct;
import com.dorvalix.outsource.mvp.view.activity.fee.SelectCheckApproverAct;
import com.dorvalix.outsource.timepickerdemo.CustomDatePicker;
import com.dorvalix.outsource.util.DialogThridUtils;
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
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

public class MissedPunchAct extends XActivity<PMissedPunchAct> {

    private GridImageAdapter mPictureAdapter;
    private AddPictureAdapter approveGalleryAdapter;
    private static final String THIS_FILE = "MissedPunchAct";//该文件明


    @BindView(R.id.lt_main_title)
    TextView main_title;
    @BindView(R.id.tool_right_text)
    TextView right_text;
    @BindView(R.id.nav_back)
    ImageView nav_back_iocn;
    @BindView(R.id.punch_data)
    TextView punchData;
    @BindView(R.id.tv_exception)
    TextView exception_type;
    @BindView(R.id.mRecyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.picture_recycler)
    RecyclerView mPhotosRecycler;

    @BindView(R.id.al_select_shift_type)
    AutoRelativeLayout mSelectShiftTypeRelativeLayout;
    @BindView(R.id.tv_select_shift_type)
    TextView mSelectShiftTextView;
    @BindView(R.id.al_clock_time)
    AutoRelativeLayout mClockTimeRelativeLayout;
    @BindView(R.id.tv_clock_time)
    TextView mClockTimeTextView;

    @BindView(R.id.tv_default)
    TextView tv_default;

    @BindView(R.id.et_reter)
    EditText reter;
    @BindView(R.id.et_moment_add_content)
    EmojiEditText mContentEt;

    private Dialog mDialog;

    private String seletedItem;
    private String unusual_sign_time;

    private static Bundle bundle = new Bundle();
    private int sign_id;
    private List<CheckApproverResult.CheckApprover> checkApprovers;
    private boolean autoApprover;
    private Employee employee;// 员工
    private List<CheckApproverResult.CheckApprover> mCheckApprover;
    private Dialog mWaitDialog;
    private StringBuilder buffer;
    private Bitmap.Config config = Bitmap.Config.ARGB_8888;
    private String[] files;
    private String SIGN_CLOCK_IN = "上班";
    private String SIGN_CLOCK_UP = "下班";
    private String[] planets = new String[]{"签到", "签退"};
    private static final int SELECT_ALL_CHECK_APPROVAL = 3;
    private String[] allExceptionArray = new String[]{
            "定位异常", "不在打卡范围", "其它情况", "漏打卡", "迟到/早退"
    };
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Only storage write access is asked for here; choicePhotoWrapper then asks again for
            // it together with read and camera access before opening the picker.
            getRxPermissions().request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                if (granted) {
                    choicePhotoWrapper();
                } else {
                    getvDelegate().toastShort("读取内存卡权限被拒绝");
                }
            });

        }
    };

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        fetchCheckApproverDate();
        initRecyclerView();
        setListener();

    }

    private void initView() {
        getvDelegate().visible(true, nav_back_iocn);
        getvDelegate().visible(true, right_text);
        main_title.setText("异常申诉");
        right_text.setText("考勤记录");

        // Values come from the intent extras that launch fills through Router.data, so they
        // survive the activity being recreated.
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : bundle;
        seletedItem = extras.getString("seletedItem");
        unusual_sign_time = extras.getString("sign_time");
        sign_id = extras.getInt("sign_id", 0);

        if (!TextUtils.isEmpty(unusual_sign_time)) {
            punchData.setText(TimeUtil.formatTimeYMDZW(unusual_sign_time));
        }
        initViewByExceptionType();
    }

    private void initViewByExceptionType() {
        exception_type.setText(seletedItem);
        // Only this exception type shows the clock-time and shift-type rows; any other choice
        // hides them.
        if ("漏打卡".equals(seletedItem)) {
            getvDelegate().visible(true, mClockTimeRelativeLayout);
            getvDelegate().visible(true, mSelectShiftTypeRelativeLayout);
        } else {
            getvDelegate().gone(true, mClockTimeRelativeLayout);
            getvDelegate().gone(true, mSelectShiftTypeRelativeLayout);

        }

    }


    private void initRecyclerView() {
        setLayoutManager(recyclerView);
        recyclerView.setAdapter(getAdapter());
        //选择图片的Recycler
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mPhotosRecycler.setLayoutManager(layoutManager);
        mPhotosRecycler.setAdapter(getImageAdapter());
    }

    private void fetchCheckApproverDate() {
        autoApprover = SharedPref.getInstance(context).getBoolean("autoApprover", false);
        String employeeJson = SharedPref.getInstance(context).getString("employeeJson", null);
        // Parsed from the cached JSON under "employeeJson"; employee is used right away and again
        // on submit.
        employee = GsonUtils.parserJsonToArrayBean(employeeJson, Employee.class);
        tv_default.setText(employee.getWorkShift().getShif_name());
        mCheckApprover = new ArrayList<>();

        //根据当前加载的员工信息获取审批人信息 [操作类型:异常申诉]
        getP().loadDateCheckApprover(employee.getEmployee_id(), employee.getDepartment_id(), employee.getParent_id(), ProcessingMethodEnum.ABNORMAL_ASK, 0.0);
        mWaitDialog = DialogThridUtils.showWaitDialog(this, "加载中...", false, false);

    }

    /**
     * 设置需审批人列表的点击事件
     */
    private void setListener() {
        getAdapter().setOnClickListener(new AddPictureAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // Opens the selector with the full approver list from the server; this list is
                // null until showDateCheckApprover has succeeded.
                SelectCheckApproverAct.launch(MissedPunchAct.this, SELECT_ALL_CHECK_APPROVAL, checkApprovers);
            }

            @Override
            public void onDelete(int position) {
                // position indexes mCheckApprover directly, so the adapter must always show that
                // same list in the same order.
                mCheckApprover.remove(position);
                getAdapter().setData(mCheckApprover);
            }
        });
    }

    @Override
    public PMissedPunchAct newP() {
        return new PMissedPunchAct();
    }


    @Override
    public int getLayoutId() {
        return R.layout.missed_punch_activity;
    }

    @OnClick({R.id.nav_back, R.id.al_submit, R.id.tv_clock_time, R.id.tv_select_shift_type, R.id.tool_right_text, R.id.al_exception})
    public void missedPunchOnEvent(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.tool_right_text:
                CheckingInRecordAct.lunch(context);
                break;
            case R.id.al_exception:
                selectExceptionType(allExceptionArray);
                break;
            case R.id.al_submit:
                submitAppForLeave();
                break;
            case R.id.tv_clock_time:
                onYearMonthDayTimePicker();
                break;
            case R.id.tv_select_shift_type:
                showSelectShiftType();
                break;

        }
    }

    private void showSelectShiftType() {
        SelectedDialog.getInstance(this).showView("选择漏打卡类型", planets, 0).setSelectedListener(new SelectedDialog.SelectedListener() {
            @Override
            public void selected(int position, String selectedValue) {
                mSelectShiftTextView.setText(selectedValue);
            }
        });
    }


    /**
     * 选择漏打卡具体时间
     */
    private void onYearMonthDayTimePicker() {

        // Upper bound of the picker, so a time later than now cannot be picked; the lower bound is
        // the fixed start date given below.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        CustomDatePicker customDatePicker = new CustomDatePicker(this, "漏打卡时间", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // The picker returns time without seconds; ":00" is appended so the value has the
                // "yyyy-MM-dd HH:mm:ss" shape, e.g. "2019-03-04 08:30" becomes "2019-03-04
                // 08:30:00".
                mClockTimeTextView.setText(time + ":00");
            }

            @Override
            public void cancel() {

            }
        }, "2018-01-01 00:00:00", now);

        // 显示时和分
        customDatePicker.showSpecificTime(true);
        customDatePicker.setIsLoop(true);
        customDatePicker.show(now);
    }


    private void selectExceptionType(String[] exceptions) {
        SelectedDialog.getInstance(this).showView("异常类型", exceptions, 0).setSelectedListener(new SelectedDialog.SelectedListener() {
            @Override
            public void selected(int position, String selectedValue) {
                seletedItem = selectedValue;
                initViewByExceptionType();
            }
        });

    }

    /**
     * 提交异常申诉
     */
    private void submitAppForLeave() {
        // Checks stop at the first failure and return before the wait dialog is shown, so mDialog
        // appears only once a request is really sent.
        if (TextUtils.isEmpty(punchData.getText().toString())) {
            getvDelegate().toastShort("漏打卡日期不能为空");
            return;
        }
        // An empty field or text equal to the fixed prompt string is rejected.
        if (TextUtils.isEmpty(reter.getText().toString()) || reter.getText().toString().equals("请输入证明人")) {
            getvDelegate().toastShort("证明人不能为空");
            return;
        }

        ExceptionEntity exceptionEntity = new ExceptionEntity();
        exceptionEntity.setEmployee_id(employee.getEmployee_id());
        exceptionEntity.setReter(reter.getText().toString());
        exceptionEntity.setProcessing_method(ProcessingMethodEnum.get(2));
        // Missed-punch type and time are required only for this exception type, matching the rows
        // that initViewByExceptionType shows for it.
        if ("漏打卡".equals(seletedItem)) {
            String missPunchType = mSelectShiftTextView.getText().toString();
            if (!StringUtil.isNotEmpty(missPunchType, true)) {
                getvDelegate().toastShort("请选择漏打卡类型");
                return;
            }
            exceptionEntity.setMissed_punch_type(missPunchType);

            String missPunchTime = mClockTimeTextView.getText().toString();
            if (!StringUtil.isNotEmpty(missPunchTime, true)) {
                getvDelegate().toastShort("请选择漏打卡时间");
                return;
            }
            exceptionEntity.setMissed_punch_time(missPunchTime);
        }
        // buffer stays null when no approver is selected
        StringBuilder builder = new StringBuilder();
        buffer = null;
        for (CheckApproverResult.CheckApprover checker : mCheckApprover) {
            builder.append(checker.getEmployee_id() + "|");
            buffer = builder;
        }
        if (buffer != null) {
            buffer.delete(buffer.lastIndexOf("|"), buffer.length());
        }
        if (buffer == null) {
            getvDelegate().toastShort("获取审批人信息失败");
            return;
        }
        exceptionEntity.setChecker(buffer.toString());
        exceptionEntity.setEmployee_name(employee.getEmployee_name());
        ExceptionTypeEnum exceptionType = ExceptionTypeEnum.get(seletedItem);
        exceptionEntity.setException_type(exceptionType.name());
        exceptionEntity.setSign_id(sign_id);
        String toStringer = mContentEt.getText().toString();
        // deleteWhitespace removes every whitespace character, inner ones too, so "a b" is sent as
        // "ab". A reason made only of spaces counts as empty for the check below.
        toStringer = StringUtils.deleteWhitespace(toStringer);
        exceptionEntity.setReason(toStringer);

        // The start time comes from the launch data, not from the form; without it nothing is
        // submitted.
        if (!TextUtils.isEmpty(unusual_sign_time)) {
            exceptionEntity.setStarttime(unusual_sign_time);
            if (seletedItem.equals("其它情况") && TextUtils.isEmpty(toStringer)) {
                getvDelegate().toastShort("请输入原由");
                return;
            }
        } else {
            getvDelegate().toastShort("打卡时间不能为空");
            return;
        }
        List<String> pathList = new ArrayList<>();
        // Compressed paths are sent, not the original picks.
        for (com.luck.picture.lib.entity.LocalMedia data : getImageAdapter().getData()) {
            pathList.add(data.getCompressPath());
        }

        mDialog = DialogThridUtils.showWaitDialog(context, "请稍后...", false, false);
        isUploadPhoto(exceptionEntity, pathList);

    }

    /**
     * Started with request code 101; on a successful submit the caller gets result code 1001.
     */
    public static void launch(Activity from, String key, String value, String signType, int signId) {
        Log.e("tester=Missed=1=", signId + "");
        Router.newIntent(from)
                .to(MissedPunchAct.class).data(bundle).putString("seletedItem", key).putString("sign_time", value).putString("sign_type", signType)
                .putInt("sign_id", signId)
                .requestCode(101)
                .launch();
    }

    public void showErrorCheckApprover(NetError error) {
        DialogThridUtils.closeDialog(mWaitDialog);
    }

    /**
     * 加载审批人信息
     *
     * @param result CheckApproverResult
     */
    public void showDateCheckApprover(CheckApproverResult result) {
        // The wait dialog opened in fetchCheckApproverDate is closed here and in
        // showErrorCheckApprover, so it closes whether the load succeeds or fails.
        DialogThridUtils.closeDialog(mWaitDialog);
        if (result.getResultCode().equals("SUCCESS")) {
            checkApprovers = result.getResult();
            // With auto approval on, the selection is replaced by every approver the server
            // returned, dropping any manual choices.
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
     * Created once, with the autoApprover value at that moment; every later call also triggers
     * notifyDataSetChanged, so merely fetching the adapter refreshes the list.
     */
    public AddPictureAdapter getAdapter() {
        if (approveGalleryAdapter == null) {
            approveGalleryAdapter = new AddPictureAdapter(context, null, autoApprover);
        } else {
            approveGalleryAdapter.notifyDataSetChanged();
        }
        return approveGalleryAdapter;
    }

    /**
     * Capped at 8 images. onActivityResult and choicePhotoWrapper use mPictureAdapter directly, so
     * this must have run (from initRecyclerView) before them.
     */
    public GridImageAdapter getImageAdapter() {
        if (mPictureAdapter == null) {
            mPictureAdapter = new GridImageAdapter(context, onAddPicClickListener);
            mPictureAdapter.setSelectMax(8);
            mPictureAdapter.setOnItemClickListener((v, position) -> {
                if (mPictureAdapter.getData().size() > 0) {
                    PictureSelector.create(context).themeStyle(R.style.picture_default_style)
                            .openExternalPreview(position, mPictureAdapter.getData());
                }
            });
        } else {
            mPictureAdapter.notifyDataSetChanged();
        }
        return mPictureAdapter;
    }

    public void setLayoutManager(XRecyclerView xRecyclerView) {
        xRecyclerView.setHasFixedSize(true);
        xRecyclerView.horizontalLayoutManager(context);
    }

    /**
     * 返回Activity获取结果
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 274) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // New picks are appended to the existing list rather than replacing it.
            List<LocalMedia> data1 = mPictureAdapter.getData();
            data1.addAll(selectList);
            mPictureAdapter.setList(data1);
            mPictureAdapter.notifyDataSetChanged();
        } else if (requestCode == SELECT_ALL_CHECK_APPROVAL && resultCode == 100) {// 所有员工
            CheckApproverResult.CheckApprover checkApprover = (CheckApproverResult.CheckApprover) data.getSerializableExtra("checkApproval");
            if (checkApprover != null) {
                // Duplicates are detected by employee_id only, so the same approver cannot be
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
    }

    private boolean inContainApproval(CheckApproverResult.CheckApprover checkApprover) {
        boolean isContain = false;
        int employee_id = checkApprover.getEmployee_id();
        for (CheckApproverResult.CheckApprover app : mCheckApprover) {
            if (app.getEmployee_id() == employee_id) {
                isContain = true;
                break;
            }
        }

        return isContain;
    }

    /**
     * 异常申诉
     */
    private void isUploadPhoto(ExceptionEntity exceptionEntity, List<String> path) {
        Map<String, RequestBody> fileParams = setFile(path);
        Map<String, RequestBody> exceptionEntityBodyMap = setExcptionEntity(exceptionEntity);
        Log.e(THIS_FILE, "exceptionEntity--------------" + exceptionEntity + "....." + exceptionEntityBodyMap);
        //请求异常申诉
        getP().missedPunch(exceptionEntityBodyMap, fileParams);

    }


    /**
     * Every top-level JSON field becomes its own text part; numbers are sent as their decimal
     * text, e.g. 5 becomes "5". Gson leaves out null fields by default, so unset fields are not
     * sent at all.
     */
    private Map<String, RequestBody> setExcptionEntity(ExceptionEntity exceptionEntity) {
        Map<String, RequestBody> exceptionEntityBodyMap = new HashMap<>();
        Gson gson = new Gson();
        String exceptionEntityJson = gson.toJson(exceptionEntity);
        Map<String, Object> exceptionMap = getMapForJson(exceptionEntityJson);
        for (Map.Entry<String, Object> entry : exceptionMap.entrySet()) {
            Log.e(THIS_FILE, "key= " + entry.getKey() + " and value= " + entry.getValue());
            exceptionEntityBodyMap.put(entry.getKey(), RequestBody.create(
                    MediaType.parse("multipart/form-data"), String.valueOf(entry.getValue())));
        }
        return exceptionEntityBodyMap;
    }

    private Map<String, RequestBody> setFile(List<String> path) {
        Map<String, RequestBody> fileParams = new HashMap<>();
        // submitAppForLeave always passes a list, so an empty selection yields an empty map here
        // rather than the placeholder "file" part.
        if (path != null) {
            for (String filePath : path) {
                File file = new File(filePath);
                // The key holds a closing quote and a filename attribute, so that where the key is
                // written inside name="..." the part also carries the file name. The map is keyed
                // by file name, so two images with the same name keep only the last one.
                fileParams.put("file\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
            }
        } else {
            fileParams.put("file", RequestBody.create(MediaType.parse("multipart/form-data"), ""));
        }
        return fileParams;
    }


    /**
     * 功能：根据Json里面内容生成map
     * 参数：jsonString ：要转化成MAP的json串
     * 返回值：map
     */
    public static Map<String, Object> getMapForJson(String jsonString) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonString);
            Iterator<String> keyIter = jsonObject.keys();
            String key;
            Object value;
            Map<String, Object> valueMap = new HashMap<>();
            while (keyIter.hasNext()) {
                key = keyIter.next();
                value = jsonObject.get(key);
                valueMap.put(key, value);
            }
            return valueMap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void showErrorException(NetError error) {
        getvDelegate().toastShort("网络数据请求超时");
        DialogThridUtils.closeDialog(mDialog);
    }

    public void showDateException(ResponseResult data) {
        // The dialog is closed before the result code is checked, so an unrecognised code falls
        // through with the dialog already gone and the screen left open.
        DialogThridUtils.closeDialog(mDialog);
        String resultCode = data.getResultCode();
        switch (resultCode) {
            case "SUCCESS":
                getvDelegate().toastShort(data.getMessage());
                if (mDialog != null) {
                    DialogThridUtils.closeDialog(mDialog);
                }
                // Sets 1001 before finishing so the launching screen receives it.
                setResult(1001);
                finish();
                break;
            case "ERROR":
                getvDelegate().toastShort("服务器数据报错");
                break;
            case "FAIL":
                getvDelegate().toastShort(data.getMessage());
                break;
            default:
                break;
        }
    }

    private void choicePhotoWrapper() {
        getRxPermissions().request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        // Asks only for the remaining slots; with 3 images already chosen the
                        // picker allows 5 more.
                        PhotoSelectedUtil.selectPhoto(this, PictureMimeType.ofImage(), mPictureAdapter.getSelectMax() - mPictureAdapter.getData().size(), false, null);
                    } else {
                        getvDelegate().toastShort("您拒绝了「图片选择」所需要的相关权限!");
                    }
                });
    }
}
