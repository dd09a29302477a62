/*
 * Wires ChangeMobileSecondActivity's annotated fields to views in its layout and sends clicks on
 * the back and submit views to onViewClicked. The constructor looks up each view under the given
 * root and fails at once if a required id is missing or has the wrong type. unbind reverses the
 * work exactly once by clearing the activity's fields and removing both click listeners.
 */
package com.dorvalix.outsource.mvp.view.activity.changemobile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class ChangeMobileSecondActivity_ViewBinding implements Unbinder {
  private ChangeMobileSecondActivity target;

  /**
   * Holds the back view so unbind can detach its listener after the activity field is cleared.
   */
  private View view7f0902d7;

  private View view7f090539;

  public ChangeMobileSecondActivity_ViewBinding(ChangeMobileSecondActivity target) {
    // With no root given, the activity window's decor view is used, so every id is searched in the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeMobileSecondActivity_ViewBinding(final ChangeMobileSecondActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'mNavBack' and method 'onViewClicked'");
    target.mNavBack = Utils.castView(view, R.id.nav_back, "field 'mNavBack'", ImageView.class);
    view7f0902d7 = view;
    // The debouncing listener keeps rapid repeat taps from reaching onViewClicked one after
    // another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
    target.mNewMoblieEditText = Utils.findRequiredViewAsType(source, R.id.et_new_moblie, "field 'mNewMoblieEditText'", EditText.class);
    // The submit view fills mSumbitTextView and also receives a click listener, unlike the title
    // and input views.
    view = Utils.findRequiredView(source, R.id.tv_sumbit, "field 'mSumbitTextView' and method 'onViewClicked'");
    target.mSumbitTextView = Utils.castView(view, R.id.tv_sumbit, "field 'mSumbitTextView'", TextView.class);
    view7f090539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeMobileSecondActivity target = this.target;
    // A second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavBack = null;
    target.mTitle = null;
    target.mNewMoblieEditText = null;
    target.mSumbitTextView = null;

    // Removing the listeners breaks the link from the views back to the activity through the
    // anonymous listeners.
    view7f0902d7.setOnClickListener(null);
    view7f0902d7 = null;
    view7f090539.setOnClickListener(null);
    view7f090539 = null;
  }
}
