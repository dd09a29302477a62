/*
 * Drives a reimbursement request form. On start it loads fee types and approvers through the
 * presenter, and the user builds a list of fee items whose company and personal amounts are summed
 * into running totals. Submitting checks the header fields and fills a ReimbursementNew with the
 * item list as JSON and the approvers as one pipe-joined id string, then calls
 * batchCompressToFile. getEntity turns that object into multipart parts, and toApply passes parts
 * to the presenter's saveReimburse. Presenter callbacks close the wait dialogs, stop the refresh
 * spinner and re-enable the submit button.
 */
package com.dorvalix.outsource.mvp.view.activity.fee;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.AddPictureAdapter;
import com.dorvalix.outsource.adapter.FeeItemAdapter;
import com.dorvalix.outsource.mvp.model.CheckApproverResult;
import com.dorvalix.outsource.mvp.model.CommonResult;
import com.dorvalix.outsource.mvp.model.FeeTypeResult;
import com.dorvalix.outsource.mvp.model.ReimbursementDetail;
import com.dorvalix.outsource.mvp.model.ReimbursementNew;
import com.dorvalix.outsource.mvp.present.POtherFeeApply;
import com.dorvalix.outsource.util.DialogThridUtils;
import com.dorvalix.outsource.util.GsonUtils;
import com.dorvalix.outsource.util.StringUtil;
import com.dorvalix.outsource.util.TimeUtil;
import com.dorvalix.outsource.widget.CustomDialog;
import com.dorvalix.outsource.widget.EditTextWatchHelper;
import com.dorvalix.outsource.widget.SelectedDialog;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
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

public class ApplyToReimbursementActivity extends BaseFeeActivity {

