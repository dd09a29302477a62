/*
 * Handles the second login step for a phone number passed in the intent, using either a password
 * or an SMS code as chosen by the "loginType" extra (0 or 1). Clicks hand requests to
 * RealLogintPresent. The public show* methods take the results: showData and showError for login,
 * showCodeData and showCodeError for code requests. A successful single-company login stores the
 * employee in SharedPref, registers JPush tags and an alias, records the sign-in and opens
 * LoginCompleteActivity. A user with several companies is sent to ChangeCompanyActivity instead.
 * After a code is sent, a 60-second Timer countdown blocks requesting another one.
 */
package com.dorvalix.outsource.mvp.view.activity.login;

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
import com.dorvalix.outsource.mvp.view.activity.changecompany.ChangeCompanyActivity;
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

public class RealLoginActivity extends XActivity<RealLogintPresent> {

    @BindView(R.id.tv_verification_code)
    TextView mVerificationCodeTextView;
    @BindView(R.id.again_verification_code_time)
    AutoLinearLayout mAgainVerificationCodeTime;
    @BindView(R.id.tv_send_again_time)
    TextView mSendAgainTimeTextView;
    @BindView(R.id.rl_verification)
    AutoRelativeLayout mVerificationCodeRelativeLayout;
    @BindView(R.id.rl_pwd_login)
    AutoRelativeLayout mPwdLoginRelativeLayout;
    @BindView(R.id.et_pwd_code)
    EditText mPwdEditText;
    @BindView(R.id.btn_real_login)
    Button mRealLoginButton;
    @BindView(R.id.btn_verification_code)
    AutoLinearLayout mVerificationButton;
    @BindView(R.id.et_verification_code)
    EditText mVerificationCodeEditText;


    /**
     * Defaults to -1 when the extra is missing. In that case no branch in initUI or realLogin
     * runs, so both panels keep their inflated state and the login button does nothing.
     */
    private int loginType;
    private String phoneNumber;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Seconds left in the resend countdown; it is changed only on the UI thread.
     */
    private int timess;
    /**
     * The wait dialog opened when a login request is sent; showData and showError close it.
     */
    private Dialog dialog;


    @Override
    public RealLogintPresent newP() {
        return new RealLogintPresent();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_real_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loginType = getIntent().getIntExtra("loginType", -1);
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        initUI();
    }

    private void initUI() {
        switch (loginType) {
            case -1:
                break;
            case 0://用户名密码登陆
                getvDelegate().gone(true, mVerificationCodeRelativeLayout);
                getvDelegate().visible(true, mPwdLoginRelativeLayout);
                break;
            case 1://验证码登陆
                getvDelegate().visible(true, mVerificationCodeRelativeLayout);
                getvDelegate().gone(true, mPwdLoginRelativeLayout);
                break;
        }
    }


    @OnClick({R.id.close_icon, R.id.btn_real_login, R.id.btn_verification_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_icon:
                finish();
                break;
            case R.id.btn_verification_code:
                getVerificationCode();
                break;
            case R.id.btn_real_login:
                realLogin();
                break;
        }
    }

