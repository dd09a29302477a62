/*
 * First registration screen: the user enters a phone number, asks the presenter for a verification
 * code of type REGISTER, then types the code and moves on to RegisterAct. A "SUCCESS" reply to the
 * code request disables the request button, swaps the request label for the countdown view and
 * starts a 60-second Timer. Each tick is moved onto the UI thread before it changes the count, and
 * when the count reaches zero stopTimer cancels everything and restores the button. Both the
 * request and the next step validate the phone number before acting.
 */
package com.dorvalix.outsource.mvp.view.activity;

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

/**
 * 注册界面的第一步，输入手机号码与验证码
 */
@SuppressWarnings("all")
public class RegisterInputTelPhoneAct extends XActivity<RegisterInputTelPhonePresent> {

    private static final String THIS_FILE = "RegisterInputTelPhoneAct";
    @BindView(R.id.et_tel)
    EditText etPhone;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.again_verification_code_time)
    AutoLinearLayout againVerificationCodeTime;
    @BindView(R.id.tv_send_again_time)
    TextView sendAgainTime;
    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;
    @BindView(R.id.btn_security_code)
    AutoLinearLayout btnSecurityCode;

    private String phoneNum;
    private ProgressDialog progressDialog;
    /**
     * timer and timerTask are both non-null while a countdown is running. stopTimer sets them back
     * to null so the next countdown builds new ones.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Seconds left in the countdown. It is only changed on the UI thread, in startTimer and inside
     * the runOnUiThread block, so the timer thread never writes it.
     */
    private int timess;
    private String securityCodeResult;

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_input_tel_phone;
    }

    @Override
    public RegisterInputTelPhonePresent newP() {
        return new RegisterInputTelPhonePresent();
    }

    @OnClick({R.id.btn_security_code, R.id.close_icon , R.id.btn_register_next})
    public void clickEvent(View view) {
        switch (view.getId()) {
            //点击获取验证码
            case R.id.btn_security_code:
                getVerificationCode();
                break;
            //点击返回键
            case R.id.close_icon:
                finish();
                break;
            //下一步到注册详细信息界面
            case R.id.btn_register_next:
                registerNext();
                break;
            default:
                break;
        }
    }

    /**
     * 下一步，输入详细个人信息：用户名、密码
     */
    private void registerNext() {
        // Validation order is: phone present, phone passes StringUtil.isPhone, then code present.
        // The entered code is passed on as typed, after whitespace removal, and this screen
        // finishes so Back does not return to it.
        phoneNum = StringUtils.deleteWhitespace(etPhone.getText().toString());
        String code = StringUtils.deleteWhitespace(etVerificationCode.getText().toString());
        if (TextUtils.isEmpty(phoneNum)){
            getvDelegate().toastShort("请输入手机号码");
        }else if (!StringUtil.isPhone(phoneNum)){
            getvDelegate().toastShort("手机号码格式不正确");
        }else if (TextUtils.isEmpty(code)){
            getvDelegate().toastShort("请输入验证码");
        }else if (!TextUtils.isEmpty(code)){
            RegisterAct.launch(context , phoneNum , code);
            finish();
        }

    }

    /**
     * 获取验证码,并设置倒计时
     */
    private void getVerificationCode() {
        // The presenter is called only for a non-empty phone number that passes
        // StringUtil.isPhone. The countdown does not start here; it starts only when showData
        // receives a "SUCCESS" reply.
        phoneNum = StringUtils.deleteWhitespace(etPhone.getText().toString());
        if (TextUtils.isEmpty(phoneNum)) {
            getvDelegate().toastShort("请输入手机号码");
        } else if (!StringUtil.isPhone(phoneNum)) {
            getvDelegate().toastShort("手机号码不正确，请重新输入");
        } else {
            //TODO 获取标识码
            getP().loadData(phoneNum,CodeType.REGISTER.name());
        }
    }

    private void startTimer() {
        //测试的初始值为60
        timess = 60;
        // The count and label are reset before the early return, so a second call during a running
        // countdown restarts it at 60s without scheduling a second task.
        sendAgainTime.setText(timess + "s");
        if (timerTask != null) {
            return;
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Example: the first tick fires 1000 ms after scheduling and shows
                            // "59s". The 60th tick brings timess to 0, so stopTimer runs about 60
                            // seconds after the start.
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
        if (timer == null) {
            timer = new Timer();
        }

        // The task first runs after a 1000 ms delay and then every 1000 ms on the Timer's
        // background thread.
        timer.schedule(timerTask, 1000, 1000);
    }
        //暂停倒计时
    private void stopTimer(){
        // A cancelled java.util.Timer cannot schedule new tasks, so it is discarded here and
        // startTimer creates a fresh one.
        if (timer!=null){
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        // These three steps undo the changes showData makes on success: the button becomes
        // clickable again, the countdown view is hidden and the request label is shown.
        btnSecurityCode.setClickable(true);
        getvDelegate().gone(true,againVerificationCodeTime);
        getvDelegate().visible(true,tvVerificationCode);
    }

    public static void launch(Activity activity ){
        Router.newIntent(activity)
                .to(RegisterInputTelPhoneAct.class)
                .data(new Bundle())
                .launch();
    }

    /**
     * A successful reply keeps the returned result in securityCodeResult, locks the request button
     * and starts the countdown. Any other result code only shows the server message as a toast.
     * The reply is logged as JSON in both cases.
     */
    public void showData(SecurityCode securityCode) {
        //返回数据处理
        if (securityCode.getResultCode().equals("SUCCESS")){
            securityCodeResult = securityCode.getResult();
            //开启定时刷新验证码
            btnSecurityCode.setClickable(false);
            getvDelegate().gone(true,tvVerificationCode);
            getvDelegate().visible(true,againVerificationCodeTime);
            //展示倒计时
            startTimer();
        }else {
            getvDelegate().toastShort(securityCode.getMessage());
        }
        Log.e(THIS_FILE,"securityCode====="+new Gson().toJson(securityCode));
    }

    public void showErro(Throwable throwable) {

    }
}
