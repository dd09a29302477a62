/*
 * Binds or changes an Alipay or WeChat withdrawal account for the stored employee. The intent
 * supplies the pay method, a bind mode and any existing account number. initTitle uses these to
 * set the title and button text, and that button text then drives the whole flow. The user
 * requests an SMS code, which starts a 60-second countdown, then submits the form. The presenter
 * calls back with the result, which switches the screen to a status view and records the binding
 * in SharedPref.
 */
package com.dorvalix.outsource.mvp.view.activity.withdraw;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.AddAccountModel;
import com.dorvalix.outsource.mvp.model.CodeType;
import com.dorvalix.outsource.mvp.model.PayWay;
import com.dorvalix.outsource.mvp.model.SecurityCode;
import com.dorvalix.outsource.mvp.present.PToBindAct;
import com.dorvalix.outsource.util.DialogThridUtils;
import com.dorvalix.outsource.util.StringUtil;
import com.dorvalix.outsource.widget.EditTextLimitTextWatcher;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.Timer;
import java.util.TimerTask;

public class ToBindAct extends XActivity<PToBindAct> {

    @BindView(R.id.all_to_bind)
    AutoLinearLayout mBindAllayout;
    @BindView(R.id.et_phone_bind)
    EditText mPhoneEditText;
    @BindView(R.id.et_verification_code_bind)
    EditText mVerificationCodeEditText;
    @BindView(R.id.tv_verification_code_bind)
    TextView mVerificationTextView;
    @BindView(R.id.btn_bind)
    Button mBindButton;
    @BindView(R.id.all_bind_state)
    AutoLinearLayout mBindStateAllayout;
    @BindView(R.id.tv_bind_state)
    TextView mBindStateTextView;
    @BindView(R.id.et_account_num_bind)
    EditText mAccountNumEditText;
    @BindView(R.id.lt_main_title)
    TextView mTitle;
    @BindView(R.id.nav_back)
    ImageView navBack;

    /**
     * 0 means a new binding and 1 means a change; -1 means the extra was missing, in which case
     * initTitle leaves the layout's default texts.
     */
    private int isBind;
    private String accountNum;
    private PayWay payWay;
    private Timer timer;
    private TimerTask timerTask;
    private int timess;
    private String phone;
    private Dialog dialog;
    /**
     * Defaults to -1 when SharedPref has no stored id, and is sent to the presenter unchanged.
     */
    private int employee_id;
    private String employee_name;
    /**
     * Read in onBindClick before toAddAccount, which uses it to choose between adding and
     * updating.
     */
    private String buttonText;

    @Override
    public void initData(Bundle savedInstanceState) {

        getvDelegate().visible(true, navBack);
        Intent it = getIntent();
        payWay = (PayWay) it.getSerializableExtra("payWay");
        isBind = it.getIntExtra("isBind", -1);
        accountNum = it.getStringExtra("accountNum");
        employee_id = SharedPref.getInstance(context).getInt("employee_id", -1);
        employee_name = SharedPref.getInstance(context).getString("employee_name", "");
        initTitle();
        setListener();
    }

    private void setListener() {
        // The watchers get limits of 11 and 6 characters together with the messages to show when
        // the limit is passed.
        EditTextLimitTextWatcher watcher = new EditTextLimitTextWatcher(context, mPhoneEditText, 11, "手机号最多输入11位");
        mPhoneEditText.addTextChangedListener(watcher);

        EditTextLimitTextWatcher textWatcher = new EditTextLimitTextWatcher(context, mVerificationCodeEditText, 6, "验证码最多输入6位");
        mVerificationCodeEditText.addTextChangedListener(textWatcher);

    }

    private void initTitle() {
        if (payWay == PayWay.ALIPAY) {
            if (isBind == 0) {
                mTitle.setText("绑定支付宝");
                mBindButton.setText("立即绑定");
            } else if (isBind == 1) {
                mTitle.setText("修改支付宝绑定");
                mBindButton.setText("修改绑定");
                // Only change mode pre-fills the current account number.
                if (!TextUtils.isEmpty(accountNum)) {
                    mAccountNumEditText.setText(accountNum);
                }
            }
        } else if (payWay == PayWay.WECHAT) {
            if (isBind == 0) {
                mTitle.setText("绑定微信");
                mBindButton.setText("立即绑定");
            } else if (isBind == 1) {
                mTitle.setText("修改微信绑定");
                mBindButton.setText("修改绑定");
                if (!TextUtils.isEmpty(accountNum)) {
                    mAccountNumEditText.setText(accountNum);
                }
            }
        }
    }

