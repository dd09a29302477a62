/*
 * Drives a screen where a reimbursement request is filled in, approvers are chosen and up to eight
 * photos are attached, then sent as one multipart upload. initData reads the cached employee and
 * the autoApprover flag, wires text watchers and both adapters, and starts refresh. refresh asks
 * the presenter for the approver list and the reimbursement types, and the presenter answers
 * through showDateCheckApprover, showDataType or their error methods, each of which calls
 * closeDialog. Chosen approvers in mCheckApprover and photos held by the picture adapter are read
 * back only at submit time. submitAddReimburse validates the fields, joins approver ids with "|"
 * and passes maps of RequestBody parts to the presenter.
 */
package com.dorvalix.outsource.mvp.view.activity.reimburesement;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.dorvalix.outsource.util.PhotoSelectedUtil;
import com.dorvalix.outsource.widget.EditTextWatchHelper;
import com.dorvalix.outsource.widget.SelectedDialog;
import com.dorvalix.outsource.widget.WheelView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.autolayout.AutoRelativeLayout;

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

/**
 * 申请报销
 */
public class ApplyForReimbursementAct extends XActivity<PApplyForReimbursementAct> {
    /**
     * Request code for SelectCheckApproverAct; onActivityResult accepts a picked approver only
     * when this code comes back with result code 100.
     */
    private static final int SELECT_ALL_CHECK_APPROVAL = 1;
    /**
     * Tag shared by every Log.e call in this class.
     */
    private static final String THIS_FILE ="Apply.Reim...Act";

    @BindView(R.id.et_reimburse_money)
    EditText et_reimburse_money;
    /**
     * Hint label paired with the amount field through EditTextUtil.etFromRight in initData; the
     * unit and use fields have their own pairs below.
     */
    @BindView(R.id.tv_hint)
    TextView tvHintMoney;
    @BindView(R.id.et_reimburse_unit)
    EditText reimburse_unit;
    @BindView(R.id.tv_hint_unit)
    TextView tvHintUnit;
    @BindView(R.id.et_reimburse_use)
    EditText reimburse_use;
    @BindView(R.id.tv_hint_use)
    TextView tvHintUse;
    @BindView(R.id.et_reimburse_remark)
    EditText reimburse_remark;
    @BindView(R.id.mRecyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.picture_recycler)
    RecyclerView mPhotosRecycler;
    @BindView(R.id.al_submit)
    AutoRelativeLayout alSubmit;
    @BindView(R.id.selector_reimburse_type)
    TextView reimburse_type;
    @BindView(R.id.selector_reimburse_time)
    TextView reimburse_time;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Label above the amount, switched between two string resources depending on whether the
     * chosen type is 预借款.
     */
    @BindView(R.id.reimburse_money)
    TextView mReimburseMoneyTextView;
    @BindView(R.id.nav_back)
    ImageView nav_back_iocn;
    @BindView(R.id.lt_main_title)
    TextView main_title;

    /**
     * Approver list adapter, created lazily by getAdapter with the autoApprover flag passed in.
     */
    private AddPictureAdapter approveGalleryAdapter;
    /**
     * Pipe-joined approver ids; reset to null on every submit and non-null only once at least one
     * approver was appended.
     */
    private StringBuilder checkers;
    /**
     * Server approver list. It stays null until a SUCCESS response, and the add-approver click is
     * refused while it is null.
     */
    private List<CheckApproverResult.CheckApprover> checkApprovers;
    /**
     * Current wait dialog, replaced on each load and submit and closed through closeDialog.
     */
    private Dialog mDialog;
    /**
     * Type labels shown by the type picker, filled by showDataType; null until types have loaded.
     */
    private String[] planets;
    /**
     * Parsed from cached JSON in fetchDate; refresh and submit read its ids and fields without a
     * null check.
     */
    private Employee employee;
    /**
     * Approvers that will be submitted, whether picked by hand or copied from the server list when
     * autoApprover is on.
     */
    private ArrayList<CheckApproverResult.CheckApprover> mCheckApprover;
    /**
     * Maps each type's getEnDes code (key) to its getChDes label (value); submit searches it by
     * label to recover the code.
     */
    private Map<String, String> rbTypesMap;
    private boolean autoApprover;
    private Bitmap.Config mConfig = Bitmap.Config.ARGB_8888;
    /**
     * Photo adapter for mPhotosRecycler, created lazily by getImageAdapter.
     */
    private GridImageAdapter mPictureAdapter;


    @Override
    public PApplyForReimbursementAct newP() {
        return new PApplyForReimbursementAct();
    }

