/*
 * Phone-and-code login screen with third-party login, acting as the view that hands all network
 * work to ShortcutLoginFragmentPresent and gets results back through its public show* methods.
 * Asking for a code hides that button, starts a 60-second countdown and requests a
 * LOGIN_ONLY_MOBILE code, while the login button sends the mobile number and the code. Third-party
 * login first authorises with the platform, then queries the server by openid, and can later bind
 * a mobile number through the listener's onBind. Every successful path sets IS_LOGIN_STATUS,
 * stores the employee through saveUserInfo, opens BreadTreeAct and finishes the host activity.
 */
package com.dorvalix.outsource.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.dorvalix.outsource.R;
import com.dorvalix.outsource.listener.LoginApi;
import com.dorvalix.outsource.listener.OnLoginListener;
import com.dorvalix.outsource.mvp.model.CodeType;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.LoginResult;
import com.dorvalix.outsource.mvp.model.SecurityCode;
import com.dorvalix.outsource.mvp.model.UserAppToken;
import com.dorvalix.outsource.mvp.model.UserInfo;
import com.dorvalix.outsource.mvp.present.ShortcutLoginFragmentPresent;
import com.dorvalix.outsource.mvp.view.activity.BreadTreeAct;
import com.dorvalix.outsource.mvp.view.activity.WebAct;
import com.dorvalix.outsource.mvp.view.activity.login.ThirdLoginBindAct;
import com.dorvalix.outsource.net.Api;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;

/**
 * The generic parameter makes getP() return the ShortcutLoginFragmentPresent created in newP,
 * which every request in this class goes through.
 */
public class ShortcutLoginFragment extends XFragment<ShortcutLoginFragmentPresent> {
    @BindView(R.id.et_mobile_phone)
    EditText etMobile;
    @BindView(R.id.et_input_code)
    EditText etVerificationCode;
    @BindView(R.id.reset_code)
    TextView resetCode;
    @BindView(R.id.reset_code_time)
    TextView resetCodeTtime;
    @BindView(R.id.tv_get_verification_code)
    TextView getVerificationCode;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Seconds left on the code countdown: startTimer sets it to 60, and it is only decremented
     * inside the Runnable posted to the UI thread.
     */
    private int timess;//倒计时的秒数
    private String verificationCode;
    private SVProgressHUD svProgressHUD;
    /**
     * Platform openid from the latest third-party authorisation; onBind reads it from here, so
     * onLogin must already have run for the bind parameters to carry an id.
     */
    private String openid;


    private static final int MSG_USERID_FOUND = 4;
    private static final int MSG_AUTH_COMPLETE = 3;
    private static final int MSG_AUTH_ERROR = 2;
    private static final int MSG_AUTH_CANCEL = 1;
    private static Handler handler;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shortcut_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Log.e("TAG","快捷登录");
        // Progress HUD whose only use here is showing the failure message in showData.
        svProgressHUD = new SVProgressHUD(context);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public ShortcutLoginFragmentPresent newP() {
        return new ShortcutLoginFragmentPresent();
    }

    /**
     * One handler for every clickable view bound by id; the agreement link opens an in-app web
     * page under the server root taken from Api.API_IP.
     */
    @OnClick({R.id.btn_login,R.id.img_login_weixin,R.id.img_login_qq,R.id.img_login_weibo,R.id.tv_get_verification_code,R.id.app_agreed_content})
    public void clickEvent(View v){
        switch (v.getId()){
            case R.id.btn_login:
                shortcutLog();
                break;
            case R.id.img_login_weixin:
                thirdLogin(Wechat.NAME);
                break;
            case R.id.img_login_qq:
                thirdLogin(QQ.NAME);
                break;
            case R.id.img_login_weibo:
                thirdLogin(SinaWeibo.NAME);
                break;
            case R.id.tv_get_verification_code:
                getVerificationCode();
                break;
            case R.id.app_agreed_content:
                WebAct.launch(context, Api.API_IP +"breadtree/mobile/userAgreement", "面包树用户协议", false);
                break;
        }
    }

