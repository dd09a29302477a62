/*
 * Connects ReimbursementActivity to its layout. The constructor fills six view fields by id and
 * sends clicks on the back view and on the al_handler view, through debouncing listeners, to
 * onClickEvent. The two clickable views are kept here so unbind can detach their listeners. unbind
 * clears every field the constructor filled and throws if it is called a second time.
 */
package com.dorvalix.outsource.mvp.view.activity.fee;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;

public class ReimbursementActivity_ViewBinding implements Unbinder {
  private ReimbursementActivity target;

  private View viewNavBack;

  private View viewHandler;

  public ReimbursementActivity_ViewBinding(ReimbursementActivity target) {
    // Views are looked up in the window's decor view, so the activity's content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReimbursementActivity_ViewBinding(final ReimbursementActivity target, View source) {
    this.target = target;

    View view;
    target.main_title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'main_title'", TextView.class);
    // The back view is fetched once and used both as the nav_back_iocn field and as a click
    // source. A missing id throws, with this text naming the field and method.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back_iocn' and method 'onClickEvent'");
    target.nav_back_iocn = Utils.castView(view, R.id.nav_back, "field 'nav_back_iocn'", ImageView.class);
    viewNavBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.mRecordTextView = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'mRecordTextView'", TextView.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    // al_handler has no field on the activity; it is held only here so its listener can be removed
    // later.
    view = Utils.findRequiredView(source, R.id.al_handler, "method 'onClickEvent'");
    viewHandler = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReimbursementActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_title = null;
    target.nav_back_iocn = null;
    target.swipeRefreshLayout = null;
    target.title = null;
    target.mRecordTextView = null;
    target.xRecyclerView = null;

    // Removing the listeners drops their references to the activity, so the views no longer refer
    // to it after unbind.
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
    viewHandler.setOnClickListener(null);
    viewHandler = null;
  }
}
