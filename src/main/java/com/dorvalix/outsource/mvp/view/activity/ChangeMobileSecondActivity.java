/*
 * Second step of changing the account phone number. It reads the old number from the launching
 * intent and the cached employee JSON, checks the number the user typed, asks for confirmation in
 * a dialog, and then calls the presenter's resetMobile. The presenter reports back through
 * showResetMobileData or showResetMobileDataError, and both close the wait dialog opened on
 * confirm. On a SUCCESS result the new number is written into the cached employee and into the
 * separate mobile preference. It is then returned to the caller with result code 105 and the
 * activity finishes.
 */
package com.dorvalix.outsource.mvp.view.activity;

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

/**
 * <p>描述：修改手机号</p>
 */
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
     * oldMobile comes from the "mobile" intent extra. newMobile is captured when submit is pressed
     * and is reused by the dialog text, the request and the success handler.
     */
    private String oldMobile;
    private String newMobile;
    /**
     * Opened when the user confirms in the dialog; both presenter callbacks close it.
     */
    private Dialog mWaitDialog;
    /**
     * Deserialized from the "employeeJson" preference in getData; it is changed and written back
     * only after a successful reset.
     */
    private Employee employee;


    @Override
    public void initData(Bundle savedInstanceState) {
        getvDelegate().visible(true, mNavBack);
        mTitle.setText("更换手机号码");
        getData();
    }

    private void getData() {
        //获取上一个页面传递的旧手机号
        oldMobile = getIntent().getStringExtra("mobile");
        //获取用户信息
        String employeeJson = SharedPref.getInstance(context).getString("employeeJson", null);
        // The cached JSON is parsed back into one Employee object, so the success path can rewrite
        // it with the new number.
        employee = GsonUtils.parserJsonToArrayBean(employeeJson, Employee.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_mobile_second;
    }

    @Override
    public ChangeMobileSecondPresent newP() {
        return new ChangeMobileSecondPresent();
    }

    @OnClick({R.id.tv_sumbit, R.id.nav_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sumbit:
                // The submit path goes on only when AppUtils.isFastClick() returns true; the
                // binding's debouncing listener already sits in front of this handler.
                if (AppUtils.isFastClick()) {
                    toResetMobile();
                }
                break;
            case R.id.nav_back:
                //返回
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 判断是否修改手机号
     */
    private void toResetMobile() {
        //新手机号
        newMobile = mNewMoblieEditText.getText().toString().trim();
        // Checks run in order and stop at the first failure: a missing old number, then an empty
        // new number, then the StringUtil.isPhone format check. Only input that passes all three
        // reaches the confirmation dialog.
        if (!StringUtil.isNotEmpty(oldMobile, true)) {
            //旧手机号
            getvDelegate().toastShort("获取旧手机号失败请重新登录");
        } else if (!StringUtil.isNotEmpty(newMobile, true)) {
            getvDelegate().toastShort("新手机号不能为空");
        } else if (!StringUtil.isPhone(newMobile)) {
            getvDelegate().toastShort("请输入正确的手机号");
        } else {
            showSureDialog();
        }

    }

    /**
     * 弹出修改提示
     */
    private void showSureDialog() {
        // Confirming opens the wait dialog before the request, so the response handlers have that
        // dialog to close. Cancelling only shows a toast and leaves the typed number in the field.
        new CustomDialog(context, R.style.dialog, R.layout.dialog_custom,
                new CustomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            mWaitDialog = DialogThridUtils.showWaitDialog(context, "提交数据中...", false, true);
                            getP().resetMobile(oldMobile,newMobile);
                        } else {
                            getvDelegate().toastShort("取消修改手机号");
                        }
                    }
                }).setDialogOContent("修改后，将以" + newMobile + "作为账号登录，是否确认修改")
                .setdialogImgStatus(0)
                .setdialogTitleStatus(8)
                .setdialogImgStatus(8)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setContentTStatus(8).show();
    }

    public void showResetMobileData(CommonResult commentResult) {
        DialogThridUtils.closeDialog(mWaitDialog);
        if (commentResult != null) {
            // Both preference keys are updated so the cached employee and the standalone mobile
            // value agree. The "newMobile" extra and result code 105 are what ChangePhoneActivity
            // matches in onActivityResult.
            if ("SUCCESS".equals(commentResult.getResultCode())) {
                employee.setMobile(newMobile);
                String employeeJson = new Gson().toJson(employee);
                SharedPref.getInstance(context).putString("employeeJson", employeeJson);
                SharedPref.getInstance(context).putString("mobile", newMobile);
                //回传新手机号码
                Intent intent=new Intent();
                intent.putExtra("newMobile",newMobile);
                setResult(105,intent);
                finish();
            } else {
                // A non-SUCCESS result keeps the page open and shows the server's message, so the
                // user can edit the number and submit again.
                getvDelegate().toastShort(commentResult.getMessage());
            }
        } else {
            getvDelegate().toastShort("网络请求失败");
        }
    }

    /**
     * A network failure only closes the wait dialog and shows a toast; no cached data is changed.
     */
    public void showResetMobileDataError(NetError error) {
        DialogThridUtils.closeDialog(mWaitDialog);
        getvDelegate().toastShort("服务器开小差");
    }
}
