/*
 * Connects the OverTime activity's title, list, refresh layout, record text and empty-state views
 * to their ids, and undoes this in unbind. Clicks on nav_back and al_handler both reach
 * onClickEvent through debouncing listeners. The two views are kept here so their listeners can be
 * removed in unbind.
 */
package com.dorvalix.outsource.mvp.view.activity;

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

public class OverTime_ViewBinding implements Unbinder {
  private OverTime target;

  private View view7f0902d7;

  private View view7f09009a;

  public OverTime_ViewBinding(OverTime target) {
    // Looks ids up under the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OverTime_ViewBinding(final OverTime target, View source) {
    this.target = target;

    target.main_title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'main_title'", TextView.class);
    View view;
    // One view serves as both the nav_back_icon field and a click target.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back_icon' and method 'onClickEvent'");
    target.nav_back_icon = Utils.castView(view, R.id.nav_back, "field 'nav_back_icon'", ImageView.class);
    view7f0902d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.record = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'record'", TextView.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mEmptyView'", RelativeLayout.class);
    target.mEmptyDes = Utils.findRequiredViewAsType(source, R.id.tv_empty_des, "field 'mEmptyDes'", TextView.class);
    // al_handler has no field on the activity and is only a click source, so this binding holds
    // the only reference to it.
    view = Utils.findRequiredView(source, R.id.al_handler, "method 'onClickEvent'");
    view7f09009a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OverTime target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_title = null;
    target.nav_back_icon = null;
    target.title = null;
    target.swipeRefreshLayout = null;
    target.record = null;
    target.xRecyclerView = null;
    target.mEmptyView = null;
    target.mEmptyDes = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view7f0902d7.setOnClickListener(null);
    view7f0902d7 = null;
    view7f09009a.setOnClickListener(null);
    view7f09009a = null;
  }
}
