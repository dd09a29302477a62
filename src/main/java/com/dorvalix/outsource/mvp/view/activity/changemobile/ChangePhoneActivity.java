/*
 * First step of changing the phone number: it shows the number stored in preferences, asks the
 * presenter to send a verification code, and then checks the code the user types. A successful
 * send starts a 60-second countdown that hides the send label and blocks new sends until it ends.
 * A successful check opens ChangeMobileSecondActivity with request code 104 and the current
 * number. When that screen returns 105, this one passes its data on with result 103 and finishes,
 * so both steps close together.
 */
package com.dorvalix.outsource.mvp.view.activity.changemobile;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.CodeType;
import com.dorvalix.outsource.mvp.model.CommonResult;
import com.dorvalix.outsource.mvp.model.SecurityCode;
import com.dorvalix.outsource.mvp.present.ChangePhoneNumPresent;
import com.dorvalix.outsource.util.AppUtils;
import com.dorvalix.outsource.util.StringUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.Timer;
import java.util.TimerTask;

public class ChangePhoneActivity extends XActivity<ChangePhoneNumPresent> {

    @BindView(R.id.nav_back)
    ImageView mNavBack;
    @BindView(R.id.lt_main_title)
    TextView mTitle;
    @BindView(R.id.tv_phone_num)
    TextView mPhoneNumTextView;
    @BindView(R.id.et_verification_code)
    EditText mVerificationCodeEditText;
    @BindView(R.id.tv_verification_code)
    TextView mVerificationCodeTextView;
    @BindView(R.id.tv_send_again_time)
    TextView mSendAgainTime;
    @BindView(R.id.again_verification_code_time)
    AutoLinearLayout againVerificationCodeTime;
    @BindView(R.id.btn_security_code)
    AutoLinearLayout mSecurityCodeButton;
    /**
     * Read from the "mobile" preference, defaulting to the empty string. Every action that needs
     * it checks that it is not empty first.
     */
    private String mobile;
    /**
     * timer and timerTask are both null while no countdown runs; startTimer uses the non-null
     * timerTask to detect a running countdown.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Seconds left in the countdown. Only the UI thread changes it.
     */
    private int timess;

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        getData();
    }

    private void initView() {
        getvDelegate().visible(true, mNavBack);
        mTitle.setText("更换手机号码");
    }

    private void getData() {
        mobile = SharedPref.getInstance(this).getString("mobile", "");
        mPhoneNumTextView.setText(StringUtil.isNotEmpty(mobile, true) ? mobile : "暂无手机号");
    }

    @Override
    public ChangePhoneNumPresent newP() {
        return new ChangePhoneNumPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    private void getVerificationCode() {
        if (TextUtils.isEmpty(mobile)){
            getvDelegate().toastShort("手机号获取失败，请重新登录");
        }else {
            // The code type is sent as the enum constant's name string.
            getP().getSecurityCode(mobile, CodeType.RESET_MOBILE.name());
        }
    }

    @OnClick({R.id.nav_back, R.id.btn_security_code, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.btn_security_code:
                if (AppUtils.isFastClick()) {
                    getVerificationCode();
                }
                break;
            case R.id.tv_next:
                if (StringUtil.isNotEmpty(mobile, true)){
                    String validateCode = mVerificationCodeEditText.getText().toString().trim();
                    if (StringUtil.isNotEmpty(validateCode,true)){
                        // The answer comes back in showCheckValidate, which decides whether to
                        // move to the next step.
                        getP().checkValidateCode(mobile,validateCode);
                    }else{
                        getvDelegate().toastShort("请输入验证码");
                    }
                }else{
                    getvDelegate().toastShort("手机号获取失败，请重新登录");
                }
                break;
        }
    }

    public void showData(SecurityCode data) {
        // On success the send button stops taking clicks and its label is swapped for the
        // countdown view until stopTimer restores them.
        if (data.getResultCode().equals("SUCCESS")) {
            data.getResult();
            mSecurityCodeButton.setClickable(false);
            getvDelegate().gone(true, mVerificationCodeTextView);
            getvDelegate().visible(true, againVerificationCodeTime);
            startTimer();
        } else {
            getvDelegate().toastShort(data.getMessage());
        }
    }


    private void startTimer() {
        // Example: the text shows "60s", the first tick after 1000 ms makes it "59s", and the 60th
        // tick brings timess to 0 and calls stopTimer.
        timess = 60;
        mSendAgainTime.setText(timess + "s");
        // A second reply while the countdown runs only restarts it from 60.
        if (timerTask != null) {
            return;
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's background thread, so the decrement and the
                    // text update are posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            timess--;
                            if (timess <= 0) {
                                stopTimer();
                            } else {
                                mSendAgainTime.setText(timess + "s");
                            }
                        }
                    });
                }
            };
        }
        if (timer == null) {
            timer = new Timer();
        }
        // The first tick comes after a 1000 ms delay and the rest follow every 1000 ms.
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * Cancelling and nulling both objects lets the next startTimer build a fresh Timer and
     * TimerTask, and then the send button and its label are restored.
     */
    private void stopTimer() {
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        if (null != timerTask) {
            timerTask.cancel();
            timerTask = null;
        }
        mSecurityCodeButton.setClickable(true);
        getvDelegate().gone(true, againVerificationCodeTime);
        getvDelegate().visible(true, mVerificationCodeTextView);
    }

    public void showCheckValidate(CommonResult data) {
        if (data != null){
            if ("SUCCESS".equals(data.getResultCode())){
                // Request code 104 is matched in onActivityResult. The "mobile" extra is what the
                // second screen reads as the old number.
                Router.newIntent(this)
                        .requestCode(104)
                        .putString("mobile",mobile)
                        .to(ChangeMobileSecondActivity.class)
                        .launch();
            }else {
                getvDelegate().toastShort(data.getMessage());
            }
        }else{
            getvDelegate().toastShort("网络请求失败");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 105 on request 104 is forwarded. Its intent, holding "newMobile", goes up
        // with 103; any other result leaves this screen open.
        if (requestCode == 104 && resultCode == 105){
            setResult(103,data);
            finish();
        }
    }
}
