/*
 * Binds the views of ResumeMyStrengthActivity's layout to its fields and routes three clicks to
 * its onViewClicked, in the way ButterKnife binding classes work. The constructor looks up each
 * required view under the given root, casts it to the field's type and stores it on the target.
 * The back button, the right toolbar text and the submit text each get a debouncing listener, and
 * each of those views is also kept here. unbind then uses them to detach the listeners after
 * nulling the target's fields, so it must run exactly once after construction.
 */
package com.dorvalix.outsource.mvp.view.activity.resume;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class ResumeMyStrengthActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    private ResumeMyStrengthActivity target;

    /**
     * Kept only so unbind can remove the click listener that the constructor attached to the view.
     */
    private View view7f0902d7;

    private View view7f090537;

    private View view7f09040f;

    public ResumeMyStrengthActivity_ViewBinding(ResumeMyStrengthActivity target) {
        // Uses the window's decor view as the root, so the lookups search the activity's whole
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    public ResumeMyStrengthActivity_ViewBinding(final ResumeMyStrengthActivity target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the error message raised when the id is missing under
        // source.
        view = Utils.findRequiredView(source, R.id.nav_back, "field 'mNavBack' and method 'onViewClicked'");
        target.mNavBack = Utils.castView(view, R.id.nav_back, "field 'mNavBack'", ImageView.class);
        view7f0902d7 = view;
        // The debouncing listener drops rapid repeat taps, and all three listeners forward to the
        // same target.onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
        target.rlNeiTui = Utils.findRequiredViewAsType(source, R.id.rl_nei_tui, "field 'rlNeiTui'", AutoRelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tool_right_text, "field 'mRightText' and method 'onViewClicked'");
        target.mRightText = Utils.castView(view, R.id.tool_right_text, "field 'mRightText'", TextView.class);
        view7f09040f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mUserStrengthEditText = Utils.findRequiredViewAsType(source, R.id.et_user_strength, "field 'mUserStrengthEditText'", EditText.class);
        target.mStrengthLengthTextView = Utils.findRequiredViewAsType(source, R.id.tv_strength_length, "field 'mStrengthLengthTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_strength_submit, "field 'mSubmitTextView' and method 'onViewClicked'");
        target.submint = Utils.castView(view, R.id.tv_strength_submit, "field 'submint'", TextView.class);
        view7f090537 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ResumeMyStrengthActivity target = this.target;
        // A second unbind fails fast instead of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNavBack = null;
        target.mTitle = null;
        target.rlNeiTui = null;
        target.mRightText = null;
        target.mUserStrengthEditText = null;
        target.mStrengthLengthTextView = null;
        target.submint = null;

        // Detaching the listeners releases the anonymous classes that capture target, so the
        // activity is no longer reachable from its views.
        view7f0902d7.setOnClickListener(null);
        view7f0902d7 = null;
        view7f09040f.setOnClickListener(null);
        view7f09040f = null;
        view7f090537.setOnClickListener(null);
        view7f090537 = null;
    }
}
