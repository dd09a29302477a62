/*
 * Collects a reimbursement request form, lets the user attach photos and approvers, compresses the
 * photos and submits everything as multipart parts through the presenter. initData reads the
 * cached employee and starts two presenter loads, one for approvers and one for reimbursement
 * types. Their results come back through showDateCheckApprover and showDataType, which fill
 * checkApprovers, rbTypesMap and planets. On submit, the fields are validated in a fixed order and
 * a Reimbursement is built; then batchCompressToFile, tiny and isUploadPhoto run in sequence
 * before loadDateAddReimburse is called. The wait dialog opened for submission is closed through
 * mHandler message 1 on every failure callback, and the activity finishes on success.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.AddPictureAdapter;
import com.dorvalix.outsource.mvp.model.ApplyForTypeResult;
import com.dorvalix.outsource.mvp.model.CheckApproverResult;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.Reimbursement;
import com.dorvalix.outsource.mvp.model.ResponseResult;
import com.dorvalix.outsource.mvp.present.PApplyForReimbursementAct;
import com.dorvalix.outsource.mvp.view.activity.fee.SelectCheckApproverAct;
import com.dorvalix.outsource.timepickerdemo.CustomDatePicker;
import com.dorvalix.outsource.util.DialogThridUtils;
import com.dorvalix.outsource.util.EditTextUtil;
import com.dorvalix.outsource.util.GsonUtils;
import com.dorvalix.outsource.util.NetWorkUtils;
import com.dorvalix.outsource.widget.EditTextWatchHelper;
import com.dorvalix.outsource.widget.SelectedDialog;
import com.dorvalix.outsource.widget.WheelView;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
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

import rx.functions.Action1;

/**
 * Implements the nine-photo layout delegate so that add, delete and preview taps on the photo grid
 * are routed to the picker, removal and preview flows below.
 */
public class ApplyForReimbursementAct extends XActivity<PApplyForReimbursementAct> implements BGASortableNinePhotoLayout.Delegate {

    /**
     * Log tag shared by every Log.e call in the activity.
     */
    private static final String THIS_FILE = "Apply.Reim...Act";

