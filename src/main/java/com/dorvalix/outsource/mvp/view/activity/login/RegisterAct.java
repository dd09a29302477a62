/*
 * Handles the second registration step. It takes the phone number and verification code passed by
 * RegisterInputTelPhoneAct, collects a username and password, checks them locally and asks
 * RegisterActPresent to register. The reply comes back through showData. On success it opens
 * SwitchAct and closes this screen; otherwise it shows the server message in a progress HUD.
 * showLoginData stores the logged-in employee in SharedPref and opens BreadTreeAct. A check box
 * switches the password field between masked and visible text.
 */
package com.dorvalix.outsource.mvp.view.activity.login;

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
import com.dorvalix.outsource.mvp.view.activity.BreadTreeAct;
import com.dorvalix.outsource.util.StringUtil;
import com.google.gson.Gson;

import org.apache.commons.lang3.StringUtils;

public class RegisterAct extends XActivity<RegisterActPresent> implements IRegisterActV {
    private static final String THIS_FILE = "RegisterAct";
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.check_display_psw)
    CheckBox checkDisplay;
    /**
     * These hold the values from initData and btnConfirm that are later passed to the presenter.
     * phoneNum and securityCode stay null if the launching intent lacked the extras.
     */
    private String phoneNum;
    private String securityCode;
    private String username;
    private String password;
    /**
     * Set by launch(). initData reads phoneNum and code from the intent extras, not from this
     * shared Bundle.
     */
    private static Bundle bundle;
    /**
     * Created in initData, so showData's failure branch must not run before initData has.
     */
    private SVProgressHUD svProgressHUD;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The keys match the ones launch writes; a missing extra yields null.
        phoneNum = getIntent().getStringExtra("phoneNum");
        securityCode = getIntent().getStringExtra("code");
        // The listener reacts only to later changes, so the password field's initial input type
        // comes from the layout.
        checkDisplay.setOnCheckedChangeListener(onCheckedChangeListener);
        Log.e(THIS_FILE, "=============" + phoneNum + ">>>>>>>>>>>>>>" + securityCode);
        svProgressHUD = new SVProgressHUD(context);
    }

    @Override
    public RegisterActPresent newP() {
        return new RegisterActPresent();
    }

    /**
     * Router puts the new bundle and the two string extras into the intent that initData reads
     * back.
     */
    public static void launch(Activity activity, String phone, String code) {
        Bundle bundle = new Bundle();
        RegisterAct.bundle = bundle;
        Router.newIntent(activity)
                .to(RegisterAct.class)
                .data(bundle)
                .putString("phoneNum", phone)
                .putString("code", code)
                .launch();
    }

    @OnClick({R.id.btn_confirm, R.id.close_icon})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Posted before btnConfirm runs, so subscribers get it on each tap whatever the
                // validation outcome.
                BusProvider.getBus().post(new ToPwsLoginEvent());
                btnConfirm();
                break;
            case R.id.close_icon:
                finish();
                break;
        }
    }

    private void btnConfirm() {
        // deleteWhitespace strips spaces anywhere in the text, not just at the ends, so "a b"
        // becomes "ab". The checks then run in order and stop at the first failure with a toast.
        username = StringUtils.deleteWhitespace(etUsername.getText().toString());
        password = StringUtils.deleteWhitespace(etPsw.getText().toString());
        if (TextUtils.isEmpty(username)) {
            getvDelegate().toastShort("请输入用户名");
            return;
        } else if (TextUtils.isEmpty(password)) {
            getvDelegate().toastShort("请输入密码");
            return;
        } else if (!StringUtil.isMatcherNumOrLetter(password)) {
            getvDelegate().toastShort("密码为8-16位数组字母组合");
            return;
        } else {
            // The argument order is phone, password, username, code, and it must match the
            // presenter's loadRegisterData signature.
            getP().loadRegisterData(phoneNum, password, username, securityCode);
            Log.e(THIS_FILE, "=============" + phoneNum +
                    ">>>>>>>" + username + ">>>>>>" + securityCode);
        }

    }

    public void showData(RegisterResult registerResult) {
        Log.e(THIS_FILE, "=============" + new Gson().toJson(registerResult));
        // Compares against the literal "SUCCESS"; a null result code would throw a
        // NullPointerException here.
        if(registerResult.getResultCode().equals("SUCCESS")){
            getvDelegate().toastShort(registerResult.getMessage());
            Log.e(THIS_FILE, "login-----------------------" + phoneNum);
            SwitchAct.lunch(context);
            finish();
        }else{
            svProgressHUD.showInfoWithStatus(registerResult.getMessage());
        }
    }

    public void showError(Exception e) {

    }

    public void showLoginData(LoginResult loginResult) {
        // Only the success case acts; any other result code is ignored without feedback.
        if(loginResult.getResultCode().equals("SUCCESS")) {
            saveUserInfo(loginResult.getResult());
            // The flag is written after saveUserInfo, so the employee data is already stored when
            // the login status reads true.
            SharedPref.getInstance(context).putBoolean("IS_LOGIN_STATUS", true);
            BreadTreeAct.launch(context);
            finish();
        }
    }

    public void showLoginError(NetError e) {

    }

    /**
     * Writes the employee id, name and mobile under separate keys, and also the token and the
     * whole employee as Gson JSON strings. A null employee would throw on the first getter.
     */
    private void saveUserInfo(Employee employee) {
        SharedPref.getInstance(context).putInt("employee_id", employee.getEmployee_id());
        SharedPref.getInstance(context).putString("employee_name",employee.getEmployee_name());
        SharedPref.getInstance(context).putString("mobile",employee.getMobile());
        UserAppToken userAppToken = employee.getUserAppToken();
        String userAppTokenJson = new Gson().toJson(userAppToken);
        SharedPref.getInstance(context).putString("userAppToken",userAppTokenJson);
        String employeeJson = new Gson().toJson(employee);
        SharedPref.getInstance(context).putString("employeeJson",employeeJson);
    }

    /******************************
     * 是否可视
     ****************************/
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Both branches keep TYPE_CLASS_TEXT and swap only the variation flag, which switches
            // between masked and visible password text.
            if (isChecked) {
                etPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                etPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        }
    };
}
