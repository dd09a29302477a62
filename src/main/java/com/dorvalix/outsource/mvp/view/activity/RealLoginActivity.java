/*
 * Runs the second login step for a phone number passed in by the caller, showing a password field
 * or a verification-code field according to the loginType extra. Clicks go through onViewClicked,
 * which either requests a code or submits a login through the presenter; the public show* methods
 * then handle each outcome. A successful code request disables the send-code button and starts a
 * one-second countdown from 60 that re-enables it at zero. A successful login stores the employee
 * profile in SharedPref, registers a push tag for the employee's company, opens
 * LoginCompleteActivity and finishes this screen. The wait dialog opened before each login request
 * is closed in both login callbacks.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.jpush.TagAliasOperatorHelper;
import com.dorvalix.outsource.mvp.model.CodeType;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.LoginResult;
import com.dorvalix.outsource.mvp.model.SecurityCode;
import com.dorvalix.outsource.mvp.model.UserAppToken;
import com.dorvalix.outsource.mvp.present.RealLogintPresent;
import com.dorvalix.outsource.net.Api;
import com.dorvalix.outsource.util.DialogThridUtils;
import com.dorvalix.outsource.util.StringUtil;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 登录界面（密码登录或验证码登录）
 */

public class RealLoginActivity extends XActivity<RealLogintPresent> {

    @BindView(R.id.et_pwd_code)
    EditText mPwdEditText;
    @BindView(R.id.rl_pwd_login)
    AutoRelativeLayout mPwdLoginRelativeLayout;
    @BindView(R.id.et_verification_code)
    EditText mVerificationCodeEditText;
    @BindView(R.id.tv_verification_code)
    TextView mVerificationCodeTextView;
    @BindView(R.id.btn_verification_code)
    AutoLinearLayout mVerificationButton;
    @BindView(R.id.again_verification_code_time)
    AutoLinearLayout mAgainVerificationCodeTime;
    @BindView(R.id.tv_send_again_time)
    TextView mSendAgainTimeTextView;
    @BindView(R.id.rl_verification)
    AutoRelativeLayout mVerificationCodeRelativeLayout;
    @BindView(R.id.btn_real_login)
    Button mRealLoginButton;
    /**
     * 0 selects password login and 1 selects code login; -1 when the intent has no extra, in which
     * case initUI leaves both layouts as inflated and realLogin does nothing.
     */
    private int loginType;