    /**
     * The order matters: initRecyclerView creates both adapters before fetchDate starts loading,
     * and setListener then attaches handlers to the same approver adapter that getAdapter returns.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        autoApprover = SharedPref.getInstance(context).getBoolean("autoApprover", false);
        getvDelegate().visible(true, nav_back_iocn);
        main_title.setText(R.string.reimbursement_apply);
        initRecyclerView();
        fetchDate();

        TextWatcher textWatcher = EditTextUtil.etContentLength(context, reimburse_remark, 20);
        reimburse_remark.addTextChangedListener(textWatcher);

        // Each of the three input fields gets its own watcher tied to its hint TextView.
        TextWatcher textWatcher1 = EditTextUtil.etFromRight(et_reimburse_money, tvHintMoney);
        TextWatcher textWatcher2 = EditTextUtil.etFromRight(reimburse_unit, tvHintUnit);
        TextWatcher textWatcher3 = EditTextUtil.etFromRight(reimburse_use, tvHintUse);
        et_reimburse_money.addTextChangedListener(textWatcher1);
        reimburse_unit.addTextChangedListener(textWatcher2);
        reimburse_use.addTextChangedListener(textWatcher3);

        initSwipeRefresh();
        setListener();
    }

    private void setListener() {
        // The listener body does nothing, so any effect on the amount field comes from
        // setPricePoint itself.
        new EditTextWatchHelper().setPricePoint(et_reimburse_money, new EditTextWatchHelper.EditTextListener() {
            @Override
            public void onAfterChanger(Editable editable) {

            }
        });
        // Clicking the add item opens SelectCheckApproverAct with the server list; the picked
        // approver returns through onActivityResult.
        getAdapter().setOnClickListener(new AddPictureAdapter.OnClickListener() {
            @Override
            public void onClick(int postion) {
                // checkApprovers is set only by a SUCCESS approver response, so clicks before that
                // show a toast instead.
                if (checkApprovers == null) {
                    getvDelegate().toastShort("请先选择外出时间");
                    return;
                }
                SelectCheckApproverAct.launch(ApplyForReimbursementAct.this,SELECT_ALL_CHECK_APPROVAL,checkApprovers);
            }

            @Override
            public void onDelete(int position) {
                // The position is used directly as an index into mCheckApprover, the list last
                // passed to setData.
                mCheckApprover.remove(position);
                getAdapter().setData(mCheckApprover);
            }
        });
    }

    private void initSwipeRefresh() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // Pull-to-refresh reruns both loads; closeDialog later stops the spinner.
        swipeRefreshLayout.setOnRefreshListener(() -> ApplyForReimbursementAct.this.refresh());
    }

    /**
     * Starts two presenter requests at once. Each response path calls closeDialog, so the first
     * reply to arrive closes the wait dialog and ends the refresh spinner. This needs employee to
     * be non-null.
     */
    private void refresh() {
        getP().loadDateCheckApprover(employee.getEmployee_id(),employee.getDepartment_id(),employee.getParent_id());
        getP().loadDateReimburse();
    }

    /**
     * mCheckApprover is created before refresh because showDateCheckApprover may write into it
     * when autoApprover is on.
     */
    private void fetchDate() {
        String employeeJson = SharedPref.getInstance(context).getString("employeeJson", null);
        employee = GsonUtils.parserJsonToArrayBean(employeeJson, Employee.class);
        mCheckApprover = new ArrayList<>();
        mDialog = DialogThridUtils.showWaitDialog(this, "加载中...", false, false);

        refresh();
    }

    /**
     * A failed approver load only closes the dialog; no message is shown.
     */
    public void showErrorCheckApprover(NetError error) {
        closeDialog();
    }

    public void showDateCheckApprover(CheckApproverResult checkApproverResult) {
        closeDialog();

        if (checkApproverResult.getResultCode().equals("SUCCESS")) {
            checkApprovers = checkApproverResult.getResult();
            // With autoApprover on, the server list replaces anything picked by hand, including on
            // every pull-to-refresh.
            if(autoApprover) {
                mCheckApprover.clear();
                mCheckApprover.addAll(checkApprovers);
                getAdapter().setData(mCheckApprover);
            }
        } else {
            getvDelegate().toastShort(checkApproverResult.getMessage());
        }

    }

