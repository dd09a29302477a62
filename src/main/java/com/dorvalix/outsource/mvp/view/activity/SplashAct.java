/*
 * Launcher screen. initData shows the cached company name and logo, asks the presenter for a fresh
 * logo only when a company_id is cached, and posts MSG_GO_NEXT with a delay. The main-thread
 * handler then runs goNext, which picks the next screen from SharedPref flags and finishes this
 * one. The presenter's answer arrives through showData or showDataError, possibly after the delay
 * has passed. onDestroy removes the pending message so that no navigation happens after the screen
 * is gone.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.CompanyLogoModel;
import com.dorvalix.outsource.mvp.present.PSplashAct;
import com.dorvalix.outsource.mvp.view.activity.login.LoginActivity;
import com.dorvalix.outsource.net.Api;
import com.dorvalix.outsource.util.StringUtil;

/**
 * Launcher. Shows the cached company logo and name (refreshed through checkCompanyLogo when a
 * company is cached), then after SPLASH_DELAY opens the guide on the very first start, the main
 * tabs when the stored login state is set, and the login screen otherwise.
 */
public class SplashAct extends XActivity<PSplashAct> {

    @BindView(R.id.iv_splash_logo)
    ImageView mLogoImageView;
    @BindView(R.id.tv_splash_company_name)
    TextView mCompanyNameTextView;

    /**
     * Stored false once the guide has been shown, so the guide appears on the first start only.
     */
    public static final String IS_FIRST_START = "IS_FIRST_START";
    /**
     * The delay is in milliseconds: 2000 means goNext runs about two seconds after initData.
     */
    private static final int SPLASH_DELAY = 2000;
    private static final int MSG_GO_NEXT = 1;

    private String companyName;

    /**
     * This Handler has no Looper argument, so it uses the thread that creates the activity, the
     * main thread. goNext therefore runs on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_GO_NEXT) {
                goNext();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        canSlideBack(false);
        // "面包树" is shown when no company name has been cached.
        companyName = SharedPref.getInstance(context).getString("company_name", "面包树");
        int company_id = SharedPref.getInstance(context).getInt("company_id", 0);
        mCompanyNameTextView.setText(companyName);
        // A company_id of 0 means no company is cached: the bundled logo stays and nothing is
        // requested.
        if (company_id != 0) {
            String cachedLogoUrl = SharedPref.getInstance(context).getString("logoUrl", "");
            // The last cached URL is shown at once, with login_logo as placeholder and on error,
            // while checkCompanyLogo fetches the current one.
            Glide.with(context).load(cachedLogoUrl).placeholder(R.drawable.login_logo)
                    .error(R.drawable.login_logo).diskCacheStrategy(DiskCacheStrategy.ALL).into(mLogoImageView);
            getP().checkCompanyLogo(company_id);
        } else {
            mLogoImageView.setImageResource(R.drawable.login_logo);
        }
        // The delay starts whether or not the logo request has returned, so navigation never waits
        // for the network.
        handler.sendEmptyMessageDelayed(MSG_GO_NEXT, SPLASH_DELAY);
    }

    @Override
    public PSplashAct newP() {
        return new PSplashAct();
    }

    /**
     * First start → GuideAct (which leads to login); logged in (IS_LOGIN_STATUS, set by every
     * login and cleared by logout) → BreadTreeAct; otherwise → LoginActivity.
     */
    private void goNext() {
        SharedPref sharedPref = SharedPref.getInstance(context);
        // The default is true, so a fresh install takes this branch. The login state is not
        // checked on that start.
        if (sharedPref.getBoolean(IS_FIRST_START, true)) {
            sharedPref.putBoolean(IS_FIRST_START, false);
            GuideAct.launch(context);
        } else if (sharedPref.getBoolean("IS_LOGIN_STATUS", false)) {
            BreadTreeAct.launch(context);
        } else {
            LoginActivity.lunch(context);
        }
        // Finishing the splash screen means back from the next screen does not return here.
        finish();
    }

    /**
     * Same handling as the login screen: the logo path is made absolute under Api.API_IP and
     * cached under logoUrl for the next start.
     */
    public void showData(CompanyLogoModel info) {
        if (info != null && info.getResult() != null && info.getResult().getLOGO() != null) {
            String logo = info.getResult().getLOGO().replace("\\", "/").trim();
            if (StringUtil.isNotEmpty(logo, true)) {
                String logoUrl = Api.API_IP + logo;
                // The URL is cached even when the screen is already finishing, so the next start
                // shows it.
                SharedPref.getInstance(context).putString("logoUrl", logoUrl);
                // Once goNext has finished the activity, only the image load is skipped.
                if (!isFinishing()) {
                    Glide.with(context).load(logoUrl).placeholder(R.drawable.login_logo)
                            .error(R.drawable.login_logo).diskCacheStrategy(DiskCacheStrategy.ALL).into(mLogoImageView);
                }
            }
        }
    }

    /**
     * The cached logo loaded in initData stays on screen.
     */
    public void showDataError() {
    }

    @Override
    protected void onDestroy() {
        // Leaving before the delay (back key) must not open the next screen afterwards.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
