/*
 * Connects MyDevicesActivity's annotated fields to its layout and routes clicks on the right title
 * text, the back button and the submit view to onClickEvent. The three clickable views are held in
 * fields so that unbind can remove their listeners after it clears the six view fields.
 */
package com.dorvalix.outsource.mvp.view.activity.devices;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class MyDevicesActivity_ViewBinding implements Unbinder {
  private MyDevicesActivity target;

  private View view2131297295;

  private View view2131296983;

  private View view2131297592;

  /**
   * Searches from the decor view, so the layout must be set first; any missing required id throws.
   */
  public MyDevicesActivity_ViewBinding(MyDevicesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDevicesActivity_ViewBinding(final MyDevicesActivity target, View source) {
    this.target = target;

    View view;
    target.main_title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'main_title'", TextView.class);
    // One lookup gives both the right-text field and the click target; onClickEvent tells the
    // views apart by id.
    view = Utils.findRequiredView(source, R.id.tool_right_text, "field 'mRightTextView' and method 'onClickEvent'");
    target.mRightTextView = Utils.castView(view, R.id.tool_right_text, "field 'mRightTextView'", TextView.class);
    view2131297295 = view;
    // Each DebouncingOnClickListener drops a click that follows another too quickly, then forwards
    // the click to onClickEvent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back_iocn' and method 'onClickEvent'");
    target.nav_back_iocn = Utils.castView(view, R.id.nav_back, "field 'nav_back_iocn'", ImageView.class);
    view2131296983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mBindDeviceTextView = Utils.findRequiredViewAsType(source, R.id.tv_device_num_bind, "field 'mBindDeviceTextView'", TextView.class);
    target.mCurrentDeviceLayout = Utils.findRequiredViewAsType(source, R.id.al_current_device, "field 'mCurrentDeviceLayout'", RelativeLayout.class);
    // tv_submit has a click handler but no field, so only its listener is bound and later removed.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickEvent'");
    view2131297592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyDevicesActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_title = null;
    target.mRightTextView = null;
    target.nav_back_iocn = null;
    target.swipeRefreshLayout = null;
    target.mBindDeviceTextView = null;
    target.mCurrentDeviceLayout = null;

    // Listeners are removed after the fields are cleared. Each anonymous listener captures the
    // activity, so this drops those references.
    view2131297295.setOnClickListener(null);
    view2131297295 = null;
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
    view2131297592.setOnClickListener(null);
    view2131297592 = null;
  }
}
