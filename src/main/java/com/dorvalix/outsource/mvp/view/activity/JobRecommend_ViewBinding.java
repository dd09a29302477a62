/*
 * Connects a JobRecommend screen's view fields to views found under a source view, and routes
 * clicks on two of them to the screen's handler. The constructor looks up each required view by
 * id, casts it to the field's type and stores it on the target. The back icon and the confirm
 * layout also get a debouncing click listener that calls onClickEvent, and both views are kept
 * here so that unbind can detach those listeners. unbind may run once, after the constructor: it
 * nulls every bound field, clears both listeners and drops the target.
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

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.dorvalix.outsource.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class JobRecommend_ViewBinding<T extends JobRecommend> implements Unbinder {
  /**
   * Holds the target until unbind sets it to null, so a second unbind call throws.
   */
  protected T target;

  /**
   * Views that got a click listener here are kept only so unbind can remove it: the back icon here
   * and the confirm layout in the next field.
   */
  private View view2131690249;

  private View view2131689861;

  @UiThread
  public JobRecommend_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing under source, and the description string names
    // the field and method in that error. The view is fetched untyped first because it serves both
    // as the cast field and as the click target.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'back' and method 'onClickEvent'");
    target.back = Utils.castView(view, R.id.nav_back, "field 'back'", ImageView.class);
    view2131690249 = view;
    // The debouncing listener drops rapid repeat clicks. onClickEvent receives the clicked view,
    // so the target tells back from confirm by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'title'", TextView.class);
    target.jobPos = Utils.findRequiredViewAsType(source, R.id.tv_recommend_station, "field 'jobPos'", TextView.class);
    target.recommendedName = Utils.findRequiredViewAsType(source, R.id.recommended_name, "field 'recommendedName'", EditText.class);
    target.recommendedCompany = Utils.findRequiredViewAsType(source, R.id.tv_recommend_commpany, "field 'recommendedCompany'", TextView.class);
    target.recommendImage = Utils.findRequiredViewAsType(source, R.id.iv_recommend_img, "field 'recommendImage'", ImageView.class);
    target.recommendPhone = Utils.findRequiredViewAsType(source, R.id.et_recommend_phone, "field 'recommendPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.al_confirm, "field 'alConfirm' and method 'onClickEvent'");
    target.alConfirm = Utils.castView(view, R.id.al_confirm, "field 'alConfirm'", AutoRelativeLayout.class);
    view2131689861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.et_moment_add_content, "field 'mContentEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard is what makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.title = null;
    target.jobPos = null;
    target.recommendedName = null;
    target.recommendedCompany = null;
    target.recommendImage = null;
    target.recommendPhone = null;
    target.alConfirm = null;
    target.mPhotosSnpl = null;
    target.mContentEt = null;

    // Clearing the listeners means these views stop holding the anonymous listeners, which
    // reference the target.
    view2131690249.setOnClickListener(null);
    view2131690249 = null;
    view2131689861.setOnClickListener(null);
    view2131689861 = null;

    this.target = null;
  }
}
