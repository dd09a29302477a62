/*
 * Lets the user type a new mobile number, checks it on the device, asks for confirmation in a
 * dialog, and then sends the old and new numbers to the server through the presenter. initData
 * reads the old number from the launching intent's "mobile" extra and the stored employee from the
 * "employeeJson" preference. The presenter replies through showResetMobileData or
 * showResetMobileDataError, and both close the wait dialog that confirmation opened. On success
 * the stored employee JSON and the "mobile" preference are rewritten, and result 105 carrying
 * "newMobile" goes back to the caller.
 */
package com.dorvalix.outsource.mvp.view.activity.changemobile;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.CommonResult;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.present.ChangeMobileSecondPresent;
import com.dorvalix.outsource.util.AppUtils;
import com.dorvalix.outsource.util.DialogThridUtils;
import com.dorvalix.outsource.util.GsonUtils;
import com.dorvalix.outsource.util.StringUtil;
import com.dorvalix.outsource.widget.CustomDialog;
import com.google.gson.Gson;

public class ChangeMobileSecondActivity extends XActivity<ChangeMobileSecondPresent> {

    @BindView(R.id.nav_back)
    ImageView mNavBack;
    @BindView(R.id.lt_main_title)
    TextView mTitle;
    @BindView(R.id.et_new_moblie)
    EditText mNewMoblieEditText;
    @BindView(R.id.tv_sumbit)
    TextView mSumbitTextView;
    /**
     * Comes from the "mobile" intent extra and is null if the caller sent none; toResetMobile
     * refuses to continue when it is empty.
     */
    private String oldMobile;
    /**
     * Captured when submit is pressed and reused by the dialog text, the request and the success
     * handler, so edits made after submitting do not change what gets saved.
     */
    private String newMobile;
    /**
     * Created only when the user confirms; both presenter callbacks close it.
     */
    private Dialog mWaitDialog;
    private Employee employee;

    @Override
    public void initData(Bundle savedInstanceState) {
        getvDelegate().visible(true,mNavBack);
        mTitle.setText("更换手机号码");
        getData();
    }

    private void getData() {
        oldMobile = getIntent().getStringExtra("mobile");
        String employeeJson = SharedPref.getInstance(context).getString("employeeJson", null);
        // The parsed employee is kept so that, on success, its mobile can be replaced and the
        // whole object written back to the same preference key.
        employee = GsonUtils.parserJsonToArrayBean(employeeJson,Employee.class);
    }

    @Override
    public ChangeMobileSecondPresent newP() {
        return new ChangeMobileSecondPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_mobile_second;
    }


    @OnClick({R.id.nav_back, R.id.tv_sumbit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.tv_sumbit:
                // toResetMobile runs only when AppUtils.isFastClick() returns true for this press.
                if (AppUtils.isFastClick()){
                    toResetMobile();
                }
                break;
        }
    }

    private void toResetMobile() {
        // The checks run in order: old number present, new number non-empty, new number passes
        // StringUtil.isPhone. The first failure shows a toast and returns before any dialog
        // appears, so no request is sent.
        newMobile = mNewMoblieEditText.getText().toString().trim();
        if (!StringUtil.isNotEmpty(oldMobile,true)){
            getvDelegate().toastShort("获取旧手机号失败请重新登录");
            return;
        }
        if (!StringUtil.isNotEmpty(newMobile,true)){
            getvDelegate().toastShort("新手机号不能为空");
            return;
        }
        if (!StringUtil.isPhone(newMobile)){
            getvDelegate().toastShort("请输入正确的手机号");
            return;
        }
        showSureDialog();
    }

    private void showSureDialog() {
        CustomDialog customDialog = new CustomDialog(context, R.style.dialog, R.layout.dialog_custom, new CustomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean paramBoolean) {
                // A true flag means the user confirmed and the request goes out. Any other close
                // only shows a cancel toast and leaves the screen as it is.
                if (paramBoolean) {
                    // Opened before the request starts so that whichever callback answers has a
                    // dialog to close.
                    mWaitDialog = DialogThridUtils.showWaitDialog(context, "提交数据中...", false, true);
                    getP().resetMobile(oldMobile,newMobile);
                }else{
                    getvDelegate().toastShort("取消修改手机号");
                }
            }
        });
        // The confirmation text embeds newMobile, so the user sees the exact number that will be
        // sent.
        customDialog.setDialogOContent("修改后，将以"+newMobile+"作为账号登录，是否确认修改").setdialogImgStatus(0).setdialogTitleStatus(View.GONE).setdialogImgStatus(View.GONE).
                setSubmitText("确定").setCancelText("取消").setContentTStatus(View.GONE).show();
    }

    public void showResetMobileData(CommonResult data) {
        DialogThridUtils.closeDialog(mWaitDialog);
        if (data!=null){
            // Only a result code equal to "SUCCESS" counts as success. Any other code shows the
            // server's message, and null data shows a generic network-failure toast.
            if ("SUCCESS".equals(data.getResultCode())){
                // The local copies are updated only after the server accepts the change, and
                // before setResult and finish, so the caller reads the new number back from
                // preferences.
                employee.setMobile(newMobile);
                String s = new Gson().toJson(employee);
                SharedPref.getInstance(context).putString("employeeJson",s);
                SharedPref.getInstance(context).putString("mobile",newMobile);
                Intent intent = new Intent();
                intent.putExtra("newMobile",newMobile);
                // Result 105 is the code ChangePhoneActivity waits for on request 104; it passes
                // the intent with "newMobile" on to its own caller.
                setResult(105, intent);
                finish();
            }else{
                getvDelegate().toastShort(data.getMessage());
            }
        }else{
            getvDelegate().toastShort("网络请求失败");
        }
    }

    public void showResetMobileDataError(NetError error) {
        DialogThridUtils.closeDialog(mWaitDialog);
        // Any network error gives the same fixed toast and leaves the user on this screen.
        getvDelegate().toastShort("服务器开小差");
    }
}