    /**
     * Creates the adapter on the first call with no data. Every later call also runs
     * notifyDataSetChanged, so each caller triggers a redraw as a side effect.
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
        recyclerView.setHasFixedSize(true);
        // Uses XRecyclerView's horizontalLayoutManager so approvers lay out in one row.
        recyclerView.horizontalLayoutManager(context);
    }

    /**
     * Sets up two horizontal lists: approvers in recyclerView and photos in mPhotosRecycler.
     */
    private void initRecyclerView() {
        setLayoutManager(recyclerView);
        recyclerView.setAdapter(getAdapter());

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mPhotosRecycler.setLayoutManager(manager);
        mPhotosRecycler.setAdapter(getImageAdapter());
    }

    public GridImageAdapter getImageAdapter() {
        if (mPictureAdapter == null) {
            mPictureAdapter = new GridImageAdapter(context, onAddPicClickListener);
            // Caps the photo list at 8; choicePhotoWrapper uses this cap to work out how many more
            // photos may be picked.
            mPictureAdapter.setSelectMax(8);

            // Tapping a photo opens the PictureSelector preview at that position over the whole
            // photo list.
            mPictureAdapter.setOnItemClickListener((v, position)->{
                if (mPictureAdapter.getData().size() > 0) {
                    //预览图片
                    PictureSelector.create(context)
                            .themeStyle(R.style.picture_default_style)
                            .openExternalPreview(position, mPictureAdapter.getData());
                }
            });
        } else {
            mPictureAdapter.notifyDataSetChanged();
        }

        return mPictureAdapter;
    }

    @OnClick({R.id.al_submit, R.id.selector_reimburse_type, R.id.nav_back, R.id.selector_reimburse_time})
    public void reimbursemenOnClick(View view) {
        switch (view.getId()) {
            case R.id.al_submit:
                //点击提交
                if(employee.getSignLocationList() == null || employee.getWorkShift() == null){
                    getvDelegate().toastShort("暂未分配考勤班次,不能申请报销哦");
                    break;
                }

                submitAddReimburse();
                break;

            case R.id.nav_back:
                finish();
                break;

            case R.id.selector_reimburse_type:
                //点击选择费报销类型
                SelectedDialog.getInstance(this).showView("报销类型", planets, 0).setSelectedListener(new SelectedDialog.SelectedListener() {
                    @Override
                    public void selected(int position, String text) {
                        reimburse_type.setText(text);
                        if(text.equals("预借款")) {
                            mReimburseMoneyTextView.setText(context.getResources().getString(R.string.reimburse_brrow_money));
                        } else {
                            mReimburseMoneyTextView.setText(context.getResources().getString(R.string.reimburse_money));
                        }
                    }
                });
                break;

            case R.id.selector_reimburse_time:
                //点击选择时间
                onYearMonthDayTimePicker("报销时间", reimburse_time);
                break;
        }
    }

