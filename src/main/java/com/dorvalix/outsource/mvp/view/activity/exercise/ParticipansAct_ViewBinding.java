/*
 * Connects ParticipansAct's annotated fields to the views in its layout and routes back-button
 * clicks to its onClick. The one-argument constructor binds against the activity's decor view. The
 * two-argument constructor looks up each id under source and fails if a view is missing or has the
 * wrong type. unbind nulls the fields and detaches the click listener, and calling it a second
 * time throws.
 */
package com.dorvalix.outsource.mvp.view.activity.exercise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ittiger.indexlist.IndexStickyView;

import com.dorvalix.outsource.R;

public class ParticipansAct_ViewBinding implements Unbinder {
  private ParticipansAct target;

  /**
   * Holds the back button so that unbind can remove its listener.
   */
  private View view2131296983;

  @UiThread
  public ParticipansAct_ViewBinding(ParticipansAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParticipansAct_ViewBinding(final ParticipansAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back' and method 'onClick'");
    target.nav_back = Utils.castView(view, R.id.nav_back, "field 'nav_back'", ImageView.class);
    view2131296983 = view;
    // The debouncing listener suppresses repeated clicks that arrive in quick succession, so rapid
    // taps do not call onClick several times.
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
  @CallSuper
  public void unbind() {
    ParticipansAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind reach the exception above.
    this.target = null;

    target.nav_back = null;
    target.mTitleTextView = null;
    target.mIndexStickyView = null;

    view2131296983.setOnClickListener(null);
    view2131296983 = null;
  }
}
