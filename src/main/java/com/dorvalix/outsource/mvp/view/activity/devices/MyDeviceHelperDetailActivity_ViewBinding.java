/*
 * Connects MyDeviceHelperDetailActivity's annotated fields to its layout and sends back-button
 * clicks to onViewClick; unbind releases them.
 */
package com.dorvalix.outsource.mvp.view.activity.devices;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;

public class MyDeviceHelperDetailActivity_ViewBinding implements Unbinder {
  private MyDeviceHelperDetailActivity target;

  private View view2131296983;

  /**
   * Takes the decor view as the search root, so the content view must be set first or the required
   * lookups throw.
   */
  public MyDeviceHelperDetailActivity_ViewBinding(MyDeviceHelperDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDeviceHelperDetailActivity_ViewBinding(final MyDeviceHelperDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.main_title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'main_title'", TextView.class);
    // One lookup serves both the ImageView field and the click listener. The view is kept so
    // unbind can remove the listener later.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back_iocn' and method 'onViewClick'");
    target.nav_back_iocn = Utils.castView(view, R.id.nav_back, "field 'nav_back_iocn'", ImageView.class);
    view2131296983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mDevNoTextView = Utils.findRequiredViewAsType(source, R.id.tv_dev_no, "field 'mDevNoTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyDeviceHelperDetailActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException, since the first call clears
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_title = null;
    target.nav_back_iocn = null;
    target.mDevNoTextView = null;
    target.mRecyclerView = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
  }
}
