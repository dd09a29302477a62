/*
 * Attaches the withdrawal screen's views to its activity and wires up the clickable ones. The
 * constructor finds each view by id in the source view, casts it to the field's type and stores it
 * on the target. Six clickable views also get a listener that forwards to the target's single
 * onClick, so that method must tell them apart by view id. Each clickable view is kept in a field
 * here so that unbind can detach its listener. unbind then clears every target field and the
 * target reference, so it may run only once per binding.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;
import com.zhy.autolayout.AutoLinearLayout;

public class WithDrawDepositAct_ViewBinding<T extends WithDrawDepositAct> implements Unbinder {
  /**
   * Activity that receives the views; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * This field and the five below are kept only so unbind can remove their click listeners; the
   * target's own fields are cleared separately.
   */
  private View mAllWithDrawView;

  private View mWeixinPayView;

  private View mZhiFuBaoPayView;

  private View navBackView;

  private View mTiXinView;

  private View mCompleteView;

  @UiThread
  public WithDrawDepositAct_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is missing from the layout or
    // the view has another type, so the layout must contain every id bound here.
    target.mWithDrawNum = Utils.findRequiredViewAsType(source, R.id.et_with_draw_num, "field 'mWithDrawNum'", EditText.class);
    target.mRemainNumTextView = Utils.findRequiredViewAsType(source, R.id.tv_remain_sum, "field 'mRemainNumTextView'", TextView.class);
    // One lookup serves both the field and the click method, which is why the description names
    // both; castView then checks the view's type.
    View view = Utils.findRequiredView(source, R.id.tv_all_with_draw, "field 'mAllWithDrawTextView' and method 'onClick'");
    target.mAllWithDrawTextView = Utils.castView(view, R.id.tv_all_with_draw, "field 'mAllWithDrawTextView'", TextView.class);
    mAllWithDrawView = view;
    // The debouncing listener drops a click that arrives right after another one, before clicks
    // are enabled again, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row and the next are clickable layouts, while the two check icons bound after them get
    // no listener and are only stored.
    view = Utils.findRequiredView(source, R.id.all_weixin_pay, "field 'mWeixinPayLLayout' and method 'onClick'");
    target.mWeixinPayLLayout = Utils.castView(view, R.id.all_weixin_pay, "field 'mWeixinPayLLayout'", AutoLinearLayout.class);
    mWeixinPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_zhifubao_pay, "field 'mZhiFuBaoPayLLayout' and method 'onClick'");
    target.mZhiFuBaoPayLLayout = Utils.castView(view, R.id.all_zhifubao_pay, "field 'mZhiFuBaoPayLLayout'", AutoLinearLayout.class);
    mZhiFuBaoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWeiXinCheckImageView = Utils.findRequiredViewAsType(source, R.id.iv_weixin_check, "field 'mWeiXinCheckImageView'", ImageView.class);
    target.mZhiFuBaoCheckImageView = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao_check, "field 'mZhiFuBaoCheckImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onClick'");
    target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", ImageView.class);
    navBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tixian, "field 'mTiXinButton' and method 'onClick'");
    target.mTiXinButton = Utils.castView(view, R.id.btn_tixian, "field 'mTiXinButton'", Button.class);
    mTiXinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tixian_complete, "field 'mCompleteButton' and method 'onClick'");
    target.mCompleteButton = Utils.castView(view, R.id.btn_tixian_complete, "field 'mCompleteButton'", Button.class);
    mCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last two containers are stored without listeners, so unbind only has to null them.
    target.mWithDrawAllayout = Utils.findRequiredViewAsType(source, R.id.all_with_draw, "field 'mWithDrawAllayout'", AutoLinearLayout.class);
    target.mSuccessAllayout = Utils.findRequiredViewAsType(source, R.id.all_with_draw_success, "field 'mSuccessAllayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of the first unbind, so a null here means unbind already
    // ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWithDrawNum = null;
    target.mRemainNumTextView = null;
    target.mAllWithDrawTextView = null;
    target.mWeixinPayLLayout = null;
    target.mZhiFuBaoPayLLayout = null;
    target.mWeiXinCheckImageView = null;
    target.mZhiFuBaoCheckImageView = null;
    target.navBack = null;
    target.mTitle = null;
    target.mTiXinButton = null;
    target.mCompleteButton = null;
    target.mWithDrawAllayout = null;
    target.mSuccessAllayout = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture the target activity.
    mAllWithDrawView.setOnClickListener(null);
    mAllWithDrawView = null;
    mWeixinPayView.setOnClickListener(null);
    mWeixinPayView = null;
    mZhiFuBaoPayView.setOnClickListener(null);
    mZhiFuBaoPayView = null;
    navBackView.setOnClickListener(null);
    navBackView = null;
    mTiXinView.setOnClickListener(null);
    mTiXinView = null;
    mCompleteView.setOnClickListener(null);
    mCompleteView = null;

    // Clearing the target last marks this binding as used up.
    this.target = null;
  }
}
