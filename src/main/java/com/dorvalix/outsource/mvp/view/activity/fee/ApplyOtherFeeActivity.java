/*
 * Form screen for applying for an "other" fee: it loads the approver chain for the logged-in
 * employee, shows applicant and date, checks purpose and amount, and submits them with attached
 * photos. On start, initData creates the wait dialog, requests approvers through the presenter and
 * fills the header; showDateCheckApprover and showErrorCheckApprover close the dialog and stop the
 * pull-to-refresh spinner. Submitting builds a fresh costOther in applyToSumbit and passes control
 * to the base class's batchCompressToFile; getEntity later turns costOther into multipart parts
 * and toApply sends them with the files through POtherFeeApply. The submit button is disabled at
 * the start of each attempt and re-enabled on every rejection and on both server answers.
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
import com.dorvalix.outsource.mvp.model.CostOther;
import com.dorvalix.outsource.mvp.model.FeeTypeResult;
import com.dorvalix.outsource.mvp.present.POtherFeeApply;
import com.dorvalix.outsource.mvp.view.ICommonV;
import com.dorvalix.outsource.util.DialogThridUtils;
import com.dorvalix.outsource.util.GsonUtils;
import com.dorvalix.outsource.util.StringUtil;
import com.dorvalix.outsource.util.TimeUtil;
import com.dorvalix.outsource.widget.EditTextWatchHelper;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ApplyOtherFeeActivity extends BaseFeeActivity implements ICommonV {


    /**
     * Shown on start by initView; kept hidden otherwise.
     */
    @BindView(R.id.tv_star)
    TextView mStarTextView;

    @BindView(R.id.lt_main_title)
    TextView mTitle;
    // 申请人
    @BindView(R.id.tv_applicant)
    TextView mApplicantTextView;

    // 日期
    @BindView(R.id.tv_apply_time)
    TextView mApplyTimeTextView;
    // 其它用途
    @BindView(R.id.et_use)
    EditText mUseEditText;
    // 备注
    @BindView(R.id.et_remarks)
    EditText mRemarksEditText;
    // 费用
    @BindView(R.id.et_money)
    EditText mMoneyEditText;
    // 上传照片
    @BindView(R.id.picture_recycler)
    RecyclerView mPhotosRecycler;

    // 审批人
    @BindView(R.id.tv_approver)
    TextView mApproverTextView;

    @BindView(R.id.ar_approver)
    AutoRelativeLayout mApproverAlayout;

    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;

    // 提交 按钮
    @BindView(R.id.tv_submit)
    TextView mSubmit;


    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.nav_back)
    ImageView navBack;

    @Override
    public int getLayoutId() {
        return R.layout.activity_other_fee_apply;
    }

    /**
     * Rebuilt on every submit attempt and read by getEntity, so it only holds values that passed
     * the latest validation.
     */
    private CostOther costOther;

     /**
      * Stays null unless at least one approver id was appended, which is how applyToSumbit detects
      * an empty approver list.
      */
     private StringBuffer buffer;

    /**
     * Two-decimal format with US symbols, so the output always uses a dot and parses back with
     * Double.parseDouble whatever the device locale; e.g. 12.5 formats as "12.50", and 0.5 as
     * ".50", which still parses to 0.5.
     */
    private DecimalFormat df;
    private String nowWeekDate;
    /**
     * Loading dialog for the approver request; submission uses the separate waitDialog below.
     */
    private Dialog mWaitDialog;
    private Dialog waitDialog;
    /**
     * Request code passed to SelectCheckApproverAct by both selection paths.
     */
    private static final int SELECT_ALL_CHECK_APPROVAL = 1;
    private AddPictureAdapter approveGalleryAdapter;  // 审批流程Adapter
    /**
     * Null until a successful approver response; both ways of opening the selection screen refuse
     * to run while it is null.
     */
    private List<CheckApproverResult.CheckApprover> checkApprovers;
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2;
    @BindView(R.id.tv_fee_type)
    TextView mFeeType;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Must run before initView, which shows nowWeekDate set here.
        getReadData();
        initView();
        // Calls getAdapter, so the approver adapter is created here with the autoApprover value
        // current at this point.
        setListener();

    }

    @Override
    protected RecyclerView setImageRecycler() {
        return mPhotosRecycler;
    }

    private void getReadData() {
        // Closed by refresh when the employee is missing, or by showErrorCheckApprover and
        // showDateCheckApprover.
        mWaitDialog = DialogThridUtils.showWaitDialog(this, "加载中...", false, false);
        refresh();
        nowWeekDate = TimeUtil.getNowWeekDate();
        mCheckApprover = new ArrayList<>();
        df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
    }


    private void initView() {

        getvDelegate().visible(true, navBack);
        getvDelegate().visible(true, mStarTextView);
        mTitle.setText("费用申请");
        mFeeType.setText("其它费用申请单");
        // An absent employee shows an empty applicant name instead of failing here.
        mApplicantTextView.setText(employee == null ? "" : employee.getEmployee_name());
        mApplyTimeTextView.setText(nowWeekDate);

    }


    /**
     * 刷新数据  请求网络 获取审批人集合
     */
    @Override
    public void refresh() {
        // Without employee there is nothing to query. The refresh spinner and wait dialog are stopped.
        if (employee != null) {
            // The answer is handled by showDateCheckApprover or showErrorCheckApprover, both of
            // which stop the spinner and close the loading dialog.
            getP().getCheckApprover(employee.getEmployee_id(), employee.getDepartment_id(), employee.getParent_id());
        } else {
            getvDelegate().toastShort("员工信息丢失，请重新登录");
         mSwipeRefreshLayout.setRefreshing(false);
            DialogThridUtils.closeDialog(mWaitDialog);
        }
    }
    /**
     * 去选择审批人
     */
    @Override
    protected void toSelectCheckApproverAct() {
        // Null means no approver list has loaded yet, so there is nothing to choose from.
        if (checkApprovers == null) {
            getvDelegate().toastShort("数据请求失败，请刷新界面");
            return;
        }
        SelectCheckApproverAct.launch(this, SELECT_ALL_CHECK_APPROVAL, checkApprovers);
    }

    /**
     * 审批人 顺序adapter
     *
     */
    @Override
    public AddPictureAdapter getAdapter() {
        // Created once and reused, so the click listener attached in setListener stays on the same
        // instance; later calls only ask it to redraw.
        if (approveGalleryAdapter == null) {
            approveGalleryAdapter = new AddPictureAdapter(context, null,autoApprover);
        } else {
            approveGalleryAdapter.notifyDataSetChanged();
        }
        return approveGalleryAdapter;
    }
    /**
     * 获取审批人失败
     *
     * @param e
     */
    @Override
    public void showErrorCheckApprover(Exception e) {
        // A failed load leaves checkApprovers unchanged, so on a first failure approver selection
        // stays blocked until a refresh succeeds.
        mSwipeRefreshLayout.setRefreshing(false);
        DialogThridUtils.closeDialog(mWaitDialog);
    }

    /**
     * 展示审批人
     *
     * @param checkApproverResult
     */
    @Override
    public void showDateCheckApprover(CheckApproverResult checkApproverResult) {
        mSwipeRefreshLayout.setRefreshing(false);
        DialogThridUtils.closeDialog(mWaitDialog);
        if (checkApproverResult.getResultCode().equals("SUCCESS")) {
            checkApprovers = checkApproverResult.getResult();
            // Only in automatic-approver mode does the server list replace the selected approvers
            // wholesale; otherwise it is kept just for the selection screen.
            if (autoApprover){  //流程审批
                mCheckApprover.clear();
                mCheckApprover.addAll(checkApprovers);
                getAdapter().setData(mCheckApprover);
            }
        } else {
            getvDelegate().toastShort(checkApproverResult.getMessage());
        }

    }

    @Override
    public void showType(FeeTypeResult feeTypeResult) {

    }

    @Override
    public void showTypeError(NetError error) {

    }

    @Override
    public void addSuccess(CommonResult commonResult) {
        // The dialog is closed and the button re-enabled before the result is checked, so both
        // outcomes leave the form usable.
        DialogThridUtils.closeDialog(waitDialog);
        mSubmit.setEnabled(true);
        if (commonResult.getResultCode().equals("SUCCESS")) {
            // Reports result code 100 to the caller before closing the screen.
            setResult(100);
            getvDelegate().toastShort(commonResult.getMessage());
            finish();
        } else {
            getvDelegate().toastShort("提交失败，请重试");
        }
    }

    @Override
    public void addFaile(NetError error) {
        // A network failure keeps the entered form values so the user can retry.
        DialogThridUtils.closeDialog(waitDialog);
        mSubmit.setEnabled(true);
        getvDelegate().toastShort("提交失败");
    }

    @OnClick({R.id.nav_back, R.id.tv_submit
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.tv_submit:
                applyToSumbit();
                break;
            default:
                break;
        }
    }

    private void applyToSumbit() {
        //避免快速点击
        mSubmit.setEnabled(false);
        // A fresh object per attempt, so fields from a rejected attempt do not carry over.
        costOther = new CostOther();
        if (employee == null) {
            getvDelegate().toastShort("个人信息丢失，请重新登录");
            mSubmit.setEnabled(true);
            return;
        } else {
            costOther.setEmployee_id(employee.getEmployee_id());

        }
        String useString = mUseEditText.getText().toString().trim();
        String remarkString = mRemarksEditText.getText().toString().trim();
        String moneyString = mMoneyEditText.getText().toString().trim();
        // An empty purpose stops the submission; each early return re-enables the button disabled
        // above.
        if (!StringUtil.isNotEmpty(useString, true)) {
            getvDelegate().toastShort("用途不能为空");
            mSubmit.setEnabled(true);
            return;
        } else {
            costOther.setPurpose(useString);
        }
        // The remark is optional and may be sent empty.
        costOther.setRemark(remarkString);
        if (!StringUtil.isNotEmpty(moneyString, true)) {
            getvDelegate().toastShort("金额不能为空");
            mSubmit.setEnabled(true);
            return;
        } else {
            double money = Double.parseDouble(moneyString);
            // Zero typed in any form, such as "0", "0.0" or "0.00", parses to 0.0 and is rejected.
            if (money == 0.00) {
                getvDelegate().toastShort("金额不能为0");
                mSubmit.setEnabled(true);
                return;
            } else {
                // Rounds to two decimals through df and back to double; e.g. input 12.5 becomes
                // "12.50" and is stored as 12.5.
                costOther.setMoney(Double.parseDouble(df.format(money)));
            }
        }
        buffer = null;
        StringBuffer stringBuffer = new StringBuffer();
        // Joins approver ids with "|" after each one; e.g. ids 7 and 9 give "7|9|", and the delete
        // below trims it to "7|9". With no approvers the loop never runs and buffer stays null.
        for (CheckApproverResult.CheckApprover checkeApproverResult : mCheckApprover) {
            stringBuffer.append(checkeApproverResult.getEmployee_id());
            stringBuffer.append("|");
            buffer = stringBuffer;

        }
        if (buffer != null) {
            buffer.delete(buffer.lastIndexOf("|"), buffer.length());
        }
        if (buffer == null) {
            getvDelegate().toastShort("获取审批人信息失败");
            mSubmit.setEnabled(true);
            return;
        }else{
            costOther.setChecker(buffer.toString());
        }
        // Photo compression and the rest of the submission continue in the base class.
        batchCompressToFile();
    }

    @Override
    protected Map<String, RequestBody> getEntity() {

        // Serialises costOther to JSON, flattens it into a string map and wraps each value as a
        // multipart/form-data part keyed by field name; fields that Gson leaves out, such as null
        // ones by default, produce no part.
        Map<String, RequestBody> map = new HashMap<>();
        Gson gson = new Gson();
        String jsonEntity = gson.toJson(costOther);
        Map<String, String> map1 = GsonUtils.getMapForJson(jsonEntity);
        for (Map.Entry<String, String> entry : map1.entrySet()) {
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(entry.getValue()));
            map.put(entry.getKey(), body);
        }

        return map;
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefresh() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected XRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public POtherFeeApply newP() {
        return super.newP();
    }

    @Override
    protected void toApply(Map<String, RequestBody> files, Map<String, RequestBody> costeaterone) {
        // The presenter receives the entity parts first and the files second, the reverse of this
        // method's parameter order.
        waitDialog = DialogThridUtils.showWaitDialog(context, "努力提交中", false, true);
        ((POtherFeeApply)getP()).addCostOther(costeaterone,files);
    }

    private void setListener() {
        // Tapping an approver reopens the selection screen; deleting removes that position from
        // mCheckApprover and reloads the adapter from it.
        getAdapter().setOnClickListener(new AddPictureAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                if (checkApprovers == null) {
                    getvDelegate().toastShort("请下拉刷新数据");
                    return;
                }
                SelectCheckApproverAct.launch(ApplyOtherFeeActivity.this, SELECT_ALL_CHECK_APPROVAL, checkApprovers);

            }

            @Override
            public void onDelete(int position) {
                mCheckApprover.remove(position);
                getAdapter().setData(mCheckApprover);
            }

        });
        // The money field gets the price-point text watcher; the change callback does nothing
        // here.
        new EditTextWatchHelper().setPricePoint(mMoneyEditText, new EditTextWatchHelper.EditTextListener() {
            @Override
            public void onAfterChanger(Editable s) {
            }
        });
    }

}
