/*
 * Connects RecommendDetailAct's annotated fields and back-button handler to the inflated layout,
 * and reverses that connection on unbind. The constructor finds each required view by id and casts
 * it to the field's type. Only nav_back gets a click listener, a debouncing one that forwards to
 * onClick. That view is also kept in a field so unbind can detach its listener.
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
import com.dorvalix.outsource.widget.CircleImageView;

public class RecommendDetailAct_ViewBinding<T extends RecommendDetailAct> implements Unbinder {
  /**
   * The bound activity; null after unbind, which makes a second unbind throw.
   */
  protected T target;

  /**
   * Holds the back view so unbind can remove its listener.
   */
  private View view2131690249;

  @UiThread
  public RecommendDetailAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // nav_back is both a field and a click target, so it is found once, cast, and then given the
    // listener.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onClick'");
    target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", ImageView.class);
    view2131690249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup fails when the id is missing or the type differs, with the quoted field name in
    // the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
    target.mRecommendedStation = Utils.findRequiredViewAsType(source, R.id.tv_recommended_station, "field 'mRecommendedStation'", TextView.class);
    target.mRecommenderStation = Utils.findRequiredViewAsType(source, R.id.tv_recommender_station, "field 'mRecommenderStation'", TextView.class);
    target.mRecommendedCommpany = Utils.findRequiredViewAsType(source, R.id.tv_recommended_commpany, "field 'mRecommendedCommpany'", TextView.class);
    target.mRecommenderCommpany = Utils.findRequiredViewAsType(source, R.id.tv_recommender_commpany, "field 'mRecommenderCommpany'", TextView.class);
    target.mRecommendedImage = Utils.findRequiredViewAsType(source, R.id.iv_recommended_img, "field 'mRecommendedImage'", CircleImageView.class);
    target.mRecommenderImage = Utils.findRequiredViewAsType(source, R.id.iv_recommender_img, "field 'mRecommenderImage'", CircleImageView.class);
    target.mRecommendedName = Utils.findRequiredViewAsType(source, R.id.tv_recommended_name, "field 'mRecommendedName'", TextView.class);
    target.mRecommenderName = Utils.findRequiredViewAsType(source, R.id.tv_recommender_name, "field 'mRecommenderName'", TextView.class);
    target.mBonusTextView = Utils.findRequiredViewAsType(source, R.id.tv_get_bonus, "field 'mBonusTextView'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navBack = null;
    target.mTitle = null;
    target.mRecommendedStation = null;
    target.mRecommenderStation = null;
    target.mRecommendedCommpany = null;
    target.mRecommenderCommpany = null;
    target.mRecommendedImage = null;
    target.mRecommenderImage = null;
    target.mRecommendedName = null;
    target.mRecommenderName = null;
    target.mBonusTextView = null;

    // The listener is removed before the reference is dropped, so the view no longer calls the
    // cleared activity.
    view2131690249.setOnClickListener(null);
    view2131690249 = null;

    this.target = null;
  }
}
