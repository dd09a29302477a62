/*
 * Finds the four views of ChooseFeeTypeActivity, stores them in its fields and routes back-arrow
 * clicks to onViewClicked; unbind() reverses this and may run only once.
 */
package com.dorvalix.outsource.mvp.view.activity.fee;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class ChooseFeeTypeActivity_ViewBinding implements Unbinder {
  private ChooseFeeTypeActivity target;

  private View viewNavBack;

  @UiThread
  public ChooseFeeTypeActivity_ViewBinding(ChooseFeeTypeActivity target) {
    // Binding from the activity alone searches its whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseFeeTypeActivity_ViewBinding(final ChooseFeeTypeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if nav_back is absent; the description text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onViewClicked'");
    target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", ImageView.class);
    viewNavBack = view;
    // Debounced, so a quick second tap does not call onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
    target.mFeeTypeListView = Utils.findRequiredViewAsType(source, R.id.lv_fee_type, "field 'mFeeTypeListView'", ListView.class);
    target.mEmptyTextView = Utils.findRequiredViewAsType(source, R.id.tv_empty_fee_type, "field 'mEmptyTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseFeeTypeActivity target = this.target;
    // A second unbind() throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBack = null;
    target.mTitle = null;
    target.mFeeTypeListView = null;
    target.mEmptyTextView = null;

    // The listener is removed so the view no longer holds the activity after unbinding.
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
  }
}
