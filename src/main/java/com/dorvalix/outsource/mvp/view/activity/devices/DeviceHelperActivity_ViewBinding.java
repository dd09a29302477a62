/*
 * Connects DeviceHelperActivity's annotated fields to the views of its layout and routes
 * back-button clicks to onViewClick; unbind undoes this once.
 */
package com.dorvalix.outsource.mvp.view.activity.devices;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;

public class DeviceHelperActivity_ViewBinding implements Unbinder {
  private DeviceHelperActivity target;

  private View view2131296983;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set or
   * the required lookups throw.
   */
  public DeviceHelperActivity_ViewBinding(DeviceHelperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceHelperActivity_ViewBinding(final DeviceHelperActivity target, View source) {
    this.target = target;

    View view;
    target.main_title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'main_title'", TextView.class);
    // The same nav_back view fills the ImageView field and receives the click listener. It is kept
    // in a field so unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back_iocn' and method 'onViewClick'");
    target.nav_back_iocn = Utils.castView(view, R.id.nav_back, "field 'nav_back_iocn'", ImageView.class);
    view2131296983 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, then calls
    // onViewClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    DeviceHelperActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_title = null;
    target.nav_back_iocn = null;
    target.swipeRefreshLayout = null;
    target.xRecyclerView = null;

    view2131296983.setOnClickListener(null);
    view2131296983 = null;
  }
}
