/*
 * Binds ParticipansAct's back icon, title text and index sticky list from the layout, and sends
 * debounced back-icon clicks to the activity's onClick. unbind nulls these three fields, removes
 * the back icon's listener and clears the target, so a second call throws IllegalStateException.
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

import cn.ittiger.indexlist.IndexStickyView;

import com.dorvalix.outsource.R;

public class ParticipansAct_ViewBinding<T extends ParticipansAct> implements Unbinder {
  protected T target;

  /**
   * The back icon, kept only so unbind can remove its listener.
   */
  private View view2131690249;

  @UiThread
  public ParticipansAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no such id; the string names the field and method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back' and method 'onClick'");
    target.nav_back = Utils.castView(view, R.id.nav_back, "field 'nav_back'", ImageView.class);
    view2131690249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitleTextView'", TextView.class);
    target.mIndexStickyView = Utils.findRequiredViewAsType(source, R.id.indexStickyView, "field 'mIndexStickyView'", IndexStickyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nav_back = null;
    target.mTitleTextView = null;
    target.mIndexStickyView = null;

    view2131690249.setOnClickListener(null);
    view2131690249 = null;

    this.target = null;
  }
}
