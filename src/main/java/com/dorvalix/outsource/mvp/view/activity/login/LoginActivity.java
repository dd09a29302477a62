/*
 * Shows the login start screen with the company logo and name, and links to the agreement page,
 * phone login, password reset and registration. With a saved nonzero company id, initData shows
 * the cached logo at once and asks the presenter to check the current one. The presenter's answer
 * arrives at showData, or at showDataError on failure. showData saves a new logo URL for the next
 * start, and Back goes to the home screen.
 */
package com.dorvalix.outsource.mvp.view.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.CompanyLogoModel;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.PhoneLoginActivity;
import com.dorvalix.outsource.mvp.present.PLogin;
import com.dorvalix.outsource.mvp.view.activity.WebAct;
import com.dorvalix.outsource.net.Api;
import com.dorvalix.outsource.util.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class LoginActivity extends XActivity<PLogin> {

    @BindView(R.id.app_agreed_content)
    TextView mAgreedContent;
    @BindView(R.id.btn_login)
    Button mLoginButton;
    @BindView(R.id.iv_commpany_logo)
    ImageView mCommpanyLogoImageView;
    @BindView(R.id.tv_commpany_name)
    TextView mCommpanyNameTextView;
    @BindView(R.id.tv_forget_psw_login)
    TextView mForgetPswTextView;
    @BindView(R.id.tv_registe)
    TextView mRegisteTextView;
    private PLogin mPresent;
    private String companyName;
    private int company_id;
    private Employee employee;
    private String employeeJson;
    private String logoUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // The name and id come from shared preferences. An id of 0, the default when none is
        // saved, means no company is known and skips the logo lookup.
        companyName = SharedPref.getInstance(context).getString("company_name", "面包树");
        company_id = SharedPref.getInstance(context).getInt("company_id", 0);
        if (company_id != 0) {
            String cachedLogoUrl = SharedPref.getInstance(context).getString("logoUrl", "");
            // If the cached URL cannot load, the placeholder and the error drawable both show the
            // default logo until the presenter answers.
            Glide.with(context).load(cachedLogoUrl).placeholder(R.drawable.login_logo).centerCrop()
                    .error(R.drawable.login_logo).diskCacheStrategy(DiskCacheStrategy.ALL).into(mCommpanyLogoImageView);
            mCommpanyNameTextView.setText(companyName);
            getP().checkCompanyLogo(company_id);
        } else {
            mCommpanyLogoImageView.setImageDrawable(getResources().getDrawable(R.drawable.login_logo));
            mCommpanyNameTextView.setText(companyName);
        }
    }

    @Override
    public PLogin newP() {
        mPresent = new PLogin();
        return mPresent;
    }

    @OnClick({R.id.app_agreed_content, R.id.btn_login, R.id.tv_forget_psw_login, R.id.tv_registe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_agreed_content:
                WebAct.launch(context, Api.API_IP + "breadtree/mobile/userAgreement", "面包树用户协议", false);
                break;
            case R.id.btn_login:
                Router.newIntent(this).to(PhoneLoginActivity.class).launch();
                break;
            case R.id.tv_forget_psw_login:
                ForgetPswAct.launch(this);
                break;
            case R.id.tv_registe:
                RegisterInputTelPhoneAct.launch(this);
                break;
        }
    }

    public static void lunch(Activity context) {
        Router.newIntent(context).to(LoginActivity.class).launch();
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour is never called, so this activity does not finish; the home
        // screen is started as a new task in front of it.
        Intent MyIntent = new Intent(Intent.ACTION_MAIN);
        MyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyIntent.addCategory(Intent.CATEGORY_HOME);
        startActivity(MyIntent);
    }

    public void showData(CompanyLogoModel info) {
        if (info != null && info.getResult() != null) {
            // Backslashes become slashes and the path is appended to Api.API_IP. For example, a
            // LOGO of upload\logo.png gives API_IP + "upload/logo.png".
            String logo = info.getResult().getLOGO().replace("\\", "/").trim();
            boolean notEmpty = StringUtil.isNotEmpty(logo, true);
            if (notEmpty) {
                logoUrl = Api.API_IP + logo;
                // Saving the URL lets the next initData, or a failed check in showDataError, show
                // this logo without waiting for the network.
                SharedPref.getInstance(context).putString("logoUrl",logoUrl);
                Glide.with(context).load(logoUrl).placeholder(R.drawable.login_logo).error(R.drawable.login_logo)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(mCommpanyLogoImageView);
                mCommpanyNameTextView.setText(companyName);
            } else {
                mCommpanyLogoImageView.setImageDrawable(getResources().getDrawable(R.drawable.login_logo));
                // When no usable logo comes back, the name falls back to the fixed default string
                // rather than the saved companyName.
                mCommpanyNameTextView.setText("面包树");
            }
        } else {
            mCommpanyLogoImageView.setImageDrawable(getResources().getDrawable(R.drawable.login_logo));
            mCommpanyNameTextView.setText("面包树");
        }
    }

    public void showDataError() {
        // After a failed check, the last saved URL and the saved name are shown, matching what
        // initData displayed.
        String localLogoUrl = SharedPref.getInstance(context).getString("logoUrl","");
        Glide.with(context).load(localLogoUrl).placeholder(R.drawable.login_logo).error(R.drawable.login_logo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mCommpanyLogoImageView);
        mCommpanyNameTextView.setText(companyName);
    }
}
