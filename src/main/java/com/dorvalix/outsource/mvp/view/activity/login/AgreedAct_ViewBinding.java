/*
 * Connects AgreedAct's three view fields to views found by id, and forwards back-button taps to
 * agreedActOnclick through a debouncing listener. A lookup throws an exception naming the field
 * when its id is missing from the layout. unbind nulls the fields and removes the listener, and it
 * throws if it is called a second time.
 */
package com.dorvalix.outsource.mvp.view.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class AgreedAct_ViewBinding implements Unbinder {
  private AgreedAct target;

  private View view2131296980;

  public AgreedAct_ViewBinding(AgreedAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgreedAct_ViewBinding(final AgreedAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'back' and method 'agreedActOnclick'");
    target.back = Utils.castView(view, R.id.nav_back, "field 'back'", ImageView.class);
    view2131296980 = view;
    // The debouncing listener suppresses rapid repeat taps, so one double tap does not call
    // agreedActOnclick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreedActOnclick(p0);
      }
    });
    target.user_agreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'user_agreement'", TextView.class);
    target.barText = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'barText'", TextView.class);
  }

  @Override
  public void unbind() {
    AgreedAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call fail at the null check
    // above.
    this.target = null;

    target.back = null;
    target.user_agreement = null;
    target.barText = null;

    view2131296980.setOnClickListener(null);
    view2131296980 = null;
  }
}
