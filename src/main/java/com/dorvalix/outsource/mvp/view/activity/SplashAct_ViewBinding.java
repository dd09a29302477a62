/*
 * Copies the splash screen's logo image and company name views into SplashAct's fields, searching
 * under the decor view unless another root is given. No clicks are bound. unbind nulls both fields
 * and may run only once.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class SplashAct_ViewBinding implements Unbinder {
  private SplashAct target;

  @UiThread
  public SplashAct_ViewBinding(SplashAct target) {
    // Requires the activity's content view to be set already; a missing id makes
    // findRequiredViewAsType throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashAct_ViewBinding(SplashAct target, View source) {
    this.target = target;

    target.mLogoImageView = Utils.findRequiredViewAsType(source, R.id.iv_splash_logo, "field 'mLogoImageView'", ImageView.class);
    target.mCompanyNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_splash_company_name, "field 'mCompanyNameTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashAct target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogoImageView = null;
    target.mCompanyNameTextView = null;
  }
}
