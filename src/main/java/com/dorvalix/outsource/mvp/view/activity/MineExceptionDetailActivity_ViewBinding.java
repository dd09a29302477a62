/*
 * Copies the exception detail screen's views into MineExceptionDetailActivity's fields and routes
 * the back icon and the appeal button to onClickEvent, which switches on the clicked view's id.
 * Lookups start from the decor view unless another root is given. unbind nulls the fields and
 * detaches both listeners, and it may run only once.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class MineExceptionDetailActivity_ViewBinding implements Unbinder {
  private MineExceptionDetailActivity target;

  private View viewNavBack;

  private View viewAppeal;

  @UiThread
  public MineExceptionDetailActivity_ViewBinding(MineExceptionDetailActivity target) {
    // The window's decor view is searched, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineExceptionDetailActivity_ViewBinding(final MineExceptionDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back_iocn' and method 'onClickEvent'");
    target.nav_back_iocn = Utils.castView(view, R.id.nav_back, "field 'nav_back_iocn'", ImageView.class);
    viewNavBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.main_title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'main_title'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mExceptionTypeTextView = Utils.findRequiredViewAsType(source, R.id.tv_exception_type, "field 'mExceptionTypeTextView'", TextView.class);
    target.mExceptionDateTextView = Utils.findRequiredViewAsType(source, R.id.tv_exception_date, "field 'mExceptionDateTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyTextView = Utils.findRequiredViewAsType(source, R.id.tv_empty_record, "field 'mEmptyTextView'", TextView.class);
    // tv_appeal has no field in the activity. Only its click is bound, and viewAppeal keeps the
    // view so unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.tv_appeal, "method 'onClickEvent'");
    viewAppeal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineExceptionDetailActivity target = this.target;
    // A repeated unbind throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nav_back_iocn = null;
    target.main_title = null;
    target.swipeRefreshLayout = null;
    target.mExceptionTypeTextView = null;
    target.mExceptionDateTextView = null;
    target.mRecyclerView = null;
    target.mEmptyTextView = null;

    // Clearing the listeners breaks the reference from each view to the listener that captures the
    // activity.
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
    viewAppeal.setOnClickListener(null);
    viewAppeal = null;
  }
}
