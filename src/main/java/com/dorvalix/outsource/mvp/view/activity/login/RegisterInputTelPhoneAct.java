/*
 * Handles the first registration step. The user enters a phone number, requests a verification
 * code through RegisterInputTelPhonePresent, then continues to RegisterAct with the number and the
 * typed code. A SUCCESS reply in showData hides the request label, shows a countdown and makes the
 * request button unclickable. A Timer counts down 60 seconds, and then stopTimer restores all
 * three. Each tick is posted back to the UI thread, and timess, timer and timerTask are shared
 * between startTimer, its task and stopTimer.
 */
package com.dorvalix.outsource.mvp.view.activity.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.CodeType;
import com.dorvalix.outsource.mvp.model.SecurityCode;
import com.dorvalix.outsource.mvp.present.RegisterInputTelPhonePresent;
import com.dorvalix.outsource.util.StringUtil;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;

public class RegisterInputTelPhoneAct extends XActivity<RegisterInputTelPhonePresent> {
    private static final String THIS_FILE = "RegisterInputTelPhoneAct";
    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;
    @BindView(R.id.again_verification_code_time)
    AutoLinearLayout againVerificationCodeTime;
    @BindView(R.id.tv_send_again_time)
    TextView sendAgainTime;
    @BindView(R.id.btn_security_code)
    AutoLinearLayout btnSecurityCode;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.et_tel)
    EditText etPhone;
    private String phoneNum;
    /**
     * Seconds left in the resend countdown. startTimer resets it to 60, and each tick decrements
     * it on the UI thread.
     */
    private int timess;
    private Timer timer;
    private String securityCodeResult;
    private TimerTask timerTask;
    private ProgressDialog progressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_input_tel_phone;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public RegisterInputTelPhonePresent newP() {
        return new RegisterInputTelPhonePresent();
    }

    @OnClick({R.id.close_icon, R.id.btn_security_code, R.id.btn_register_next})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.close_icon:
                finish();
                break;
            case R.id.btn_register_next:
                registerNext();
                break;
            case R.id.btn_security_code:
                getVerificationCode();
                break;
        }
    }

    /**
     * Checks run in order: empty phone, phone format via StringUtil.isPhone, then empty code. The
     * first failure shows a toast and returns.
     */
    private void registerNext() {
        phoneNum = StringUtils.deleteWhitespace(etPhone.getText().toString());
        String verificationCode = StringUtils.deleteWhitespace(etVerificationCode.getText().toString());
        if (TextUtils.isEmpty(phoneNum)) {
            getvDelegate().toastShort("请输入手机号码");
            return;
        } else if (!StringUtil.isPhone(phoneNum)) {
            getvDelegate().toastShort("手机号码格式不正确");
            return;
        } else if (TextUtils.isEmpty(verificationCode)) {
            getvDelegate().toastShort("请输入验证码");
            return;
        }else if(TextUtils.isEmpty(verificationCode)){

        } else {
            // Passes the number and code to RegisterAct as intent extras and finishes, so going
            // back from RegisterAct does not return to this screen.
            RegisterAct.launch(context, phoneNum, verificationCode);
            finish();
        }


    }

    private void getVerificationCode() {
        phoneNum = StringUtils.deleteWhitespace(etPhone.getText().toString());
        if (TextUtils.isEmpty(phoneNum)) {
            getvDelegate().toastShort("请输入手机号码");
            return;
        } else if (!StringUtil.isPhone(phoneNum)) {
            getvDelegate().toastShort("手机号码不正确，请重新输入");
            return;
        } else {
            // Requests a code of type REGISTER by its enum name. The countdown starts only later,
            // in showData, once the server answers SUCCESS.
            getP().loadData(phoneNum, CodeType.REGISTER.name());
        }
    }

    private void startTimer() {

        // Worked timing: the first tick runs after 1000 ms and takes 60 to 59, so the label reads
        // 59s one second in. stopTimer runs on the 60th tick, about 60 s after the start.
        timess = 60;
        sendAgainTime.setText(timess + "s");
        // A second reply while the countdown runs only restarts it from 60.
        if (timerTask != null) {
            return;
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Timer runs its tasks on a background thread, so the decrement and the view
                    // updates are posted to the UI thread, where the views may be touched.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            --timess;
                            // Reaching zero cancels and nulls both the timer and the task, which
                            // lets the next startTimer build fresh ones; a cancelled Timer cannot
                            // be scheduled again.
                            if (timess <= 0)
                                stopTimer();
                            else {
                                sendAgainTime.setText(timess + "s");
                            }
                        }
                    });
                }
            };
        }
        if (timer == null)
            timer = new java.util.Timer();
        // Fixed-delay schedule: the first run comes after one second, then one every second.
        timer.schedule(timerTask, 1000, 1000);
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        // Reverses what a successful showData set up: the button is clickable again, the countdown
        // is hidden and the request label is shown.
        btnSecurityCode.setClickable(true);
        getvDelegate().gone(true, againVerificationCodeTime);
        getvDelegate().visible(true, tvVerificationCode);
    }

    public static void launch(Activity activity) {
        Bundle bundle = new Bundle();
        Router.newIntent(activity)
                .to(RegisterInputTelPhoneAct.class)
                .data(bundle)
                .launch();
    }

    public void showData(SecurityCode securityCode) {
        // A null result code would throw here. Any other result only shows the server message and
        // leaves the button clickable.
        if (securityCode.getResultCode().equals("SUCCESS")) {
            securityCodeResult = securityCode.getResult();
            // Clicks are disabled before the timer starts, which keeps further code requests out
            // until stopTimer re-enables the button.
            btnSecurityCode.setClickable(false);
            getvDelegate().gone(true, tvVerificationCode);
            getvDelegate().visible(true, againVerificationCodeTime);
            startTimer();
        } else {
            getvDelegate().toastShort(securityCode.getMessage());
        }
        Log.e(THIS_FILE, "securityCode=====" + new Gson().toJson(securityCode));

    }

    public void showErro(Throwable throwable) {

    }

}
