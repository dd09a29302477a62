/*
 * Connects the layout of ResumePersonalInfoActivity to the activity. The constructor looks up each
 * view by id under a root view, stores the typed views in the activity's fields, and gives every
 * clickable view a listener that forwards to the activity's single onViewClicked(View). It keeps
 * its own references to the clickable views so that unbind() can later detach their listeners and
 * clear the activity's fields. Construction must happen after the activity's layout is in place,
 * and unbind() may be called at most once.
 */
package com.dorvalix.outsource.mvp.view.activity.resume;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.widget.CircleImageView;

/**
 * Binds the screen's views and click handlers onto ResumePersonalInfoActivity (written in the style of the
 * committed bindings; no annotation processor runs here). unbind() undoes every assignment.
 */
public class ResumePersonalInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind(); a null value means the bindings were
     * already released.
     */
    private ResumePersonalInfoActivity target;
    /**
     * Each clickable view is kept here, including the four rows that have no activity field,
     * because unbind() needs them to remove the listeners.
     */
    private View view_nav_back;
    private View view_iv_user_img;
    private View view_rl_user_name;
    private View view_rl_user_birthday;
    private View view_rl_user_work_years;
    private View view_rl_user_sex;
    private View view_tool_right_text;
    private View view_tv_submit;

    /**
     * Searches under the window's decor view, so it has to run after the activity has set its
     * content view; otherwise the first required lookup throws.
     */
    public ResumePersonalInfoActivity_ViewBinding(ResumePersonalInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ResumePersonalInfoActivity_ViewBinding(final ResumePersonalInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming this description when the id is
        // missing, and castView throws when the view is not an ImageView. A layout mismatch
        // therefore fails here instead of surfacing later as a null field.
        view = Utils.findRequiredView(source, R.id.nav_back, "field 'mNavBack' and method 'onViewClicked'");
        target.mNavBack = Utils.castView(view, R.id.nav_back, "field 'mNavBack'", ImageView.class);
        view_nav_back = view;
        // Every listener calls the same target method with the clicked view, so any distinction
        // between sources has to be made from the view passed in. The debouncing base class drops
        // a second click that arrives before its posted reset runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title gets a field for the activity to use but no listener.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tool_right_text, "field 'mRightText' and method 'onViewClicked'");
        target.mRightText = Utils.castView(view, R.id.tool_right_text, "field 'mRightText'", TextView.class);
        view_tool_right_text = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_user_img, "field 'mUserImageView' and method 'onViewClicked'");
        target.mUserImageView = Utils.castView(view, R.id.iv_user_img, "field 'mUserImageView'", CircleImageView.class);
        view_iv_user_img = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four labels only display values; the rl_* rows bound below are the click targets.
        target.mUserNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserNameTextView'", TextView.class);
        target.mUserWorkYear = Utils.findRequiredViewAsType(source, R.id.tv_work_year, "field 'mUserWorkYear'", TextView.class);
        target.mUserBirthdayTextView = Utils.findRequiredViewAsType(source, R.id.tv_user_birthday, "field 'mUserBirthdayTextView'", TextView.class);
        target.mUserSexTextView = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'mUserSexTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mSubmitTextView' and method 'onViewClicked'");
        target.mSubmitTextView = Utils.castView(view, R.id.tv_submit, "field 'mSubmitTextView'", TextView.class);
        view_tv_submit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Rows bound only for clicks: no activity field is assigned, and the view is remembered
        // solely for unbind().
        view = Utils.findRequiredView(source, R.id.rl_user_name, "method 'onViewClicked'");
        view_rl_user_name = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_birthday, "method 'onViewClicked'");
        view_rl_user_birthday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_work_years, "method 'onViewClicked'");
        view_rl_user_work_years = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_sex, "method 'onViewClicked'");
        view_rl_user_sex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ResumePersonalInfoActivity target = this.target;
        // A second unbind() therefore fails fast rather than touching views that were already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field set in the constructor so the activity holds no view references after
        // unbinding.
        target.mNavBack = null;
        target.mTitle = null;
        target.mRightText = null;
        target.mUserImageView = null;
        target.mUserNameTextView = null;
        target.mUserWorkYear = null;
        target.mUserBirthdayTextView = null;
        target.mUserSexTextView = null;
        target.mSubmitTextView = null;

        // Removing each listener also drops the anonymous listener's captured reference to the
        // target from the view.
        view_nav_back.setOnClickListener(null);
        view_nav_back = null;
        view_iv_user_img.setOnClickListener(null);
        view_iv_user_img = null;
        view_rl_user_name.setOnClickListener(null);
        view_rl_user_name = null;
        view_rl_user_birthday.setOnClickListener(null);
        view_rl_user_birthday = null;
        view_rl_user_work_years.setOnClickListener(null);
        view_rl_user_work_years = null;
        view_rl_user_sex.setOnClickListener(null);
        view_rl_user_sex = null;
        view_tool_right_text.setOnClickListener(null);
        view_tool_right_text = null;
        view_tv_submit.setOnClickListener(null);
        view_tv_submit = null;
    }
}
