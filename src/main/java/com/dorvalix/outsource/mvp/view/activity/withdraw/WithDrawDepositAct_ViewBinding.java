/*
 * Connects WithDrawDepositAct's annotated fields to views under a given root, routes clicks from
 * six of those views to the activity's onClick, and undoes all of it in unbind. The constructor
 * looks up each required view by id and casts it; if a view is missing or has the wrong type, it
 * fails with a message that names the field. Clickable views are also kept in private fields so
 * unbind can detach their listeners. A second call to unbind throws, because the first call clears
 * target.
 */
package com.dorvalix.outsource.mvp.view.activity.withdraw;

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

public class WithDrawDepositAct_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value here marks the bindings as released.
     */
    private WithDrawDepositAct target;

    /**
     * References to the clickable views, kept because unbind has to remove their listeners after
     * the target's own fields are nulled.
     */
    private View view7f090436;
    private View view7f0900d8;
    private View view7f0900db;
    private View view7f0902d7;
    private View view7f090121;
    private View view7f090122;

    /**
     * Uses the window's decor view as the root, so every id is searched across the whole activity
     * layout.
     */
    public WithDrawDepositAct_ViewBinding(WithDrawDepositAct target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so that the anonymous listeners can call its onClick.
     */
    public WithDrawDepositAct_ViewBinding(final WithDrawDepositAct target, View source) {
        this.target = target;

        View view;
        target.mWithDrawNum = Utils.findRequiredViewAsType(source, R.id.et_with_draw_num, "field 'mWithDrawNum'", EditText.class);
        target.mRemainNumTextView = Utils.findRequiredViewAsType(source, R.id.tv_remain_sum, "field 'mRemainNumTextView'", TextView.class);
        // A view that is both a field and a click source is found once, cast, stored and then
        // given a listener.
        view = Utils.findRequiredView(source, R.id.tv_all_with_draw, "field 'mAllWithDrawTextView' and method 'onClick'");
        target.mAllWithDrawTextView = Utils.castView(view, R.id.tv_all_with_draw, "field 'mAllWithDrawTextView'", TextView.class);
        view7f090436 = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before the first one has
        // been handled, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_weixin_pay, "field 'mWeixinPayLLayout' and method 'onClick'");
        target.mWeixinPayLLayout = Utils.castView(view, R.id.all_weixin_pay, "field 'mWeixinPayLLayout'", AutoLinearLayout.class);
        view7f0900d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_zhifubao_pay, "field 'mZhiFuBaoPayLLayout' and method 'onClick'");
        target.mZhiFuBaoPayLLayout = Utils.castView(view, R.id.all_zhifubao_pay, "field 'mZhiFuBaoPayLLayout'", AutoLinearLayout.class);
        view7f0900db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The check images get no listeners; only the rows all_weixin_pay and all_zhifubao_pay
        // take clicks.
        target.mWeiXinCheckImageView = Utils.findRequiredViewAsType(source, R.id.iv_weixin_check, "field 'mWeiXinCheckImageView'", ImageView.class);
        target.mZhiFuBaoCheckImageView = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao_check, "field 'mZhiFuBaoCheckImageView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onClick'");
        target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", ImageView.class);
        view7f0902d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
        // The submit button's listener only fires while the button is enabled, and setButtonState
        // in the activity controls that.
        view = Utils.findRequiredView(source, R.id.btn_tixian, "field 'mTiXinButton' and method 'onClick'");
        target.mTiXinButton = Utils.castView(view, R.id.btn_tixian, "field 'mTiXinButton'", Button.class);
        view7f090121 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_tixian_complete, "field 'mCompleteButton' and method 'onClick'");
        target.mCompleteButton = Utils.castView(view, R.id.btn_tixian_complete, "field 'mCompleteButton'", Button.class);
        view7f090122 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mWithDrawAllayout = Utils.findRequiredViewAsType(source, R.id.all_with_draw, "field 'mWithDrawAllayout'", AutoLinearLayout.class);
        target.mSuccessAllayout = Utils.findRequiredViewAsType(source, R.id.all_with_draw_success, "field 'mSuccessAllayout'", AutoLinearLayout.class);
    }

    /**
     * Nulls every bound field, so the activity keeps no view references after teardown, then
     * detaches each stored click listener.
     */
    @Override
    public void unbind() {
        WithDrawDepositAct target = this.target;
        // Stops a double release; a second pass would otherwise reach the already-nulled view
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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

        // Listeners are removed through the kept view fields, because the target's fields were
        // nulled above.
        view7f090436.setOnClickListener(null);
        view7f090436 = null;
        view7f0900d8.setOnClickListener(null);
        view7f0900d8 = null;
        view7f0900db.setOnClickListener(null);
        view7f0900db = null;
        view7f0902d7.setOnClickListener(null);
        view7f0902d7 = null;
        view7f090121.setOnClickListener(null);
        view7f090121 = null;
        view7f090122.setOnClickListener(null);
        view7f090122 = null;
    }
}
