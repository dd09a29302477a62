/*
 * Login entry screen that lets the user pick password login or verification-code login, checks the
 * typed phone number and opens RealLoginActivity with both choices. The choice lives in loginType,
 * which every toggle click rewrites before calling changeCheckState to sync the two selection
 * icons. The next button then reads loginType and the trimmed phone text and passes them on as the
 * extras "loginType" and "phoneNumber".
 */
package com.dorvalix.outsource.mvp.model;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.view.activity.login.RealLoginActivity;
import com.dorvalix.outsource.util.StringUtil;
import com.zhy.autolayout.AutoLinearLayout;

public class PhoneLoginActivity extends XActivity {
    @Override
    public void initData(Bundle savedInstanceState) {
        changeCheckState(loginType);
    }

    @BindView(R.id.close_icon)
    ImageView mCloseImageView;
    @BindView(R.id.btn_login_next)
    Button mLoginNextButton;
    @BindView(R.id.iv_pwd_login)
    ImageView mPwdLoginImageView;
    @BindView(R.id.ll_pwd_login)
    AutoLinearLayout mPwdLoginLinearLayout;
    @BindView(R.id.iv_verification_login)
    ImageView mVerificationLoginImageView;
    @BindView(R.id.ll_verification_login)
    AutoLinearLayout mVerificationLoginLinearLayout;

    // 0代表密码登录，1代表验证码登录
    private int loginType = 1;
    @BindView(R.id.et_tel)
    EditText mLoginPhoneEditTextView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_login;
    }

    @Override
    public Object newP() {
        return null;
    }



    /**
     * One handler serves all four clickable views, told apart by id; each branch ends with break,
     * so the switch never falls through.
     */
    @OnClick({R.id.close_icon, R.id.ll_pwd_login, R.id.ll_verification_login,R.id.btn_login_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 关闭当前界面
            case R.id.close_icon:
                finish();
                break;
            // 密码登录
            case R.id.ll_pwd_login:
                loginType = 0;
                changeCheckState(loginType);
                break;
            // 验证码登录
            case R.id.ll_verification_login:
                loginType = 1;
                changeCheckState(loginType);
                break;

            case R.id.btn_login_next:
                // Trimming first means input of only spaces counts as empty and gets the first
                // toast; each failed check breaks out before the Router call, so nothing launches
                // until both checks pass.
                String phone = mLoginPhoneEditTextView.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    getvDelegate().toastShort("请输入手机号码");
                    break;
                }
                if (!StringUtil.isPhone(phone)) {
                    getvDelegate().toastShort("手机号码格式不正确");
                    break;
                }
                Router.newIntent(this).putInt("loginType", loginType).putString("phoneNumber", phone).to(RealLoginActivity.class).launch();
                break;

        }
    }

    /**
     * 改变选中的状态，
     *
     * @param ID 0代表密码登录，1代表验证码登录
     */
    private void changeCheckState(int ID) {
        // Values other than 0 and 1 match no case and leave both icons as they were.
        switch (ID) {
            // 密码登录
            case 0:
                mPwdLoginImageView.setSelected(true);
                mVerificationLoginImageView.setSelected(false);
                break;
            // 验证码登录
            case 1:
                mPwdLoginImageView.setSelected(false);
                mVerificationLoginImageView.setSelected(true);
                break;
        }
    }

}
