/*
 * Binds the guide screen's pager and indicator fields to views looked up by id; binding throws if
 * either view is missing or of the wrong type. unbind clears both fields and the stored target, so
 * a second call throws IllegalStateException.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class GuideAct_ViewBinding implements Unbinder {
  private GuideAct target;

  @UiThread
  public GuideAct_ViewBinding(GuideAct target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideAct_ViewBinding(GuideAct target, View source) {
    this.target = target;

    target.mGuideViewpager = Utils.findRequiredViewAsType(source, R.id.guide_viewPager, "field 'mGuideViewpager'", ViewPager.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.guide_indicator, "field 'indicatorView'", FixedIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGuideViewpager = null;
    target.indicatorView = null;
  }
}
