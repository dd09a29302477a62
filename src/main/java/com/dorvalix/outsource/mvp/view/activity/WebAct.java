/*
 * Opens a URL in a WebView beneath a back arrow and a title, with JavaScript and DOM storage on
 * and every followed link kept inside the same WebView. launch() packs the url, title and flag
 * into the intent, and initData() reads them back, configures the WebView through initWebView()
 * and then loads the url. A progress bar tracks loading, and the page's own title fills in when
 * the caller gave none. A long press on an image offers a save action that asks for storage
 * permission before calling PWebAct.downloadPicFromNet. Back steps through page history, and
 * onDestroy tears the WebView down.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.present.PWebAct;

/**
 * Shows one web page (agreement, help centre, notices, adverts, resume preview, reimbursement
 * form) under a title bar. Links open inside the page. A long press on a picture offers to save it
 * through the presenter.
 */
public class WebAct extends XActivity<PWebAct> {

    @BindView(R.id.nav_back)
    ImageView navBack;
    @BindView(R.id.lt_main_title)
    TextView mTitle;
    @BindView(R.id.web_progress)
    ProgressBar mProgressBar;
    @BindView(R.id.web_view)
    WebView mWebView;

    public static final String URL = "url";
    public static final String TITLE = "title";
    /**
     * true for printable documents (resume preview, reimbursement form): the page is fitted to the
     * screen width and can be zoomed.
     */
    public static final String FLAG = "flag";

    /**
     * Read once in initData and loaded once; later navigation inside the page does not update it.
     */
    private String url;

    /**
     * @param flag true fits a wide document page to the screen and allows zooming
     */
    public static void launch(Activity activity, String url, String title, boolean flag) {
        // flag travels inside the bundle, while url and title are separate string extras. initData
        // reads all three from the intent extras, and flag defaults to false when absent.
        Bundle bundle = new Bundle();
        bundle.putBoolean(FLAG, flag);
        Router.newIntent(activity)
                .to(WebAct.class)
                .data(bundle)
                .putString(URL, url)
                .putString(TITLE, title)
                .launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        url = getIntent().getStringExtra(URL);
        String title = getIntent().getStringExtra(TITLE);
        boolean flag = getIntent().getBooleanExtra(FLAG, false);

        getvDelegate().visible(true, navBack);
        // A null title becomes empty text, which lets onReceivedTitle put the page's own title
        // there.
        mTitle.setText(title == null ? "" : title);
        initWebView(flag);
        // With a null or empty url nothing is loaded and the screen stays blank.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    private void initWebView(boolean flag) {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        if (flag) {
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps every navigation inside this
                // WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Guards against progress callbacks that arrive after the bindings have nulled the
                // view fields.
                if (mProgressBar == null) {
                    return;
                }
                mProgressBar.setProgress(newProgress);
                // Example: at 40 the bar shows 40 and stays visible; at 100 it is hidden.
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The caller's title is kept; the page title is used only when none was given.
                if (mTitle != null && TextUtils.isEmpty(mTitle.getText()) && title != null) {
                    mTitle.setText(title);
                }
            }
        });
        mWebView.setOnLongClickListener(v -> {
            WebView.HitTestResult result = mWebView.getHitTestResult();
            // HitTestResult describes what lies under the last touch; for the two image types,
            // getExtra() holds the image's URL.
            if (result == null) {
                return false;
            }
            int type = result.getType();
            if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                showSavePictureDialog(result.getExtra());
                // Returning true consumes the long press so the WebView does not also run its own
                // handling; every other hit type returns false and leaves it to the WebView.
                return true;
            }
            return false;
        });
    }

    private void showSavePictureDialog(final String picUrl) {
        // An image with no URL gets no dialog.
        if (TextUtils.isEmpty(picUrl)) {
            return;
        }
        new AlertDialog.Builder(context)
                .setItems(new String[]{"保存图片"}, (dialog, which) -> savePicture(picUrl))
                .show();
    }

    private void savePicture(final String picUrl) {
        // The download starts only after WRITE_EXTERNAL_STORAGE is granted; a denial only shows a
        // toast.
        getRxPermissions().request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                getP().downloadPicFromNet(picUrl, context);
                getvDelegate().toastShort("图片已保存");
            } else {
                getvDelegate().toastShort("读取内存卡权限被拒绝");
            }
        });
    }

    @Override
    public PWebAct newP() {
        return new PWebAct();
    }

    @OnClick(R.id.nav_back)
    public void onViewClicked(View view) {
        // Only nav_back is bound to this handler, so the switch has one case.
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
        }
    }

    /**
     * Back walks the page history first and closes the screen only on the first page.
     */
    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Loading is stopped and both clients are removed before destroy(), so no page
            // callback reaches this activity during teardown; super.onDestroy() runs last.
            mWebView.stopLoading();
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