    /**
     * Fills a Reimbursement by checking fields in a fixed order and returns at the first one that
     * is missing, so each attempt shows at most one toast. The employee name falls back to the
     * mobile number when the name is empty.
     */
    private void submitAddReimburse() {
        Reimbursement reimbursement = new Reimbursement();
        reimbursement.setEmployee_id(employee.getEmployee_id());
        if (!TextUtils.isEmpty(employee.getEmployee_name())) {
            reimbursement.setEmployee_name(employee.getEmployee_name());
        } else {
            reimbursement.setEmployee_name(employee.getMobile());
        }

        // deleteWhitespace removes every whitespace character, not just the ends, so "a b" becomes
        // "ab"; the other text fields below are handled the same way.
        String reimbursementName = StringUtils.deleteWhitespace(reimburse_unit.getText().toString());
        if (TextUtils.isEmpty(reimbursementName)) {
            getvDelegate().toastShort("请选择报销单位哦");
            return;
        } else {
            reimbursement.setReimbursement_name(reimbursementName);
        }

        // 请选择 is the placeholder text; the time picker's cancel also writes it back, so it always
        // means "not chosen".
        if (reimburse_type.getText().toString().equals("请选择")) {
            getvDelegate().toastShort("请选择报销类型哦");
            return;
        } else {
            if (rbTypesMap != null) {
                // Reverse lookup by label. If two codes share a label, the last match in iteration
                // order wins, and if none matches, the type is left unset.
                for (Map.Entry<String, String> entry : rbTypesMap.entrySet()) {
                    if (entry.getValue().equals(reimburse_type.getText().toString())) {
                        reimbursement.setReimbursement_type(entry.getKey());
                    }
                }
            }
        }

        if (reimburse_time.getText().toString().equals("请选择")) {
            getvDelegate().toastShort("请选择报销时间哦");
            return;
        } else {
            // Appends a seconds field to the minute-precision picker text, so "HH:mm" becomes
            // "HH:mm:00".
            reimbursement.setReimbursement_time(reimburse_time.getText().toString()+":00");
        }

        String reimbursementAmount = StringUtils.deleteWhitespace(et_reimburse_money.getText().toString());
        if (TextUtils.isEmpty(reimbursementAmount)) {
            getvDelegate().toastShort("请输入报销金额哦");
            return;
        } else {
            reimbursement.setReimbursement_amount(reimbursementAmount);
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

        // For approvers with ids 12 and 34 the loop builds "12|34|", and the delete below trims it
        // to "12|34".
        StringBuilder builder = new StringBuilder();
        checkers = null;
        for (CheckApproverResult.CheckApprover checkApprover : mCheckApprover) {
            builder.append(checkApprover.getEmployee_id());
            builder.append("|");
            checkers = builder;
        }
        // checkers is cleared before the loop and only set inside it, so when it is non-null at
        // least one "|" was appended and lastIndexOf finds it.
        if (checkers != null) {
            checkers.delete(checkers.lastIndexOf("|"), checkers.length());
        }
        // With no approvers the loop never assigns checkers. It stays null and submission stops
        // here.
        if (checkers == null) {
            getvDelegate().toastShort("获取审批人信息失败");
            return;
        }
        reimbursement.setChecker(checkers.toString());
        List<String> filePaths = new ArrayList<>();
        // Sends the compressed path of each picked photo, not its original path.
        for (LocalMedia media : getImageAdapter().getData()) {
            filePaths.add(media.getCompressPath());
        }
        // A new wait dialog covers the upload; showDateAddReimburse or showErrorAddReimburse
        // closes it.
        mDialog = DialogThridUtils.showWaitDialog(context, "请稍后...", false, false);
        isUploadPhoto(reimbursement, filePaths);
    }

    /**
     * Alternative type picker built on WheelView with offset 2 and initial selection 2; the chosen
     * item is written straight into reimburse_type.
     */
    private void wheelView() {
        View outerView = LayoutInflater.from(context).inflate(R.layout.wheel_view, null);
        WheelView wheelView = (WheelView) outerView.findViewById(R.id.wheel_view_wv);
        wheelView.setOffset(2);
        if (planets != null) {
            wheelView.setItems(Arrays.asList(planets));
        }
        wheelView.setSeletion(2);
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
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
     * Opens a date-time picker at the current time. A chosen value goes into textView, and cancel
     * restores the 请选择 placeholder that submit checks for.
     */
    private void onYearMonthDayTimePicker(String title, final TextView textView) {
        String now;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        now = sdf.format(new Date());
        CustomDatePicker customDatePicker = new CustomDatePicker(context, title, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                textView.setText(time);
            }

            @Override
            public void cancel() {
                textView.setText("请选择");
            }
        }, "2007-01-01 00:00", "2727-12-31 23:59");
        customDatePicker.showSpecificTime(true);
        customDatePicker.setIsLoop(true);
        customDatePicker.show(now);
    }

    public static void launch(Activity activity) {
        // Starts this screen with an empty Bundle; callers read result code 1001 to learn that the
        // submit succeeded.
        Router.newIntent(activity).to(ApplyForReimbursementAct.class).data(new Bundle()).launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.apply_for_reimbursement;
    }

    public void showErrorType(NetError error) {
        // A failed type load only closes the dialog, so planets stays as it was.
        closeDialog();
    }

    /**
     * On SUCCESS with a non-null list, rebuilds rbTypesMap and, when the list is not empty,
     * planets. An empty list leaves the previous planets in place but still replaces rbTypesMap
     * with an empty map.
     */
    public void showDataType(ApplyForTypeResult applyForTypeResult) {
        closeDialog();
        if (applyForTypeResult.getResultCode().equals("SUCCESS")) {
            List<ApplyForTypeResult.ApplyForType> lists = applyForTypeResult.getResult();
            if (lists != null) {
                List<String> lists_string = new ArrayList<>();
                // LinkedHashMap keeps the server order, so the reverse lookup in submit iterates
                // in the same order as the displayed labels.
                rbTypesMap = new LinkedHashMap<>();
                for (ApplyForTypeResult.ApplyForType type : lists) {
                    lists_string.add(type.getChDes());
                    rbTypesMap.put(type.getEnDes(), type.getChDes());
                    Log.e(THIS_FILE, "--------------" + type.getChDes());
                }
                Log.e(THIS_FILE, "--------------" + rbTypesMap.toString());
                if (lists_string.size() > 0) {
                    planets = lists_string.toArray(new String[lists_string.size()]);
                }
            }
        } else {
            getvDelegate().toastShort(applyForTypeResult.getMessage());
        }
    }

