/*
 * Binds UnusualHandleAct's views for ButterKnife. The constructor finds each view by id under a
 * source view, stores it in the matching activity field, and registers click listeners on
 * al_handler and nav_back that both forward to onClickEvent. The two clickable views are kept in
 * fields so unbind can detach their listeners and clear every bound field.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class UnusualHandleAct_ViewBinding implements Unbinder {
  private UnusualHandleAct target;

  private View view7f09009a;

  private View view7f0902d7;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * when this runs.
   */
  public UnusualHandleAct_ViewBinding(UnusualHandleAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnusualHandleAct_ViewBinding(final UnusualHandleAct target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when the id is missing or the view
    // has a different type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.al_handler, "field 'al_handler' and method 'onClickEvent'");
    target.al_handler = Utils.castView(view, R.id.al_handler, "field 'al_handler'", AutoRelativeLayout.class);
    // Kept so unbind can remove the listener from this exact view.
    view7f09009a = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.main_title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'main_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back_iocn' and method 'onClickEvent'");
    target.nav_back_iocn = Utils.castView(view, R.id.nav_back, "field 'nav_back_iocn'", ImageView.class);
    view7f0902d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.tv_unusual_handle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_unusual_handle'", TextView.class);
    target.tv_unusual_record = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tv_unusual_record'", TextView.class);
  }

  /**
   * A second call throws, because target is cleared on the first. Clearing the fields and
   * listeners drops the view references on both sides.
   */
  @Override
  public void unbind() {
    UnusualHandleAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.al_handler = null;
    target.main_title = null;
    target.nav_back_iocn = null;
    target.recyclerView = null;
    target.tv_unusual_handle = null;
    target.tv_unusual_record = null;

    view7f09009a.setOnClickListener(null);
    view7f09009a = null;
    view7f0902d7.setOnClickListener(null);
    view7f0902d7 = null;
  }
}
