/*
 * Binds CourseActivity's back arrow, title and list container from a source view, and sends
 * back-arrow clicks to onViewClicked. unbind undoes the binding once: it clears the fields and the
 * listener, then drops the target.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.dorvalix.outsource.R;

public class CourseActivity_ViewBinding<T extends CourseActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back-arrow view so that unbind can remove its click listener after the target field
   * has been nulled.
   */
  private View view2131690249;

  @UiThread
  public CourseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fetches the view as a plain View first, because the same object is both cast into the field
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onViewClicked'");
    target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", ImageView.class);
    view2131690249 = view;
    // The debouncing listener ignores rapid repeat taps before it forwards the click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentLayout'", XRecyclerContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navBack = null;
    target.mTitle = null;
    target.contentLayout = null;

    // The listener is removed so the view no longer holds a reference to the activity through the
    // anonymous class.
    view2131690249.setOnClickListener(null);
    view2131690249 = null;

    this.target = null;
  }
}
