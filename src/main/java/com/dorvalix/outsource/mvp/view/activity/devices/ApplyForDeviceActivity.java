/*
 * Lets an employee request a device change and pick no approver by hand. The screen loads the
 * company's approvers with findDevnoCheckEmpId on start and on pull-to-refresh.
 * showApproverSuccess stores the approvers and shows them in the list. On submit, toSubmit
 * validates the push registration id used as the device id, the typed reason and the loaded
 * approvers, then asks for confirmation. A confirmed dialog sends addEmpDevnoBill with the first
 * approver and shows a wait dialog, which showApplySuccess or showApplyError closes.
 * checkApprovers and waitDialog are the state shared between these request and callback steps.
 */
package com.dorvalix.outsource.mvp.view.activity.devices;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xrecyclerview.XRecyclerView;
import cn.jpush.android.api.JPushInterface;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.AddPictureAdapter;
import com.dorvalix.outsource.mvp.model.CheckApproverResult;
import com.dorvalix.outsource.mvp.model.CommonResult;
import com.dorvalix.outsource.mvp.model.FindDeviceNumModel;
import com.dorvalix.outsource.mvp.present.PApplyForDeviceActivity;
import com.dorvalix.outsource.util.AppUtils;
import com.dorvalix.outsource.util.DialogThridUtils;
import com.dorvalix.outsource.util.StringUtil;
import com.dorvalix.outsource.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class ApplyForDeviceActivity extends XActivity<PApplyForDeviceActivity> {
    @BindView(R.id.lt_main_title)
    TextView main_title;//页面标题
    @BindView(R.id.nav_back)
    ImageView nav_back_iocn;//左侧返回图标
    @BindView(R.id.tool_right_text)
    TextView mRightTextView;
    @BindView(R.id.mRecyclerView)
    XRecyclerView mApproverRecyclerView;
    @BindView(R.id.tv_submit)
    TextView mSubmitTextView;
    @BindView(R.id.et_add_remark)
    EditText mRemarkEditText;
    @BindView(R.id.tv_set_current)
    TextView mSetCurrentTextView;
    @BindView(R.id.select_device)
    TextView mSelectDevice;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created when the user confirms in showSureDialog, and closed by showApplySuccess or
     * showApplyError.
     */
    private Dialog waitDialog;
    private int employee_id = -1;
    /**
     * Passed to findDevnoCheckEmpId on every load; it is -1 when SharedPref has no stored value.
     */
    private int company_id = -1;
    private List<String> devnoList, devoListStr;
    /**
     * Filled by showApproverSuccess. toSubmit refuses to submit while this list is null or empty
     * and uses only its first entry.
     */
    private List<CheckApproverResult.CheckApprover> checkApprovers;
    /**
     * Built by showDevicesList with one entry per device number after splitting.
     */
    private String[] planets;
    private AddPictureAdapter approveGalleryAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        employee_id = SharedPref.getInstance(context).getInt("employee_id", -1);
        company_id = SharedPref.getInstance(context).getInt("company_id", -1);
        initView();
        initRefresh();
    }

    private void initView() {
        //设置返回图标可显示
        getvDelegate().visible(true, nav_back_iocn);
        main_title.setText("申请更换设备");
    }

    private void initRefresh() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        swipeRefreshLayout.setOnRefreshListener(()->getData());
        mApproverRecyclerView.setHasFixedSize(true);
        mApproverRecyclerView.verticalLayoutManager(context);
        mApproverRecyclerView.setAdapter(getAdapter());
        // The initial load runs after the adapter is attached, so the approver result has a list
        // to fill.
        getData();
    }
    private void getData(){
        // The spinner is switched on here because the first load is not started by a pull gesture.
        swipeRefreshLayout.setRefreshing(true);
        getP().findDevnoCheckEmpId(company_id);
    }
    @OnClick({R.id.nav_back, R.id.tv_submit, R.id.tv_set_current, R.id.select_device})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.nav_back://返回上一界面
                finish();
                break;
            case R.id.tv_submit:
                // Submission proceeds only when AppUtils.isFastClick() returns true.
                if (AppUtils.isFastClick())
                    toSubmit();
                break;

        }
    }

    /**
     * The checks run in order and stop at the first failure with a toast: device id, then a
     * non-empty reason, then a loaded approver list. For example, an empty reason is reported even
     * when approvers are also missing.
     */
    private void toSubmit(){
        String mSelectDevno = getRegistId();
        if (TextUtils.isEmpty(mSelectDevno)){
            getvDelegate().toastShort("获取设备id失败");
            return;
        }
        String mRemark = mRemarkEditText.getText().toString();
        if (TextUtils.isEmpty(mRemark)) {
            getvDelegate().toastShort("请输入理由");
            return;
        }
        if (checkApprovers == null || checkApprovers.size() == 0) {
            getvDelegate().toastShort("请刷新获取审批人");
            return;
        }
        int empCheckId = checkApprovers.get(0).getEmployee_id();
        showSureDialog(employee_id,mSelectDevno,mRemark,empCheckId);
    }

    /**
     * The listener captures these arguments, so the request sends the values validated at tap time
     * even if the reason is edited while the dialog is open. When confirm is false, nothing is
     * sent.
     */
    private void showSureDialog(int employee_id,String mSelectDevno,String mRemark,int empCheckId) {
        new CustomDialog(context, R.style.dialog, R.layout.dialog_custom, new CustomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    waitDialog = DialogThridUtils.showWaitDialog(context, "努力提交中...", false, true);
                    getP().addEmpDevnoBill(employee_id,mSelectDevno,mRemark, empCheckId);
                }
            }
        }).
                setDialogOContent("是否确认申请").
                setdialogImgStatus(0).
                setdialogTitleStatus(View.GONE).
                setDialog_Drawable(ContextCompat.getDrawable(context, R.drawable.ic_prompt_alert_warn)).
                setSubmitText("确定"). // 设置确定按钮名称
                setCancelText("取消"). // 设置取消按钮名称
                setContentTStatus(View.GONE).
                setSubmitTextColor(Color.BLUE).
                setCancleTextColor(Color.GRAY).
                show();
    }

    /**
     * 获取推送给我的registId
     */
    private String getRegistId() {
        // Prefers the id saved in SharedPref under "registId" and asks JPush only when that value
        // fails StringUtil.isNotEmpty. The result can still be empty, and toSubmit rejects that
        // case.
        String registId = SharedPref.getInstance(context).getString("registId", "");
        if (!StringUtil.isNotEmpty(registId, true)) {
            registId = JPushInterface.getRegistrationID(context);
        }
        return registId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_for_device;
    }

    @Override
    public PApplyForDeviceActivity newP() {
        return new PApplyForDeviceActivity();
    }

    /**
     * Each device number passes through StringUtil.spiltString before it is stored. A null list
     * leaves planets as an empty array, and a null result shows the server message instead.
     */
    public void showDevicesList(FindDeviceNumModel findDeviceNumModel) {
        swipeRefreshLayout.setRefreshing(false);
        if (findDeviceNumModel != null) {
            if ("SUCCESS".equals(findDeviceNumModel.getResultCode())) {
                FindDeviceNumModel.ResultBean resultBean = findDeviceNumModel.getResult();
                if (resultBean != null) {
                    devnoList = resultBean.getList();
                    devoListStr = new ArrayList<>();
                    if (devnoList != null) {
                        StringUtil stringUtil = new StringUtil();
                        for (int i = 0; i < devnoList.size(); i++) {
                            String devno = devnoList.get(i);
                            devno = stringUtil.spiltString(devno);
                            devoListStr.add(devno);
                        }
                    }
                    // toArray fills the pre-sized array in place, so planets holds exactly
                    // devoListStr.size() entries.
                    planets = new String[devoListStr.size()];
                    devoListStr.toArray(planets);
                } else {
                    getvDelegate().toastShort(findDeviceNumModel.getMessage());
                }
            } else {
                getvDelegate().toastShort(findDeviceNumModel.getMessage());
            }
        }
    }

    public AddPictureAdapter getAdapter() {
        if (approveGalleryAdapter == null)
            approveGalleryAdapter = new AddPictureAdapter(context, null, true);
        else
            approveGalleryAdapter.notifyDataSetChanged();
        return approveGalleryAdapter;
    }

    public void showDeviceError(NetError netError) {
        swipeRefreshLayout.setRefreshing(false);
        getvDelegate().toastShort(netError.getMessage());
    }

    /**
     * Stops the spinner, then on SUCCESS stores the approvers and hands the same list to the
     * adapter, so display and submission use the same data.
     */
    public void showApproverSuccess(CheckApproverResult checkApproverResult) {
        swipeRefreshLayout.setRefreshing(false);
        if (checkApproverResult != null) {
            if ("SUCCESS".equals(checkApproverResult.getResultCode())) {
                checkApprovers = checkApproverResult.getResult();
                getAdapter().setData(checkApprovers);
            } else {
                getvDelegate().toastShort(checkApproverResult.getMessage());
            }
        }
    }

    /**
     * The wait dialog is closed first on every outcome. On SUCCESS the activity finishes, and the
     * server message is shown as a toast in both cases.
     */
    public void showApplySuccess(CommonResult commonResult) {
        DialogThridUtils.closeDialog(waitDialog);
        if (commonResult != null) {
            if ("SUCCESS".equals(commonResult.getResultCode())) {
                finish();
            }
            getvDelegate().toastShort(commonResult.getMessage());
        }
    }

    /**
     * Closes the wait dialog so that a failed request does not leave it blocking the screen.
     */
    public void showApplyError(NetError netError) {
        DialogThridUtils.closeDialog(waitDialog);
        getvDelegate().toastShort(netError.getMessage());
    }
}
