/*
 * Connects ChangeMobileSecondActivity to its layout. The constructor looks up each required view
 * by id, assigns it to the activity's field, and routes clicks on the back and submit views to
 * onViewClicked through debouncing listeners. The two clickable views are kept in fields so that
 * unbind can detach their listeners. unbind then nulls every field and the target, so it can
 * succeed only once.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class ChangeMobileSecondActivity_ViewBinding<T extends ChangeMobileSecondActivity> implements Unbinder {
  protected T target;

  private View view2131690249;

  private View view2131689768;

  @UiThread
  public ChangeMobileSecondActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method if the layout has no
    // view with this id, so a layout mismatch shows up at bind time.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'mNavBack' and method 'onViewClicked'");
    target.mNavBack = Utils.castView(view, R.id.nav_back, "field 'mNavBack'", ImageView.class);
    view2131690249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and input views have no click binding, so they are looked up and cast in one call
    // and not kept for unbind.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
    target.mNewMoblieEditText = Utils.findRequiredViewAsType(source, R.id.et_new_moblie, "field 'mNewMoblieEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sumbit, "field 'mSumbitTextView' and method 'onViewClicked'");
    target.mSumbitTextView = Utils.castView(view, R.id.tv_sumbit, "field 'mSumbitTextView'", TextView.class);
    view2131689768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNavBack = null;
    target.mTitle = null;
    target.mNewMoblieEditText = null;
    target.mSumbitTextView = null;

    // Each listener is removed before its view reference is dropped; the anonymous listeners
    // capture target, so a view left with one would still reach the activity.
    view2131690249.setOnClickListener(null);
    view2131690249 = null;
    view2131689768.setOnClickListener(null);
    view2131689768 = null;

    this.target = null;
  }
}
