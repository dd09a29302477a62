/*
 * Binds OutGoAct's layout views into its fields by id and sends clicks on the back icon and the
 * al_handler view to onClickEvent. The constructor fills the fields and attaches the two
 * listeners. unbind nulls those fields, detaches the listeners, and can run only once.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;

public class OutGoAct_ViewBinding implements Unbinder {
  private OutGoAct target;

  private View viewNavBack;
  private View viewHandler;

  @UiThread
  public OutGoAct_ViewBinding(OutGoAct target) {
    // The decor view is the window's root, so the activity's content view must be set before this
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutGoAct_ViewBinding(final OutGoAct target, View source) {
    this.target = target;

    View view;
    target.main_title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'main_title'", TextView.class);
    // Each required lookup throws IllegalStateException when the id is missing. The same view
    // becomes the nav_back_iocn field and also gets the listener.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back_iocn' and method 'onClickEvent'");
    target.nav_back_iocn = Utils.castView(view, R.id.nav_back, "field 'nav_back_iocn'", ImageView.class);
    viewNavBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.record = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'record'", TextView.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mEmptyView'", RelativeLayout.class);
    target.mEmptyDes = Utils.findRequiredViewAsType(source, R.id.tv_empty_des, "field 'mEmptyDes'", TextView.class);
    // al_handler is bound only for its click and has no field. onClickEvent tells it apart from
    // nav_back by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.al_handler, "method 'onClickEvent'");
    viewHandler = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OutGoAct target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_title = null;
    target.nav_back_iocn = null;
    target.swipeRefreshLayout = null;
    target.title = null;
    target.record = null;
    target.xRecyclerView = null;
    target.mEmptyView = null;
    target.mEmptyDes = null;

    // The listeners capture target, so they are cleared along with the field references.
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
    viewHandler.setOnClickListener(null);
    viewHandler = null;
  }
}
