/*
 * Connects SendHistoryAct's annotated fields to the views found by id in its layout, and sends
 * back-arrow clicks to sendHistoryOnClick. unbind undoes this, and after it has run the fields are
 * null.
 */
package com.dorvalix.outsource.mvp.view.activity.advice;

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

public class SendHistoryAct_ViewBinding implements Unbinder {
  private SendHistoryAct target;

  private View view2131296983;

  public SendHistoryAct_ViewBinding(SendHistoryAct target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SendHistoryAct_ViewBinding(final SendHistoryAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the string names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'sendHistoryOnClick'");
    target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", ImageView.class);
    // The view is kept so that unbind can remove its click listener later.
    view2131296983 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so finish is not called twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendHistoryOnClick(v);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
    target.mHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_send_history, "field 'mHistoryRecyclerView'", XRecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mEmptyView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SendHistoryAct target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBack = null;
    target.mSwipeRefreshLayout = null;
    target.mTitle = null;
    target.mHistoryRecyclerView = null;
    target.mEmptyView = null;

    // Removes the listener so the view no longer holds a reference to the activity.
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
  }
}
