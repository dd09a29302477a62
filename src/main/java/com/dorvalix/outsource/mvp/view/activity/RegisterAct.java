/*
 * Second registration screen: it takes the phone number and verification code passed in by
 * launch(), checks the username and password the user types, and hands all four values to the
 * presenter to register. A registration result reaches showData, which on "SUCCESS" shows the
 * server message, opens SwitchAct and closes this screen, and otherwise shows the message in a
 * progress HUD. A login result reaches showLoginData, which on "SUCCESS" writes the employee
 * fields to SharedPref, sets the login flag and opens BreadTreeAct. A checkbox switches the
 * password field's input type.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.dorvalix.outsource.R;
import com.dorvalix.outsource.event.ToPwsLoginEvent;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.LoginResult;
import com.dorvalix.outsource.mvp.model.RegisterResult;
import com.dorvalix.outsource.mvp.model.UserAppToken;
import com.dorvalix.outsource.mvp.present.RegisterActPresent;
import com.dorvalix.outsource.mvp.view.IRegisterActV;
import com.dorvalix.outsource.util.StringUtil;
import com.google.gson.Gson;

import org.apache.commons.lang3.StringUtils;

/**
 * 注册并登陆界面
 */
@SuppressWarnings("all")
public class RegisterAct extends XActivity<RegisterActPresent> implements IRegisterActV{

    private static final String THIS_FILE = "RegisterAct";
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.check_display_psw)
    CheckBox checkDisplay;
    /**
     * Set only by launch(), which fills it with the phone number and code. initData reads the
     * same values from the intent extras.
     */
    private static Bundle bundle;

    private String phoneNum,securityCode,username,password;
    private SVProgressHUD svProgressHUD;

    /**
     * Checked sets only the password variation flag, without TYPE_CLASS_TEXT. Unchecked sets the
     * combined text-class password type, which masks the characters.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener= new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked){
                etPsw.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }else {
                etPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        }
    };

    @Override
    public void initData(Bundle savedInstanceState) {
        // The keys "phoneNum" and "code" must match the ones launch() puts into the intent. Either
        // value is null if the screen is started without them.
        phoneNum = getIntent().getStringExtra("phoneNum");
        securityCode = getIntent().getStringExtra("code");
        //对查看密码的状态监听
        checkDisplay.setOnCheckedChangeListener(onCheckedChangeListener);
        //测试显示电话号码与验证码状态
        Log.e(THIS_FILE,"============="+phoneNum+">>>>>>>>>>>>>>"+securityCode);
        // The HUD is created here and used only by the failure branch of showData, so showData
        // relies on initData having run first.
        svProgressHUD = new SVProgressHUD(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public RegisterActPresent newP() {
        return new RegisterActPresent();
    }
    /**
     * Each call replaces the static bundle and attaches it to the intent, then adds the phone
     * number and code to that intent as string extras.
     */
    public static void launch(Activity activity , String phoneNum , String code){
        bundle = new Bundle();
        Router.newIntent(activity)
                .to(RegisterAct.class)
                .data(bundle)
                .putString("phoneNum",phoneNum)
                .putString("code",code)
                .launch();
    }

    @OnClick({R.id.close_icon, R.id.btn_confirm})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.close_icon:
                finish();
                break;
            //提交详细信息并登陆
            case R.id.btn_confirm:
                // The event is posted before btnConfirm validates anything, so it goes out even
                // when a check below stops the registration.
                BusProvider.getBus().post(new ToPwsLoginEvent());
                btnConfirm();
                break;
            default:
                break;
        }
    }

    private void btnConfirm() {
        // deleteWhitespace strips every whitespace character, not only the leading and trailing
        // ones, so "ab c" is sent as "abc". The password is cleaned the same way.
        username = StringUtils.deleteWhitespace(etUsername.getText().toString());
        password = StringUtils.deleteWhitespace(etPsw.getText().toString());
        // The checks run in order and only the first failure shows a toast. The presenter is
        // called only when the username is non-empty and the password is non-empty and passes
        // StringUtil.isMatcherNumOrLetter.
        if (TextUtils.isEmpty(username)){
            getvDelegate().toastShort("请输入用户名");
        }else if (TextUtils.isEmpty(password)){
            getvDelegate().toastShort("请输入密码");
        }else if (!StringUtil.isMatcherNumOrLetter(password)){
            getvDelegate().toastShort("密码为8-16位数组字母组合");
        }else {
            //调用注册的接口
            getP().loadRegisterData(phoneNum,password,username,securityCode);
            Log.e(THIS_FILE,"============="+phoneNum+">>>>>>>"+username+">>>>>>"+securityCode);
        }
    }

    public void showData(RegisterResult registerResult) {
        //TODO 调用注册后结果:Message,ResultCode,Result
        Log.e(THIS_FILE,"============="+new Gson().toJson(registerResult));
        // Success is decided by an exact match with the string "SUCCESS". Any other code,
        // including a lowercase variant, takes the HUD branch.
        if (registerResult.getResultCode().equals("SUCCESS")){
            //注册成功
            getvDelegate().toastShort(registerResult.getMessage());
            Log.e(THIS_FILE,"login-----------------------"+phoneNum);
            SwitchAct.lunch(context);
            finish();
        }else {
            //注册失败
            svProgressHUD.showInfoWithStatus(registerResult.getMessage());
        }
    }

    public void showError(Exception error) {

    }

    public void showLoginError(NetError error) {

    }

    /**
     * A result code other than "SUCCESS" is ignored: nothing is saved, no message is shown and the
     * screen stays open. On success the user data is saved before the login flag is set and the
     * next screen is opened.
     */
    public void showLoginData(LoginResult loginResult) {
        //请求返回后的数据
        if (loginResult.getResultCode().equals("SUCCESS")){
            //存储用户信息
            saveUserInfo(loginResult.getResult());
            //使用sp方式保存用户登录状态
            SharedPref.getInstance(context).putBoolean("IS_LOGIN_STATUS",true);
            //登陆界面
            BreadTreeAct.launch(context);
            finish();
        }
    }
        //TODO 存储登录的返回的用户信息
    private void saveUserInfo(Employee result) {
        //存储employee_id与employee_name
        SharedPref.getInstance(context).putInt("employee_id",result.getEmployee_id());
        // The employee id, name and mobile number are stored under separate keys so they can be
        // read without parsing JSON.
        SharedPref.getInstance(context).putString("employee_name",result.getEmployee_name());
        SharedPref.getInstance(context).putString("mobile",result.getMobile());
        //存储UserAppToken
        UserAppToken userAppToken = result.getUserAppToken();
        String s = new Gson().toJson(userAppToken);
        // The token object is saved as Gson JSON under "userAppToken". A reader must parse it back
        // into a UserAppToken.
        SharedPref.getInstance(context).putString("userAppToken",s);
        //存储Employee实体类
        String employeeJson = new Gson().toJson(result);
        // The whole Employee is also stored as JSON under "employeeJson".
        // ReimbursementAct.fetchDateRbRecord reads this key to get the employee id for its
        // requests.
        SharedPref.getInstance(context).putString("employeeJson",employeeJson);

    }

}
