/*
 * Connects BreadTreeAct's view fields to the views in its layout and routes clicks to
 * onClickEvent. The two-argument constructor finds each required view under source, casts it to
 * the field's type and assigns it into the activity; four of them also get a
 * DebouncingOnClickListener and are kept here so unbind can remove those listeners. unbind clears
 * every assigned activity field, then detaches the four listeners.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.widget.CustomToolbar;
import com.dorvalix.outsource.widget.CustomViewPager;
import com.zhy.autolayout.AutoRelativeLayout;

public class BreadTreeAct_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind is detected.
   */
  private BreadTreeAct target;

  private View view2131297171;

  private View view2131297295;

  private View view2131296533;

  private View view2131296535;

  public BreadTreeAct_ViewBinding(BreadTreeAct target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BreadTreeAct_ViewBinding(final BreadTreeAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the ID is absent under source; the description names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tool_right_text, "field 'right_text' and method 'onClickEvent'");
    target.right_text = Utils.castView(view, R.id.tool_right_text, "field 'right_text'", TextView.class);
    view2131297295 = view;
    // All four click listeners forward the clicked view to the same onClickEvent, which switches
    // on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'title'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'searchIamgeView' and method 'onClickEvent'");
    target.searchIamgeView = Utils.castView(view, R.id.search, "field 'searchIamgeView'", ImageView.class);
    view2131297171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.mNeiTuiTitle = Utils.findRequiredViewAsType(source, R.id.rl_nei_tui, "field 'mNeiTuiTitle'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_recommend, "field 'mRecommentButton' and method 'onClickEvent'");
    target.mRecommentButton = Utils.castView(view, R.id.btn_recommend, "field 'mRecommentButton'", Button.class);
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recruitment, "field 'mRecruitmentButton' and method 'onClickEvent'");
    target.mRecruitmentButton = Utils.castView(view, R.id.btn_recruitment, "field 'mRecruitmentButton'", Button.class);
    view2131296535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // rootView is a plain View, so no cast is needed.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
  }

  @Override
  public void unbind() {
    BreadTreeAct target = this.target;
    // A second unbind throws rather than touching fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.right_text = null;
    target.title = null;
    target.mViewPager = null;
    target.searchIamgeView = null;
    target.mToolbar = null;
    target.mNeiTuiTitle = null;
    target.mRecommentButton = null;
    target.mRecruitmentButton = null;
    target.rootView = null;

    // Listeners are removed through the kept views, since the activity fields were nulled above.
    view2131297295.setOnClickListener(null);
    view2131297295 = null;
    view2131297171.setOnClickListener(null);
    view2131297171 = null;
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
  }
}
