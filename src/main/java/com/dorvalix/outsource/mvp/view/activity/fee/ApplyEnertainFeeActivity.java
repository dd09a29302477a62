/*
 * Collects a business-entertainment expense claim from form fields, checks it, and submits it with
 * photos through the presenter. On start, initData loads the entertainment types and the approver
 * list through refresh. The presenter answers through showType and showDateCheckApprover, which
 * fill the type picker and, when autoApprover is set, the approver adapter. Tapping submit runs
 * applyToSumbit, which validates the fields in form order, builds costEtertain and passes the
 * photos to batchCompressToFile. getEntity turns costEtertain into multipart parts and toApply
 * sends them; addSuccess or addFaile then closes the wait dialog and re-enables submit.
 */
package com.dorvalix.outsource.mvp.view.activity.fee;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.AddPictureAdapter;
import com.dorvalix.outsource.mvp.model.CheckApproverResult;
import com.dorvalix.outsource.mvp.model.CommonResult;
import com.dorvalix.outsource.mvp.model.CostEtertain;
import com.dorvalix.outsource.mvp.model.FeeTypeResult;
import com.dorvalix.outsource.mvp.present.POtherFeeApply;
import com.dorvalix.outsource.mvp.view.ICommonV;
import com.dorvalix.outsource.util.DialogThridUtils;
import com.dorvalix.outsource.util.GsonUtils;
import com.dorvalix.outsource.util.StringUtil;
import com.dorvalix.outsource.util.TimeUtil;
import com.dorvalix.outsource.widget.EditTextWatchHelper;
import com.dorvalix.outsource.widget.SelectedDialog;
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

