/*
 * Connects ClockInAddressAct's annotated fields to the views in its layout and routes clicks on
 * the right-hand text and the back icon to clockInAddressClick. The constructors do the lookups,
 * and the two clickable views are kept in fields. unbind clears those fields and listeners, and it
 * may run only once.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;

public class ClockInAddressAct_ViewBinding implements Unbinder {
  private ClockInAddressAct target;

  private View view2131296983;

  private View view2131297295;

  public ClockInAddressAct_ViewBinding(ClockInAddressAct target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ClockInAddressAct_ViewBinding(final ClockInAddressAct target, View source) {
    this.target = target;

    View view;
    // The required lookups throw an exception naming the field if the id is missing, so a layout
    // without these ids fails at bind time rather than later.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'mRecyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tool_right_text, "field 'right_text' and method 'clockInAddressClick'");
    target.right_text = Utils.castView(view, R.id.tool_right_text, "field 'right_text'", TextView.class);
    // The view is kept so unbind can remove its listener later.
    view2131297295 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clockInAddressClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back_iocn' and method 'clockInAddressClick'");
    target.nav_back_iocn = Utils.castView(view, R.id.nav_back, "field 'nav_back_iocn'", ImageView.class);
    view2131296983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clockInAddressClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClockInAddressAct target = this.target;
    // target is set to null just below, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.right_text = null;
    target.title = null;
    target.nav_back_iocn = null;

    // The listeners are removed so these views no longer call back into the activity.
    view2131297295.setOnClickListener(null);
    view2131297295 = null;
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
  }
}
