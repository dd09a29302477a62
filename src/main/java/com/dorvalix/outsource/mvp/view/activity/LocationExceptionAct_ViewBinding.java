/*
 * Connects each annotated field of LocationExceptionAct to its view, found by id in a source view
 * that defaults to the window's decor view. The right-text, back and submit views get click
 * listeners that all forward to missedPunchOnEvent, and those views are kept in fields. unbind
 * uses these fields to clear the target's view fields and detach the listeners. A second unbind
 * call throws.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;

public class LocationExceptionAct_ViewBinding implements Unbinder {
  private LocationExceptionAct target;

  /**
   * Each clickable view is held here only so unbind can remove its listener.
   */
  private View view2131297295;

  private View view2131296442;

  private View view2131296983;

  public LocationExceptionAct_ViewBinding(LocationExceptionAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocationExceptionAct_ViewBinding(LocationExceptionAct target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type fails binding at once, and the message names the
    // field.
    target.tv_sign_type = Utils.findRequiredViewAsType(source, R.id.sign_in_up_type, "field 'tv_sign_type'", TextView.class);
    target.punchData = Utils.findRequiredViewAsType(source, R.id.unusual_punch_data, "field 'punchData'", TextView.class);
    target.sign_time = Utils.findRequiredViewAsType(source, R.id.now_sign_time, "field 'sign_time'", TextView.class);
    target.sign_address = Utils.findRequiredViewAsType(source, R.id.sign_address, "field 'sign_address'", TextView.class);
    target.exception_type = Utils.findRequiredViewAsType(source, R.id.tv_exception, "field 'exception_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tool_right_text, "field 'right_text' and method 'missedPunchOnEvent'");
    target.right_text = Utils.castView(view, R.id.tool_right_text, "field 'right_text'", TextView.class);
    view2131297295 = view;
    // The debouncing listener ignores further clicks that arrive before the current click has been
    // handled, which prevents double submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.missedPunchOnEvent(p0);
      }
    });
    target.main_title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'main_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back_iocn' and method 'missedPunchOnEvent'");
    target.nav_back_iocn = Utils.castView(view, R.id.nav_back, "field 'nav_back_iocn'", ImageView.class);
    view2131296983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.missedPunchOnEvent(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.mPhotosRecycler = Utils.findRequiredViewAsType(source, R.id.picture_recycler, "field 'mPhotosRecycler'", RecyclerView.class);
    target.reter = Utils.findRequiredViewAsType(source, R.id.et_reter, "field 'reter'", EditText.class);
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.et_moment_add_content, "field 'mContentEt'", EditText.class);
    // The submit view has no field on the target; it only receives the click listener.
    view = Utils.findRequiredView(source, R.id.al_submit, "method 'missedPunchOnEvent'");
    view2131296442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.missedPunchOnEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocationExceptionAct target = this.target;
    // Setting target to null first marks the binding as cleared, so any later call reaches this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sign_type = null;
    target.punchData = null;
    target.sign_time = null;
    target.sign_address = null;
    target.exception_type = null;
    target.right_text = null;
    target.main_title = null;
    target.nav_back_iocn = null;
    target.recyclerView = null;
    target.mPhotosRecycler = null;
    target.reter = null;
    target.mContentEt = null;

    view2131297295.setOnClickListener(null);
    view2131297295 = null;
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
  }
}
