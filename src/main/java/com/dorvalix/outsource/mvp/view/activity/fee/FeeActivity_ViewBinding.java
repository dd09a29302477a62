/*
 * Connects FeeActivity's annotated view fields and its click handler to the views under a layout
 * root, and undoes that in unbind. The one-argument constructor uses the activity's window decor
 * view as the root. Each required lookup throws if its id is missing, so the layout must contain
 * all six views plus the al_handler button. Clicks on nav_back and al_handler both go to
 * onClickEvent, which tells them apart by view id. The two click views are kept in fields only so
 * that unbind can remove their listeners.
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

public class FeeActivity_ViewBinding implements Unbinder {
  private FeeActivity target;

  /**
   * Holds the nav_back view so unbind can clear its click listener.
   */
  private View view2131296983;

  /**
   * Holds the al_handler view for the same reason; it has no field in the activity.
   */
  private View view2131296410;

  public FeeActivity_ViewBinding(FeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeeActivity_ViewBinding(final FeeActivity target, View source) {
    this.target = target;

    View view;
    target.main_title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'main_title'", TextView.class);
    // nav_back is both a field and a click source, so it is found once as a View and then cast.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back_iocn' and method 'onClickEvent'");
    target.nav_back_iocn = Utils.castView(view, R.id.nav_back, "field 'nav_back_iocn'", ImageView.class);
    view2131296983 = view;
    // The debouncing wrapper drops repeated clicks fired in quick succession before calling the
    // activity.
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
    // al_handler is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.al_handler, "method 'onClickEvent'");
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeeActivity target = this.target;
    // Clearing the target first makes unbind a one-time call; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_title = null;
    target.nav_back_iocn = null;
    target.swipeRefreshLayout = null;
    target.title = null;
    target.mRecordTextView = null;
    target.xRecyclerView = null;

    // Removing the listeners drops their references to the old activity.
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
  }
}