    @BindView(R.id.nav_back)
    ImageView navBack;
    @BindView(R.id.lt_main_title)
    TextView mTitle;
    @BindView(R.id.tv_apply_time)
    TextView mApplyTime;
    @BindView(R.id.recycler_fee_type)
    XRecyclerView mFeeTypeRecycler;
    @BindView(R.id.et_project_id)
    EditText mProjectIDEditText;
    @BindView(R.id.et_remarks)
    EditText mRemarksEditText;
    @BindView(R.id.et_order_num)
    EditText mOrderNumEditText;
    @BindView(R.id.et_borrow_money)
    EditText mBorrowMoneyEditText;
    @BindView(R.id.et_return_money)
    EditText mReturnMoneyEditText;
    @BindView(R.id.et_company_reimbursement_money)
    EditText mCompanyReimbursementMoneyEditText;
    @BindView(R.id.picture_recycler)
    RecyclerView mPhotosRecycler;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_reimbursement_type)
    AutoLinearLayout mReimbursementTypeLlayout;
    @BindView(R.id.tv_reimbursement_type)
    TextView mReimbursementTypeTextView;
    @BindView(R.id.et_fee_reason)
    EditText mFeeReasonEditText;
    @BindView(R.id.et_company_money)
    EditText mCompanyMoneyEditText;
    @BindView(R.id.et_person_money)
    EditText mPersonalMoneyEditText;
    @BindView(R.id.tv_add_item)
    TextView mAddItemTextView;
    @BindView(R.id.ll_fee_item)
    AutoLinearLayout mFeeItemLlayout;
    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.ar_approver)
    AutoRelativeLayout mApproverARlayout;
    @BindView(R.id.tv_company_money_count)
    TextView mCompanyMoneyCountTextView;
    @BindView(R.id.tv_person_money_count)
    TextView mPersonMoneyCountTextView;
    @BindView(R.id.tv_submit)
    TextView mSubmit;

    /**
     * Built fresh on each submit attempt and read by getEntity, so it holds the last attempt's
     * values; null before the first submit.
     */
    private ReimbursementNew reimbursementNew;
    /**
     * Stays null until an approver request succeeds, so the approver pickers check it before
     * launching.
     */
    private List<CheckApproverResult.CheckApprover> checkApprovers;//审批人
    private String nowWeekDate;
    /**
     * Request code passed to SelectCheckApproverAct when opening the approver picker.
     */
    private final static int SELECT_ALL_CHECK_APPROVAL = 1;
    private FeeItemAdapter mFeeItemAdapter;
    private List<ReimbursementDetail> mItemData;//费用明细
    /**
     * Two-decimal formatter with US symbols, so its output always uses '.' and Double.parseDouble
     * can read it back. For example 3.456 formats to "3.46".
     */
    private DecimalFormat df;
    /**
     * Kept equal to the sum of company amounts in mItemData by getCount, and sent as the company
     * total on submit.
     */
    private Double mCompanyPay = 0.0d;//数字化后的总公费金额
    private Double mPersonPay = 0.0d;//数字化后的总个费金额
    /**
     * Wait dialog shown during submission; mWaitDialog below is the one shown while the first data
     * load runs.
     */
    private Dialog waitDialog;
    private Dialog mWaitDialog;
    private List<FeeTypeResult.ResultBean> mFeeType;
    /**
     * Display names of mFeeType in the same order, so a picker index maps straight back into
     * mFeeType. Null when no types are loaded or the list is empty.
     */
    private String[] mFeeTypeStr;
    private String mSelectFeeType;
    /**
     * Left null by applyToSumbit when no approver is chosen; that null is how the missing-approver
     * case is detected.
     */
    private StringBuilder buffer;

    @Override
    public void initData(Bundle savedInstanceState) {
        // getReadData runs first because it creates mItemData, mCheckApprover and df, sets
        // nowWeekDate for initView, and starts the network requests.
        super.initData(savedInstanceState);
        getReadData();
        initItemRecyclerView();
        initView();
        setListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_to_reimbursement;
    }

    private void initItemRecyclerView() {
        mFeeTypeRecycler.setHasFixedSize(true);
        mFeeTypeRecycler.verticalLayoutManager(context);
        mFeeTypeRecycler.setAdapter(getItemAdapter());
        // The adapter's item callback handles the delete action on each fee item row.
        getItemAdapter().setRecItemClick(itemCallback);
    }

    private void getReadData() {
        // Shown before refresh so that the error branch of refresh and the approver callbacks have
        // a dialog to close.
        mWaitDialog = DialogThridUtils.showWaitDialog(this, "加载中...", false, false);
        refresh();
        nowWeekDate = TimeUtil.getNowWeekDate();
        mCheckApprover = new ArrayList<>();
        mItemData = new ArrayList<>();
        df = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
    }

    private void initView() {
        getvDelegate().visible(true,navBack);
        mTitle.setText("报销申请");
        mApplyTime.setText(nowWeekDate);
        getvDelegate().gone(true,mFeeItemLlayout);
    }

    @Override
    protected RecyclerView setImageRecycler() {
        return mPhotosRecycler;
    }

    @Override
    protected Map<String, RequestBody> getEntity() {
        // Serializes the submitted form to JSON, flattens it into a string map, and wraps every
        // value as a multipart/form-data part keyed by the field name. For example checker "12|34"
        // becomes a part named by the checker field with that text.
        String o = new Gson().toJson(reimbursementNew);
        Map<String, String> mqp = GsonUtils.getMapForJson(o);
        Map<String, RequestBody> maps = new HashMap<>();
        for (Map.Entry entity : mqp.entrySet()) {
            maps.put(String.valueOf(entity.getKey()), RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(entity.getValue())));
        }
        return maps;
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefresh() {
        return mSwipeRefreshLayout;
    }

    /**
     * Tag 1 is the delete action: after confirmation the item is removed from both the list and
     * the adapter, and the totals are recalculated.
     */
    private RecyclerItemCallback<ReimbursementDetail, FeeItemAdapter.ViewHolder> itemCallback = new RecyclerItemCallback<ReimbursementDetail, FeeItemAdapter.ViewHolder>() {
        @Override
        public void onItemClick(final int position, final ReimbursementDetail model, int tag, FeeItemAdapter.ViewHolder holder) {
            super.onItemClick(position, model, tag, holder);
            switch (tag) {
                case 1:
                    new CustomDialog(context, R.style.dialog, R.layout.dialog_custom, new CustomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                //点击确定按钮事件
                                if (mItemData != null && mItemData.size() > position && mItemData.contains(model)) {
                                    mItemData.remove(position);
                                    getItemAdapter().removeData(position);
                                    getvDelegate().toastShort("删除成功");
                                    dialog.dismiss();
                                }
                                // Hides the fee item section once the last item is gone, matching
                                // its hidden start state in initView.
                                if (mItemData.size() == 0) {
                                    getvDelegate().gone(true, mFeeItemLlayout);
                                }
                                // Recomputes both totals after every confirmed delete, so
                                // mCompanyPay and mPersonPay never keep a removed item's amount.
                                getCount(mItemData);
                            }
                        }
                    }).setDialogOContent("是否确定删除？").setdialogImgStatus(8).setdialogTitleStatus(8).setSubmitText("确定").setCancelText("取消").setContentTStatus(8).setDialog_Drawable(ContextCompat.getDrawable(context, R.drawable.ic_prompt_alert_warn)).show();
                    break;
            }
        }
    };

    /**
     * Creates the item adapter lazily on first use; later calls return the same instance after
     * asking it to redraw.
     */
    public FeeItemAdapter getItemAdapter() {
        if (mFeeItemAdapter == null) {
            mFeeItemAdapter = new FeeItemAdapter(context, true);
        } else {
            mFeeItemAdapter.notifyDataSetChanged();
        }
        return mFeeItemAdapter;
    }

    private void setListener() {
        // The picture adapter doubles as the approver list: a click opens the approver picker, and
        // delete drops the chosen approver at that index and redraws.
        getAdapter().setOnClickListener(new AddPictureAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // A null list means the approver request has not succeeded yet.
                if (checkApprovers == null) {
                    getvDelegate().toastShort("请下拉刷新数据");
                    return;
                }
                SelectCheckApproverAct.launch(ApplyToReimbursementActivity.this, SELECT_ALL_CHECK_APPROVAL, checkApprovers);
            }

            @Override
            public void onDelete(int position) {
                mCheckApprover.remove(position);
                getAdapter().setData(mCheckApprover);
            }
        });
        // The listener is empty; the helper is used only for the price-point handling on the five
        // money fields below.
        EditTextWatchHelper.EditTextListener listener = new EditTextWatchHelper.EditTextListener() {
            @Override
            public void onAfterChanger(Editable s) {
            }
        };
        EditTextWatchHelper watchHelper = new EditTextWatchHelper();
        watchHelper.setPricePoint(mCompanyMoneyEditText, listener);
        watchHelper.setPricePoint(mPersonalMoneyEditText, listener);
        watchHelper.setPricePoint(mBorrowMoneyEditText, listener);
        watchHelper.setPricePoint(mReturnMoneyEditText, listener);
        watchHelper.setPricePoint(mCompanyReimbursementMoneyEditText, listener);
    }

    @Override
    protected XRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected void refresh() {
        // Both the type and approver requests need the logged-in employee. Without one, the
        // refresh spinner is stopped and the wait dialog is closed.
        if (employee != null) {
            getP().checkReimbursementType();
            getP().checkReimbursementApprover(employee.getEmployee_id(), employee.getDepartment_id(), employee.getParent_id());
        } else {
            getvDelegate().toastShort("员工信息丢失，请重新登录");
            mSwipeRefreshLayout.setRefreshing(false);
            DialogThridUtils.closeDialog(mWaitDialog);
        }
    }

    @Override
    protected void toSelectCheckApproverAct() {
        if (checkApprovers == null) {
            getvDelegate().toastShort("数据请求失败，请刷新界面");
            return;
        }
        SelectCheckApproverAct.launch(ApplyToReimbursementActivity.this, SELECT_ALL_CHECK_APPROVAL, checkApprovers);
    }

    @Override
    protected void toApply(Map<String, RequestBody> otherParams, Map<String, RequestBody> params) {
        ((POtherFeeApply) getP()).saveReimburse(params, otherParams);
    }

    @Override
    public AddPictureAdapter getAdapter() {
        if (approveGalleryAdapter == null) {
            // Passes autoApprover to the adapter, the same flag that decides in
            // showDateCheckApprover whether all returned approvers are preselected.
            approveGalleryAdapter = new AddPictureAdapter(context, null, autoApprover);
        } else {
            approveGalleryAdapter.notifyDataSetChanged();
        }
        return approveGalleryAdapter;
    }

    @Override
    public void showErrorCheckApprover(Exception e) {
        // Stops both loading indicators on failure; checkApprovers stays unchanged, so the pickers
        // keep asking for a refresh.
        mSwipeRefreshLayout.setRefreshing(false);
        DialogThridUtils.closeDialog(mWaitDialog);
    }

    @Override
    public void showDateCheckApprover(CheckApproverResult approverResult) {
        // The loading dialog is closed here, on the approver response, and not in showType.
        DialogThridUtils.closeDialog(mWaitDialog);
        mSwipeRefreshLayout.setRefreshing(false);
        if (approverResult.getResultCode().equals("SUCCESS")) {
            checkApprovers = approverResult.getResult();
            // With autoApprover on, every returned approver replaces the current selection;
            // otherwise the user picks from checkApprovers.
            if (autoApprover) {
                mCheckApprover.clear();
                mCheckApprover.addAll(checkApprovers);
                getAdapter().setData(mCheckApprover);
            }
        } else {
            getvDelegate().toastShort(approverResult.getMessage());
        }
    }

    @Override
    public void addFaile(NetError e) {
        // Re-enabling the button here undoes the disable in applyToSumbit, which stays in effect
        // while the request runs.
        DialogThridUtils.closeDialog(waitDialog);
        mSubmit.setEnabled(true);
        getvDelegate().toastShort("提交失败");
    }

    @Override
    public void addSuccess(CommonResult result) {
        DialogThridUtils.closeDialog(waitDialog);
        mSubmit.setEnabled(true);
        if (result.getResultCode().equals("SUCCESS")) {
            // Returns result code 102 to the calling screen before closing; a non-success code
            // keeps the form open with the server message.
            setResult(102);
            getvDelegate().toastShort(result.getMessage());
            finish();
        } else {
            getvDelegate().toastShort(result.getMessage());
        }

    }

    @Override
    public void showType(FeeTypeResult result) {
        if (result != null) {
            mFeeType = result.getResult();
            if (mFeeType != null) {
                // Reset first, so an empty type list leaves the picker disabled instead of showing
                // old names.
                mFeeTypeStr = null;
                if (!mFeeType.isEmpty()) {
                    // The first type becomes the default selection, so an item can be added
                    // without opening the picker.
                    mReimbursementTypeTextView.setText(mFeeType.get(0).getChDes());
                    mSelectFeeType = mFeeType.get(0).getChDes();
                }
                List<String> feeTypeList = new ArrayList<>();
                for (FeeTypeResult.ResultBean bean : mFeeType) {
                    feeTypeList.add(bean.getChDes());
                }
                if (feeTypeList.size() > 0) {
                    mFeeTypeStr = feeTypeList.toArray(new String[feeTypeList.size()]);
                }
            }
        }
    }

    @Override
    public void showTypeError(NetError e) {

    }

    @OnClick({R.id.nav_back, R.id.ll_reimbursement_type, R.id.tv_add_item, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.ll_reimbursement_type:
                // Null means types have not loaded or the list was empty.
                if (mFeeTypeStr == null) {
                    getvDelegate().toastShort("数据失效，请下拉刷新数据");
                    return;
                }
                wheelView(mFeeTypeStr);
                break;
            case R.id.tv_add_item:
                getItemData();
                break;
            case R.id.tv_submit:
                applyToSumbit();
                break;
        }
    }

    private void applyToSumbit() {
        // Disabled at once to block repeat taps; each early return below re-enables it, and on the
        // full path it stays off until addSuccess or addFaile.
        mSubmit.setEnabled(false);
        reimbursementNew = new ReimbursementNew();
        if (employee == null) {
            getvDelegate().toastShort("个人信息丢失，请重新登录");
            mSubmit.setEnabled(true);
            return;
        }
        reimbursementNew.setEmployee_id(employee.getEmployee_id());
        String project = mProjectIDEditText.getText().toString().trim();
        String remark = mRemarksEditText.getText().toString().trim();
        String orderNum = mOrderNumEditText.getText().toString().trim();
        String borrowMoney = mBorrowMoneyEditText.getText().toString().trim();
        String returnMoney = mReturnMoneyEditText.getText().toString().trim();
        String companyMoney = mCompanyReimbursementMoneyEditText.getText().toString().trim();
        // The checks run in field order and stop at the first empty one; remark is the only
        // optional text field.
        if (!StringUtil.isNotEmpty(project, true)) {
            getvDelegate().toastShort("申请ID/名称不能为空");
            mSubmit.setEnabled(true);
            return;
        }
        reimbursementNew.setProject(project);
        if (!StringUtil.isNotEmpty(orderNum, true)) {
            getvDelegate().toastShort("费用申请单编号不能为空");
            mSubmit.setEnabled(true);
            return;
        }
        reimbursementNew.setCost_doc_number(orderNum);
        if (!StringUtil.isNotEmpty(borrowMoney, true)) {
            getvDelegate().toastShort("预借款不能为空");
            mSubmit.setEnabled(true);
            return;
        }
        // Each amount is rounded through df before storing, e.g. "100.456" is stored as 100.46.
        // Text that is not a number makes parseDouble throw.
        reimbursementNew.setPre_loan(Double.parseDouble(df.format(Double.parseDouble(borrowMoney))));
        if (!StringUtil.isNotEmpty(returnMoney, true)) {
            getvDelegate().toastShort("应退款不能为空");
            mSubmit.setEnabled(true);
            return;
        }
        reimbursementNew.setRefund(Double.parseDouble(df.format(Double.parseDouble(returnMoney))));
        reimbursementNew.setRemark(remark);
        if (!StringUtil.isNotEmpty(companyMoney, true)) {
            getvDelegate().toastShort("公司应付报销款不能为空");
            mSubmit.setEnabled(true);
            return;
        }
        reimbursementNew.setActual_payment(Double.parseDouble(df.format(Double.parseDouble(companyMoney))));
        if (mItemData == null || mItemData.size() == 0) {
            getvDelegate().toastShort("您还没有添加项目");
            mSubmit.setEnabled(true);
            return;
        }
        //将集合转换为String
        Gson gson = new Gson();
        String json = gson.toJson(mItemData);
        reimbursementNew.setDetailListStr(json);
        // The totals come from getCount, which ran on each add and delete, so they match the
        // serialized item list.
        reimbursementNew.setCompany_money_sum(mCompanyPay);
        reimbursementNew.setPersonal_money_sum(mPersonPay);
        // buffer stays null when no approver is selected
        buffer = null;
        StringBuilder builder = new StringBuilder();
        // Joins the chosen approver ids with '|' and trims the last separator, e.g. ids 12 and 34
        // give "12|34|" then "12|34".
        for (CheckApproverResult.CheckApprover model : mCheckApprover) {
            builder.append(model.getEmployee_id());
            builder.append("|");
            buffer = builder;
        }
        if (buffer != null) {
            int position = buffer.lastIndexOf("|");
            buffer.delete(position, buffer.length());
        }
        if (buffer == null) {
            getvDelegate().toastShort("获取审批人信息失败");
            mSubmit.setEnabled(true);
            return;
        }
        reimbursementNew.setChecker(buffer.toString());
        waitDialog = DialogThridUtils.showWaitDialog(context, "努力提交中", false, true);
        // The wait dialog opened here is the one addSuccess and addFaile close.
        batchCompressToFile();
    }

    //获取项目数据
    private void getItemData() {
        String reason = mFeeReasonEditText.getText().toString().trim();
        String company_money = mCompanyMoneyEditText.getText().toString().trim();
        String person_money = mPersonalMoneyEditText.getText().toString().trim();
        // mSelectFeeType is set by showType or the picker; all four inputs must be non-empty
        // before an item is built.
        if (!StringUtil.isNotEmpty(mSelectFeeType, true)) {
            getvDelegate().toastShort("报销类型不能为空");
            return;
        }
        if (!StringUtil.isNotEmpty(reason, true)) {
            getvDelegate().toastShort("费用事由不能为空");
            return;
        }
        if (!StringUtil.isNotEmpty(company_money, true)) {
            getvDelegate().toastShort("公司支付金额不能为空");
            return;
        }
        if (!StringUtil.isNotEmpty(person_money, true)) {
            getvDelegate().toastShort("个人支付金额不能为空");
            return;
        }
        ReimbursementDetail itemDetail = new ReimbursementDetail();
        // Both amounts are rounded to two decimals, e.g. "5.256" becomes 5.26, so each item holds
        // the same precision as the header amounts.
        itemDetail.setCompany_money(Double.parseDouble(df.format(Double.parseDouble(company_money))));
        itemDetail.setPersonal_money(Double.parseDouble(df.format(Double.parseDouble(person_money))));
        itemDetail.setReimbursement_item(reason);
        itemDetail.setReimburse_enumStr(mSelectFeeType);
        mItemData.add(itemDetail);
        // The section starts hidden and is shown when the first item is added.
        if (mFeeItemLlayout.getVisibility() == View.GONE) {
            getvDelegate().visible(true, mFeeItemLlayout);
        }
        getItemAdapter().setData(mItemData);
        getvDelegate().toastShort("添加成功");
        getCount(mItemData);
        // Clears the three item inputs for the next entry; the selected fee type is kept.
        mFeeReasonEditText.setText("");
        mCompanyMoneyEditText.setText("");
        mPersonalMoneyEditText.setText("");
    }

    //统计金额
    private void getCount(List<ReimbursementDetail> details) {
        // Totals are rebuilt from zero on every call, so they always match the list passed in; an
        // empty list gives 0.0 for both.
        mCompanyPay = 0.0d;//数字化后的总公费金额
        mPersonPay = 0.0d;//数字化后的总个费金额
        for (int i = 0; i < details.size(); i++) {
            Double personal_money = details.get(i).getPersonal_money();
            Double company_money = details.get(i).getCompany_money();
            mCompanyPay += company_money;
            mPersonPay += personal_money;
        }
        // Parsing the formatted text back to a double drops trailing zeros, e.g. items of 10.25
        // and 5.25 show "¥ 15.5".
        mCompanyMoneyCountTextView.setText("¥ " + Double.parseDouble(df.format(mCompanyPay)));
        mPersonMoneyCountTextView.setText("¥ " + Double.parseDouble(df.format(mPersonPay)));
    }

    private void wheelView(String[] data) {
        // Opens the picker with the first entry preselected.
        SelectedDialog.getInstance(this)
                .showView("费用申请类型", data, 0)
                .setSelectedListener(new SelectedDialog.SelectedListener() {
                    @Override
                    public void selected(int index, String selected) {
                        // The index selects into mFeeType because mFeeTypeStr was built from it in
                        // the same order.
                        FeeTypeResult.ResultBean bean = mFeeType.get(index);
                        mSelectFeeType = bean.getChDes();
                        mReimbursementTypeTextView.setText(mSelectFeeType);
                    }
                });
    }
}
