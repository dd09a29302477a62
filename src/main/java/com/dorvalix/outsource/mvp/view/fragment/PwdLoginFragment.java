/*
 * Drives the password login screen: one click handler sends the login button to field checks and
 * the presenter, the three social icons to a third-party login flow, and the two links to other
 * activities. The presenter answers through the show* callbacks. Every success path writes the
 * same login flag and employee record through saveUserInfo, then opens BreadTreeAct and finishes
 * the host activity. The social flow keeps the platform's openId in a field, so the later bind
 * step, which comes back through the same listener, can send it along with the phone number and
 * code.
 */
package com.dorvalix.outsource.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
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
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.LoginResult;
import com.dorvalix.outsource.mvp.model.UserAppToken;
import com.dorvalix.outsource.mvp.model.UserInfo;
import com.dorvalix.outsource.mvp.present.PwdLoginFragmentPresent;
import com.dorvalix.outsource.mvp.view.IPwdLoginFragmentV;
import com.dorvalix.outsource.mvp.view.activity.BreadTreeAct;
import com.dorvalix.outsource.mvp.view.activity.WebAct;
import com.dorvalix.outsource.mvp.view.activity.login.ForgetPswAct;
import com.dorvalix.outsource.mvp.view.activity.login.ThirdLoginBindAct;
import com.dorvalix.outsource.net.Api;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 密码登录: the password tab of SwitchAct. Mobile + password login, the three social logins (with
 * phone binding when the account is new), "forgot password" and the user agreement. A successful
 * login stores the session and opens the main tabs.
 */
public class PwdLoginFragment extends XFragment<PwdLoginFragmentPresent> implements IPwdLoginFragmentV {

    @BindView(R.id.et_tel_phone)
    EditText etPhone;
    @BindView(R.id.et_input_psw)
    EditText etPsw;
    @BindView(R.id.check_display_psw)
    CheckBox checkDisplay;
    @BindView(R.id.app_agreed_content)
    TextView agreedContent;