    /**
     * May be null when the extra is absent; it is format-checked with StringUtil.isPhone only
     * before a code request, not before login.
     */
    private String phoneNumber;
    /**
     * Seconds left in the resend countdown; after startTimer seeds it, it is decremented only
     * inside the runOnUiThread block.
     */
    private int timess;
    /**
     * Timer and task are set back to null whenever they are cancelled, so the next startTimer
     * builds new ones, because a cancelled Timer or TimerTask cannot be scheduled again.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Wait dialog from the most recent realLogin call; closed by showData and showError.
     */
    private Dialog dialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        loginType = getIntent().getIntExtra("loginType", -1);
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        initUI();
    }

    private void initUI() {
        // Values other than 0 and 1 match no case and also leave the layout untouched.
        if (loginType != -1) {
            switch (loginType) {
                case 0:
                    // Password mode: code layout hidden, password layout shown; case 1 does the
                    // reverse.
                    getvDelegate().gone(true, mVerificationCodeRelativeLayout);
                    getvDelegate().visible(true, mPwdLoginRelativeLayout);
                    break;
                case 1:
                    getvDelegate().visible(true, mVerificationCodeRelativeLayout);
                    getvDelegate().gone(true, mPwdLoginRelativeLayout);
                    break;
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_real_login;
    }

    @Override
    public RealLogintPresent newP() {
        return new RealLogintPresent();
    }


    @OnClick({R.id.close_icon, R.id.btn_verification_code, R.id.btn_real_login})
    public void onViewClicked(View view) {

        // Single handler for the close icon, the send-code button and the login button.
        switch (view.getId()) {
            //关闭登录
            case R.id.close_icon:
                finish();
                break;
            //获取验证码
            case R.id.btn_verification_code:
                getVerificationCode();
                break;
            //登录
            case R.id.btn_real_login:
                realLogin();
                break;
        }
    }

    /**
     * 登录操作
     */
    private void realLogin() {
        // Picks the request by loginType, reading only the field that mode shows.
        switch (loginType) {
            //密码登录
            case 0:
                String pwdString = mPwdEditText.getText().toString().trim();
                // When isNotEmpty rejects the trimmed text only a toast is shown; the presenter is
                // not called and no dialog opens.
                if (!StringUtil.isNotEmpty(pwdString, true)) {
                    getvDelegate().toastShort("请输入登录密码");
                } else {
                    getP().pwdLogin(phoneNumber, pwdString);
                    // The dialog is stored in the field so that whichever login callback runs can
                    // close it.
                    dialog = DialogThridUtils.showWaitDialog(context, "努力登录中...", false, false);
                }
                break;
            //验证码登录
            case 1:
                String verificationCode = mVerificationCodeEditText.getText().toString().trim();
                if (!StringUtil.isNotEmpty(verificationCode, true)) {
                    getvDelegate().toastShort("请输入验证码");
                } else {
                    getP().loadShortcutLogData(phoneNumber, verificationCode);
                    dialog = DialogThridUtils.showWaitDialog(context, "努力登录中...", false, false);
                }
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getVerificationCode() {
        // An invalid or null phone only toasts; no request is sent and the button state is
        // unchanged.
        if (!StringUtil.isPhone(phoneNumber)) {
            getvDelegate().toastShort("手机号格式不正确");
        } else {
            // The code type is sent as the enum constant's name string.
            getP().getVerificationCode(phoneNumber, CodeType.LOGIN_ONLY_MOBILE.name());
        }
    }

    //开始倒计时
    private void startTimer() {

        // Trace: the label shows 60s at once; each tick one second later decrements and shows 59s,
        // 58s and so on, and the tick that brings it to 0 calls stopTimer instead, about 60
        // seconds after the start.
        timess = 60;

        mSendAgainTimeTextView.setText(timess + "s");
        // An existing task is reused; stopTimer and onDestroy null it so a restart gets a new one.
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    try {
                        // TimerTask.run executes on the Timer's background thread, so the counter
                        // and the label are only touched inside runOnUiThread.
                        context.runOnUiThread(new Runnable() {
                            public void run() {
                                timess--;
                                if (timess <= 0) {
                                    stopTimer();
                                } else {
                                    mSendAgainTimeTextView.setText(timess + "s");
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }

        if (timer == null) {
            timer = new Timer();
        }
        // First tick after 1000 ms, then every 1000 ms.
        timer.schedule(timerTask, 1000, 1000);
    }

    //停止倒计时
    private void stopTimer() {
        // Both are cancelled and nulled so the next startTimer can schedule again, then the
        // send-code button is restored with its resend label and the countdown row hidden.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        mVerificationButton.setClickable(true);
        mVerificationCodeTextView.setText("重新发送");
        getvDelegate().gone(true, mAgainVerificationCodeTime);
        getvDelegate().visible(true, mVerificationCodeTextView);
    }

    /**
     * 登录接口回调
     *
     * @param error
     */
    public void showError(NetError error) {
        // Any network error gets the same timeout toast; the entered text stays, so the user can
        // tap login again.
        DialogThridUtils.closeDialog(dialog);
        getvDelegate().toastShort("网络超时，请稍后重试");
    }

    /**
     * 登录接口回调
     *
     * @param loginResult
     */
    public void showData(LoginResult loginResult) {
        DialogThridUtils.closeDialog(dialog);
        // On success the steps run in order: login flag, saved profile, push tag, analytics
        // sign-in, then LoginCompleteActivity.
        if (loginResult.getResultCode().equals("SUCCESS")) {
            Employee employeeResult = loginResult.getResult();

            // The login flag is written before the profile fields, all through the same SharedPref
            // instance.
            SharedPref.getInstance(context).putBoolean("IS_LOGIN_STATUS", true);
            saveUserInfo(employeeResult);

            setTags(employeeResult);

            //统计登录账号
            MobclickAgent.onProfileSignIn("enCodeLogin", employeeResult.getEmployee_id()+"");

            Router.newIntent(context)
                    .to(LoginCompleteActivity.class)
                    .launch();

            // Finishing removes this screen from the back stack once the next one is launched.
            context.finish();

        } else {
            // The server's message is shown; the dialog is already closed, so the user can retry.
            getvDelegate().toastShort(loginResult.getMessage());
        }

    }

    /**
     * 设置极光标签
     */
    private void setTags(Employee employeeResult) {
        // A null employee skips tagging. The tag is a prefix plus the company id: T for DEVELOP
        // and TEST, N for NORMAL, so company 42 on NORMAL gives N42; any other appType leaves the
        // set empty.
        if (employeeResult != null) {
            Set<String> tags = new HashSet<>();
            switch (Api.appType) {
                case DEVELOP:
                case TEST:
                    tags.add("T" + employeeResult.getCompany_id());
                    break;
                case NORMAL:
                    tags.add("N" + employeeResult.getCompany_id());
                    break;
            }
            // Tags are set here, not an alias, hence isAliasAction is false.
            boolean isAliasAction = false;
            TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
            tagAliasBean.action = 2;
            // The shared static sequence is incremented before use, so each request passes a new
            // number alongside its bean.
            TagAliasOperatorHelper.sequence++;
            tagAliasBean.tags = tags;
            tagAliasBean.isAliasAction = isAliasAction;
            TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);

        }
    }

    /**
     * 保存用户登录的相关信息
     */
    private void saveUserInfo(Employee employee) {

        // Each field gets its own key, and the token and the whole employee are also stored as
        // Gson JSON strings.
        SharedPref.getInstance(context).putInt("employee_id", employee.getEmployee_id());
        SharedPref.getInstance(context).putString("employee_name", employee.getEmployee_name());

        SharedPref.getInstance(context).putString("mobile", employee.getMobile());
        //赋值userAppToken数据
        UserAppToken userAppToken = employee.getUserAppToken();
        String userAppTokenJson = new Gson().toJson(userAppToken);
        SharedPref.getInstance(context).putString("userAppToken", userAppTokenJson);
        String employeeJson = new Gson().toJson(employee);
        // 账号信息
        SharedPref.getInstance(context).putInt("company_id", employee.getCompany_id());
        SharedPref.getInstance(context).putString("company_name", employee.getCompany_name());
        SharedPref.getInstance(context).putString("employeeJson", employeeJson);
        SharedPref.getInstance(context).putString("employeeJson", employeeJson);
        SharedPref.getInstance(context).putInt("monitor_status", employee.getMonitor_status());
    }

    /**
     * 验证码接口回调
     *
     * @param error
     */
    public void showCodeError(NetError error) {
        // Only a toast: the button stays clickable and no countdown starts, so the user can
        // request again.
        getvDelegate().toastShort("验证码请求失败请重试");
    }

    /**
     * 验证码接口回调
     *
     * @param securityCode
     */
    public void showCodeData(SecurityCode securityCode) {
        // On success the button is disabled and the countdown row replaces the label until
        // stopTimer reverses this; otherwise the server's message is shown.
        if (securityCode.getResultCode().equals("SUCCESS")) {
            mVerificationButton.setClickable(false);
            getvDelegate().visible(true, mAgainVerificationCodeTime);
            getvDelegate().gone(true, mVerificationCodeTextView);
            //倒计时
            startTimer();
        } else {
            getvDelegate().toastShort(securityCode.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels any running countdown so no tick runs after the activity is gone; the button
        // state is not restored here.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }
}
