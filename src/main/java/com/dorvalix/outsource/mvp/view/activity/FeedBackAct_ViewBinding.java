/*
 * Connects FeedBackAct's annotated fields and click handler to the views of its layout. The
 * constructor looks up each required view in source by id, casts it and stores it in the target.
 * The four clickable views are also kept in the view fields and given a debouncing listener that
 * forwards to target.onClick. unbind reverses this: it clears the target's fields, detaches and
 * drops the listeners and forgets the target, so a second call throws.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.dorvalix.outsource.R;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Holds the target and the four clickable views, so unbind can detach exactly the listeners set
 * here.
 */
public class FeedBackAct_ViewBinding<T extends FeedBackAct> implements Unbinder {
  protected T target;

  private View view2131690249;

  private View view2131689804;

  private View view2131689807;

  private View view2131689812;

  /**
   * Must run on the main thread. A missing view or a wrong type fails here rather than later, and
   * the quoted text names the field in the error.
   */
  @UiThread
  public FeedBackAct_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onClick'");
    // navBack is both a field and a click source, so the view is found once, then cast and also
    // kept for unbind.
    target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", ImageView.class);
    view2131690249 = view;
    // The debouncing listener ignores a second tap that arrives before the main thread has
    // finished with the first, then forwards to the one onClick handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
    target.mContentEditText = Utils.findRequiredViewAsType(source, R.id.et_feed_back_content, "field 'mContentEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.all_question, "field 'mQuestionAllayout' and method 'onClick'");
    target.mQuestionAllayout = Utils.castView(view, R.id.all_question, "field 'mQuestionAllayout'", AutoRelativeLayout.class);
    view2131689804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_other_question, "field 'mOtherQuestionAllayout' and method 'onClick'");
    target.mOtherQuestionAllayout = Utils.castView(view, R.id.all_other_question, "field 'mOtherQuestionAllayout'", AutoRelativeLayout.class);
    view2131689807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mQuestionImageView = Utils.findRequiredViewAsType(source, R.id.iv_question, "field 'mQuestionImageView'", ImageView.class);
    target.mOtherQuestionImageView = Utils.findRequiredViewAsType(source, R.id.iv_other_question, "field 'mOtherQuestionImageView'", ImageView.class);
    // The submit button gets the same treatment: stored, kept for unbind and routed to onClick.
    view = Utils.findRequiredView(source, R.id.btn_submit_feed_back, "field 'mSubmitButton' and method 'onClick'");
    target.mSubmitButton = Utils.castView(view, R.id.btn_submit_feed_back, "field 'mSubmitButton'", Button.class);
    view2131689812 = view;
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
    // Guards against a second unbind, since target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.navBack = null;
    target.mPhotosSnpl = null;
    target.mContentEditText = null;
    target.mQuestionAllayout = null;
    target.mOtherQuestionAllayout = null;
    target.mQuestionImageView = null;
    target.mOtherQuestionImageView = null;
    target.mSubmitButton = null;

    // Listeners are cleared so the views stop calling into the activity after unbind.
    view2131690249.setOnClickListener(null);
    view2131690249 = null;
    view2131689804.setOnClickListener(null);
    view2131689804 = null;
    view2131689807.setOnClickListener(null);
    view2131689807 = null;
    view2131689812.setOnClickListener(null);
    view2131689812 = null;

    this.target = null;
  }
}
