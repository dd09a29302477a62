/*
 * First step of changing the account phone number. It shows the number stored under the "mobile"
 * preference, asks the presenter to send a RESET_MOBILE verification code to it, and asks the
 * presenter to check the code the user enters. A successful send starts a 60-second countdown that
 * blocks further sends until it reaches zero. A successful check opens ChangeMobileSecondActivity
 * with request code 104 and the current number. When that page returns result 105, this page
 * passes its data back with result 103 and finishes.
 */
package com.dorvalix.outsource.mvp.view.activity;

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

/**
 * <p>描述：更换手机号码：获取验证码页面</p>
 */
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

    private String mobile;
    //重新获取验证码剩余时间
    private int timess;
    /**
     * Timer and task are created lazily in startTimer and both set to null in stopTimer, because a
     * cancelled Timer or TimerTask cannot be scheduled again.
     */
    private Timer timer;
    private TimerTask timerTask;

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
        // The empty default keeps mobile non-null; the display and the click handlers both treat
        // an empty value as a missing number.
        mobile = SharedPref.getInstance(this).getString("mobile", "");
        mPhoneNumTextView.setText(StringUtil.isNotEmpty(mobile, true) ? mobile : "暂无手机号");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public ChangePhoneNumPresent newP() {
        return new ChangePhoneNumPresent();
    }


    private void getVerificationCode() {
        if (TextUtils.isEmpty(mobile)) {
            getvDelegate().toastShort("手机号获取失败，请重新登录");
        } else {
            // The code type name tells the server which flow the code is for; the reply arrives in
            // showData.
            getP().getSecurityCode(mobile, CodeType.RESET_MOBILE.name());
        }
    }

    @OnClick({R.id.btn_security_code, R.id.tv_next, R.id.nav_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_security_code:
                //点击发送验证码
                if (AppUtils.isFastClick()) {
                    getVerificationCode();
                }
                break;
            case R.id.tv_next:
                //跳转下一页
                if (StringUtil.isNotEmpty(mobile, true)) {
                    String mVerficationCode = mVerificationCodeEditText.getText().toString().trim();
                    if (StringUtil.isNotEmpty(mVerficationCode, true)) {
                        getP().checkValidateCode(mobile, mVerficationCode);
                    } else {
                        getvDelegate().toastShort("请输入验证码");
                    }
                } else {
                    getvDelegate().toastShort("手机号获取失败，请重新登录");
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

    public void showData(SecurityCode securityCode) {
        // On SUCCESS the send button stops taking clicks, its label is swapped for the countdown
        // row, and the countdown begins. Otherwise the server message is shown and sending stays
        // available.
        if (securityCode.getResultCode().equals("SUCCESS")) {
            securityCode.getResult();
            mSecurityCodeButton.setClickable(false);
            getvDelegate().gone(true, mVerificationCodeTextView);
            getvDelegate().visible(true, againVerificationCodeTime);
            startTimer();
        } else {
            getvDelegate().toastShort(securityCode.getMessage());
        }
    }


    /**
     * 开始定时器
     */
    private void startTimer() {
        // Example: the label first shows 60s and the first tick after one second shows 59s. The
        // tick that brings timess to 0 calls stopTimer instead of updating the label, so sending
        // is re-enabled about 60 seconds after the code was sent.
        timess = 60;
        mSendAgainTime.setText(timess + "s");
        if (timerTask == null) {
            timerTask = new TimerTask() {
                public void run() {
                    // The Timer runs the task on its own background thread, so the count and the
                    // view updates are moved to the UI thread.
                    ChangePhoneActivity.this.runOnUiThread(new Runnable() {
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
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * 停止定时器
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
        // Undoes what showData changed: the send button takes clicks again, its label is shown and
        // the countdown row is hidden.
        mSecurityCodeButton.setClickable(true);
        getvDelegate().gone(true, againVerificationCodeTime);
        getvDelegate().visible(true, mVerificationCodeTextView);
    }

    public void showCheckValidate(CommonResult commentResult) {
        if (commentResult != null) {
            if ("SUCCESS".equals(commentResult.getResultCode())) {
                // Request code 104 is what onActivityResult matches when the second page finishes.
                Router.newIntent(this).requestCode(104)
                        .putString("mobile", mobile)
                        .to(ChangeMobileSecondActivity.class).launch();
            } else {
                getvDelegate().toastShort(commentResult.getMessage());
            }
        } else {
            getvDelegate().toastShort("网络请求失败");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed change, result 105 from ChangeMobileSecondActivity, is forwarded. The
        // intent carrying the "newMobile" extra is passed up unchanged with result 103. Any other
        // result leaves this page open.
        if (requestCode == 104 && resultCode == 105) {
            setResult(103,data);
            finish();
        }
    }
}