    private void realLogin() {
        switch (loginType) {
            case 0://用户名密码登陆
                String pwd = mPwdEditText.getText().toString().trim();
                // Blank or whitespace-only input only shows a toast and sends no request.
                if (!StringUtil.isNotEmpty(pwd, true)) {
                    getvDelegate().toastShort("请输入登录密码");
                } else {
                    // The phone number is not validated on this path, unlike when a code is
                    // requested.
                    getP().pwdLogin(phoneNumber, pwd);
                    dialog = DialogThridUtils.showWaitDialog(context, "努力登录中...", false, false);
                }
                break;
            case 1://验证码登陆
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

    private void getVerificationCode() {
        // Invalid numbers are rejected before any request is made, so no countdown starts for
        // them.
        if (!StringUtil.isPhone(phoneNumber)) { //监测手机号码格式
            getvDelegate().toastShort("手机号格式不正确");
        } else {
            // Sends the enum constant's name as the code type string.
            getP().getVerificationCode(phoneNumber, CodeType.LOGIN_ONLY_MOBILE.name());
        }
    }


    private void startTimer() {
        // Resetting before the early return below is what makes a repeated success restart the
        // count at 60 without adding a second task.
        timess = 60;
        mSendAgainTimeTextView.setText(timess + "s");
        // A second reply while the countdown runs only restarts it from 60.
        if (timerTask != null) {
            return;
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    try {
                        // TimerTask runs on the Timer's own thread, so the counter and the label
                        // are changed on the UI thread.
                        RealLoginActivity.this.context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Trace: the first tick shows 59s; on the 60th tick timess reaches
                                // 0 and stopTimer runs, so 0s is never displayed.
                                timess--;
                                if (timess <= 0) {
                                    stopTimer();
                                    return;
                                }
                                mSendAgainTimeTextView.setText(timess + "s");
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
        // The first tick comes one second after scheduling, then one every second.
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * Runs from the last tick on the UI thread. It clears both timer objects so that the next
     * startTimer builds new ones, then brings the resend button back.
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
        mVerificationButton.setClickable(true);
        mVerificationCodeTextView.setText("重新发送");
        getvDelegate().gone(true, mAgainVerificationCodeTime);
        getvDelegate().visible(true, mVerificationCodeTextView);
    }


    public void showError(NetError e) {
        // Any failure closes the dialog and shows the same timeout message; the error itself is
        // not inspected.
        DialogThridUtils.closeDialog(dialog);
        getvDelegate().toastShort("网络超时，请稍后重试");
    }

    public void showData(LoginResult result) {
        DialogThridUtils.closeDialog(dialog);

        if (result.getResultCode().equals("SUCCESS")) {//登陆成功
            Employee employee = result.getResult();
            // Saves the typed number. On the single-company path, saveUserInfo then overwrites it
            // with the employee's own mobile.
            SharedPref.getInstance(context).putString("mobile", phoneNumber);

            // In the multi-company case only the mobile is saved, and this screen stays open under
            // ChangeCompanyActivity.
            if (employee.isIs_one_company()) {

                SharedPref.getInstance(context).putBoolean("IS_LOGIN_STATUS", true);

                saveUserInfo(employee);

                //配置tag标签,用于推送
                setTagsOrAlias(employee, false);

                //配置alias别名,用于推送
                setTagsOrAlias(employee, true);

                // The numeric employee id is turned into a string by concatenation.
                MobclickAgent.onProfileSignIn("enCodeLogin",employee.getEmployee_id()+"");

                Router.newIntent(context)
                        .to(LoginCompleteActivity.class)
                        .launch();
                RealLoginActivity.this.finish();
            } else {
                Router.newIntent(context)
                        .to(ChangeCompanyActivity.class)
                        .putInt("type", 1)
                        .launch();
            }
        } else {
            String fail = result.getMessage();
            getvDelegate().toastShort(fail);
        }
    }

    /**
     * 配置JPush的tag或alias
     *
     * @param isAlias  true为设置别名，false为设置标签
     */
    private void setTagsOrAlias(Employee employee, boolean isAlias) {
        // Called twice after login, once for tags and once for the alias. Both calls build the
        // same values, and isAliasAction picks which one is applied. In NORMAL, company 5 and
        // employee 12 give alias "N5mbs12" and tag "N5". An appType that is not listed leaves the
        // alias null and the tag set empty.
        if (employee != null) {
            Set<String> tags = new HashSet<>();
            String alias = null;

            switch (Api.appType) {
                case DEVELOP:
                case TEST:
                    alias = "T" + employee.getCompany_id() + "mbs" + employee.getEmployee_id();
                    tags.add("T" + employee.getCompany_id());
                    break;
                case NORMAL:
                    alias = "N" + employee.getCompany_id() + "mbs" + employee.getEmployee_id();
                    tags.add("N" + employee.getCompany_id());
                    break;
            }

            TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
            tagAliasBean.action = 2;
            // The shared counter is increased before use, so each request passes a new sequence
            // number to handleAction.
            TagAliasOperatorHelper.sequence++;
            tagAliasBean.tags = tags;
            tagAliasBean.alias = alias;
            tagAliasBean.isAliasAction = isAlias;

            TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
        }
    }

    /**
     * Stores the main fields one by one and also the whole employee as JSON, which
     * LoginCompleteActivity reads back. The token is stored as its own JSON string and roleGrade
     * as text.
     */
    private void saveUserInfo(Employee employee) {
        SharedPref.getInstance(context).putInt("employee_id", employee.getEmployee_id());
        SharedPref.getInstance(context).putString("employee_name", employee.getEmployee_name());
        SharedPref.getInstance(context).putString("mobile", employee.getMobile());
        UserAppToken userAppToken = employee.getUserAppToken();
        String userAppTokenJson = new Gson().toJson(userAppToken);
        SharedPref.getInstance(context).putString("userAppToken", userAppTokenJson);
        String employeeJson = new Gson().toJson(employee);
        SharedPref.getInstance(context).putInt("company_id", employee.getCompany_id());
        SharedPref.getInstance(context).putString("company_name", employee.getCompany_name());
        SharedPref.getInstance(context).putString("employeeJson", employeeJson);
        SharedPref.getInstance(context).putInt("monitor_status", employee.getMonitor_status());
        SharedPref.getInstance(context).putString("roleGrade", employee.getRoleGrade() + "");
    }

    public void showCodeError(NetError e) {
        getvDelegate().toastShort("验证码请求失败请重试");
    }


    public void showCodeData(SecurityCode securityCode) {
        // On success the button is disabled and its label is swapped for the countdown. On failure
        // the server message is shown and the button stays usable.
        if (securityCode.getResultCode().equals("SUCCESS")) {
            mVerificationButton.setClickable(false);
            getvDelegate().visible(true, mAgainVerificationCodeTime);
            getvDelegate().gone(true, mVerificationCodeTextView);
            startTimer();
        } else {
            getvDelegate().toastShort(securityCode.getMessage());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the timer objects are cancelled here, not stopTimer, so no tick runs after
        // destruction and no view is touched during teardown.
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
