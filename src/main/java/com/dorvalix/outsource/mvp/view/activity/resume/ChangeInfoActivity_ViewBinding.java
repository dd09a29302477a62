/*
 * Wires ChangeInfoActivity's views to its fields, and routes clicks on the back icon, the
 * toolbar's right text and the submit text to one onViewClicked method, which tells them apart by
 * view id. Construction looks up each id in the root view and throws if a view is missing or has
 * another type. Passing only the activity uses its window's decor view as the root. unbind clears
 * the fields and the three listeners once, and it throws if called again.
 */
package com.dorvalix.outsource.mvp.view.activity.resume;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class ChangeInfoActivity_ViewBinding implements Unbinder {
  private ChangeInfoActivity target;

  private View view2131296983;

  private View view2131297295;

  private View view2131297592;

  @UiThread
  public ChangeInfoActivity_ViewBinding(ChangeInfoActivity target) {
    // Searching the decor view requires the activity's content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeInfoActivity_ViewBinding(final ChangeInfoActivity target, View source) {
    this.target = target;

    View view;
    // The error description names both the field and the method, because this one view backs both.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'mNavBack' and method 'onViewClicked'");
    target.mNavBack = Utils.castView(view, R.id.nav_back, "field 'mNavBack'", ImageView.class);
    view2131296983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitleTextView'", TextView.class);
    // This view gets the same debounced listener as the back icon; the shared handler switches on
    // the view's id.
    view = Utils.findRequiredView(source, R.id.tool_right_text, "field 'mRightText' and method 'onViewClicked'");
    target.mRightText = Utils.castView(view, R.id.tool_right_text, "field 'mRightText'", TextView.class);
    view2131297295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is a plain lookup with no listener, so the edit text is not stored for unbinding.
    target.mUserInfoNameEditText = Utils.findRequiredViewAsType(source, R.id.et_user_info_name, "field 'mUserInfoNameEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mSubmitTextView' and method 'onViewClicked'");
    target.mSubmitTextView = Utils.castView(view, R.id.tv_submit, "field 'mSubmitTextView'", TextView.class);
    view2131297592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.mNavBack = null;
    target.mTitleTextView = null;
    target.mRightText = null;
    target.mUserInfoNameEditText = null;
    target.mSubmitTextView = null;

    // Detaching each listener releases the activity that the listener captured.
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
    view2131297295.setOnClickListener(null);
    view2131297295 = null;
    view2131297592.setOnClickListener(null);
    view2131297592 = null;
  }
}
