/*
 * Connects CheckingInRecordAct's annotated view fields to views found under a root view and sends
 * clicks on the back icon and the toolbar text to onUnusualOnClick. Every lookup is required and
 * throws if the id is not in the layout, so binding must follow setting the layout; unbind undoes
 * it all.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.dorvalix.outsource.R;

public class CheckingInRecordAct_ViewBinding implements Unbinder {
  private CheckingInRecordAct target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View view7f09040f;

  private View view7f0902d7;

  public CheckingInRecordAct_ViewBinding(CheckingInRecordAct target) {
    // The window's decor view is used as root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public CheckingInRecordAct_ViewBinding(final CheckingInRecordAct target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'back' and method 'onUnusualOnClick'");
    target.back = Utils.castView(view, R.id.nav_back, "field 'back'", ImageView.class);
    view7f0902d7 = view;
    // The debouncing listener ignores rapid repeat clicks before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnusualOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_right_text, "field 'toolRight' and method 'onUnusualOnClick'");
    target.toolRight = Utils.castView(view, R.id.tool_right_text, "field 'toolRight'", TextView.class);
    view7f09040f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnusualOnClick(p0);
      }
    });
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.sign_list_recycler, "field 'mContentLayout'", XRecyclerContentLayout.class);
    target.mNoRecordTextView = Utils.findRequiredViewAsType(source, R.id.tv_no_record, "field 'mNoRecordTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckingInRecordAct target = this.target;
    // target is cleared right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing fields and listeners drops the references between the views and the activity.
    target.title = null;
    target.back = null;
    target.toolRight = null;
    target.mContentLayout = null;
    target.mNoRecordTextView = null;

    view7f0902d7.setOnClickListener(null);
    view7f0902d7 = null;
    view7f09040f.setOnClickListener(null);
    view7f09040f = null;
  }
}
