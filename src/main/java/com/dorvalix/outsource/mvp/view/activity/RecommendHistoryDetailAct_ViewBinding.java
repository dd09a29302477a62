/*
 * Connects RecommendHistoryDetailAct's view fields to views found by id under the given root.
 * Clicks on the back button are routed to the activity's onClick through a debouncing listener,
 * and unbind undoes all of it exactly once.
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

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;

public class RecommendHistoryDetailAct_ViewBinding<T extends RecommendHistoryDetailAct> implements Unbinder {
  protected T target;

  /**
   * Holds the back button so that unbind can detach its click listener.
   */
  private View view2131690249;

  @UiThread
  public RecommendHistoryDetailAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this id, and Butter Knife uses
    // it in the error it raises when the view is absent.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onClick'");
    target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", ImageView.class);
    view2131690249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each remaining field is looked up and cast to the declared type in one step.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
    target.recommendedStation = Utils.findRequiredViewAsType(source, R.id.tv_recommended_station, "field 'recommendedStation'", TextView.class);
    target.recommendedCommpany = Utils.findRequiredViewAsType(source, R.id.tv_recommended_commpany, "field 'recommendedCommpany'", TextView.class);
    target.recommmendedName = Utils.findRequiredViewAsType(source, R.id.tv_recomended_name, "field 'recommmendedName'", TextView.class);
    target.recommendedImage = Utils.findRequiredViewAsType(source, R.id.iv_recommended_img, "field 'recommendedImage'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target at its end, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navBack = null;
    target.mTitle = null;
    target.recommendedStation = null;
    target.recommendedCommpany = null;
    target.recommmendedName = null;
    target.recommendedImage = null;
    target.mRecyclerView = null;

    // Removing the listener drops the anonymous listener's reference to the activity, which it
    // captured in the constructor.
    view2131690249.setOnClickListener(null);
    view2131690249 = null;

    this.target = null;
  }
}
