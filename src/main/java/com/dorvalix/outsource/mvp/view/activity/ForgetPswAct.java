/*
 * Lets a user reset a forgotten password by mobile number through ForgetPswActPresent. Tapping the
 * code area validates the number, disables the area and shows a 60-second countdown while the
 * presenter requests a FIND_PASSWORD code, and the end of the countdown re-enables it. Confirm
 * validates the number, the code and the new password in turn before asking the presenter to
 * reset. showDataCode and showData show the server message, and a successful reset closes the
 * screen.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.CodeType;
import com.dorvalix.outsource.mvp.model.FindPasswordByMobile;
import com.dorvalix.outsource.mvp.model.SecurityCode;
import com.dorvalix.outsource.mvp.present.ForgetPswActPresent;
import com.dorvalix.outsource.util.StringUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;

public class ForgetPswAct extends XActivity<ForgetPswActPresent> {

    @BindView(R.id.reset_et_mobile)
    EditText resetMobile;
    @BindView(R.id.reset_et_code)
    EditText etVerificationCode;
    @BindView(R.id.get_verification)
    TextView tvGetVerification;
    @BindView(R.id.tv_send_again_time)
    TextView sendAgainTime;
    @BindView(R.id.reset_send)
    TextView tvResetSend;
    @BindView(R.id.autoLinearLayout)
    AutoLinearLayout btnSecurityCode;
    @BindView(R.id.again_verification_code_time)
    AutoLinearLayout againVerificationCodeTime;
    @BindView(R.id.et_newPwd)
    EditText etNewPwd;


    private String mobile;

    private String code;

    /**
     * Starts this screen from any activity through the router, with an empty bundle.
     */
    public static void launch(Activity activity) {
        Router.newIntent(activity)
                .to(ForgetPswAct.class)
                .data(new Bundle())
                .launch();
    }


    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_psw;
    }

    @Override
    public ForgetPswActPresent newP() {
        return new ForgetPswActPresent();
    }


    /**
     * Close finishes the screen, the code area requests a code and confirm tries the reset.
     */
    @OnClick({R.id.close_icon,
            R.id.autoLinearLayout,
            R.id.btn_confirm})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.close_icon:
                finish();
                break;
            case R.id.autoLinearLayout: //点击获取验证码
                getVerificationCode();
                break;
            case R.id.btn_confirm: //点击确认
                ResetPwd();
                break;
        }
    }

    private void getVerificationCode() {
        // Whitespace is removed everywhere, not only trimmed, so "123 456" is checked as "123456".
        mobile = StringUtils.deleteWhitespace(resetMobile.getText().toString());
        if (!TextUtils.isEmpty(mobile)) {
            if (!StringUtil.isPhone(mobile)) {
                getvDelegate().toastShort("请输入正确的手机号号码");
            } else {
                // The area is made unclickable before the request, so a repeat tap cannot start a
                // second countdown. stopTimer makes it clickable again.
                btnSecurityCode.setClickable(false);
                getvDelegate().gone(true, tvGetVerification);
                getvDelegate().visible(true, againVerificationCodeTime);
                // The countdown starts at once, not on a server reply.
                startTimer();
                getP().getVerificationCode(mobile, CodeType.FIND_PASSWORD.name());
            }
        } else {
            getvDelegate().toastShort("手机号码不能为空");
        }
    }

    /**
     * Checks run in order and only the first failure is shown. The presenter is called only when
     * all of them pass.
     */
    private void ResetPwd() {
        String newPwd = StringUtils.deleteWhitespace(etNewPwd.getText().toString());
        String verificationCode = StringUtils.deleteWhitespace(etVerificationCode.getText().toString());
        String etMobile = StringUtils.deleteWhitespace(resetMobile.getText().toString());
        if (!TextUtils.isEmpty(etMobile)) {
            if (!StringUtil.isPhone(etMobile)) {
                getvDelegate().toastShort("输入手机正确的手机号码");
            } else if (TextUtils.isEmpty(verificationCode)) {
                getvDelegate().toastShort("输入验证码不能为空");
            } else if (TextUtils.isEmpty(newPwd)) {
                getvDelegate().toastShort("输入密码不能为空");
            } else if (!StringUtil.isMatcherNumOrLetter(newPwd)) {
                getvDelegate().toastShort("密码为8-16位数组字母组合");
            } else {
                getP().loadResetPwdData(etMobile, newPwd, verificationCode);
            }
        } else {
            getvDelegate().toastShort("手机号码不能为空");
        }
    }

    /**
     * Seconds left in the code countdown, changed on the UI thread.
     */
    private int timess;
    private Timer timer;
    private TimerTask timerTask;

    /**
     * Example: shows "60s", then "59s" after 1 s, and so on. On the 60th tick timess reaches 0 and
     * stopTimer restores the code area, about 60 s after the tap.
     */
    private void startTimer() {
        timess = 60;
        sendAgainTime.setText(timess + "s");
        if (timerTask == null) {
            // An existing task is reused. stopTimer nulls it, so a fresh one is made for the next
            // countdown.
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Timer runs on its own thread, so each tick moves to the UI thread before
                    // touching timess and the views.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            timess--;
                            if (timess <= 0) {
                                stopTimer();
                            } else {
                                sendAgainTime.setText(timess + "s");
                            }
                        }
                    });

                }
            };
        }

        // A cancelled Timer cannot schedule again, which is why stopTimer drops it and a new one
        // is created here.
        if (timer == null) {
            timer = new Timer();
        }

        timer.schedule(timerTask, 1000, 1000); // 1s后启动任务，每1s执行一次
    }

    private void stopTimer() {

        // Cancels both and clears the references so startTimer builds new ones.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        btnSecurityCode.setClickable(true);
        getvDelegate().gone(true, againVerificationCodeTime);
        getvDelegate().visible(true, tvGetVerification);
    }

    public void showError(NetError error) {
    }

    /**
     * Shows the server message either way, and only "SUCCESS" closes the screen.
     */
    public void showData(FindPasswordByMobile resetPwdResult) {
        if (resetPwdResult.getResultCode().equals("SUCCESS")) {
            getvDelegate().toastShort(resetPwdResult.getMessage());
            finish();
        } else {
            getvDelegate().toastShort(resetPwdResult.getMessage());
        }
    }

    public void showDataError(NetError error) {

    }

    /**
     * Keeps the returned code in the code field on success. The message is shown in both cases.
     */
    public void showDataCode(SecurityCode securityCode) {
        if (securityCode.getResultCode().equals("SUCCESS")) {
            code = securityCode.getResult();
            getvDelegate().toastShort(securityCode.getMessage());
        } else {
            getvDelegate().toastShort(securityCode.getMessage());
        }
    }
}
