/*
 * Binds the title and back arrow of PushRecordAct and forwards back-arrow taps to its
 * onClickEvent. The views are found in the given root, and unbind clears them and the listener
 * once.
 */
package com.dorvalix.outsource.mvp.view.activity.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class PushRecordAct_ViewBinding implements Unbinder {
  private PushRecordAct target;

  private View navBackView;

  public PushRecordAct_ViewBinding(PushRecordAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public PushRecordAct_ViewBinding(final PushRecordAct target, View source) {
    this.target = target;

    View view;
    // The title needs no listener, so it is bound directly by type, while the back arrow is kept
    // as a raw view too for later listener removal.
    target.title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onClickEvent'");
    target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", ImageView.class);
    navBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickEvent(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PushRecordAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.navBack = null;

    // Removing the listener stops a late tap from reaching an activity that has already been
    // unbound.
    navBackView.setOnClickListener(null);
    navBackView = null;
  }
}