    public void showErrorAddReimburse(NetError error) {
        // Every network error shows the same timeout message, whatever its cause.
        getvDelegate().toastShort("网络数据请求超时");
        closeDialog();
    }

    /**
     * SUCCESS sets result 1001 and closes the screen. Any code other than the three cases only
     * closes the dialog.
     */
    public void showDateAddReimburse(ResponseResult responseResult) {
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

    /**
     * Besides the dialog, this stops the pull-to-refresh spinner, so both the first load and later
     * refreshes end here.
     */
    private void closeDialog() {
        DialogThridUtils.closeDialog(mDialog);
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
    }

    private void choicePhotoWrapper() {
        getRxPermissions().request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        // Requests only the free slots: with 3 photos already added and a cap of
                        // 8, up to 5 more can be picked.
                        PhotoSelectedUtil.selectPhoto(context, PictureMimeType.ofImage(), mPictureAdapter.getSelectMax() - mPictureAdapter.getData().size(), false, null);
                    } else {
                        getvDelegate().toastShort("您拒绝了「图片选择」所需要的相关权限!");
                    }
                });
    }

    /**
     * Asks for write permission first, and choicePhotoWrapper then asks for write, read and camera
     * together before opening the picker.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photos returned with request code 274 are appended to the existing list rather than
        // replacing it.
        if (resultCode == RESULT_OK && requestCode == 274) {
            List<LocalMedia> photos = PictureSelector.obtainMultipleResult(data);
            List<LocalMedia> selectList = mPictureAdapter.getData();
            selectList.addAll(photos);
            mPictureAdapter.setList(selectList);
            mPictureAdapter.notifyDataSetChanged();
        } else if (requestCode == SELECT_ALL_CHECK_APPROVAL && resultCode == 100) {
            // Expects the chosen approver as a Serializable extra named checkApproval.
            CheckApproverResult.CheckApprover checkApprover = (CheckApproverResult.CheckApprover) data.getSerializableExtra("checkApproval");
            if (checkApprover != null) {
                // Duplicates are detected by employee_id, not by object identity.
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
        int empId = checkApprover.getEmployee_id();
        for (CheckApproverResult.CheckApprover approver : mCheckApprover) {
            if (approver.getEmployee_id() == empId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always sends the request: photo parts and field parts are built separately and passed
     * together in one presenter call.
     */
    private void isUploadPhoto(Reimbursement reimbursement, List<String> filePaths) {
        Map<String, RequestBody> photoBody = getFileMap(filePaths);
        Map<String, RequestBody> map = getStringRequestBodyMap(reimbursement);
        Log.e(THIS_FILE, "exceptionEntity--------------" + reimbursement + "....." + photoBody);
        getP().loadDateAddReimburse(map, photoBody);
    }

    private Map<String, RequestBody> getFileMap(List<String> filePaths) {
        Map<String, RequestBody> map = new HashMap<>();
        if (filePaths != null && filePaths.size() > 0) {
            for (String path : filePaths) {
                File file = new File(path);
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // The key places the file name inside quote marks after the part name. Keys depend
                // only on the file name, so two photos with the same name leave a single entry.
                map.put("file\"; filename=\"" + file.getName(), requestBody);
            }
        } else {
            // With no photos, one part under the key file is still sent, with no file attached.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "");
            map.put("file", requestBody);
        }
        return map;
    }

    /**
     * Serializes the Reimbursement with Gson and sends each top-level field as a text part. Gson
     * omits null fields by default, so a field such as an unmatched type sends no part, and
     * String.valueOf turns a number like employee_id 12 into "12".
     */
    private Map<String, RequestBody> getStringRequestBodyMap(Reimbursement reimbursement) {
        Map<String, RequestBody> map = new HashMap<>();
        String json = new Gson().toJson(reimbursement);
        Map<String, Object> mapForJson = getMapForJson(json);
        if (mapForJson != null) {
            for (Map.Entry<String, Object> entry : mapForJson.entrySet()) {
                Log.e(THIS_FILE, "key= " + entry.getKey() + " and value= " + entry.getValue());
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(entry.getValue()));
                map.put(entry.getKey(), requestBody);
            }
        }
        return map;
    }

    /**
     * Flattens only the top level of a JSON object into a map; nested objects stay as JSONObject
     * values. It returns null when parsing fails, and the caller then sends no field parts.
     */
    public static Map<String, Object> getMapForJson(String jsonStr) {

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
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
        }
        return null;
    }
}