    /**
     * 第三方登录，需要时绑定手机号
     *
     * @param platformName 第三方平台
     */
    public void thirdLogin(final String platformName) {

        LoginApi api = new LoginApi();
        api.setPlatform(platformName);
        api.setOnLoginListener(new OnLoginListener() {
            @Override
            public boolean onLogin(String platform, HashMap<String, Object> res, final String openId) {

                // Stored on the fragment because onBind does not receive the openid and reads this
                // field instead.
                ShortcutLoginFragment.this.openid = openId;

               getP().thirdLoginLoadData(platformName,openid);

                return true;
            }

            @Override
            public boolean onBind(UserInfo userInfo, String mobilePhone, String validateCode) {
                // The platform name is sent as appMethod, the nickname and avatar come from the
                // platform profile, and the mobile number and code come from the bind form.
                Map<String,String> map= createCommitParams(platformName,openid,userInfo.getUserName(),
                        mobilePhone, userInfo.getUserIcon(),  validateCode);
                getP().loadBindMobileData(map);
                return true;

            }
        });
        api.login(context);
    }

    /**
     * 组装参数
     */
    public Map<String,String> createCommitParams(String appMethod, String openId, String nickName,
                                                 String mobile, String imgUrl, String validateCode){
        // Keys are the field names the request is sent with; a null argument is kept as a null
        // value, which HashMap allows.
        Map<String, String> map = new HashMap<>();
        map.put("appMethod", appMethod);
        map.put("openId", openId);
        map.put("nickName", nickName);
        map.put("mobile", mobile);
        map.put("imgUrl", imgUrl);
        map.put("validateCode", validateCode);
        return map;
    }

    /***
     * 绑定手机失败
     */
    public void showBindMobileError(final NetError error) {
        getvDelegate().toastShort(error.toString());
    }

    /**
     * 绑定结果
     */
    public void showBindMobileData(final LoginResult result) {
        if (result.getResultCode().equals("SUCCESS")) {
            getvDelegate().toastShort(result.getMessage());

            SharedPref.getInstance(context).putBoolean("IS_LOGIN_STATUS", true);

            saveUserInfo(result.getResult());

            // Finishing the host activity takes the login screen off the back stack, so pressing
            // back from BreadTreeAct does not return here.
            BreadTreeAct.launch(context);
            context.finish();
        } else {
            getvDelegate().toastShort(result.getMessage());
        }
    }




    /**
     * 获取验证码
     */
    private void getVerificationCode() {
        // All whitespace is stripped, so "1 2 3" becomes "123", and an input of only spaces ends
        // up empty and takes the toast branch.
        String textMobile = StringUtils.deleteWhitespace(etMobile.getText().toString());

        if (!TextUtils.isEmpty(textMobile)) {
            getvDelegate().gone(true, getVerificationCode);
            getvDelegate().visible(true, resetCode);
            getvDelegate().visible(true, resetCodeTtime);

            // The countdown starts before the request is sent and does not depend on its outcome;
            // only stopTimer brings the request button back.
            startTimer();
            getP().getVerificationCode(textMobile, CodeType. LOGIN_ONLY_MOBILE.name());
        } else {
            getvDelegate().toastShort("请输入手机号码");
        }

    }

