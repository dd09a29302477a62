/*
 * Connects WithDrawRecordDetailAct's annotated fields to the views of its layout and sends the
 * back icon's clicks to the activity's onClick. Construction looks up every view at once and fails
 * fast if one is missing or has the wrong type. unbind later undoes each step and can be called
 * only once.
 */
package com.dorvalix.outsource.mvp.view.activity.withdraw;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class WithDrawRecordDetailAct_ViewBinding implements Unbinder {
    private WithDrawRecordDetailAct target;

    /**
     * Back icon view, kept so unbind can detach its listener.
     */
    private View view7f0902d7;

    public WithDrawRecordDetailAct_ViewBinding(WithDrawRecordDetailAct target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public WithDrawRecordDetailAct_ViewBinding(final WithDrawRecordDetailAct target, View source) {
        this.target = target;

        View view;
        target.mWithDrawTypeTextView = Utils.findRequiredViewAsType(source, R.id.tv_with_draw_detail_type, "field 'mWithDrawTypeTextView'", TextView.class);
        target.mWithDrawAccountTextView = Utils.findRequiredViewAsType(source, R.id.tv_with_draw_detail_account, "field 'mWithDrawAccountTextView'", TextView.class);
        target.mWithDrawRemarkTextView = Utils.findRequiredViewAsType(source, R.id.tv_with_draw_detail_remark, "field 'mWithDrawRemarkTextView'", TextView.class);
        target.mWithDrawTimeTextView = Utils.findRequiredViewAsType(source, R.id.tv_with_draw_detail_time, "field 'mWithDrawTimeTextView'", TextView.class);
        target.mWithDrawStatusTextView = Utils.findRequiredViewAsType(source, R.id.tv_with_draw_detail_status, "field 'mWithDrawStatusTextView'", TextView.class);
        // Looked up as a plain View first because the same instance is both a field and a click
        // source; castView then checks that it is an ImageView.
        view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onClick'");
        target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", ImageView.class);
        view7f0902d7 = view;
        // The debounced listener ignores repeat taps that arrive before the first one is handled,
        // so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        WithDrawRecordDetailAct target = this.target;
        // A second call fails here instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWithDrawTypeTextView = null;
        target.mWithDrawAccountTextView = null;
        target.mWithDrawRemarkTextView = null;
        target.mWithDrawTimeTextView = null;
        target.mWithDrawStatusTextView = null;
        target.navBack = null;
        target.mTitle = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        view7f0902d7.setOnClickListener(null);
        view7f0902d7 = null;
    }
}
