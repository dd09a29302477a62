/*
 * Connects CommentAct's annotated fields and click handler to views in the given layout. The
 * constructor looks up five required views by id, casts each to its field's type, and routes
 * clicks on the send text and the back icon to commentOnClick through debouncing listeners. unbind
 * reverses all of this, clearing the fields and both listeners, and may be called only once.
 */
package com.dorvalix.outsource.mvp.view.activity.exercise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.dorvalix.outsource.R;

public class CommentAct_ViewBinding<T extends CommentAct> implements Unbinder {
  protected T target;

  /**
   * The two views that carry click listeners, kept so unbind can detach those listeners.
   */
  private View view2131690260;

  private View view2131690249;

  @UiThread
  public CommentAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method if the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.tool_right_text, "field 'toolRight' and method 'commentOnClick'");
    target.toolRight = Utils.castView(view, R.id.tool_right_text, "field 'toolRight'", TextView.class);
    view2131690260 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one quick double tap calls
    // commentOnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentOnClick(p0);
      }
    });
    target.main_title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'main_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back_iocn' and method 'commentOnClick'");
    target.nav_back_iocn = Utils.castView(view, R.id.nav_back, "field 'nav_back_iocn'", ImageView.class);
    view2131690249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentOnClick(p0);
      }
    });
    target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.et_moment_add_content, "field 'mContentEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolRight = null;
    target.main_title = null;
    target.nav_back_iocn = null;
    target.mPhotosSnpl = null;
    target.mContentEt = null;

    // Detaching the listeners releases the references to target held by the anonymous listener
    // classes.
    view2131690260.setOnClickListener(null);
    view2131690260 = null;
    view2131690249.setOnClickListener(null);
    view2131690249 = null;

    this.target = null;
  }
}
