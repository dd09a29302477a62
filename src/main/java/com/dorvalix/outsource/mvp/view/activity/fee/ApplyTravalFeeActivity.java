/*
 * Activity screen for filling in and submitting a travel expense application. On start it shows a
 * loading dialog, asks the presenter for travel fee types and for approvers, and fills in the
 * applicant name and apply date. The presenter answers through showType and the approver
 * callbacks, which fill the type wheel and the approver adapter and close the dialog. Tapping
 * submit runs applyToSumbit, which validates the inputs into a fresh CostTravel and then hands off
 * to the base-class photo compression. getEntity turns that CostTravel into form parts, toApply
 * sends them to addCostTravel, and addSuccess or addFaile end the attempt.
 */
package com.dorvalix.outsource.mvp.view.activity.fee;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.AddPictureAdapter;
import com.dorvalix.outsource.mvp.model.CheckApproverResult;
import com.dorvalix.outsource.mvp.model.CommonResult;
import com.dorvalix.outsource.mvp.model.CostTravel;
import com.dorvalix.outsource.mvp.model.FeeTypeResult;
import com.dorvalix.outsource.timepickerdemo.CustomDatePicker;
import com.dorvalix.outsource.util.DialogThridUtils;
import com.dorvalix.outsource.util.GsonUtils;
import com.dorvalix.outsource.util.StringUtil;
import com.dorvalix.outsource.util.TimeUtil;
import com.dorvalix.outsource.widget.EditTextWatchHelper;
import com.dorvalix.outsource.widget.SelectedDialog;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ApplyTravalFeeActivity extends BaseFeeActivity {

    /** 选择审批人 activity result 标识 */
    private static final int SELECT_ALL_CHECK_APPROVAL = 1;
    /** 开始 */
    private static final String TRAVEL_START_TIME = "出差开始时间";
    /** 结束时间 */
    private static final String TRAVEL_END_TIME = "出差结束时间";

    @BindView(R.id.nav_back)
    ImageView navBack;
    @BindView(R.id.lt_main_title)
    TextView mTitle;
    @BindView(R.id.tv_star)
    TextView mStarTextView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.tv_apply_time)
    TextView mApplyTimeTextView;
    @BindView(R.id.tv_fee_type)
    TextView mFeeType;
    @BindView(R.id.tv_applicant)
    TextView mApplicantTextView;
    /** 出差地点 */
    @BindView(R.id.et_travel_place)
    EditText mTravelPlaceEditText;
    /** 备注 */
    @BindView(R.id.et_remarks)
    EditText mRemarksEditText;
    /** 金额 */
    @BindView(R.id.et_money)
    EditText mMoneyEditText;
    /** 出差事由 */
    @BindView(R.id.et_reasons)
    EditText mReasonEditText;
    /** 出差开始时间 */
    @BindView(R.id.tv_travel_start_time)
    TextView mTravelStartTimeTextView;
    /** 出差结束时间 */
    @BindView(R.id.tv_travel_end_time)
    TextView mTravelEndTimeTextView;

    /** 添加照片的列表 */
    @BindView(R.id.picture_recycler)
    RecyclerView mPhotosRecycler;
    /** 提交审批申请 */
    @BindView(R.id.tv_submit)
    TextView mSubmit;

    /**
     * Loading dialog opened in getReadData and closed by either approver callback, success or
     * error; showType does not close it.
     */
    private Dialog mWaitDialog;
    /** 提交时的等待框 */
    private Dialog waitDialog;

    /**
     * Rebuilt on every submit attempt by applyToSumbit and then read by getEntity, so it reflects
     * only the last validation pass.
     */
    private CostTravel costTravel;
    /** 审批人适配器 */
    private AddPictureAdapter approveGalleryAdapter;

    /**
     * Full approver list from the server. It stays null until a SUCCESS approver response arrives,
     * and the guards in toSelectCheckApproverAct and the adapter click rely on null meaning not
     * loaded.
     */
    private List<CheckApproverResult.CheckApprover> checkApprovers;
    /** 审批人 id 拼接 */
    private StringBuffer buffer;
    /** 金额格式器  */
    private DecimalFormat df;
    /** 出差类型 */
    private String mSelectTravelType = "";

    /** 费用类型 */
    @BindView(R.id.tv_travel_type)
    TextView mTravelTypeTextView;
    @BindView(R.id.ll_travel_start)
    AutoLinearLayout mTravelStartLlayout;
    @BindView(R.id.ll_travel_end)
    AutoLinearLayout mTravelEndLlayout;

    /**
     * Display labels in the same order as mTravelType, so a wheel position indexes both. It is
     * null when no types are loaded, which onViewClicked checks before opening the wheel.
     */
    private String[] mTravelTypeStr;
    private List<FeeTypeResult.ResultBean> mTravelType;

    /** 申请的时间 */
    private String nowWeekDate;
    /** 获取的时间 */
    private String time;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_traval_fee;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Must run before initView, which displays nowWeekDate set here.
        getReadData();
        initView();
        setListener();
    }

    @Override
    protected RecyclerView setImageRecycler() {
        return mPhotosRecycler;
    }


    /**
     *  加载数据并获取当前时间
     */
    private void getReadData() {
        mWaitDialog = DialogThridUtils.showWaitDialog(this, "加载中...", false, false);
        // Starts the type and approver requests; the loading dialog shown above is closed by the
        // approver callbacks.
        this.refresh();
        nowWeekDate = TimeUtil.getNowWeekDate();
        // Same pattern that timeCompare parses, so picker values and this default agree.
        time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        // mCheckApprover is the selected approver list shown by the adapter and joined into the
        // checker field on submit.
        mCheckApprover = new ArrayList<>();
    }

    /**
     * 初始化 view
     */
    private void initView() {
        getvDelegate().visible(true, navBack);
        getvDelegate().visible(true, mStarTextView);
        mTitle.setText("费用申请");
        mFeeType.setText("出差费用申请单");
        mApplicantTextView.setText(employee == null ? "" : employee.getEmployee_name());
        mApplyTimeTextView.setText(nowWeekDate);
    }

    @Override
    public void refresh() {
        // Without an employee no request is sent; the spinner is stopped and the user is told to
        // log in again.
        if (employee != null) {
            // Fee types come back through showType or showTypeError. Approvers come back through
            // showDateCheckApprover or showErrorCheckApprover.
            getP().showCostTravel();
            //审批人
            getP().getCheckApprover(employee.getEmployee_id(), employee.getDepartment_id(), employee.getParent_id());
        } else {
            getvDelegate().toastShort("员工信息丢失，请重新登录");
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 跳转到选择审批人
     */
    @Override
    protected void toSelectCheckApproverAct() {
        // Null means no successful approver response yet, so there is nothing to choose from.
        if (checkApprovers == null) {
            getvDelegate().toastShort("数据请求失败，请刷新界面");
            return;
        }
        SelectCheckApproverAct.launch(this, SELECT_ALL_CHECK_APPROVAL, checkApprovers);
    }

    /**
     * 获取adapter
     * @return AddPictureAdapter
     */
    @Override
    public AddPictureAdapter getAdapter() {
        // Created lazily with the autoApprover flag; every later call refreshes the list before
        // returning the same adapter.
        if (null == approveGalleryAdapter) {
            approveGalleryAdapter = new AddPictureAdapter(context, null, autoApprover);
        } else {
            approveGalleryAdapter.notifyDataSetChanged();
        }
        return approveGalleryAdapter;
    }


    /**
     * 获取审批人失败
     * @param e 失败原因
     */
    @Override
    public void showErrorCheckApprover(Exception e) {
        mSwipeRefreshLayout.setRefreshing(false);
        DialogThridUtils.closeDialog(mWaitDialog);
    }

    /**
     * 获取审批人成功
     * @param checkApproverResult 返回信息
     */
    @Override
    public void showDateCheckApprover(CheckApproverResult checkApproverResult) {
        DialogThridUtils.closeDialog(mWaitDialog);
        mSwipeRefreshLayout.setRefreshing(false);
        // Only "SUCCESS" stores the list; any other code shows the server message and keeps the
        // previous checkApprovers.
        if (checkApproverResult.getResultCode().equals("SUCCESS")) {
            checkApprovers = checkApproverResult.getResult();
            // With autoApprover every returned approver becomes selected, so a refresh replaces
            // any manual deletions.
            if (autoApprover) {
                mCheckApprover.clear();
                mCheckApprover.addAll(checkApprovers);
                getAdapter().setData(mCheckApprover);
            }
        } else {
            getvDelegate().toastShort(checkApproverResult.getMessage());
        }
    }

    /**
     * 出差费申请成功
     * @param commonResult 返回信息
     */
    @Override
    public void addSuccess(CommonResult commonResult) {
        DialogThridUtils.closeDialog(waitDialog);
        mSubmit.setEnabled(true);
        if (commonResult.getResultCode().equals("SUCCESS")) {
            // Result code 100 tells the launching screen that an application was created.
            setResult(100);
            getvDelegate().toastShort(commonResult.getMessage());
            finish();
        } else {
            getvDelegate().toastShort(commonResult.getMessage());
        }
    }

    /**
     * 出差费申请失败
     * @param netError 返回信息
     */
    @Override
    public void addFaile(NetError netError) {
        DialogThridUtils.closeDialog(waitDialog);
        mSubmit.setEnabled(true);
        getvDelegate().toastShort("提交失败");
    }

    /**
     * 出差费用类型
     * @param result 返回的数据
     */
    @Override
    public void showType(FeeTypeResult result) {
        if (result != null) {
            mTravelType = result.getResult();
            if (mTravelType != null) {
                // Reset first so a response whose list is empty leaves the wheel unavailable.
                mTravelTypeStr = null;
                //默认设置第一个
                if (!mTravelType.isEmpty()) {
                    mTravelTypeTextView.setText(mTravelType.get(0).getChDes());
                    mSelectTravelType = mTravelType.get(0).getEnDes();
                }
                List<String> results = new ArrayList<>();
                for (FeeTypeResult.ResultBean resultBean : mTravelType) {
                    results.add(resultBean.getChDes());
                }
                if (results.size() > 0) {
                    mTravelTypeStr = results.toArray(new String[results.size()]);
                }
            }
        }
    }

    /**
     * 获取出差类型失败
     * @param e 错误原因
     */
    @Override
    public void showTypeError(NetError e) {
    }

    @OnClick({R.id.nav_back, R.id.tv_submit, R.id.ll_travel_type,
            R.id.ll_travel_start, R.id.ll_travel_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.ll_travel_type:
                if (mTravelTypeStr == null) {
                    getvDelegate().toastShort("数据失效，请下拉刷新数据");
                } else {
                    wheelView(mTravelTypeStr);
                }
                break;
            case R.id.ll_travel_start:
                onYearMonthDayTimePicker(TRAVEL_START_TIME, 0, time);
                break;
            case R.id.ll_travel_end:
                // The end picker opens only after a start time is set, because timeCompare needs
                // the start text.
                if (!StringUtil.isNotEmpty(mTravelStartTimeTextView, true)) {
                    getvDelegate().toastShort("请选择出差开始时间");
                } else {
                    onYearMonthDayTimePicker(TRAVEL_END_TIME, 1, time);
                }
                break;
            case R.id.tv_submit:
                applyToSumbit();
                break;
        }
    }

    /**
     * 提交申请
     */
    private void applyToSumbit() {
        // Disabled to block double submission. The validation exits below re-enable it, and
        // otherwise addSuccess or addFaile do.
        mSubmit.setEnabled(false);
        // A new object per attempt, so values from an earlier rejected attempt never carry over.
        costTravel = new CostTravel();
        if (employee != null) {
            costTravel.setEmployee_id(employee.getEmployee_id());
        } else {
            getvDelegate().toastShort("个人信息丢失，请重新登录");
            mSubmit.setEnabled(true);
            return;
        }
        String travelPlace = mTravelPlaceEditText.getText().toString().trim();
        String remark = mRemarksEditText.getText().toString().trim();
        String money = mMoneyEditText.getText().toString().trim();
        String reason = mReasonEditText.getText().toString().trim();
        String beginTime = mTravelStartTimeTextView.getText().toString().trim();
        String endTime = mTravelEndTimeTextView.getText().toString().trim();
        //出差地点
        if (StringUtil.isNotEmpty(travelPlace, true)) {
            costTravel.setTravel_place(travelPlace);
        } else {
            getvDelegate().toastShort("出差地点不能为空");
            mSubmit.setEnabled(true);
            return;
        }
        // Remark is optional and is left unset when blank.
        if (StringUtil.isNotEmpty(remark, true)) {
            costTravel.setRemark(remark);
        }
        //费用类型
        if (StringUtil.isNotEmpty(mSelectTravelType, true)) {
            costTravel.setCost_type(mSelectTravelType);
        } else {
            getvDelegate().toastShort("费用情况不能为空");
            mSubmit.setEnabled(true);
            return;
        }
        //事由
        if (StringUtil.isNotEmpty(reason, true)) {
            costTravel.setReason(reason);
        } else {
            getvDelegate().toastShort("事由不能为空");
            mSubmit.setEnabled(true);
            return;
        }
        //出差开始时间
        if (StringUtil.isNotEmpty(beginTime, true) && !("请选择日期".equals(beginTime))) {
            // The picker gives minutes only, so ":00" adds a zero seconds field to make
            // "yyyy-MM-dd HH:mm:ss".
            beginTime += ":00";
            costTravel.setBegin_time(beginTime);
        } else {
            getvDelegate().toastShort("开始时间不能为空");
            mSubmit.setEnabled(true);
            return;
        }
        //出差结束时间
        if (StringUtil.isNotEmpty(endTime, true) && !("请选择日期".equals(endTime))) {
            endTime += ":00";
            costTravel.setEnd_time(endTime);
        } else {
            getvDelegate().toastShort("结束时间不能为空");
            mSubmit.setEnabled(true);
            return;
        }
        //金额
        if (StringUtil.isNotEmpty(money, true)) {
            double v = Double.parseDouble(money);
            //判断是否为0
            if (v == 0) {
                getvDelegate().toastShort("金额不能为0");
                mSubmit.setEnabled(true);
                return;
            }
            // Rounds to two decimals through df, then stores it back as a double.
            costTravel.setMoney(Double.parseDouble(df.format(v)));
        } else {
            getvDelegate().toastShort("金额不能为空");
            mSubmit.setEnabled(true);
            return;
        }
        //提交的审批人
        StringBuffer buffer = new StringBuffer();
        this.buffer = null;
        // Each id is followed by "|", e.g. ids 7 and 9 give "7|9|".
        for (CheckApproverResult.CheckApprover checkApprover : mCheckApprover) {
            buffer.append(checkApprover.getEmployee_id());
            buffer.append("|");
            this.buffer = buffer;
        }
        if (null != this.buffer) {
            // Removes the trailing separator, turning "7|9|" into "7|9".
            this.buffer.delete(this.buffer.lastIndexOf("|"), this.buffer.length());
        }
        if (null != this.buffer) {
            costTravel.setChecker(this.buffer.toString());
        } else {
            getvDelegate().toastShort("获取审批人信息失败");
            mSubmit.setEnabled(true);
            return;
        }
        //上传图片
        batchCompressToFile();
    }

    /**
     * 获取提交数据的实体类
     * @return Map<String, RequestBody>
     */
    @Override
    protected Map<String, RequestBody> getEntity() {
        Map<String, RequestBody> request = new HashMap<>();
        // Gson serializes costTravel to JSON, and the JSON is then split into a map of top-level
        // fields. Gson omits null fields by default, so unset fields such as a blank remark are
        // not sent.
        String json = new Gson().toJson(costTravel);
        Map<String, Object> stringObjectMap = GsonUtils.getMapForJson(json);
        for (Map.Entry<String, Object> entry : stringObjectMap.entrySet()) {
            // Each value becomes a text part of type multipart/form-data, keyed by its JSON field
            // name.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(entry.getValue()));
            request.put(entry.getKey(), requestBody);
        }
        return request;
    }

    /**
     * @return (SwipeRefreshLayout) 控件
     */
    @Override
    protected SwipeRefreshLayout getSwipeRefresh() {
        return mSwipeRefreshLayout;
    }

    /**
     * @return (XRecyclerView) 控件
     */
    @Override
    protected XRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * 申请出差费
     * @param files 上传的图片
     */
    @Override
    protected void toApply(Map<String, RequestBody> request, Map<String, RequestBody> files) {
        // Kept in waitDialog so that addSuccess and addFaile can close it.
        waitDialog = DialogThridUtils.showWaitDialog(context, "努力提交中", false, true);
        getP().addCostTravel(files, request);
    }

    private void setListener() {
        // Tapping the approver list opens the selector once approvers are loaded. Delete removes
        // the selected approver at that position and rebinds the adapter.
        getAdapter().setOnClickListener(new AddPictureAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                if (checkApprovers == null) {
                    getvDelegate().toastShort("请下拉刷新数据");
                    return;
                }
                SelectCheckApproverAct.launch(ApplyTravalFeeActivity.this, SELECT_ALL_CHECK_APPROVAL, checkApprovers);
            }

            @Override
            public void onDelete(int position) {
                mCheckApprover.remove(position);
                getAdapter().setData(mCheckApprover);
            }
        });
        // Attaches the price input watcher to the amount field; the listener adds no behaviour of
        // its own.
        new EditTextWatchHelper().setPricePoint(mMoneyEditText, new EditTextWatchHelper.EditTextListener() {
            @Override
            public void onAfterChanger(Editable s) {
            }
        });
    }

    /**
     * 类型选择
     * @param data 数据
     */
    private void wheelView(final String[] data) {
        // Opens at index 0. The returned position indexes mTravelType directly, because
        // mTravelTypeStr was built from it in the same order.
        SelectedDialog.getInstance(this).showView("费用申请类型", data, 0).setSelectedListener(new SelectedDialog.SelectedListener() {
            @Override
            public void selected(int position, String leaveString) {
                FeeTypeResult.ResultBean resultBean = mTravelType.get(position);
                mSelectTravelType = resultBean.getEnDes();
                mTravelTypeTextView.setText(resultBean.getChDes());
            }
        });
    }

    /**
     * 选择时间
     * @param title 标题
     */
    private void onYearMonthDayTimePicker(String title, final int tag, String startTime) {

        CustomDatePicker mTimerPicker = new CustomDatePicker(context, title, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // A new start time resets the end field to the placeholder, so the end time must
                // be picked again and checked against the new start.
                if (tag == 0) {
                    mTravelStartTimeTextView.setText(time);
                    mTravelEndTimeTextView.setText("请选择日期");
                } else if (tag == 1) {
                    String time1 = mTravelStartTimeTextView.getText().toString();
                    // The end time is never written directly; it goes through timeCompare against
                    // the current start text.
                    timeCompare(time1, time);
                }
            }
            @Override
            public void cancel() {
            }
        }, "2018-01-01 00:00", "2727-12-31 23:59");

        mTimerPicker.showSpecificTime(true); // 显示时和分
        mTimerPicker.setIsLoop(true); // 允许循环滚动

        mTimerPicker.show(startTime);
    }


    /**
     *  时间比较
     */
    private void timeCompare(String startTime, String endTime) {
        // Parses with the same pattern the picker and the time field produce.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = sdf.parse(startTime);
            date2 = sdf.parse(endTime);
            // An end time equal to or earlier than the start is rejected, e.g. a start and end
            // both at 09:00.
            if (date2.getTime() <= date1.getTime()) {
                getvDelegate().toastShort("出差结束时间必须大于开始时间！！！");
                mTravelEndTimeTextView.setHint("请选择日期");
            } else {
                mTravelEndTimeTextView.setText(endTime);
            }
        } catch (ParseException e) {
            // Reached when either text does not parse, for example a start field that is still
            // empty.
            mTravelEndTimeTextView.setHint("请选择日期");
            e.printStackTrace();
        }
    }
}