    @BindView(R.id.nav_back)
    ImageView nav_back_iocn;
    @BindView(R.id.lt_main_title)
    TextView main_title;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.selector_reimburse_type)
    TextView reimburse_type;// 报销类型
    @BindView(R.id.selector_reimburse_time)
    TextView reimburse_time;// 报销时间
    @BindView(R.id.et_reimburse_unit)
    EditText reimburse_unit;// 报销单位
    @BindView(R.id.et_reimburse_use)
    EditText reimburse_use;// 申请用途
    @BindView(R.id.et_reimburse_money)
    EditText et_reimburse_money;// 申请金额
    @BindView(R.id.et_reimburse_remark)
    EditText reimburse_remark;// 申请备注
    @BindView(R.id.reimburse_money)
    TextView mReimburseMoneyTextView;// 报销/借款金额
    @BindView(R.id.tv_hint_use)
    TextView tvHintUse;
    @BindView(R.id.tv_hint)
    TextView tvHintMoney;// 申请金额
    @BindView(R.id.tv_hint_unit)
    TextView tvHintUnit;
    @BindView(R.id.mRecyclerView)
    XRecyclerView recyclerView;

    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout mPhotosSnpl;

    /**
     * Request code for the photo picker. It has the same value as SELECT_ALL_CHECK_APPROVAL, so
     * onActivityResult tells the two apart by result code: RESULT_OK for photos and 100 for an
     * approver.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    /**
     * Request code for the photo preview screen, whose result replaces the whole photo list
     * instead of appending to it.
     */
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2;
    /**
     * Maps a type's English description (the key sent to the server) to its Chinese display name;
     * insertion-ordered, rebuilt by showDataType and searched by value during submit.
     */
    private Map<String, String> rbTypesMap;
    /**
     * Full approver list from the last successful load; it stays null until then, and the adapter
     * click handler checks it before opening the approver picker.
     */
    private List<CheckApproverResult.CheckApprover> checkApprovers;
    private AddPictureAdapter approveGalleryAdapter;
    /**
     * Value 1, the same value passed to SelectCheckApproverAct.launch, so a returned approver
     * lands in the resultCode 100 branch of onActivityResult.
     */
    private static final int SELECT_ALL_CHECK_APPROVAL = 1;
    /**
     * Image paths handed to Tiny; batchCompressToFile must assign this before tiny reads it.
     */
    private String[] files;
    /**
     * Bitmap config used for both the decode options and the Tiny compress options.
     */
    private Bitmap.Config mConfig = Bitmap.Config.ARGB_8888; //default
    /**
     * Display names of the reimbursement types, in server order; null until showDataType receives
     * a non-empty list, and used as the items of the type dialog.
     */
    private String[] planets;
    /**
     * Approvers chosen for this request; it backs the horizontal adapter and is the only source of
     * the pipe-joined checker ids sent on submit.
     */
    private ArrayList<CheckApproverResult.CheckApprover> mCheckApprover;
    private SVProgressHUD svProgressHUD;
    private Dialog mDialog;
    /**
     * Read from SharedPref; when true, every loaded approver is copied into mCheckApprover, and
     * the flag is also given to the adapter constructor.
     */
    private boolean autoApprover;
    @BindView(R.id.al_submit)
    AutoRelativeLayout alSubmit;
    /**
     * Joined approver ids for the current submit; reset to null each time and left null when no
     * approver is selected, which aborts the submit.
     */
    private StringBuffer checkers;
    /**
     * Photo paths taken from the grid after a picker or preview result; null until then, and a
     * null list makes the upload send an empty file part.
     */
    private ArrayList<String> mPhotosSnplDate;
    private Dialog mWaitDialog;
    private Employee employee;
    private StringBuffer buffer;
    /**
     * Runs on the thread that creates the activity. Message 1 closes mDialog, which is used both
     * for the initial three-second dialog and for the submit dialog; message 2 stops the
     * pull-to-refresh spinner.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    DialogThridUtils.closeDialog(mDialog);
                    break;
                case 2:
                    swipeRefreshLayout.setRefreshing(false);
                    break;
                default:
                    break;

            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.apply_for_reimbur_sementact;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must be read before initRecyclerView, because the first getAdapter call passes this flag
        // to the adapter constructor.
        autoApprover = SharedPref.getInstance(context).getBoolean("autoApprover", false);
        getvDelegate().visible(true, nav_back_iocn);
        main_title.setText(R.string.reimbursement_apply);
        mPhotosSnpl.setDelegate(this);
        svProgressHUD = new SVProgressHUD(this.context);
        initRecyclerView();
        // Starts the approver and type loads and opens mWaitDialog; it also sets employee, which
        // refresh and submit read later.
        fetchDate();
        // Limits the remark field through EditTextUtil with a length argument of 20.
        TextWatcher etContent = EditTextUtil.etContentLength(context, reimburse_remark, 20);// 申请备注
        reimburse_remark.addTextChangedListener(etContent);
        TextWatcher FromRight = EditTextUtil.etFromRight(et_reimburse_money, tvHintMoney);// 申请金额
        TextWatcher FromRightUnit = EditTextUtil.etFromRight(reimburse_unit, tvHintUnit);// 报销单位
        TextWatcher FromRightUser = EditTextUtil.etFromRight(reimburse_use, tvHintUse);// 申请用途
        et_reimburse_money.addTextChangedListener(FromRight);
        reimburse_unit.addTextChangedListener(FromRightUnit);
        reimburse_use.addTextChangedListener(FromRightUser);
        if (NetWorkUtils.isNetworkConnected(context)) {
            // This dialog is separate from mWaitDialog: it is closed by message 1 after three
            // seconds, whether or not the loads have finished.
            mDialog = DialogThridUtils.showWaitDialog(context, "正在获取数据...", false, false);
            mHandler.sendEmptyMessageDelayed(1, 3 * 1000);
        } else {
            getvDelegate().toastShort("无网络连接，请检查");
        }
        initSwipeRefresh();
        setListener();
    }

    private void setListener() {
        EditTextWatchHelper helper = new EditTextWatchHelper();
        // Attaches the helper's price handling to the amount field; the callback is empty, so only
        // the helper's own behaviour applies.
        helper.setPricePoint(et_reimburse_money, new EditTextWatchHelper.EditTextListener() {
            @Override
            public void onAfterChanger(Editable s) {

            }
        });

        getAdapter().setOnClickListener(new AddPictureAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // The approver picker can only open once a load has succeeded, because it receives
                // checkApprovers as its list.
                if (checkApprovers == null) {
                    getvDelegate().toastShort("请先选择外出时间");
                } else {
                    SelectCheckApproverAct.launch(ApplyForReimbursementAct.this, 1, checkApprovers);
                }
            }

            @Override
            public void onDelete(int position) {
                // The position must index mCheckApprover, since the adapter is always fed this
                // same list through setData.
                mCheckApprover.remove(position);
                getAdapter().setData(mCheckApprover);
            }
        });
    }

    private void initSwipeRefresh() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

    }

    /**
     * Repeats both presenter loads. The spinner is stopped by message 2 after three seconds and
     * not by the load callbacks.
     */
    private void refresh() {
        getP().loadDateCheckApprover(employee.getEmployee_id(), employee.getDepartment_id(), employee.getParent_id());
        getP().loadDateReimburse();
        mHandler.sendEmptyMessageDelayed(2, 3 * 1000);
    }

    /**
     * 获取员工信息
     */
    private void fetchDate() {
        // The employee JSON is cached in SharedPref; its ids drive the approver query and its
        // shift data gates submission.
        String employeeJson = SharedPref.getInstance(context).getString("employeeJson", null);
        employee = GsonUtils.parserJsonToArrayBean(employeeJson, Employee.class);
        mCheckApprover = new ArrayList<>();
        // Closed only by showDateCheckApprover or showErrorCheckApprover; the type load never
        // touches it.
        mWaitDialog = DialogThridUtils.showWaitDialog(this, "加载中...", false, false);
        getP().loadDateCheckApprover(employee.getEmployee_id(), employee.getDepartment_id(), employee.getParent_id());
        getP().loadDateReimburse();
    }

    public void showErrorCheckApprover(NetError error) {
        DialogThridUtils.closeDialog(mWaitDialog);
    }

    public void showDateCheckApprover(CheckApproverResult responseResult) {
        DialogThridUtils.closeDialog(mWaitDialog);
        // On success, the list is kept for the picker. With autoApprover the selection is cleared
        // before addAll, so a refresh replaces the chosen approvers instead of duplicating them.
        if (responseResult.getResultCode().equals("SUCCESS")) {
            checkApprovers = responseResult.getResult();
            if (autoApprover) {
                mCheckApprover.clear();
                mCheckApprover.addAll(checkApprovers);
                getAdapter().setData(mCheckApprover);
            }
        } else {
            getvDelegate().toastShort(responseResult.getMessage());
        }
    }

    /**
     * Creates the adapter lazily on the first call. Every later call triggers notifyDataSetChanged
     * before returning, so callers that then call setData cause an extra refresh.
     */
    public AddPictureAdapter getAdapter() {
        if (approveGalleryAdapter == null) {
            approveGalleryAdapter = new AddPictureAdapter(context, null, autoApprover);
        } else {
            approveGalleryAdapter.notifyDataSetChanged();
        }
        return approveGalleryAdapter;
    }

    public void setLayoutManager(XRecyclerView recyclerView) {
        // The approver list is laid out horizontally through XRecyclerView's helper.
        recyclerView.setHasFixedSize(true);
        recyclerView.horizontalLayoutManager(context);
    }

    private void initRecyclerView() {
        setLayoutManager(recyclerView);
        recyclerView.setAdapter(getAdapter());
    }

    @OnClick({R.id.selector_reimburse_time, R.id.selector_reimburse_type, R.id.nav_back, R.id.al_submit})
    public void reimbursemenOnClick(View view) {
        switch (view.getId()) {
            case R.id.al_submit:// 提交
                // Submission is allowed only when the cached employee has both a sign location
                // list and a work shift.
                if (employee.getSignLocationList() != null && employee.getWorkShift() != null) {//暂未分配工作班次
                    submitAddReimburse();
                } else {
                    getvDelegate().toastShort("暂未分配考勤班次,不能申请报销哦");
                }

                break;
            case R.id.selector_reimburse_type:// 选择报销类型
                // Shows the loaded type names with index 0 preselected; planets is null if the
                // type load has not yet succeeded.
                SelectedDialog.getInstance(this)
                        .showView("报销类型", planets, 0)
                        .setSelectedListener(new SelectedDialog.SelectedListener() {
                            @Override
                            public void selected(int selected, String selecteds) {
                                reimburse_type.setText(selecteds);
                                // Only this one type name switches the amount label to the
                                // borrow-amount string; every other choice restores the
                                // reimbursement-amount label.
                                if (selecteds.equals("预借款")) {// 报销/借款金额
                                    mReimburseMoneyTextView.setText(context.getResources().getString(R.string.reimburse_brrow_money));
                                } else {
                                    mReimburseMoneyTextView.setText(context.getResources().getString(R.string.reimburse_money));
                                }
                            }
                        });
                break;
            case R.id.selector_reimburse_time:// 选择报销时间
                onYearMonthDayTimePicker("报销时间", reimburse_time);
                break;
            case R.id.nav_back:// 返回
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 提交申请
     */
    private void submitAddReimburse() {
        // Builds the request from the form fields. The first missing field shows a toast and
        // returns before any dialog is opened, in this order: unit, type, time, amount, purpose,
        // remark, then approvers.
        Reimbursement reimbursement = new Reimbursement();
        reimbursement.setEmployee_id(employee.getEmployee_id());
        // Falls back to the mobile number when the employee name is empty.
        if (!TextUtils.isEmpty((employee.getEmployee_name()))) {
            reimbursement.setEmployee_name(employee.getEmployee_name());
        } else {
            reimbursement.setEmployee_name(employee.getMobile());
        }
        // deleteWhitespace removes all whitespace, not only at the ends; for example, "Office A"
        // is stored as "OfficeA". The same applies to amount, purpose and remark.
        String reimbursement_name = StringUtils.deleteWhitespace(reimburse_unit.getText().toString());
        if (TextUtils.isEmpty(reimbursement_name)) {
            getvDelegate().toastShort("请选择报销单位哦");
            return;
        } else {
            reimbursement.setReimbursement_name(reimbursement_name);
        }
        // The placeholder text means no type was chosen; the date picker's cancel callback writes
        // the same placeholder into the time field.
        if (reimburse_type.getText().toString().equals("请选择")) {
            getvDelegate().toastShort("请选择报销类型哦");
            return;
        } else {
            // Reverse lookup from the display name to its key. If the map is null or no value
            // matches, the type is left unset and submission continues; if values repeat, the last
            // matching key wins.
            if (rbTypesMap != null) {
                for (Map.Entry<String, String> rbType : rbTypesMap.entrySet()) {
                    if (rbType.getValue().equals(reimburse_type.getText().toString())) {
                        reimbursement.setReimbursement_type(rbType.getKey());
                    }
                }
            }
        }
        if (reimburse_time.getText().toString().equals("请选择")) {
            getvDelegate().toastShort("请选择报销时间哦");
            return;
        } else {
            // The picker works to the minute, so seconds are appended; for example, a value ending
            // in "09:30" becomes "09:30:00".
            reimbursement.setReimbursement_time(reimburse_time.getText().toString() + ":00");
        }
        String reimburse_money = StringUtils.deleteWhitespace(et_reimburse_money.getText().toString());
        if (TextUtils.isEmpty(reimburse_money)) {
            getvDelegate().toastShort("请输入报销金额哦");
            return;
        } else {
            reimbursement.setReimbursement_amount(reimburse_money);
        }
        String purpose = StringUtils.deleteWhitespace(reimburse_use.getText().toString());
        if (TextUtils.isEmpty(purpose)) {
            getvDelegate().toastShort("请输入报销用途");
            return;
        } else {
            reimbursement.setPurpose(purpose);
        }

        String remark = StringUtils.deleteWhitespace(reimburse_remark.getText().toString());
        if (TextUtils.isEmpty(remark)) {
            getvDelegate().toastShort("请输入报销备注哦");
            return;
        } else {
            reimbursement.setRemark(remark);
        }

        // For example, ids 12 and 7 build "12|7|", and the delete from the last "|" leaves "12|7".
        // With no approvers the loop never runs and checkers stays null.
        checkers = null;
        StringBuffer stringBuffer = new StringBuffer();
        for (CheckApproverResult.CheckApprover checkApprover : mCheckApprover) {
            int check_employee_id = checkApprover.getEmployee_id();
            checkers = stringBuffer.append(check_employee_id).append("|");
        }
        if (checkers != null) {
            checkers.delete(checkers.lastIndexOf("|"), checkers.length());
        }
        if (checkers == null) {
            getvDelegate().toastShort("获取审批人信息失败");
            return;
        } else {
            reimbursement.setChecker(checkers.toString());
        }
        // Closed by message 1 on the compression failure and the FAIL, ERROR and network-error
        // callbacks; on SUCCESS the activity finishes instead.
        mDialog = DialogThridUtils.showWaitDialog(context, "请稍后...", false, false);
        batchCompressToFile(mPhotosSnplDate, reimbursement);
    }

    /**
     * 选择器
     */
    private void wheelView() {
        // Builds a wheel-based type picker with an offset of 2 and preselection index 2 inside an
        // AlertDialog; a selection writes only the type text.
        View outerView = LayoutInflater.from(context).inflate(R.layout.wheel_view, null);
        WheelView wv = (WheelView) outerView.findViewById(R.id.wheel_view_wv);
        wv.setOffset(2);
        if (planets != null) {
            wv.setItems(Arrays.asList(planets));
        }
        wv.setSeletion(2);
        wv.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                reimburse_type.setText(item);
            }
        });
        new AlertDialog.Builder(context)
                .setTitle("报销类型")
                .setView(outerView)
                .show();
    }

    /**
     * 日期选择
     */
    private void onYearMonthDayTimePicker(String selectName, final TextView textView) {
        // The current time seeds the picker's initial position.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String time = sdf.format(new Date());
        CustomDatePicker timePicker = new CustomDatePicker(this.context, selectName, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // 回调接口，获得选中的时间
                textView.setText(time);
            }

            @Override
            public void cancel() {
                // Cancelling restores the placeholder, so submit treats a cancelled pick the same
                // as no pick.
                textView.setText("请选择");
            }
        }, "2007-01-01 00:00", "2727-12-31 23:59");
        // Enables hour and minute columns and lets the wheels loop.
        timePicker.showSpecificTime(true); // 显示时和分
        timePicker.setIsLoop(true);// 允许循环滚动
        timePicker.show(time);
    }

    @Override
    public PApplyForReimbursementAct newP() {
        return new PApplyForReimbursementAct();
    }

    /**
     * Starts this activity through Router with an empty bundle.
     */
    public static void launch(Activity activity) {
        Router.newIntent(activity)
                .to(ApplyForReimbursementAct.class)
                .data(new Bundle())
                .launch();
    }

    public void showErrorType(NetError error) {

    }

    /**
     * Rebuilds the list and map in server order. planets is only replaced when the result is
     * non-empty, so an empty list keeps the earlier names while rbTypesMap is still reset to
     * empty.
     */
    public void showDataType(ApplyForTypeResult applyForTypeResult) {
        if (applyForTypeResult.getResultCode().equals("SUCCESS")) {
            List<ApplyForTypeResult.ApplyForType> result = applyForTypeResult.getResult();
            if (result != null) {
                List<String> AppForTypes = new ArrayList<>();// 申请单类型
                rbTypesMap = new LinkedHashMap<>();
                for (ApplyForTypeResult.ApplyForType applyForType : result) {
                    AppForTypes.add(applyForType.getChDes());
                    rbTypesMap.put(applyForType.getEnDes(), applyForType.getChDes());
                    Log.e(THIS_FILE, "--------------" + applyForType.getChDes());
                }
                Log.e(THIS_FILE, "--------------" + rbTypesMap.toString());
                if (AppForTypes.size() > 0) {
                    planets = AppForTypes.toArray(new String[AppForTypes.size()]);
                }

            }
        } else {
            getvDelegate().toastShort(applyForTypeResult.getMessage());
        }
    }


    /**
     * Closes the submit dialog so the user can try again.
     */
    public void showErrorAddReimburse(NetError error) {
        getvDelegate().toastShort("网络数据请求超时");
        mHandler.sendEmptyMessage(1);
    }

    /**
     * SUCCESS returns result code 1001 to the caller and finishes. FAIL shows the server message
     * and ERROR a fixed text, and both close the dialog; any other code changes nothing.
     */
    public void showDateAddReimburse(ResponseResult responseResult) {
        switch (responseResult.getResultCode()) {
            case "SUCCESS":
                setResult(1001);
                ApplyForReimbursementAct.this.finish();
                break;
            case "FAIL":
                getvDelegate().toastShort(responseResult.getMessage());
                mHandler.sendEmptyMessage(1);
                break;
            case "ERROR":
                getvDelegate().toastShort("服务器数据报错");
                mHandler.sendEmptyMessage(1);
                break;
            default:
                break;
        }

    }


    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Every tap on the add cell goes through the permission request before the picker opens.
        choicePhotoWrapper();
    }

    private void choicePhotoWrapper() {
        // The picker is started only if both storage and camera permissions are granted. Its limit
        // is the remaining slots: a grid that allows 9 and holds 3 can take up to 6 more.
        getRxPermissions().request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

                            startActivityForResult(BGAPhotoPickerActivity.newIntent(getApplicationContext(), takePhotoDir, mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount(), null, false), REQUEST_CODE_CHOOSE_PHOTO);
                        } else {
                            getvDelegate().toastShort("您拒绝了「图片选择」所需要的相关权限!");
                        }
                    }
                });
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the photo from the grid only; mPhotosSnplDate is reassigned from the grid only
        // after a picker or preview result.
        mPhotosSnpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Passes the current models as both the full list and the selected list, opening the
        // preview at the tapped position.
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(this, mPhotosSnpl.getMaxItemCount(), models, models, position, false), REQUEST_CODE_PHOTO_PREVIEW);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are appended and preview results replace the grid; in both cases the
        // upload list is re-read from the layout.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            mPhotosSnpl.addMoreData(BGAPhotoPickerActivity.getSelectedImages(data));
            mPhotosSnplDate = mPhotosSnpl.getData();
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
            mPhotosSnplDate = mPhotosSnpl.getData();
        } else if (requestCode == SELECT_ALL_CHECK_APPROVAL && resultCode == 100) {
            // The approver comes back as a Serializable extra; it is added only if no chosen
            // approver has the same employee id.
            CheckApproverResult.CheckApprover checkApproval = (CheckApproverResult.CheckApprover) data.getSerializableExtra("checkApproval");
            if (checkApproval != null) {
                boolean isContain = inContainApproval(checkApproval);
                if (isContain) {// 不可以添加
                    getvDelegate().toastShort("该审批人已存在，请重新选择");
                } else {// 可以添加
                    mCheckApprover.add(checkApproval);
                    getAdapter().setData(mCheckApprover);
                }
            } else {
                getvDelegate().toastShort("该审批人不存在，请重新选择");
            }
        }
    }

    /**
     * Linear scan over the chosen approvers that compares only employee ids, so two objects with
     * the same id count as duplicates.
     */
    private boolean inContainApproval(CheckApproverResult.CheckApprover selectCheckApproval) {
        int select_employee_id = selectCheckApproval.getEmployee_id();
        boolean isContain = false;// 不包含
        for (CheckApproverResult.CheckApprover checkApproval : mCheckApprover) {
            int employee_id = checkApproval.getEmployee_id();
            if (employee_id == select_employee_id) {
                isContain = true;//包含
                break;
            }
        }
        return isContain;
    }


    /**
     * 多张图片压缩:压缩到文件
     */
    public void batchCompressToFile(ArrayList<String> selectedImages, Reimbursement reimbursement) {
        // Applies the same bitmap config to the decode options and the Tiny options.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = mConfig;
        final Tiny.FileCompressOptions compressOptions = new Tiny.FileCompressOptions();
        compressOptions.config = mConfig;

        if (selectedImages != null) {
            // Fills files before the loop, because tiny reads this field rather than taking the
            // list as an argument.
            files = selectedImages.toArray(new String[selectedImages.size()]);
            for (int i = 0; i < selectedImages.size(); i++) {
                // 提取原始文件的信息
                File outfile = new File(getExternalFilesDir(null), selectedImages.get(i));
                // Each image is decoded only so that setupOriginInfo can log its original size by
                // index.
                Bitmap originBitmap = BitmapFactory.decodeFile(outfile.getAbsolutePath(), options);
                setupOriginInfo(originBitmap, new File(selectedImages.get(i)).length(), i);
            }
            tiny(reimbursement, compressOptions);
        } else {
            // With no photo list, compression is skipped and the upload goes straight out with an
            // empty file part.
            isUploadPhoto(reimbursement, null);
        }
    }

    /**
     * Builds the file parts and the text parts separately, then hands both maps to the presenter's
     * add request.
     */
    private void isUploadPhoto(Reimbursement reimbursement, String[] outfile) {
        //1.封装参数文件部分
        Map<String, RequestBody> requestBodyMap = getFileMap(outfile);

        //2.封装普通参数
        Map<String, RequestBody> exceptionEntityMap = getStringRequestBodyMap(reimbursement);
        Log.e(THIS_FILE, "exceptionEntity--------------" + reimbursement + "....." + requestBodyMap);
        getP().loadDateAddReimburse(exceptionEntityMap, requestBodyMap);

    }


    /**
     * Builds one multipart body per compressed file, or a single empty "file" part when there are
     * none. Sizes are logged first.
     */
    private Map<String, RequestBody> getFileMap(String[] outfile) {
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        if (outfile != null) {
            for (int j = 0; j < outfile.length; j++) {
                setupCompressInfo(outfile[j], new File(outfile[j]).length(), j);
            }

            for (String request_file : outfile) {
                File file = new File(request_file);
                // The key embeds quotes so that, when placed inside name="...", it reads
                // name="file"; filename="<name>". Entries are keyed by file name, so two outputs
                // with the same name keep only the last one.
                requestBodyMap.put("file\"; filename=\"" + file.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), file));
            }
        } else {
            requestBodyMap.put("file",
                    RequestBody.create(MediaType.parse("multipart/form-data"), ""));
        }

        return requestBodyMap;
    }


    /**
     * 封装请求Body信息
     */
    private Map<String, RequestBody> getStringRequestBodyMap(Reimbursement reimbursement) {
        Map<String, RequestBody> exceptionEntityMap = new HashMap<>();
        Map<String, Object> mapForJson = getMapForJson(new Gson().toJson(reimbursement));
        for (Map.Entry<String, Object> entry : mapForJson.entrySet()) {
            Log.e(THIS_FILE, "key= " + entry.getKey() + " and value= " + entry.getValue());
            exceptionEntityMap.put(entry.getKey(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(entry.getValue())));
        }
        return exceptionEntityMap;
    }

    /**
     * 调用Tiny多张图片压缩类
     */
    private void tiny(final Reimbursement reimbursement, Tiny.FileCompressOptions compressOptions) {
        // 多图压缩示例
        Tiny.getInstance().source(files).batchAsFile()
                .withOptions(compressOptions)
                .batchCompress(new FileBatchCallback() {
                    @Override
                    public void callback(boolean isSuccess, String[] outfile) {
                        if (!isSuccess) {
                            getvDelegate().toastShort("batch compress file failed!");
                            mHandler.sendEmptyMessage(1);
                            return;
                        } else {
                            isUploadPhoto(reimbursement, outfile);
                        }
                    }
                });
    }


    /**
     * 解析数据
     */
    public static Map<String, Object> getMapForJson(String jsonStr) {
        JSONObject jsonObject;
        Map<String, Object> map = null;
        try {
            jsonObject = new JSONObject(jsonStr);

            Iterator<String> keyIter = jsonObject.keys();
            String key;
            Object value;
            map = new HashMap<>();
            while (keyIter.hasNext()) {
                key = keyIter.next();
                value = jsonObject.get(key);
                map.put(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
            map = null;
        }
        return map;
    }

    /**
     * Logs the original byte size in human-readable form, with the image index and the config.
     */
    private void setupOriginInfo(Bitmap bitmap, long sizeBytes, int position) {
        Log.e(THIS_FILE, "setupOriginInfo----------------------origin file size:\nfile("
                + position + ")" + Formatter.formatFileSize(this, sizeBytes)
                + "\nconfig:"
                + mConfig);
    }

    /**
     * Logs each compressed output's path and size in the same way, so original and compressed
     * sizes can be compared by index.
     */
    private void setupCompressInfo(String outfile, long sizeBytes, int position) {
        Log.e(THIS_FILE, "setupCompressInfo----------------------compress file size:\nfile("
                + position + ")" + Formatter.formatFileSize(this, sizeBytes)
                + "\n\noutfile1:"
                + outfile
                + "\n\nconfig:"
                + mConfig);
    }

}
