/*
 * Attaches the withdrawal-detail screen's five detail text views, its title and its back button to
 * the activity. The constructor finds each view by id in the source view, casts it and stores it
 * on the target. Only the back button gets a listener, which forwards to the activity's onClick.
 * unbind clears all seven fields and that listener, then nulls the target, so calling it again
 * throws.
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

import com.dorvalix.outsource.R;

public class WithDrawRecordDetailAct_ViewBinding<T extends WithDrawRecordDetailAct> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the back-button listener.
   */
  private View navBackView;

  @UiThread
  public WithDrawRecordDetailAct_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup fail with a message naming the field.
    target.mWithDrawTypeTextView = Utils.findRequiredViewAsType(source, R.id.tv_with_draw_detail_type, "field 'mWithDrawTypeTextView'", TextView.class);
    target.mWithDrawAccountTextView = Utils.findRequiredViewAsType(source, R.id.tv_with_draw_detail_account, "field 'mWithDrawAccountTextView'", TextView.class);
    target.mWithDrawRemarkTextView = Utils.findRequiredViewAsType(source, R.id.tv_with_draw_detail_remark, "field 'mWithDrawRemarkTextView'", TextView.class);
    target.mWithDrawTimeTextView = Utils.findRequiredViewAsType(source, R.id.tv_with_draw_detail_time, "field 'mWithDrawTimeTextView'", TextView.class);
    target.mWithDrawStatusTextView = Utils.findRequiredViewAsType(source, R.id.tv_with_draw_detail_status, "field 'mWithDrawStatusTextView'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onClick'");
    target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", ImageView.class);
    navBackView = view;
    // The debouncing listener lets only one of several rapid taps through to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a null here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWithDrawTypeTextView = null;
    target.mWithDrawAccountTextView = null;
    target.mWithDrawRemarkTextView = null;
    target.mWithDrawTimeTextView = null;
    target.mWithDrawStatusTextView = null;
    target.navBack = null;
    target.mTitle = null;

    // Removing the listener drops its reference to the target activity before the view reference
    // is cleared.
    navBackView.setOnClickListener(null);
    navBackView = null;

    this.target = null;
  }
}
