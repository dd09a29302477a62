/*
 * Binds the views of the recommendation record screen to its fields and routes taps on the back
 * button to its onClickEvent. The constructor looks up every required id in the given root view
 * and casts it. unbind reverses this once and fails if it is called a second time.
 */
package com.dorvalix.outsource.mvp.view.activity.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;

public class JobRecommendRecordAct_ViewBinding implements Unbinder {
  private JobRecommendRecordAct target;

  private View navBackView;

  public JobRecommendRecordAct_ViewBinding(JobRecommendRecordAct target) {
    // With no root view given, the activity window's decor view is searched, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public JobRecommendRecordAct_ViewBinding(final JobRecommendRecordAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'back' and method 'onClickEvent'");
    target.back = Utils.castView(view, R.id.nav_back, "field 'back'", ImageView.class);
    navBackView = view;
    // The debouncing listener filters rapid repeat taps before calling onClickEvent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickEvent(clickedView);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'title'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", XRecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mEmptyLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    JobRecommendRecordAct target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.mSwipeRefreshLayout = null;
    target.contentLayout = null;
    target.mEmptyLayout = null;

    // The click listener is removed as well as the fields, so the view no longer holds a reference
    // to the activity.
    navBackView.setOnClickListener(null);
    navBackView = null;
  }
}
