package com.dorvalix.outsource.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

/**
 * Binds five fields and four click targets of the mail screen. All four clicks go to emailOnClick.
 */
public class BossMailAct_ViewBinding<T extends BossMailAct> implements Unbinder {
  protected T target;

  private View view2131690249;

  private View view2131690260;

  private View view2131689759;

  private View view2131689755;

  @UiThread
  public BossMailAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The cards and the title are only looked up; no listeners are attached to them.
    target.emailAdviceCardView = Utils.findRequiredViewAsType(source, R.id.cv_boss_advice, "field 'emailAdviceCardView'", CardView.class);
    target.emailWarnCardView = Utils.findRequiredViewAsType(source, R.id.cv_xinxiang_warn, "field 'emailWarnCardView'", CardView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'emailOnClick'");
    target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", ImageView.class);
    view2131690249 = view;
    // These listeners are debounced: taps that arrive before the previous click's re-enable has
    // run are dropped. This keeps a double tap from opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emailOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_right_text, "field 'rightTextView' and method 'emailOnClick'");
    target.rightTextView = Utils.castView(view, R.id.tool_right_text, "field 'rightTextView'", TextView.class);
    view2131690260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emailOnClick(p0);
      }
    });
    // The two submit buttons have no field in the activity. They are looked up only to attach the
    // click handler, yet a missing id still throws here.
    view = Utils.findRequiredView(source, R.id.btn_submit_warn, "method 'emailOnClick'");
    view2131689759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emailOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_advice, "method 'emailOnClick'");
    view2131689755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emailOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emailAdviceCardView = null;
    target.emailWarnCardView = null;
    target.title = null;
    target.navBack = null;
    target.rightTextView = null;

    // Listeners are removed from all four stored views, including the two buttons without fields.
    // Afterwards none of them keeps a reference to the activity.
    view2131690249.setOnClickListener(null);
    view2131690249 = null;
    view2131690260.setOnClickListener(null);
    view2131690260 = null;
    view2131689759.setOnClickListener(null);
    view2131689759 = null;
    view2131689755.setOnClickListener(null);
    view2131689755 = null;

    this.target = null;
  }
}
