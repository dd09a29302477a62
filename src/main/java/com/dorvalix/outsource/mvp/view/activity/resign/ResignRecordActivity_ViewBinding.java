/*
 * Connects the resign record screen's views to the activity's fields, and sends clicks on the back
 * icon and the submit text to the activity's onViewClick handler. The two-argument constructor
 * looks up each view by id in the given root and casts it to the field's type, and it fails if a
 * view is missing or has the wrong type. The one-argument form uses the window's decor view as
 * that root. unbind must be called once to clear the fields and click listeners, and a second call
 * throws.
 */
package com.dorvalix.outsource.mvp.view.activity.resign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;

public class ResignRecordActivity_ViewBinding implements Unbinder {
  private ResignRecordActivity target;

  private View view2131296983;

  private View view2131297592;

  @UiThread
  public ResignRecordActivity_ViewBinding(ResignRecordActivity target) {
    // Using the decor view means the lookups search the whole window, so the activity's content
    // view must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResignRecordActivity_ViewBinding(final ResignRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the description string is used
    // only in that error message.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'mNavBack' and method 'onViewClick'");
    target.mNavBack = Utils.castView(view, R.id.nav_back, "field 'mNavBack'", ImageView.class);
    // The view is kept so unbind can detach its listener later, because only the target's fields
    // get nulled.
    view2131296983 = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so
    // rapid taps reach onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitleTextView'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mStatusTextView = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatusTextView'", TextView.class);
    target.mApplyTimeTextView = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'mApplyTimeTextView'", TextView.class);
    target.mResignReasonTextView = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mResignReasonTextView'", TextView.class);
    target.mProgressRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mProgressRecycler'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mSubmitTextView' and method 'onViewClick'");
    target.mSubmitTextView = Utils.castView(view, R.id.tv_submit, "field 'mSubmitTextView'", TextView.class);
    view2131297592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResignRecordActivity target = this.target;
    // A null target marks an instance that was already unbound, so a repeated unbind fails loudly
    // instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavBack = null;
    target.mTitleTextView = null;
    target.mSwipeRefreshLayout = null;
    target.mStatusTextView = null;
    target.mApplyTimeTextView = null;
    target.mResignReasonTextView = null;
    target.mProgressRecycler = null;
    target.mSubmitTextView = null;

    // Listeners are detached before the stored views are dropped, since each anonymous listener
    // captures the activity and would keep it reachable from the view.
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
    view2131297592.setOnClickListener(null);
    view2131297592 = null;
  }
}
