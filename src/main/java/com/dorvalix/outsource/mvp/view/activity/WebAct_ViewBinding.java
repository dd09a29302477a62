/*
 * Binds WebAct's back arrow, title, progress bar and WebView by layout id and routes back-arrow
 * clicks to onViewClicked. unbind() undoes all of it and throws if called a second time.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class WebAct_ViewBinding implements Unbinder {
  private WebAct target;

  /**
   * Kept so unbind() can remove the click listener after target.navBack has been nulled.
   */
  private View viewNavBack;

  @UiThread
  public WebAct_ViewBinding(WebAct target) {
    // Searches the window's decor view, so WebAct must have set its content view first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebAct_ViewBinding(final WebAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onViewClicked'");
    target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", ImageView.class);
    viewNavBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.web_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBack = null;
    target.mTitle = null;
    target.mProgressBar = null;
    target.mWebView = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
  }
}
