/*
 * Connects CourseActivity's bound fields, including the XRecyclerContentLayout that holds the
 * list, to views found under a root view. It also forwards nav_back clicks to onViewClicked with
 * debouncing. unbind nulls the fields and detaches the listener, and throws IllegalStateException
 * when called a second time.
 */
package com.dorvalix.outsource.mvp.view.activity.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.dorvalix.outsource.R;

public class CourseActivity_ViewBinding implements Unbinder {
  private CourseActivity target;

  /**
   * Held only so unbind can detach nav_back's click listener.
   */
  private View view2131296983;

  public CourseActivity_ViewBinding(CourseActivity target) {
    // Uses the decor view as the root, which needs the activity's layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public CourseActivity_ViewBinding(final CourseActivity target, View source) {
    this.target = target;

    View view;
    // Throws when content_view is missing from the layout or is not an XRecyclerContentLayout.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentLayout'", XRecyclerContentLayout.class);
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onViewClicked'");
    target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", ImageView.class);
    view2131296983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a second unbind hit the exception above.
    this.target = null;

    target.contentLayout = null;
    target.navBack = null;
    target.mTitle = null;

    view2131296983.setOnClickListener(null);
    view2131296983 = null;
  }
}