    @OnClick({R.id.tv_verification_code_bind, R.id.btn_bind, R.id.nav_back})
    public void onBindClick(View view) {

        switch (view.getId()) {
            case R.id.tv_verification_code_bind:
                // trim removes only leading and trailing whitespace, so spaces inside the number
                // are kept for the isPhone check.
                phone = mPhoneEditText.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    getvDelegate().toastShort("手机号不能为空");
                } else {
                    boolean isPhone = StringUtil.isPhone(phone);
                    if (!isPhone) {
                        getvDelegate().toastShort("手机号格式不正确");
                    } else {
                        // The text view is made unclickable so the countdown cannot be restarted;
                        // stopTimer re-enables it.
                        getP().getSecurityCode(phone, CodeType.BIND_ACCOUNT.name());
                        startTimer();
                        mVerificationTextView.setClickable(false);
                    }
                }
                break;
            case R.id.btn_bind:
                buttonText = mBindButton.getText().toString().trim();
                // The button only shows this text after showAddAccountData succeeds, so this
                // branch returns result 100 to the caller.
                if ("完成".equals(buttonText)) {
                    setResult(100);
                    finish();
                } else {
                    toAddAccount();
                }

                break;
            case R.id.nav_back:
                finish();
                break;
        }

    }

    /**
     * Checks run in order: account, phone empty, phone format, code. The first failure shows a
     * toast and sends nothing. The local accountNum hides the field of the same name.
     */
    private void toAddAccount() {
        String accountNum = mAccountNumEditText.getText().toString().trim();
        String verificationCode = mVerificationCodeEditText.getText().toString().trim();
        phone = mPhoneEditText.getText().toString().trim();

        if (TextUtils.isEmpty(accountNum)) {
            getvDelegate().toastShort("账号不能为空");
        } else {
            if (TextUtils.isEmpty(phone)) {
                getvDelegate().toastShort("手机号不能为空");
            } else {
                if (!StringUtil.isPhone(phone)) {
                    getvDelegate().toastShort("手机号格式不正确");
                } else {
                    if (TextUtils.isEmpty(verificationCode)) {
                        getvDelegate().toastShort("验证码不能为空");
                    } else {
                        // The texts compared here are the ones initTitle sets for bind mode 0 and
                        // mode 1.
                        if ("立即绑定".equals(buttonText)) {
                            getP().addAccount(employee_id, accountNum, employee_name, payWay, phone, verificationCode);
                        } else if ("修改绑定".equals(buttonText)) {
                            getP().updateAccount(employee_id, accountNum, employee_name, payWay, phone, verificationCode);
                        }
                        // The wait dialog is closed by whichever presenter callback arrives,
                        // showAddAccountData or addAccountError.
                        dialog = DialogThridUtils.showWaitDialog(context, "正在提交中...", false, false);
                    }
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_to_bind;
    }

    @Override
    public PToBindAct newP() {
        return new PToBindAct();
    }

    /**
     * On success, the form is hidden, the status view is shown and the button changes so the next
     * click finishes. For a new binding, the "alipay" or "wechat" flag in SharedPref is set to 1.
     * The server's message is shown whether or not the result was SUCCESS.
     */
    public void showAddAccountData(AddAccountModel addAccountModel) {
        DialogThridUtils.closeDialog(dialog);
        if (addAccountModel != null) {
            if (addAccountModel.getResultCode().equals("SUCCESS")) {
                getvDelegate().gone(true, mBindAllayout);
                getvDelegate().visible(true, mBindStateAllayout);
                mBindButton.setText("完成");
                if (isBind == 0) {
                    mBindStateTextView.setText("绑定成功");
                    if (payWay == PayWay.ALIPAY) {
                        SharedPref.getInstance(context).putInt("alipay", 1);
                    } else if (payWay == PayWay.WECHAT) {
                        SharedPref.getInstance(context).putInt("wechat", 1);
                    }
                } else if (isBind == 1) {
                    mBindStateTextView.setText("修改绑定成功");
                }
            }
            getvDelegate().toastShort(addAccountModel.getMessage());
        }
    }

    public void addAccountError(NetError error) {
        DialogThridUtils.closeDialog(dialog);
        getvDelegate().toastShort("网络异常");
    }

    public void showSecurityCodeData(SecurityCode securityCode) {
        if (securityCode != null) {
            if (securityCode.getResultCode().equals("SUCCESS")) {
                mVerificationTextView.setClickable(false);
            }
        }
    }

    /**
     * A failed code request ends the countdown at once, so the user can ask again without waiting.
     */
    public void getSecurityCodeError(NetError error) {
        stopTimer();
    }


    /**
     * The text view shows "(60s)" at once and then counts down once per second. On the 60th tick
     * it reaches 0 and stopTimer restores the clickable label. Ticks are posted to the UI thread
     * because TimerTask runs on the Timer's thread.
     */
    private void startTimer() {
        timess = 60;
        mVerificationTextView.setText("(" + timess + "s)");
        // stopTimer sets both fields to null, and a cancelled Timer cannot be scheduled again, so
        // each countdown creates new ones.
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    ToBindAct.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            timess--;
                            if (timess <= 0) {
                                stopTimer();
                            } else {
                                mVerificationTextView.setText("(" + timess + "s)");
                            }

                        }
                    });
                }
            };
        }

        if (timer == null) {
            timer = new Timer();
        }

        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * Also called from onDestroy and from getSecurityCodeError, not only from the last tick.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        mVerificationTextView.setClickable(true);
        mVerificationTextView.setText("获取验证码");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the Timer thread, so no tick tries to update views after the
        // activity is destroyed.
        stopTimer();
    }
}
