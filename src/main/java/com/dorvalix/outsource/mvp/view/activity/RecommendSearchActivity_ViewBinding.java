/*
 * Connects RecommendSearchActivity's view fields to views found by id under the given root. Clicks
 * on the clear icon and on the right toolbar text both go to the activity's single onClick through
 * debouncing listeners. unbind nulls the fields, detaches both listeners and may run only once.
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

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.dorvalix.outsource.R;
import com.zhy.autolayout.AutoLinearLayout;

public class RecommendSearchActivity_ViewBinding<T extends RecommendSearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the clear icon's click listener.
   */
  private View view2131690256;

  /**
   * Kept so that unbind can detach the listener on the toolbar's right text.
   */
  private View view2131690260;

  @UiThread
  public RecommendSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mSearchLinearLayout = Utils.findRequiredViewAsType(source, R.id.al_main_search, "field 'mSearchLinearLayout'", AutoLinearLayout.class);
    // The description names both the field and the click method bound to this id, for the error
    // raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mSearchClear' and method 'onClick'");
    target.mSearchClear = Utils.castView(view, R.id.iv_clear, "field 'mSearchClear'", ImageView.class);
    view2131690256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSearchEditView = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEditView'", EditText.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", XRecyclerContentLayout.class);
    view = Utils.findRequiredView(source, R.id.tool_right_text, "field 'rightTextView' and method 'onClick'");
    target.rightTextView = Utils.castView(view, R.id.tool_right_text, "field 'rightTextView'", TextView.class);
    view2131690260 = view;
    // This listener also calls onClick, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSearchLinearLayout = null;
    target.mSearchClear = null;
    target.mSearchEditView = null;
    target.contentLayout = null;
    target.rightTextView = null;

    // Both listeners are cleared so that neither keeps a reference to the activity after
    // unbinding.
    view2131690256.setOnClickListener(null);
    view2131690256 = null;
    view2131690260.setOnClickListener(null);
    view2131690260 = null;

    this.target = null;
  }
}
