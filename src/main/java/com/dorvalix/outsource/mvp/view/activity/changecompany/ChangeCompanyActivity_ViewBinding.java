/*
 * Connects ChangeCompanyActivity's annotated fields to the views found by id in its layout, and
 * sends back-arrow clicks to onViewClick. unbind clears the fields and the listener.
 */
package com.dorvalix.outsource.mvp.view.activity.changecompany;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.dorvalix.outsource.R;

public class ChangeCompanyActivity_ViewBinding implements Unbinder {
  private ChangeCompanyActivity target;

  private View view2131296983;

  public ChangeCompanyActivity_ViewBinding(ChangeCompanyActivity target) {
    // Binds against the window's decor view, which holds the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeCompanyActivity_ViewBinding(final ChangeCompanyActivity target, View source) {
    this.target = target;

    View view;
    // Throws if nav_back is missing from the layout; the string names the field and the method in
    // that error.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onViewClick'");
    target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", ImageView.class);
    // The view is stored only so that unbind can detach its listener later.
    view2131296983 = view;
    // DebouncingOnClickListener ignores taps that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.recycler_content_layout, "field 'mContentLayout'", XRecyclerContentLayout.class);
  }

  @Override
  public void unbind() {
    ChangeCompanyActivity target = this.target;
    // Calling unbind twice throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBack = null;
    target.mTitle = null;
    target.mContentLayout = null;

    // Detaching the listener drops the view's reference to the activity.
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
  }
}
