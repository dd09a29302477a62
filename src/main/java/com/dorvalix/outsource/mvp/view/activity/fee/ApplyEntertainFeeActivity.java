/*
 * Runs the form for filing a business entertainment expense request. On start it shows a loading
 * dialog and asks the presenter for the entertainment types and the approver list; showType fills
 * the type picker and showDateCheckApprover stores the approvers, closes the dialog and, when
 * autoApprover is set, preselects every approver. Submitting checks the fields into a new
 * CostEtertain, joins the approver ids, and passes on to the inherited batchCompressToFile.
 * getEntity turns that CostEtertain into form parts, toApply hands parts and files to
 * POtherFeeApply, and addSuccess or addFaile close the submit dialog. The submit button is
 * disabled when a submission starts and is enabled again on a failed check or either result
 * callback.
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
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 通用类-费用申请-商务招待申请
 */

public class ApplyEntertainFeeActivity extends BaseFeeActivity implements ICommonV{

    @BindView(R.id.nav_back)
    ImageView navBack;
    @BindView(R.id.lt_main_title)
    TextView mTitle;
    @BindView(R.id.tv_applicant)
    TextView mApplicantTextView;
    @BindView(R.id.tv_apply_time)
    TextView mApplyTimeTextView;
    @BindView(R.id.et_entourage_person)
    EditText mEntourageEditText;
    @BindView(R.id.et_serve_name)
    EditText mServeNameEditText;
    @BindView(R.id.et_staff_position)
    EditText mStaffPositionEditText;
    @BindView(R.id.et_staff_company_name)
    EditText mStaffCompanyNameEditText;
    @BindView(R.id.tv_serve_type)
    TextView mServeTypeTextView;
    @BindView(R.id.et_reason)
    EditText mReasonEditText;
    @BindView(R.id.et_remarks)
    EditText mRemarksEditText;
    @BindView(R.id.et_money)
    EditText mMoneyEditText;
    @BindView(R.id.picture_recycler)
    RecyclerView mPhotosRecycler;
    @BindView(R.id.tv_star)
    TextView mStarTextView;
    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.tv_submit)
    TextView mSubmit;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_fee_type)
    TextView mFeeType;
    @BindView(R.id.al_remark)
    AutoRelativeLayout mRemarkRelativeLayout;
    @BindView(R.id.remark_line)
    View mRemarkLine;

    /**
     * Request code passed to SelectCheckApproverAct.launch; both launch sites in this class use
     * it.
     */
    private static final int SELECT_ALL_CHECK_APPROVAL = 0x01;

    /**
     * Full approver list from the last SUCCESS response; it stays null until one arrives, and both
     * ways of opening approver selection check for that null first.
     */
    private List<CheckApproverResult.CheckApprover> checkApprovers;
    /**
     * Entertainment types from the server; their order matches mEntertainTypeStr, so a picker
     * index maps straight back to an entry here.
     */
    private List<FeeTypeResult.ResultBean> mEntertainType;
    /**
     * Rebuilt on each submit attempt and read later by getEntity, so getEntity must only run after
     * applyToSumbit has filled it.
     */
    private CostEtertain costEtertain;
    private DecimalFormat df;
    private String nowWeekDate;
    /**
     * Submit-progress dialog, kept apart from mWaitDialog (initial loading) so closing one never
     * dismisses the other.
     */
    private Dialog waitDialog;
    private Dialog mWaitDialog;

    private AddPictureAdapter approveGalleryAdapter;
    /**
     * English code of the chosen entertainment type; empty until showType or the picker sets it,
     * and submission rejects an empty value.
     */
    private String mSelectEntertainType = "";
    /**
     * Chinese labels shown in the picker; null while no types are loaded, which the click handler
     * treats as stale data.
     */
    private String[] mEntertainTypeStr;
    /**
     * Stays null when no approver is selected, which is how applyToSumbit detects an empty
     * approver list.
     */
    private StringBuilder buffer;

    @Override
    protected RecyclerView setImageRecycler() {
        return mPhotosRecycler;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getReadData();
        initView();
        setListener();
    }

    private void getReadData(){
        // Non-cancelable loading dialog; it is closed by the no-employee branch of refresh or by
        // either approver callback, not by showType.
        mWaitDialog = DialogThridUtils.showWaitDialog(this, "加载中...", false, false);
        refresh();
        nowWeekDate = TimeUtil.getNowWeekDate();
        mCheckApprover = new ArrayList<>();
        // Locale.US forces a '.' decimal separator so the formatted text can be read back by
        // Double.parseDouble; for example 8.5 formats to "8.50" and parses back to 8.5.
        df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));//格式化小数，不足的补0

    }

    private void initView(){
        getvDelegate().visible(true, navBack);
        getvDelegate().visible(true, mStarTextView);
        mTitle.setText("费用申请");
        mFeeType.setText("业务招待费用申请单");
        mApplicantTextView.setText(null == employee ? "" : employee.getEmployee_name());
        mApplyTimeTextView.setText(nowWeekDate);
    }

    @Override
    public void refresh() {
        // Requests both lists; with no employee it cannot query, so it stops the refresh spinner
        // and closes the loading dialog itself.
        if (null != employee) {
            getP().showEntertainType();
            getP().getCheckApprover(employee.getEmployee_id(),employee.getDepartment_id(),employee.getParent_id());//拿到审批人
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
        if (null == checkApprovers) {
            getvDelegate().toastShort("数据请求失败，请刷新界面");
            return;
        }
        SelectCheckApproverAct.launch(this, SELECT_ALL_CHECK_APPROVAL, checkApprovers);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_entertain_fee;
    }

    /**
     * 审批人列表的适配器
     */
    @Override
    public AddPictureAdapter getAdapter() {
        // Creates the adapter once; on later calls it only tells the existing one to redraw.
        if (null == approveGalleryAdapter) {
            approveGalleryAdapter = new AddPictureAdapter(context, null, autoApprover);
        } else {
            approveGalleryAdapter.notifyDataSetChanged();
        }
        return approveGalleryAdapter;
    }

    @Override
    public void showTypeError(NetError error) {

    }

    @Override
    public void showErrorCheckApprover(Exception e) {
        mSwipeRefreshLayout.setRefreshing(false);
        DialogThridUtils.closeDialog(mWaitDialog);
    }

    @Override
    public void showDateCheckApprover(CheckApproverResult result) {
        DialogThridUtils.closeDialog(mWaitDialog);
        mSwipeRefreshLayout.setRefreshing(false);
        // On SUCCESS the list is kept for selection; with autoApprover every returned approver
        // also becomes a chosen approver. Any other code only shows the server message.
        if (result.getResultCode().equals("SUCCESS")){
            checkApprovers = result.getResult();
            if (autoApprover) {
                mCheckApprover.clear();
                mCheckApprover.addAll(checkApprovers);
                getAdapter().setData(mCheckApprover);
            }
        }else {
            getvDelegate().toastShort(result.getMessage());
        }
    }

    @Override
    public void addSuccess(CommonResult result) {
        DialogThridUtils.closeDialog(waitDialog);
        // Re-enables the button that applyToSumbit disabled, whatever the outcome.
        mSubmit.setEnabled(true);
        if (result.getResultCode().equals("SUCCESS")){
            // Result code 100 reports the successful submission to the calling screen before
            // closing.
            setResult(100);
            getvDelegate().toastShort(result.getMessage());
            finish();
        }else{
            getvDelegate().toastShort(result.getMessage());
        }
    }

    @Override
    public void addFaile(NetError error) {
        DialogThridUtils.closeDialog(waitDialog);
        mSubmit.setEnabled(true);
        getvDelegate().toastShort("提交失败");
    }

    @Override
    public void showType(FeeTypeResult result) {
        if (null != result){
            mEntertainType = result.getResult();
            if (null != mEntertainType){
                // Reset first so an empty type list leaves the labels null and a tap on the type
                // row shows the refresh hint instead of an empty picker.
                mEntertainTypeStr = null;
                if (!mEntertainType.isEmpty()) {
                    // Preselects the first type so a user who never opens the picker still submits
                    // a valid type code.
                    mServeTypeTextView.setText(mEntertainType.get(0).getChDes());
                    mSelectEntertainType = mEntertainType.get(0).getEnDes();
                }
                List<String> list = new ArrayList<>();
                for (FeeTypeResult.ResultBean resultBean : mEntertainType){
                    list.add(resultBean.getChDes());
                }
                if (list.size()>0)
                    mEntertainTypeStr = list.toArray(new String[]{});
            }
        }

    }


    @OnClick({R.id.nav_back, R.id.tv_submit, R.id.al_serve_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.tv_submit:
                applyToSumbit();
                break;
            case R.id.al_serve_type:
                if (null == mEntertainTypeStr){
                    getvDelegate().toastShort("数据失效，请下拉刷新数据");
                    return;
                }
                wheelView(mEntertainTypeStr);
                break;
        }
    }

    private void applyToSumbit(){
        // Disabled to stop a second submit while this one runs; every early return below turns it
        // back on.
        mSubmit.setEnabled(false);
        costEtertain = new CostEtertain();

        if (null == employee){
            getvDelegate().toastShort("个人信息丢失，请重新登录");
            mSubmit.setEnabled(true);
            return;
        }

        costEtertain.setEmployee_id(employee.getEmployee_id());
        // Each required field below is checked in this order, and the first empty one shows its
        // toast and stops the submit.
        String entourage = mEntourageEditText.getText().toString().trim();
        String explain = mRemarksEditText.getText().toString().trim();
        String moeny = mMoneyEditText.getText().toString().trim();
        String serveName = mServeNameEditText.getText().toString().trim();
        String position = mStaffPositionEditText.getText().toString().trim();
        String companyName = mStaffCompanyNameEditText.getText().toString().trim();
        String reason = mReasonEditText.getText().toString().trim();
        costEtertain.setAccompany_emp(entourage);

        //非空限制
        if (!StringUtil.isNotEmpty(serveName, true)){
            getvDelegate().toastShort("招待对象不能为空");
            mSubmit.setEnabled(true);
            return;
        }else{
            costEtertain.setEntertain_guests(serveName);
        }

        if (!StringUtil.isNotEmpty(position, true)){
            getvDelegate().toastShort("招待对象职务不能为空");
            mSubmit.setEnabled(true);
            return;
        }else{
            costEtertain.setGuest_position(position);
        }

        if (!StringUtil.isNotEmpty(companyName, true)){
            getvDelegate().toastShort("招待对公司名称不能为空");
            mSubmit.setEnabled(true);
            return;
        }else{
            costEtertain.setEntertain_company(companyName);
        }

        if (!StringUtil.isNotEmpty(mSelectEntertainType, true)){
            getvDelegate().toastShort("招待方式不能为空");
            mSubmit.setEnabled(true);
            return;
        }else{
            costEtertain.setEntertain_type(mSelectEntertainType);
        }

        // The remark is required only for the OTHETWISE type; for other types whatever remark
        // exists, usually empty after the picker clears it, is stored.
        if (mSelectEntertainType.equals("OTHETWISE") && !StringUtil.isNotEmpty(explain, true)){
            getvDelegate().toastShort("说明不能为空");
            mSubmit.setEnabled(true);
            return;
        }else{
            costEtertain.setRemark(explain);
        }

        if (!StringUtil.isNotEmpty(reason, true)){
            getvDelegate().toastShort("事由不能为空");
            mSubmit.setEnabled(true);
            return;
        }else{
            costEtertain.setReason(reason);
        }

        if (!StringUtil.isNotEmpty(moeny, true)){
            getvDelegate().toastShort("金额不能为空");
            mSubmit.setEnabled(true);
            return;
        }
        // A zero amount is rejected; any other amount is rounded to two decimals through df before
        // it is stored.
        double money = Double.parseDouble(moeny);
        if ( money == 0){
            getvDelegate().toastShort("金额不能为0");
            mSubmit.setEnabled(true);
            return;
        }else{
            costEtertain.setMoney(Double.parseDouble(df.format(money)));
        }

        // Joins approver ids with '|': ids 7 and 9 give "7|9|", and the trailing '|' is then cut
        // to leave "7|9". buffer is only set inside the loop, so no approvers leaves it null and
        // the submit stops.
        StringBuilder str = new StringBuilder();
        buffer = null;
        for (CheckApproverResult.CheckApprover mCheck : mCheckApprover){
            str.append(mCheck.getEmployee_id());
            str.append("|");
            buffer = str;
        }
        if (null != buffer)
            buffer.delete(buffer.lastIndexOf("|"), buffer.length());
        if (null != buffer){
            costEtertain.setChecker(buffer.toString());
        }else{
            getvDelegate().toastShort("获取审批人信息失败");
            mSubmit.setEnabled(true);
            return;
        }

        // Submission continues in the inherited batchCompressToFile, and the button stays disabled
        // until addSuccess or addFaile.
        batchCompressToFile();
    }

    @Override
    protected Map<String, RequestBody> getEntity() {
        // Serialises costEtertain to JSON, flattens it into a string map with GsonUtils, then
        // wraps each value as a multipart/form-data body keyed by its field name.
        Gson gson = new Gson();
        String s = gson.toJson(costEtertain);
        Map<String, RequestBody> maps = new HashMap<>();
        Map<String, String> map = GsonUtils.getMapForJson(s);
        Set<Map.Entry<String, String>> entrySet = map.entrySet();
        Iterator<Map.Entry<String, String>> iterator = entrySet.iterator();
        while(iterator.hasNext()) {
            Map.Entry<String, String> mapentry = iterator.next();
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(mapentry.getValue()));
            maps.put(mapentry.getKey(), requestBody);
        }
        return maps;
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
    protected void toApply(Map<String, RequestBody> paramsCache, Map<String, RequestBody> files) {
        // Cancelable progress dialog closed by addSuccess or addFaile; the cast needs the
        // presenter to be a POtherFeeApply.
        waitDialog = DialogThridUtils.showWaitDialog(context, "努力提交中", false, true);
        ((POtherFeeApply)getP()).addCostEtertain(files,paramsCache);
    }

    private void setListener(){
        // Tapping any approver item opens approver selection; deleting removes the item at that
        // position and redraws the list.
        getAdapter().setOnClickListener(new AddPictureAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                if (null != checkApprovers){
                    SelectCheckApproverAct.launch(ApplyEntertainFeeActivity.this, SELECT_ALL_CHECK_APPROVAL, checkApprovers);
                }else{
                    getvDelegate().toastShort("请下拉刷新数据");
                }
            }

            @Override
            public void onDelete(int pos) {
                mCheckApprover.remove(pos);
                getAdapter().setData(mCheckApprover);
            }
        });

        EditTextWatchHelper editTextWatchHelper = new EditTextWatchHelper();
        // Hooks the amount field through EditTextWatchHelper.setPricePoint; the change callback
        // itself does nothing.
        editTextWatchHelper.setPricePoint(mMoneyEditText, new EditTextWatchHelper.EditTextListener() {
            @Override
            public void onAfterChanger(Editable s) {

            }
        });
    }

    /**
     * wheelView展示
     */
    private void wheelView(String[] type){
        // Opens the picker at index 0 with the labels built in showType.
        SelectedDialog.getInstance(this)
                .showView("费用申请类型",type,0)
                .setSelectedListener(new SelectedDialog.SelectedListener() {
                    @Override
                    public void selected(int num,String des) {
                        // num indexes mEntertainType directly because the labels were built from
                        // it in the same order.
                        FeeTypeResult.ResultBean resultBean = mEntertainType.get(num);
                        mSelectEntertainType = resultBean.getEnDes();
                        mServeTypeTextView.setText(resultBean.getChDes());
                        // OTHETWISE shows the remark row; any other type hides it and clears its
                        // text so an old remark is not sent with the new type.
                        if (mSelectEntertainType.equals("OTHETWISE")){
                            getvDelegate().visible(true, mRemarkRelativeLayout);
                            getvDelegate().visible(true, mRemarkLine);
                        }else{
                            getvDelegate().gone(true, mRemarkRelativeLayout);
                            getvDelegate().gone(true, mRemarkLine);
                            mRemarksEditText.setText("");
                        }
                    }
                });
    }
}
