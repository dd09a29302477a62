/*
 * Shows the login entry screen with a company logo and name, and sends taps on to phone login, the
 * user agreement, registration or password reset. initData reads the cached company name and id
 * from SharedPref. With a nonzero id it shows the cached logo URL at once and asks the presenter
 * created in newP to check the logo for that company. The results of that check are handled by
 * showData or showDataError, which either load and cache a new logo URL or fall back to the cached
 * URL or the bundled drawable. The back key sends the user to the home screen instead of closing
 * this screen.
 */
package com.dorvalix.outsource.mvp.view.activity;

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
import com.dorvalix.outsource.net.Api;
import com.dorvalix.outsource.util.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 登陆
 */
public class LoginActivity extends XActivity<PLogin> {

    @BindView(R.id.tv_commpany_name)
    TextView mCommpanyNameTextView;// 公司名称

    @BindView(R.id.iv_commpany_logo)
    ImageView mCommpanyLogoImageView;// LOGO

    @BindView(R.id.tv_registe)
    TextView mRegisteTextView;// 注册

    @BindView(R.id.tv_forget_psw_login)
    TextView mForgetPswTextView;// 忘记密码

    @BindView(R.id.btn_login)
    Button mLoginButton;

    @BindView(R.id.app_agreed_content)// 用户协议
            TextView mAgreedContent;

    private String companyName;//保存到SharedPreferences的公司名称,用于预先显示
    private String logoUrl;//保存到SharedPreferences的公司logo.显示之前显示用户传过来的logo
    private String employeeJson;// 保存独立登录成功员工json
    private Employee employee;
    /**
     * newP sets this to the same instance it returns as the presenter.
     */
    private PLogin mPresent;
    private int company_id;//公司id

    @Override
    public void initData(Bundle savedInstanceState) {
        // 获取保存信息，显示公司logo
        companyName = SharedPref.getInstance(context).getString("company_name", "面包树");
        //获取当前的公司id
        company_id = SharedPref.getInstance(context).getInt("company_id", 0);
        // 0 is the default when no company id is stored, so the cached logo and the server check
        // are tried only for a known company.
        if (company_id != 0) {
            // This local shadows the logoUrl field, which stays unset until showData stores a
            // fresh URL.
            String logoUrl = SharedPref.getInstance(context).getString("logoUrl", "");
            Glide.with(context).load(logoUrl)
                    .placeholder(R.drawable.login_logo).centerCrop()
                    .error(R.drawable.login_logo)// 网络图片下载失败载，显示占位图
                    .diskCacheStrategy(DiskCacheStrategy.ALL)// 硬盘缓存所有版本的图片
                    .into(mCommpanyLogoImageView);// 显示图片的 ImageView
            mCommpanyNameTextView.setText(companyName);
            // The check's success and failure are handled by showData and showDataError below;
            // until then the cached logo stays visible.
            getP().checkCompanyLogo(company_id);
        } else {
            mCommpanyLogoImageView.setImageDrawable(getResources().getDrawable(R.drawable.login_logo));
            mCommpanyNameTextView.setText(companyName);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public PLogin newP() {
        mPresent = new PLogin();
        return mPresent;
    }


    @OnClick({R.id.btn_login, R.id.app_agreed_content, R.id.tv_registe, R.id.tv_forget_psw_login
    })
    public void onViewClicked(View view) {
        // One handler serves all four clickable views, and the view id picks the action.
        switch (view.getId()) {
            case R.id.btn_login:
                Router.newIntent(this)
                        .to(PhoneLoginActivity.class)
                        .launch();
                break;
            case R.id.app_agreed_content:// 用户协议
                // Opens the user agreement in WebAct from a path on the API host.
                WebAct.launch(context, Api.API_IP + "breadtree/mobile/userAgreement", "面包树用户协议", false);
                break;
            case R.id.tv_registe:// 注册
                RegisterInputTelPhoneAct.launch(this);
                break;
            case R.id.tv_forget_psw_login:// 忘记密码
                ForgetPswAct.launch(this);
                break;
        }
    }

    /**
     * Starts this screen from any activity through Router.
     */
    public static void lunch(Activity activity) {
        Router.newIntent(activity)
                .to(LoginActivity.class)
                .launch();
    }

    // 返回键回到桌面
    @Override
    public void onBackPressed() {
        // ACTION_MAIN with CATEGORY_HOME opens the launcher, so back leaves the app in the
        // background. super is not called, so the login screen is not finished.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    //加载公司logo成功
    public void showData(CompanyLogoModel companyLogoModel) {
        // If the model or its result is missing, both logo and name reset to the bundled defaults
        // instead of the cached ones.
        if (companyLogoModel == null || companyLogoModel.getResult() == null) {
            mCommpanyLogoImageView.setImageDrawable(getResources().getDrawable(R.drawable.login_logo));
            mCommpanyNameTextView.setText("面包树");
            return;
        }
        // Backslashes become forward slashes so a server path works as a URL path. For example,
        // upload\logo.png becomes upload/logo.png before it is appended to Api.API_IP.
        String logo = companyLogoModel.getResult().getLOGO().replace("\\", "/").trim();
        if (StringUtil.isNotEmpty(logo, true)) {
            logoUrl = Api.API_IP + logo;
            // Caching the full URL lets initData and showDataError show this logo on later starts
            // before the server answers.
            SharedPref.getInstance(context).putString("logoUrl", logoUrl);
            Glide.with(context).load(logoUrl)// 加载的图片
                    .placeholder(R.drawable.login_logo)// 初始占位图
                    .error(R.drawable.login_logo)// 网络图片下载失败载，显示占位图
                    .diskCacheStrategy(DiskCacheStrategy.ALL)// 硬盘缓存所有版本的图片
                    .into(mCommpanyLogoImageView);// 显示图片的 ImageView
            mCommpanyNameTextView.setText(companyName);
        } else {
            mCommpanyLogoImageView.setImageDrawable(getResources().getDrawable(R.drawable.login_logo));
            mCommpanyNameTextView.setText("面包树");
        }

    }

    //加载公司logo失败
    public void showDataError() {
        // On failure the last cached URL is loaded, with the bundled logo as both placeholder and
        // error image.
        String logoUrl = SharedPref.getInstance(context).getString("logoUrl", "");
        Glide.with(context).load(logoUrl)// 加载的图片
                .placeholder(R.drawable.login_logo)// 初始占位图
                .error(R.drawable.login_logo)// 网络图片下载失败载，显示占位图
                .diskCacheStrategy(DiskCacheStrategy.ALL)// 硬盘缓存所有版本的图片
                .into(mCommpanyLogoImageView);// 显示图片的 ImageView
        mCommpanyNameTextView.setText(companyName);
    }
}