public class ApplyEnertainFeeActivity extends BaseFeeActivity implements ICommonV {
    /**
     * Request code passed to SelectCheckApproverAct.launch by both approver-picking paths,
     * toSelectCheckApproverAct and the adapter click listener.
     */
    private static final int SELECT_ALL_CHECK_APPROVAL = 1; //所有审批人
    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout mPhotosSnpl;
    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.nav_back)
    ImageView navBack;
    @BindView(R.id.tv_apply_time)
    TextView mApplyTimeTextView;
    @BindView(R.id.tv_applicant)
    TextView mApplicantTextView;
    @BindView(R.id.et_entourage_person)
    EditText mEntourageEditText;
    @BindView(R.id.et_remarks)
    EditText mRemarksEditText;
    @BindView(R.id.et_serve_name)
    EditText mServeNameEditText;
    @BindView(R.id.et_staff_position)
    EditText mStaffPositionEditText;
    @BindView(R.id.et_staff_company_name)
    EditText mStaffCompanyNameEditText;
    @BindView(R.id.et_reason)
    EditText mReasonEditText;
    @BindView(R.id.et_money)
    EditText mMoneyEditText;
    @BindView(R.id.lt_main_title)
    TextView mTitle;
    @BindView(R.id.tv_serve_type)
    TextView mServeTypeTextView;
    @BindView(R.id.tv_submit)
    TextView mSubmit;
    @BindView(R.id.tv_star)
    TextView mStarTextView;
    @BindView(R.id.tv_fee_type)
    TextView mFeeType;
    @BindView(R.id.al_remark)
    AutoRelativeLayout mRemarkRelativeLayout;
    @BindView(R.id.remark_line)
    View mRemarkLine;
    /**
     * 提交费用申请
     */
    private CostEtertain costEtertain;
    /**
     * 当前时间
     */
    private String nowWeekDate;
    /**
     * 金额格式化
     */
    private DecimalFormat df;
    /**
     * 审批人
     */
    private List<CheckApproverResult.CheckApprover> checkApprovers;
    /**
     * 审批人id，以|分隔
     */
    private StringBuffer buffer;
    /**
     * Created lazily by getAdapter and reused afterwards; it shows the chosen approvers from
     * mCheckApprover with delete buttons.
     */
    private AddPictureAdapter approveGalleryAdapter;
    /**
     * Wait dialog for the initial load; it is closed by the approver callbacks, or by refresh when
     * employee is null.
     */
    private Dialog mWaitDialog;
    /**
     * Wait dialog for submission, opened in toApply and closed by addSuccess or addFaile.
     */
    private Dialog waitDialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // getReadData must run before initView, because initView shows nowWeekDate, which
        // getReadData sets; setListener then calls getAdapter, which creates the adapter.
        getReadData();
        initView();
        setListener();
    }

    @Override
    protected BGASortableNinePhotoLayout setBGASortableNinePhotoLayout() {
        return mPhotosSnpl;
    }

    private void getReadData() {
        // Only the approver callbacks or the no-employee branch of refresh close this dialog, so a
        // type response alone leaves it showing.
        mWaitDialog = DialogThridUtils.showWaitDialog(this, "加载中...", false, false);
        refresh();
        nowWeekDate = TimeUtil.getNowWeekDate();
        // Starts as an empty list so applyToSumbit and onDelete always have a list to walk, even
        // before any approver response.
        mCheckApprover = new ArrayList<>();
        // Locale.US keeps '.' as the decimal separator, so the formatted text can be read back by
        // Double.parseDouble in applyToSumbit; for example, 3.456 formats to "3.46".
        df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
    }

    private void initView() {
        getvDelegate().visible(true, navBack);
        getvDelegate().visible(true, mStarTextView);
        mTitle.setText("费用申请");
        mFeeType.setText("业务招待费用申请单");
        // The applicant name is left blank when employee is missing; refresh reports that case
        // with a toast.
        mApplicantTextView.setText(employee == null ? "" : employee.getEmployee_name());
        mApplyTimeTextView.setText(nowWeekDate);
    }

    /**
     * 头布局下拉刷新
     */
    @Override
    public void refresh() {
        // Both requests need the employee; the spinner and wait dialog keep running and are
        // stopped later by the approver callbacks.
        if (employee != null) {
            getP().showEntertainType();
            getP().getCheckApprover(employee.getEmployee_id(), employee.getDepartment_id(), employee.getParent_id());
            return;
        }
        // Without an employee no request is sent, so the spinner and wait dialog must be stopped
        // here or they would never close.
        getvDelegate().toastShort("员工信息丢失，请重新登录");
        mSwipeRefreshLayout.setRefreshing(false);
        DialogThridUtils.closeDialog(mWaitDialog);
    }

    /**
     * 跳转到选择审批人页面
     */
    @Override
    protected void toSelectCheckApproverAct() {
        // checkApprovers stays null until a successful approver response, so the picker cannot
        // open before one arrives.
        if (checkApprovers == null) {
            getvDelegate().toastShort("数据请求失败，请刷新界面");
            return;
        }

        SelectCheckApproverAct.launch(this, SELECT_ALL_CHECK_APPROVAL, checkApprovers);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_enertain_fee;
    }

    /**
     * 带删除的审批人列表
     */
    @Override
    public AddPictureAdapter getAdapter() {
        // The first call builds the adapter with no data; later calls only notify it, so callers
        // that follow up with setData get a redraw.
        if (approveGalleryAdapter == null) {
            approveGalleryAdapter = new AddPictureAdapter(context, null, autoApprover);
        } else {
            approveGalleryAdapter.notifyDataSetChanged();
        }
        return approveGalleryAdapter;
    }

    @Override
    public void showErrorCheckApprover(Exception e) {
        // This only stops the loading indicators; checkApprovers keeps its earlier value, so the
        // picker stays blocked if it was never loaded.
        mSwipeRefreshLayout.setRefreshing(false);
        DialogThridUtils.closeDialog(mWaitDialog);
    }

    @Override
    public void showDateCheckApprover(CheckApproverResult responseResult) {
        DialogThridUtils.closeDialog(mWaitDialog);
        mSwipeRefreshLayout.setRefreshing(false);
        // On success the full candidate list is stored for the picker, whether or not autoApprover
        // is set.
        if (responseResult.getResultCode().equals("SUCCESS")) {
            checkApprovers = responseResult.getResult();
            // With autoApprover, every candidate becomes a chosen approver, replacing any earlier
            // selection.
            if (autoApprover) {
                mCheckApprover.clear();
                mCheckApprover.addAll(checkApprovers);
                getAdapter().setData(mCheckApprover);
            }
        } else {
            getvDelegate().toastShort(responseResult.getMessage());
        }
    }

    @Override
    public void addSuccess(CommonResult commonResult) {
        // applyToSumbit disabled submit; it is re-enabled here whatever the server answered.
        DialogThridUtils.closeDialog(waitDialog);
        mSubmit.setEnabled(true);
        if (commonResult.getResultCode().equals("SUCCESS")) {
            // Result code 100 is set before the screen closes, so the launching screen can tell
            // that a claim was added.
            setResult(100);
            getvDelegate().toastShort(commonResult.getMessage());
            finish();
        } else {
            getvDelegate().toastShort(commonResult.getMessage());
        }
    }

    @Override
    public void addFaile(NetError error) {
        DialogThridUtils.closeDialog(waitDialog);
        mSubmit.setEnabled(true);
        getvDelegate().toastShort("提交失败");
    }

    /**
     * Entertainment types from the server. Index i matches mEntertainTypeStr[i], so a picker
     * position maps straight back to an entry.
     */
    private List<FeeTypeResult.ResultBean> mEntertainType;
    /**
     * Picker labels from getChDes; null until a non-empty type list arrives, which blocks the
     * picker.
     */
    private String[] mEntertainTypeStr;
    /**
     * getEnDes code of the chosen type, sent as entertain_type; while it is empty, applyToSumbit
     * refuses the claim.
     */
    private String mSelectEntertainType = "";

    @Override
    public void showType(FeeTypeResult feeTypeResult) {
        if (feeTypeResult != null) {
            mEntertainType = feeTypeResult.getResult();
            if (mEntertainType != null) {
                // Cleared first, so an empty reply leaves the picker blocked instead of showing
                // stale labels.
                mEntertainTypeStr = null;

                // The first type is preselected, so a claim can be submitted without opening the
                // picker.
                if (!mEntertainType.isEmpty()) {
                    mServeTypeTextView.setText(mEntertainType.get(0).getChDes());
                    mSelectEntertainType = mEntertainType.get(0).getEnDes();
                }
                List<String> applyForTypes = new ArrayList<>();
                for (FeeTypeResult.ResultBean feeApplyType : mEntertainType) {
                    applyForTypes.add(feeApplyType.getChDes());
                }
                if (applyForTypes.size() > 0) {
                    mEntertainTypeStr = applyForTypes.toArray(new String[applyForTypes.size()]);
                }
            }
        }
    }

    @Override
    public void showTypeError(NetError error) {

    }

    @OnClick({R.id.nav_back, R.id.tv_submit, R.id.al_serve_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.al_serve_type:
                // Blocked until showType has produced labels.
                if (mEntertainTypeStr == null) {
                    getvDelegate().toastShort("数据失效，请下拉刷新数据");
                    return;
                }
                wheelView(mEntertainTypeStr);
                break;
            case R.id.tv_submit:
                applyToSumbit();
                break;
            case R.id.nav_back:
                finish();
                break;
        }
    }

    /**
     * 提交申请
     */
    private void applyToSumbit() {
        //提交按钮只允许点击一次
        mSubmit.setEnabled(false);
        // A fresh object is built on each attempt, so values from an earlier failed attempt do not
        // carry over.
        costEtertain = new CostEtertain();
        if (employee == null) {
            getvDelegate().toastShort("个人信息丢失，请重新登录");
            mSubmit.setEnabled(true);
            return;
        }
        costEtertain.setEmployee_id(employee.getEmployee_id());
        costEtertain.setAccompany_emp(mEntourageEditText.getText().toString().trim());
        String mRemarks = mRemarksEditText.getText().toString().trim();
        String mApplyMoney = mMoneyEditText.getText().toString().trim();
        String mStaffName = mServeNameEditText.getText().toString().trim();
        String mStaffPosition = mStaffPositionEditText.getText().toString().trim();
        String mStaffCompanyName = mStaffCompanyNameEditText.getText().toString().trim();
        String mReason = mReasonEditText.getText().toString().trim();

        // The checks below run in form order and report only the first failure; each one
        // re-enables submit before returning, since submit was disabled above.
        if (!StringUtil.isNotEmpty(mStaffName, true)) {
            getvDelegate().toastShort("招待对象不能为空");
            mSubmit.setEnabled(true);
            return;
        }
        costEtertain.setEntertain_guests(mStaffName);
        if (!StringUtil.isNotEmpty(mStaffPosition, true)) {
            getvDelegate().toastShort("招待对象职务不能为空");
            mSubmit.setEnabled(true);
            return;
        }
        costEtertain.setGuest_position(mStaffPosition);
        if (!StringUtil.isNotEmpty(mStaffCompanyName, true)) {
            getvDelegate().toastShort("招待对公司名称不能为空");
            mSubmit.setEnabled(true);
            return;
        }
        costEtertain.setEntertain_company(mStaffCompanyName);
        if (!StringUtil.isNotEmpty(mSelectEntertainType, true)) {
            getvDelegate().toastShort("招待方式不能为空");
            mSubmit.setEnabled(true);
            return;
        }
        costEtertain.setEntertain_type(mSelectEntertainType);
        // Remarks are required only for the OTHETWISE type; for other types they are sent as
        // entered, and wheelView clears them to empty.
        if (mSelectEntertainType.equals("OTHETWISE")) {
            if (!StringUtil.isNotEmpty(mRemarks, true)) {
                getvDelegate().toastShort("说明不能为空");
                mSubmit.setEnabled(true);
                return;
            }
        }
        costEtertain.setRemark(mRemarks);

        if (!StringUtil.isNotEmpty(mReason, true)) {
            getvDelegate().toastShort("事由不能为空");
            mSubmit.setEnabled(true);
            return;
        }
        costEtertain.setReason(mReason);
        if (!StringUtil.isNotEmpty(mApplyMoney, true)) {
            getvDelegate().toastShort("金额不能为空");
            mSubmit.setEnabled(true);
            return;
        }
        double mMoney = Double.parseDouble(mApplyMoney);
        // Zero is rejected; a nonzero value is rounded to two places through df, so 3.456 is
        // stored as 3.46.
        if (mMoney == 0) {
            getvDelegate().toastShort("金额不能为0");
            mSubmit.setEnabled(true);
            return;
        }
        costEtertain.setMoney(Double.parseDouble(df.format(mMoney)));

        StringBuffer buffer = new StringBuffer();
        this.buffer = null;
        // Builds the checker string, so that ids 12 and 34 give "12|34|". this.buffer is assigned
        // only inside the loop, so with no approvers it stays null.
        for (CheckApproverResult.CheckApprover checkerBean : mCheckApprover) {
            int check_employee_id = checkerBean.getEmployee_id();
            this.buffer = buffer.append(check_employee_id).append("|");
        }

        // Cuts from the last bar to the end, turning "12|34|" into "12|34".
        if (this.buffer != null) this.buffer.delete(this.buffer.lastIndexOf("|"), this.buffer.length());
        // A null buffer means no approver was chosen, and the claim is refused.
        if (this.buffer == null) {
            getvDelegate().toastShort("获取审批人信息失败");
            mSubmit.setEnabled(true);
            return;
        }
        costEtertain.setChecker(this.buffer.toString());
        // From here on submit stays disabled; this class re-enables it only in addSuccess and
        // addFaile.
        batchCompressToFile(mPhotosSnplDate);
    }

    @Override
    protected Map<String, RequestBody> getEntity() {
        // Reads costEtertain as applyToSumbit filled it. Each top-level JSON key becomes one
        // multipart/form-data part whose body is String.valueOf of that key's value.
        Map<String, RequestBody> entityMap = new HashMap<>();
        String json = new Gson().toJson(costEtertain);
        Map<String, Object> mapForJson = GsonUtils.getMapForJson(json);
        for (Map.Entry<String, Object> entry : mapForJson.entrySet()) {
            entityMap.put(entry.getKey(), RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(entry.getValue())));
        }
        return entityMap;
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
    protected void toApply(Map<String, RequestBody> fileMap, Map<String, RequestBody> requestBodyMap) {
        // The dialog is kept in waitDialog so the add callbacks can close it; the cast on the next
        // line requires the presenter to be a POtherFeeApply.
        waitDialog = DialogThridUtils.showWaitDialog(context, "努力提交中", false, true);
        ((POtherFeeApply) getP()).addCostEtertain(requestBodyMap, fileMap);
    }

    private void setListener() {
        // Tapping the approver list opens the picker under the same null check as
        // toSelectCheckApproverAct.
        getAdapter().setOnClickListener(new AddPictureAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                if (checkApprovers == null) {
                    getvDelegate().toastShort("请下拉刷新数据");
                    return;
                }
                SelectCheckApproverAct.launch(ApplyEnertainFeeActivity.this, SELECT_ALL_CHECK_APPROVAL, checkApprovers);
            }

            @Override
            public void onDelete(int position) {
                // position must index mCheckApprover, since the adapter was given that same list;
                // the list is then set again to redraw.
                mCheckApprover.remove(position);
                getAdapter().setData(mCheckApprover);
            }
        });

        // Installs EditTextWatchHelper's price handling on the money field; the after-change
        // callback does nothing.
        new EditTextWatchHelper().setPricePoint(mMoneyEditText, new EditTextWatchHelper.EditTextListener() {
            @Override
            public void onAfterChanger(Editable s) {
            }
        });
    }

    private void wheelView(String[] planets) {
        // The picker starts at index 0. The selected index is used on mEntertainType, which works
        // because mEntertainTypeStr was built from it in the same order.
        SelectedDialog.getInstance(this).showView("费用申请类型", planets, 0).setSelectedListener(new SelectedDialog.SelectedListener() {
            @Override
            public void selected(int selected, String selecteds) {
                FeeTypeResult.ResultBean entertainType = mEntertainType.get(selected);
                mSelectEntertainType = entertainType.getEnDes();
                mServeTypeTextView.setText(entertainType.getChDes());
                // The remarks row shows only for OTHETWISE; any other type hides it and clears the
                // text, so no stale remark is submitted.
                if (mSelectEntertainType.equals("OTHETWISE")) {
                    getvDelegate().visible(true, mRemarkRelativeLayout);
                    getvDelegate().visible(true, mRemarkLine);
                } else {
                    getvDelegate().gone(true, mRemarkRelativeLayout);
                    getvDelegate().gone(true, mRemarkLine);
                    mRemarksEditText.setText("");
                }
            }
        });
    }
}
