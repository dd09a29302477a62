/*
 * Resets a forgotten password by phone number. Tapping the code button checks the number, starts a
 * 60-second countdown and asks the presenter to send a code. Confirm checks the phone, code and
 * password, then asks the presenter to reset. The presenter replies through showDataCode and
 * showData, which toast the server's message, and showData closes the screen on success.
 */
package com.dorvalix.outsource.mvp.view.activity.login;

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

    @BindView(R.id.again_verification_code_time)
    AutoLinearLayout againVerificationCodeTime;
    @BindView(R.id.autoLinearLayout)
    AutoLinearLayout btnSecurityCode;
    @BindView(R.id.tv_send_again_time)
    TextView sendAgainTime;
    @BindView(R.id.reset_et_code)
    EditText etVerificationCode;
    @BindView(R.id.get_verification)
    TextView tvGetVerification;
    @BindView(R.id.reset_send)
    TextView tvResetSend;
    @BindView(R.id.et_newPwd)
    EditText etNewPwd;
    @BindView(R.id.reset_et_mobile)
    EditText resetMobile;

    /**
     * Both exist only while a countdown runs; stopTimer nulls them so the next countdown builds
     * new ones, since a cancelled Timer cannot schedule again.
     */
    private Timer timer;
    private TimerTask timerTask;
    private String mobile,code;
    private int timess;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_psw;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public ForgetPswActPresent newP() {
        return new ForgetPswActPresent();
    }

    public static void launch(Activity context){
        Router.newIntent(context).to(ForgetPswAct.class).data(new Bundle()).launch();
    }

    @OnClick({R.id.autoLinearLayout,R.id.btn_confirm,R.id.close_icon})
    public void clickEvent(View v){
        switch (v.getId()){
            case R.id.autoLinearLayout:
                getVerificationCode();
                break;
            case R.id.btn_confirm:
                ResetPwd();
                break;
            case R.id.close_icon:
                finish();
                break;

        }
    }

    private void getVerificationCode() {
        // Spaces anywhere are removed, so "138 0013 8000" is checked and sent as "13800138000".
        mobile = StringUtils.deleteWhitespace(resetMobile.getText().toString());
        if(!TextUtils.isEmpty(mobile)){
            if (StringUtil.isPhone(mobile)){
                // Disabling the button and swapping its label before the request means repeated
                // taps cannot start a second timer or send a second code; stopTimer undoes all
                // three steps.
                btnSecurityCode.setClickable(false);
                getvDelegate().gone(true,tvGetVerification);
                getvDelegate().visible(true,againVerificationCodeTime);
                startTimer();
                getP().getVerificationCode(mobile, CodeType.FIND_PASSWORD.name());
            }else {
                getvDelegate().toastShort("请输入正确的手机号号码");
            }
        }else {
            getvDelegate().toastShort("手机号码不能为空");
        }
    }
    private void ResetPwd() {
        String psd = StringUtils.deleteWhitespace(etNewPwd.getText().toString());
        // This local hides the code field, so the value sent is what the user typed.
        String code = StringUtils.deleteWhitespace(etVerificationCode.getText().toString());
        String rePhone = StringUtils.deleteWhitespace(resetMobile.getText().toString());
        // The checks run in order: phone present, phone format, code present, password present,
        // password pattern. The first failure shows a toast and nothing is sent.
        if(!TextUtils.isEmpty(rePhone)){
            if (StringUtil.isPhone(rePhone)){
                if (TextUtils.isEmpty(code)){
                    getvDelegate().toastShort("输入验证码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(psd)){
                    getvDelegate().toastShort("输入密码不能为空");
                    return;
                }
                if(!StringUtil.isMatcherNumOrLetter(psd)){
                    getvDelegate().toastShort("密码为8-16位数组字母组合");
                    return;
                }
                getP().loadResetPwdData(rePhone, psd, code);
            }else {
                getvDelegate().toastShort("输入手机正确的手机号码");
            }

        }else {
            getvDelegate().toastShort("手机号码不能为空");
        }

    }

    /**
     * 启动定时器
     */
    private void startTimer(){
        timess = 60;
        sendAgainTime.setText(timess + "s");
        if(timerTask == null){
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // Ticks start after 1000 ms and repeat every 1000 ms. From 60 the
                            // label shows 59s down to 1s, and the 60th tick reaches 0 and stops
                            // the timer instead of showing 0s.
                            --timess;
                            if(timess <= 0){
                                stopTimer();
                            }else {
                                sendAgainTime.setText(timess + "s");
                            }
                        }
                    });
                }
            };
        }

        if(timer == null){
            timer = new Timer();
        }

        timer.schedule(timerTask,1000,1000);
    }

    /**
     * 停止定时器
     */
    private void stopTimer(){
        if(timer != null){
            timer.cancel();
            timer = null;
        }

        if (timerTask != null){
            timerTask.cancel();
            timerTask = null;
        }
        // Reached only from the final tick, which already runs on the UI thread, so changing views
        // here is allowed.
        btnSecurityCode.setClickable(true);
        getvDelegate().gone(true,againVerificationCodeTime);
        getvDelegate().visible(true,tvGetVerification);
    }

    public void showData(FindPasswordByMobile find) {
        // Success depends only on the resultCode string. Both branches toast the server's message,
        // and only success closes the screen.
        if(find.getResultCode().equals("SUCCESS")){
            getvDelegate().toastShort(find.getMessage());
            finish();
        }else {
            getvDelegate().toastShort(find.getMessage());
        }
    }

    public void showDataCode(SecurityCode code) {
        if(code.getResultCode().equals("SUCCESS")){
            this.code = code.getResult();
            getvDelegate().toastShort(code.getMessage());
        }else {
            getvDelegate().toastShort(code.getMessage());
        }
    }

    public void showError(NetError error){
    }
    public void showDataError(NetError error){
    }
}
