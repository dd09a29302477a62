package com.dorvalix.outsource.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class AgreedAct_ViewBinding<T extends AgreedAct> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the back icon.
   */
  private View view2131690249;

  @UiThread
  public AgreedAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'back' and method 'agreedActOnclick'");
    target.back = Utils.castView(view, R.id.nav_back, "field 'back'", ImageView.class);
    view2131690249 = view;
    // The debouncing listener drops taps that arrive before the previous click's re-enable has
    // run. This keeps a fast double tap from calling finish() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreedActOnclick(p0);
      }
    });
    target.user_agreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'user_agreement'", TextView.class);
    target.barText = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'barText'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.user_agreement = null;
    target.barText = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131690249.setOnClickListener(null);
    view2131690249 = null;

    this.target = null;
  }
}
