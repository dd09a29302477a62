/*
 * Binds the approver-selection screen's views to SelectCheckApproverAct's fields and sends
 * back-button taps to its onClick method. The constructor finds each view by id under the source
 * view and throws when one is missing. It keeps the back button so that unbind can later detach
 * the listener. unbind clears the activity's fields and that listener, and a second call throws
 * because the target is already null.
 */
package com.dorvalix.outsource.mvp.view.activity.fee;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ittiger.indexlist.IndexStickyView;

import com.dorvalix.outsource.R;

public class SelectCheckApproverAct_ViewBinding implements Unbinder {
  private SelectCheckApproverAct target;

  /**
   * Held only so unbind can remove the click listener that was set on the back button.
   */
  private View view2131296980;

  public SelectCheckApproverAct_ViewBinding(SelectCheckApproverAct target) {
    // With no source view given, the activity's window decor view is the root searched for every
    // id.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCheckApproverAct_ViewBinding(final SelectCheckApproverAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back' and method 'onClick'");
    target.nav_back = Utils.castView(view, R.id.nav_back, "field 'nav_back'", ImageView.class);
    view2131296980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitleTextView'", TextView.class);
    target.mIndexStickyView = Utils.findRequiredViewAsType(source, R.id.indexStickyView, "field 'mIndexStickyView'", IndexStickyView.class);
  }

  @Override
  public void unbind() {
    SelectCheckApproverAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nav_back = null;
    target.mTitleTextView = null;
    target.mIndexStickyView = null;

    view2131296980.setOnClickListener(null);
    view2131296980 = null;
  }
}