    /**
     * Created once in initData; showData uses it to show the server message when a password login
     * is refused.
     */
    private SVProgressHUD svProgressHUD;
    /**
     * Filled in when the platform login reports back in onLogin and read later by onBind, so it
     * holds the id of the latest third-party login started from this fragment.
     */
    private String openid;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pwd_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        svProgressHUD = new SVProgressHUD(context);
        // Checked shows the password as plain text; the cursor stays at the end either way.
        checkDisplay.setOnCheckedChangeListener((buttonView, isChecked) -> {
            etPsw.setTransformationMethod(isChecked
                    ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            etPsw.setSelection(etPsw.getText().length());
        });
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public PwdLoginFragmentPresent newP() {
        return new PwdLoginFragmentPresent();
    }

    /**
     * Each branch only starts a flow; results come back later through the show* callbacks, not as
     * return values.
     */
    @OnClick({R.id.btn_login, R.id.img_login_weixin, R.id.img_login_qq, R.id.img_login_weibo, R.id.tv_forget_psw, R.id.app_agreed_content})
    public void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                pwdLogin();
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
            case R.id.tv_forget_psw:
                ForgetPswAct.launch(context);
                break;
            case R.id.app_agreed_content:
                // Opens the agreement page, which is served from the API host, in WebAct with a
                // fixed title.
                WebAct.launch(context, Api.API_IP + "breadtree/mobile/userAgreement", "面包树用户协议", false);
                break;
        }
    }

    /**
     * 密码登录
     */
    private void pwdLogin() {
        // deleteWhitespace removes spaces anywhere in the number, so "138 0013 8000" becomes
        // "13800138000". The password is only trimmed at its ends, so any inner spaces stay part
        // of it.
        String textMobile = StringUtils.deleteWhitespace(etPhone.getText().toString());
        String textPsw = etPsw.getText().toString().trim();
        // Both checks return before any network call; only a non-empty number and a non-empty
        // password reach the presenter.
        if (TextUtils.isEmpty(textMobile)) {
            getvDelegate().toastShort("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(textPsw)) {
            getvDelegate().toastShort("请输入密码");
            return;
        }
        getP().loadData(textMobile, textPsw);
    }

    /**
     * 第三方登录，需要时绑定手机号
     *
     * @param platformName 第三方平台
     */
    public void thirdLogin(final String platformName) {
        // A new LoginApi is made for each click and bound to the chosen platform. The listener
        // captures platformName, so the bind step sends the same platform as appMethod.
        LoginApi api = new LoginApi();
        api.setPlatform(platformName);
        api.setOnLoginListener(new OnLoginListener() {
            @Override
            public boolean onLogin(String platform, HashMap<String, Object> res, final String openId) {
                // Stored on the fragment, not only passed on, because onBind runs later and gets
                // no openId argument.
                PwdLoginFragment.this.openid = openId;
                // The presenter's answer arrives in showThreadLoginData or showThreadLoginError.
                getP().thirdLoginLoadData(platformName, openid);
                return true;
            }

            @Override
            public boolean onBind(UserInfo userInfo, String mobilePhone, String validateCode) {
                // Bind payload: nickname and avatar come from the platform's UserInfo, and mobile
                // and code come from the bind screen.
                Map<String, String> map = createCommitParams(platformName, openid, userInfo.getUserName(),
                        mobilePhone, userInfo.getUserIcon(), validateCode);
                // Answered through showBindMobileData or showBindMobileError.
                getP().loadBindMobileData(map);
                return true;
            }
        });
        api.login(context);
    }

    /**
     * 组装参数
     */
    public Map<String, String> createCommitParams(String appMethod, String openId, String nickName,
                                                  String mobile, String imgUrl, String validateCode) {
        // Keys are the request parameter names. HashMap accepts null values, so a missing argument
        // is kept as a null entry and not dropped.
        Map<String, String> map = new HashMap<>();
        map.put("appMethod", appMethod);
        map.put("openId", openId);
        map.put("nickName", nickName);
        map.put("mobile", mobile);
        map.put("imgUrl", imgUrl);
        map.put("validateCode", validateCode);
        return map;
    }

    /**
     * 密码登录结果
     */
    public void showData(LoginResult result) {
        // A SUCCESS code alone is not enough. Without an Employee there is nothing to store, so
        // that case shows the message the same way as a failure.
        if ("SUCCESS".equals(result.getResultCode()) && result.getResult() != null) {
            Employee employee = result.getResult();
            // Marks the session logged in before the employee record is saved.
            SharedPref.getInstance(context).putBoolean("IS_LOGIN_STATUS", true);
            saveUserInfo(employee);
            // Signs the analytics profile in under a fixed tag; appending "" turns the int id into
            // the String the call takes.
            MobclickAgent.onProfileSignIn("enCodeLogin", employee.getEmployee_id() + "");
            // FLAG_ACTIVITY_NEW_TASK is added to the intent built from the fragment's context.
            // Finishing context afterwards closes the login activity, so Back does not return to
            // it.
            Router.newIntent(context).to(BreadTreeAct.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).launch();
            context.finish();
        } else {
            svProgressHUD.showInfoWithStatus(result.getMessage());
        }
    }

    public void showError(NetError error) {
        // Every network error gets the same fixed text; the NetError detail is not shown.
        getvDelegate().toastShort("登录失败，请检查网络");
    }

    /**
     * 第三方登录失败
     */
    public void showThreadLoginError(NetError error) {
        getvDelegate().toastShort(error.getMessage());
    }

    /**
     * An account without an employee must first bind a mobile number (ThirdLoginBindAct reports
     * back through the listener's onBind).
     */
    public void showThreadLoginData(LoginResult result, String platformName) {
        if ("SUCCESS".equals(result.getResultCode())) {
            // The message is toasted on every SUCCESS, both before binding and on a direct login.
            getvDelegate().toastShort(result.getMessage());
            if (result.getResult() == null) {
                // Nothing is stored at this point, and the login activity stays open behind the
                // bind screen.
                Intent intent = new Intent(context, ThirdLoginBindAct.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                SharedPref.getInstance(context).putBoolean("IS_LOGIN_STATUS", true);
                Employee employee = result.getResult();
                saveUserInfo(employee);
                // The analytics sign-in is tagged with the platform name, unlike the fixed tag on
                // the password path.
                MobclickAgent.onProfileSignIn(platformName, employee.getEmployee_id() + "");
                BreadTreeAct.launch(context);
                context.finish();
            }
        } else {
            getvDelegate().toastShort(result.getMessage());
        }
    }

    /**
     * 绑定手机失败
     */
    public void showBindMobileError(NetError error) {
        getvDelegate().toastShort(error.toString());
    }

    /**
     * 绑定结果
     */
    public void showBindMobileData(LoginResult result) {
        // The message is toasted whatever the outcome. Only SUCCESS with an Employee logs in; any
        // other result leaves the current screens as they are.
        getvDelegate().toastShort(result.getMessage());
        if ("SUCCESS".equals(result.getResultCode()) && result.getResult() != null) {
            SharedPref.getInstance(context).putBoolean("IS_LOGIN_STATUS", true);
            saveUserInfo(result.getResult());
            BreadTreeAct.launch(context);
            context.finish();
        }
    }

    /**
     * Id, name and mobile are written as separate keys, and the token and the whole employee as
     * Gson JSON. Gson writes a null token as the text "null".
     */
    private void saveUserInfo(Employee employee) {
        SharedPref.getInstance(context).putInt("employee_id", employee.getEmployee_id());
        SharedPref.getInstance(context).putString("employee_name", employee.getEmployee_name());
        SharedPref.getInstance(context).putString("mobile", employee.getMobile());
        UserAppToken userAppToken = employee.getUserAppToken();
        SharedPref.getInstance(context).putString("userAppToken", new Gson().toJson(userAppToken));
        SharedPref.getInstance(context).putString("employeeJson", new Gson().toJson(employee));
    }
}
