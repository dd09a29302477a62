/*
 * Finds five views of the internal-recommendation fragment in the given root and assigns them to
 * its fields: a recycler list, its swipe-refresh wrapper, an ad text view, a marquee row and an
 * empty-state layout. No click handling is set up here. unbind clears the fields once and fails on
 * a second call.
 */
package com.dorvalix.outsource.mvp.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.widget.adtextview.AdVerView;
import com.zhy.autolayout.AutoLinearLayout;

public class InternalRecommendationFragment_ViewBinding implements Unbinder {
  private InternalRecommendationFragment target;

  public InternalRecommendationFragment_ViewBinding(InternalRecommendationFragment target,
      View source) {
    this.target = target;

    // Each call both finds and casts the view, so a missing id or a view of the wrong class throws
    // at bind time rather than at first use.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", XRecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mAdverView = Utils.findRequiredViewAsType(source, R.id.main_ad_text, "field 'mAdverView'", AdVerView.class);
    target.mMarqueenViewLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_marqueen, "field 'mMarqueenViewLinearLayout'", AutoLinearLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mEmptyLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InternalRecommendationFragment target = this.target;
    // target doubles as the bound flag, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.mSwipeRefreshLayout = null;
    target.mAdverView = null;
    target.mMarqueenViewLinearLayout = null;
    target.mEmptyLayout = null;
  }
}
