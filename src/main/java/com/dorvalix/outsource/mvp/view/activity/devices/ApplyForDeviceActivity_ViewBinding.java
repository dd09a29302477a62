/*
 * Connects ApplyForDeviceActivity's annotated fields to the views in its layout and sends taps on
 * four of them to onViewClick; unbind reverses this. Plain views are only looked up and cast,
 * while clickable ones also get a debounced listener and a stored reference. Every lookup throws
 * when the id is missing or the type does not match, so the constructor either binds all nine
 * fields or fails.
 */
package com.dorvalix.outsource.mvp.view.activity.devices;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;

public class ApplyForDeviceActivity_ViewBinding implements Unbinder {
    private ApplyForDeviceActivity target;

    /**
     * Each of these four fields holds a clickable view so that unbind can clear its listener;
     * views bound without a listener need no such reference.
     */
    private View view7f0902d7;
    private View view7f090538;
    private View view7f09051e;
    private View view7f0903a2;

    public ApplyForDeviceActivity_ViewBinding(ApplyForDeviceActivity target) {
        // Uses the activity window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public ApplyForDeviceActivity_ViewBinding(final ApplyForDeviceActivity target, View source) {
        this.target = target;

        View view;
        target.main_title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'main_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back_iocn' and method 'onViewClick'");
        target.nav_back_iocn = Utils.castView(view, R.id.nav_back, "field 'nav_back_iocn'", ImageView.class);
        view7f0902d7 = view;
        // Back, submit, set-current and select-device taps all pass through a
        // DebouncingOnClickListener into the same onViewClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // Views without a click handler are only looked up and cast onto the activity's fields.
        target.mRightTextView = Utils.findRequiredViewAsType(source, R.id.tool_right_text, "field 'mRightTextView'", TextView.class);
        target.mApproverRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mApproverRecyclerView'", XRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mSubmitTextView' and method 'onViewClick'");
        target.mSubmitTextView = Utils.castView(view, R.id.tv_submit, "field 'mSubmitTextView'", TextView.class);
        view7f090538 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mRemarkEditText = Utils.findRequiredViewAsType(source, R.id.et_add_remark, "field 'mRemarkEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_set_current, "field 'mSetCurrentTextView' and method 'onViewClick'");
        target.mSetCurrentTextView = Utils.castView(view, R.id.tv_set_current, "field 'mSetCurrentTextView'", TextView.class);
        view7f09051e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_device, "field 'mSelectDevice' and method 'onViewClick'");
        target.mSelectDevice = Utils.castView(view, R.id.select_device, "field 'mSelectDevice'", TextView.class);
        view7f0903a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    // This view is looked up last, so a missing view earlier in the constructor stops binding
    // before this assignment.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ApplyForDeviceActivity target = this.target;
        // Blocks a second unbind; target is cleared before the fields, so a repeat call always
        // reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.main_title = null;
        target.nav_back_iocn = null;
        target.mRightTextView = null;
        target.mApproverRecyclerView = null;
        target.mSubmitTextView = null;
        target.mRemarkEditText = null;
        target.mSetCurrentTextView = null;
        target.mSelectDevice = null;
        target.swipeRefreshLayout = null;

        // Removing the listeners and dropping the references means the views no longer point back
        // at the activity after unbind.
        view7f0902d7.setOnClickListener(null);
        view7f0902d7 = null;
        view7f090538.setOnClickListener(null);
        view7f090538 = null;
        view7f09051e.setOnClickListener(null);
        view7f09051e = null;
        view7f0903a2.setOnClickListener(null);
        view7f0903a2 = null;
    }
}