    /**
     * 计时器
     */
    private void startTimer() {
        // Reset on every start, and the first tick comes one second later.
        timess = 60;
        resetCodeTtime.setText(timess + "s");
        if (timerTask == null) {
            timerTask = new TimerTask() {
                public void run() {
                    try {
                        // The TimerTask body runs on the Timer's own thread, so the count and text
                        // update are posted to the UI thread, where views may be changed.
                        context.runOnUiThread(new Runnable() {
                            public void run() {
                                timess--;
                                // Trace: "60s" shows at once, the ticks show 59 down to 1, and the
                                // 60th tick reaches 0 and calls stopTimer instead of showing "0s".
                                if (timess <= 0) {
                                    stopTimer();
                                    return;
                                }
                                resetCodeTtime.setText(timess + "s");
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
        // First run after 1000 ms, then every 1000 ms after that.
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * 取消倒计时
     */
    private void stopTimer() {
        // Both are cancelled and nulled because a cancelled Timer or TimerTask cannot be scheduled
        // again, so the next startTimer has to build fresh ones.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        // Undoes the view changes made in getVerificationCode by showing the request button and
        // hiding the countdown views.
        getVerificationCode.setClickable(true);
        getvDelegate().gone(true, resetCode);
        getvDelegate().gone(true, resetCodeTtime);
        getvDelegate().visible(true, getVerificationCode);
    }

    /**
     * 快速登录
     */
    private void shortcutLog() {
        String textMobile = StringUtils.deleteWhitespace(etMobile.getText().toString());
        String textVerificationCode = StringUtils.deleteWhitespace(etVerificationCode.getText().toString());
        // The mobile number is checked first, so when both fields are empty only the
        // missing-mobile toast appears.
        if (!TextUtils.isEmpty(textMobile)) {
            if (!TextUtils.isEmpty(textVerificationCode)) {

                getP().loadShortcutLogData(textMobile, textVerificationCode);

            } else {
                getvDelegate().toastShort("请输入验证码");
            }
        } else {
            getvDelegate().toastShort("输入的手机号码不能为空");
        }
    }

    public void showData(LoginResult result) {
        if (result.getResultCode().equals("SUCCESS")) {
            Employee employee = result.getResult();

            SharedPref.getInstance(context).putBoolean("IS_LOGIN_STATUS", true);
            saveUserInfo(employee);
            // Records the sign-in for analytics under the source "enCodeLogin", with the employee
            // id converted to a string.
            MobclickAgent.onProfileSignIn("enCodeLogin", employee.getEmployee_id() + "");

            // Same destination as the other success paths, but launched through Router with
            // FLAG_ACTIVITY_NEW_TASK.
            Router.newIntent(context).to(BreadTreeAct.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).launch();
            context.finish();


        } else {
            svProgressHUD.showInfoWithStatus(result.getMessage());
        }
    }

    /**
     * Stores id, name and mobile under separate keys, plus the token and the whole employee as
     * Gson JSON so that both can be rebuilt as objects.
     */
    private void saveUserInfo(Employee employee){
        SharedPref.getInstance(context).putInt("employee_id", employee.getEmployee_id());
        SharedPref.getInstance(context).putString("employee_name", employee.getEmployee_name());
        SharedPref.getInstance(context).putString("mobile", employee.getMobile());
        UserAppToken userAppToken = employee.getUserAppToken();
        String userAppTokenJson = new Gson().toJson(userAppToken);
        SharedPref.getInstance(context).putString("userAppToken", userAppTokenJson);
        String employeeJson = new Gson().toJson(employee);
        SharedPref.getInstance(context).putString("employeeJson", employeeJson);
    }

    /**
     * 获取验证码报错信息
     */
    public void showCodeError(NetError error) {
        getvDelegate().toastShort(error.toString());
    }

    /**
     * 获取验证码结果
     */
    public void showCodeData(SecurityCode code) {
        if (code.getResultCode().equals("SUCCESS")) {
            getvDelegate().toastShort(code.getMessage());
            verificationCode = code.getResult();
        } else {
            getvDelegate().toastShort(code.getMessage());
        }
    }

    public void showError(NetError error) {

    }

    /**
     * 第三方登录失败
     */
    public void showThreadLoginError(NetError error) {
        getvDelegate().toastShort(error.getMessage());
    }

    public void showThreadLoginData(LoginResult result,String platformName) {
        if (result.getResultCode().equals("SUCCESS")) {
            // A success with no employee opens ThirdLoginBindAct without finishing this screen. A
            // success with an employee follows the same steps as the other logins and tags
            // analytics with the platform name.
            if(result.getResult()==null){
                getvDelegate().toastShort(result.getMessage());
                Intent intent = new Intent(context,ThirdLoginBindAct.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }else{
                getvDelegate().toastShort(result.getMessage());
                SharedPref.getInstance(context).putBoolean("IS_LOGIN_STATUS", true);
                Employee employee = result.getResult();
                saveUserInfo(employee);
                MobclickAgent.onProfileSignIn(platformName,employee.getEmployee_id()+"");

                BreadTreeAct.launch(context);
                context.finish();
            }

        }
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further ticks once the fragment is destroyed, so the task no longer posts text
        // updates for a view that is gone.
        if (timer!=null){
            timer.cancel();
        }
    }
}
