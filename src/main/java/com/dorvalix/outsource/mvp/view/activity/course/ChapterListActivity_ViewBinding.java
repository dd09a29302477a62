/*
 * Connects ChapterListActivity's bound fields to views found under a root view and sends nav_back
 * clicks to onViewClicked through a DebouncingOnClickListener. unbind nulls those fields and
 * removes the listener. It can run only once, because a second call throws IllegalStateException.
 */
package com.dorvalix.outsource.mvp.view.activity.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class ChapterListActivity_ViewBinding implements Unbinder {
  private ChapterListActivity target;

  /**
   * Kept only so unbind can remove nav_back's click listener.
   */
  private View view2131296983;

  public ChapterListActivity_ViewBinding(ChapterListActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChapterListActivity_ViewBinding(final ChapterListActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field and method, when the layout has no nav_back view.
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
    target.courseImage = Utils.findRequiredViewAsType(source, R.id.imgPhoto, "field 'courseImage'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChapterListActivity target = this.target;
    // target is nulled below, so this guard makes a repeated unbind fail instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBack = null;
    target.mTitle = null;
    target.courseImage = null;
    target.recyclerView = null;

    view2131296983.setOnClickListener(null);
    view2131296983 = null;
  }
}
