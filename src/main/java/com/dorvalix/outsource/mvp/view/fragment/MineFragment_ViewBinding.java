/*
 * Connects the layout of MineFragment to the fragment. The constructor resolves each required view
 * under the passed root view, assigns fourteen fields and routes seventeen clickable views to the
 * fragment's onclivEvent(View). One method receives all the clicks, so they can be told apart only
 * by the clicked view. The clickable views are remembered here so that unbind() can detach every
 * listener after clearing the fragment's fields, and unbind() may run only once.
 */
package com.dorvalix.outsource.mvp.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Binds the fragment's views and click handlers onto MineFragment (written in the style of the
 * committed bindings; no annotation processor runs here). unbind() undoes every assignment.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); null means the bindings were released.
     */
    private MineFragment target;
    /**
     * One reference per clickable view, whether or not the fragment also has a field for it;
     * unbind() needs all seventeen to remove the listeners.
     */
    private View view_user_info;
    private View view_al_wallet;
    private View view_al_reimbursement;
    private View view_al_outgo;
    private View view_al_fee;
    private View view_al_approve;
    private View view_al_leave;
    private View view_al_overtime;
    private View view_al_feed_back;
    private View view_al_handler;
    private View view_al_setting;
    private View view_al_unusual;
    private View view_mine_share;
    private View view_mine_setting;
    private View view_al_online;
    private View view_al_resume;
    private View view_al_setting_bottom;

    /**
     * The caller passes the fragment's inflated root view as the search root. Lookups happen in
     * the order written, and the first missing id throws.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // These five views only display data, so they get fields but no listeners.
        target.company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'company'", TextView.class);
        target.user_name = Utils.findRequiredViewAsType(source, R.id.mine_user_name, "field 'user_name'", TextView.class);
        target.user_position = Utils.findRequiredViewAsType(source, R.id.mine_user_position, "field 'user_position'", TextView.class);
        target.reimburse = Utils.findRequiredViewAsType(source, R.id.tv_reimburse, "field 'reimburse'", TextView.class);
        target.picture = Utils.findRequiredViewAsType(source, R.id.user_picture, "field 'picture'", ImageView.class);
        // findRequiredView throws IllegalStateException with this description if the id is absent,
        // and castView throws if the view is not an AutoLinearLayout. A layout edit therefore
        // fails at binding rather than as a null field.
        view = Utils.findRequiredView(source, R.id.al_approve, "field 'al_approve' and method 'onclivEvent'");
        target.al_approve = Utils.castView(view, R.id.al_approve, "field 'al_approve'", AutoLinearLayout.class);
        view_al_approve = view;
        // DebouncingOnClickListener drops a further click until its posted reset runs, so a quick
        // double tap reaches onclivEvent once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclivEvent(p0);
            }
        });
        // al_handler, like al_approve and al_unusual, is both a field and a click target, so the
        // same found view is stored in the field and in view_al_handler.
        view = Utils.findRequiredView(source, R.id.al_handler, "field 'al_handler' and method 'onclivEvent'");
        target.al_handler = Utils.castView(view, R.id.al_handler, "field 'al_handler'", AutoLinearLayout.class);
        view_al_handler = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclivEvent(p0);
            }
        });
        target.mInformNextStep = Utils.findRequiredViewAsType(source, R.id.inform_next_step, "field 'mInformNextStep'", ImageView.class);
        // Plain View fields for the divider lines; no listener is attached.
        target.mLineView = Utils.findRequiredViewAsType(source, R.id.view_line, "field 'mLineView'", View.class);
        target.mLineViewSecond = Utils.findRequiredViewAsType(source, R.id.view_line2, "field 'mLineViewSecond'", View.class);
        view = Utils.findRequiredView(source, R.id.al_unusual, "field 'al_unusual' and method 'onclivEvent'");
        target.al_unusual = Utils.castView(view, R.id.al_unusual, "field 'al_unusual'", AutoLinearLayout.class);
        view_al_unusual = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclivEvent(p0);
            }
        });
        // Two containers bound as fields only; taps on them are not routed to onclivEvent.
        target.mCompanyHandler = Utils.findRequiredViewAsType(source, R.id.ll_company_handler, "field 'mCompanyHandler'", AutoLinearLayout.class);
        target.mCompanyFunction = Utils.findRequiredViewAsType(source, R.id.ll_company_function, "field 'mCompanyFunction'", AutoLinearLayout.class);
        // The field mSettingLinearLayout is the al_setting_bottom view, which is separate from the
        // click-only al_setting row bound further down.
        view = Utils.findRequiredView(source, R.id.al_setting_bottom, "field 'mSettingLinearLayout' and method 'onclivEvent'");
        target.mSettingLinearLayout = Utils.castView(view, R.id.al_setting_bottom, "field 'mSettingLinearLayout'", AutoLinearLayout.class);
        view_al_setting_bottom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclivEvent(p0);
            }
        });
        // From here on each view is bound for clicks only: no fragment field is assigned, and the
        // reference is kept solely for unbind().
        view = Utils.findRequiredView(source, R.id.user_info, "method 'onclivEvent'");
        view_user_info = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclivEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.al_wallet, "method 'onclivEvent'");
        view_al_wallet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclivEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.al_reimbursement, "method 'onclivEvent'");
        view_al_reimbursement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclivEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.al_outgo, "method 'onclivEvent'");
        view_al_outgo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclivEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.al_fee, "method 'onclivEvent'");
        view_al_fee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclivEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.al_leave, "method 'onclivEvent'");
        view_al_leave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclivEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.al_overtime, "method 'onclivEvent'");
        view_al_overtime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclivEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.al_feed_back, "method 'onclivEvent'");
        view_al_feed_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclivEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.al_setting, "method 'onclivEvent'");
        view_al_setting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclivEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_share, "method 'onclivEvent'");
        view_mine_share = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclivEvent(p0);
            }
        });
        // mine_setting and al_setting are distinct ids, so each has its own reference and listener
        // even though both forward to onclivEvent.
        view = Utils.findRequiredView(source, R.id.mine_setting, "method 'onclivEvent'");
        view_mine_setting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclivEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.al_online, "method 'onclivEvent'");
        view_al_online = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclivEvent(p0);
            }
        });
        // Last lookup. If any earlier id had been missing, the constructor would already have
        // thrown, leaving the fields before it assigned and the rest unset.
        view = Utils.findRequiredView(source, R.id.al_resume, "method 'onclivEvent'");
        view_al_resume = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclivEvent(p0);
            }
        });
    }

    /**
     * Reverses the constructor: fields first, then listeners and references.
     */
    @Override
    public void unbind() {
        MineFragment target = this.target;
        // target is cleared before anything else, so a repeated call throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All fourteen fields set in the constructor are nulled, so the fragment holds no views
        // from this layout afterwards.
        target.company = null;
        target.user_name = null;
        target.user_position = null;
        target.reimburse = null;
        target.picture = null;
        target.al_approve = null;
        target.al_handler = null;
        target.mInformNextStep = null;
        target.mLineView = null;
        target.mLineViewSecond = null;
        target.al_unusual = null;
        target.mCompanyHandler = null;
        target.mCompanyFunction = null;
        target.mSettingLinearLayout = null;

        // Each of the seventeen listeners is removed before its reference is dropped, so the views
        // no longer reach the fragment through the anonymous listeners.
        view_user_info.setOnClickListener(null);
        view_user_info = null;
        view_al_wallet.setOnClickListener(null);
        view_al_wallet = null;
        view_al_reimbursement.setOnClickListener(null);
        view_al_reimbursement = null;
        view_al_outgo.setOnClickListener(null);
        view_al_outgo = null;
        view_al_fee.setOnClickListener(null);
        view_al_fee = null;
        view_al_approve.setOnClickListener(null);
        view_al_approve = null;
        view_al_leave.setOnClickListener(null);
        view_al_leave = null;
        view_al_overtime.setOnClickListener(null);
        view_al_overtime = null;
        view_al_feed_back.setOnClickListener(null);
        view_al_feed_back = null;
        view_al_handler.setOnClickListener(null);
        view_al_handler = null;
        view_al_setting.setOnClickListener(null);
        view_al_setting = null;
        view_al_unusual.setOnClickListener(null);
        view_al_unusual = null;
        view_mine_share.setOnClickListener(null);
        view_mine_share = null;
        view_mine_setting.setOnClickListener(null);
        view_mine_setting = null;
        view_al_online.setOnClickListener(null);
        view_al_online = null;
        view_al_resume.setOnClickListener(null);
        view_al_resume = null;
        // al_setting_bottom is detached last; it is the same view that was stored in
        // mSettingLinearLayout, which was already cleared above.
        view_al_setting_bottom.setOnClickListener(null);
        view_al_setting_bottom = null;
    }
}
