/*
 * Shows a swipeable sequence of full-screen images with a tab indicator, and moves on to the login
 * screen when the last image is tapped. initData builds the pager and makes the status bar
 * transparent over the content. The anonymous adapter supplies one indicator tab and one
 * background-image page for each entry in images. Tapping the last page starts LoginActivity and
 * finishes this activity.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.present.PGuideAct;
import com.dorvalix.outsource.mvp.view.activity.login.LoginActivity;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;

public class GuideAct extends XActivity<PGuideAct> {

    @BindView(R.id.guide_indicator)
    FixedIndicatorView indicatorView;
    @BindView(R.id.guide_viewPager)
    ViewPager mGuideViewpager;

    /**
     * Page order and count come from this array. getCount and the last-page check both use its
     * length, so adding an image moves the exit tap to the new last entry.
     */
    private int[] images = {R.drawable.page1, R.drawable.page2, R.drawable.page3};

    private LayoutInflater inflater;

    /**
     * getViewForTab uses inflater, which initViews assigns before it attaches this adapter;
     * reversing that order would hit a null inflater.
     */
    private IndicatorViewPager.IndicatorPagerAdapter adapter = new IndicatorViewPager.IndicatorViewPagerAdapter() {
        @Override
        public View getViewForTab(int i, View tab, ViewGroup container) {
            if (tab == null) {
                tab = inflater.inflate(R.layout.tab_no_guide, container, false);
            }
            return tab;
        }

        @Override
        public View getViewForPage(int i, View convertView, ViewGroup container) {
            if (convertView == null) {
                // Each page is a bare View sized to fill the pager and drawn entirely by its
                // background drawable.
                convertView = new View(getApplicationContext());
                convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            convertView.setBackgroundResource(images[i]);
            // Only the final index gets a click listener: with three images, a tap on position 2
            // leaves for login.
            if (i == images.length - 1) {
                convertView.setOnClickListener(v -> goHome());
            }
            return convertView;
        }

        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager treat every page as changed when the data set is
            // refreshed, so pages are rebuilt rather than kept.
            return PagerAdapter.POSITION_NONE;
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.guide;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViews();
        Window window = getWindow();
        // Clearing the translucent flag, laying out fullscreen and stable, and drawing system bar
        // backgrounds let setStatusBarColor take effect. The guide image then shows through a
        // transparent status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public PGuideAct newP() {
        return null;
    }

    private void initViews() {
        canSlideBack(false);
        inflater = LayoutInflater.from(this);
        // Links the indicator to the pager so the tab selection follows swipes.
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(indicatorView, mGuideViewpager);
        indicatorViewPager.setAdapter(adapter);
    }

    public static void launch(Activity activity) {
        Router.newIntent(activity).to(GuideAct.class).data(new Bundle()).launch();
    }

    private void goHome() {
        Router.newIntent(context).to(LoginActivity.class).launch();
        // Finishing after the launch removes the guide from the back stack.
        finish();
    }
}
