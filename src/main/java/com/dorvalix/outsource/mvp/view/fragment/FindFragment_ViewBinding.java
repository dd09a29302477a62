/*
 * Looks up the five views that FindFragment uses in the given root view and stores each one in the
 * matching fragment field. unbind clears those fields again. findRequiredViewAsType throws if an
 * id is missing from source, so the layout must contain all five.
 */
package com.dorvalix.outsource.mvp.view.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;
import com.shizhefei.view.indicator.Indicator;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    target.mBannerViewPager = Utils.findRequiredViewAsType(source, R.id.banner_viewPager, "field 'mBannerViewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'indicator'", Indicator.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.find_swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mFindRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecycle_find, "field 'mFindRecyclerView'", RecyclerView.class);
    target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.frame_banner, "field 'mBannerLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    // A second unbind throws instead of silently doing nothing. target is cleared before the
    // fields are reset, so afterwards the binding holds no reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerViewPager = null;
    target.indicator = null;
    target.swipeRefreshLayout = null;
    target.mFindRecyclerView = null;
    target.mBannerLayout = null;
  }
}
