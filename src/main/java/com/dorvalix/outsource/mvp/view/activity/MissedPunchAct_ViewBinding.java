/*
 * Binds the missed-punch activity's views to its fields and its click handling through
 * ButterKnife's Unbinder contract. The constructor looks up each view by id under a root view and
 * stores it in the matching activity field. It also gives six clickable views a debouncing
 * listener, and every one of those listeners forwards to missedPunchOnEvent. unbind reverses this
 * by clearing the activity's view fields, detaching the six listeners and dropping the target, so
 * a second call is rejected.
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
import com.dorvalix.outsource.widget.EmojiEditText;
import com.zhy.autolayout.AutoRelativeLayout;

public class MissedPunchAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is what marks the bindings as
   * already released.
   */
  private MissedPunchAct target;

  /**
   * Each of the six click-view fields keeps the view that got a listener so unbind can detach it;
   * for the submit and exception views this is the only reference held, since the activity has no
   * field for them.
   */
  private View rightTextClickView;

  private View navBackClickView;

  private View selectShiftClickView;

  private View clockTimeClickView;

  private View submitClickView;

  private View exceptionClickView;

  /**
   * Uses the window's decor view as the lookup root, so any id inflated into the activity's window
   * can be found; the content view must already be set or the required lookups below throw.
   */
  public MissedPunchAct_ViewBinding(MissedPunchAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public MissedPunchAct_ViewBinding(final MissedPunchAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, quoting the description string, if the
    // id is absent under source or the view has a different type, so a layout change fails here at
    // bind time.
    target.punchData = Utils.findRequiredViewAsType(source, R.id.punch_data, "field 'punchData'", TextView.class);
    target.exception_type = Utils.findRequiredViewAsType(source, R.id.tv_exception, "field 'exception_type'", TextView.class);
    View view;
    // For clickable views the lookup and the cast are separate steps, so the same View instance is
    // both stored in the field and given the listener.
    view = Utils.findRequiredView(source, R.id.tool_right_text, "field 'right_text' and method 'missedPunchOnEvent'");
    target.right_text = Utils.castView(view, R.id.tool_right_text, "field 'right_text'", TextView.class);
    rightTextClickView = view;
    // All six listeners call the same missedPunchOnEvent with the clicked view, so that method
    // must tell the sources apart by view id; the debouncing base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.missedPunchOnEvent(clicked);
      }
    });
    target.main_title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'main_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back_iocn' and method 'missedPunchOnEvent'");
    target.nav_back_iocn = Utils.castView(view, R.id.nav_back, "field 'nav_back_iocn'", ImageView.class);
    navBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.missedPunchOnEvent(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.mPhotosRecycler = Utils.findRequiredViewAsType(source, R.id.picture_recycler, "field 'mPhotosRecycler'", RecyclerView.class);
    target.reter = Utils.findRequiredViewAsType(source, R.id.et_reter, "field 'reter'", EditText.class);
    target.tv_default = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tv_default'", TextView.class);
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.et_moment_add_content, "field 'mContentEt'", EmojiEditText.class);
    target.mSelectShiftTypeRelativeLayout = Utils.findRequiredViewAsType(source, R.id.al_select_shift_type, "field 'mSelectShiftTypeRelativeLayout'", AutoRelativeLayout.class);
    target.mClockTimeRelativeLayout = Utils.findRequiredViewAsType(source, R.id.al_clock_time, "field 'mClockTimeRelativeLayout'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_shift_type, "field 'mSelectShiftTextView' and method 'missedPunchOnEvent'");
    target.mSelectShiftTextView = Utils.castView(view, R.id.tv_select_shift_type, "field 'mSelectShiftTextView'", TextView.class);
    selectShiftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.missedPunchOnEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clock_time, "field 'mClockTimeTextView' and method 'missedPunchOnEvent'");
    target.mClockTimeTextView = Utils.castView(view, R.id.tv_clock_time, "field 'mClockTimeTextView'", TextView.class);
    clockTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.missedPunchOnEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_submit, "method 'missedPunchOnEvent'");
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.missedPunchOnEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_exception, "method 'missedPunchOnEvent'");
    exceptionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.missedPunchOnEvent(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MissedPunchAct target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding on to its views after release.
    target.punchData = null;
    target.exception_type = null;
    target.right_text = null;
    target.main_title = null;
    target.nav_back_iocn = null;
    target.recyclerView = null;
    target.mPhotosRecycler = null;
    target.reter = null;
    target.tv_default = null;
    target.mContentEt = null;
    target.mSelectShiftTypeRelativeLayout = null;
    target.mClockTimeRelativeLayout = null;
    target.mSelectShiftTextView = null;
    target.mClockTimeTextView = null;

    // Each anonymous listener captures target, so removing the listeners is what keeps the views
    // from holding the activity reachable.
    rightTextClickView.setOnClickListener(null);
    rightTextClickView = null;
    navBackClickView.setOnClickListener(null);
    navBackClickView = null;
    selectShiftClickView.setOnClickListener(null);
    selectShiftClickView = null;
    clockTimeClickView.setOnClickListener(null);
    clockTimeClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    exceptionClickView.setOnClickListener(null);
    exceptionClickView = null;
  }
}
