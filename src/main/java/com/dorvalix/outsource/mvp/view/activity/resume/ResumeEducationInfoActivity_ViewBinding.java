/*
 * Looks up by id every view that ResumeEducationInfoActivity needs, assigns ten of them to its
 * fields and sends clicks from eight views to the activity's onViewClicked, passing the clicked
 * view. unbind() mirrors the constructor: it clears each field first, then removes each listener.
 * The three rows for school, education and mojar take clicks but are never stored on the activity.
 */
package com.dorvalix.outsource.mvp.view.activity.resume;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

/**
 * Binds the screen's views and click handlers onto ResumeEducationInfoActivity (written in the style of the
 * committed bindings; no annotation processor runs here). unbind() undoes every assignment.
 */
public class ResumeEducationInfoActivity_ViewBinding implements Unbinder {
    private ResumeEducationInfoActivity target;
    /**
     * One reference per clickable view, kept only so unbind() can remove its listener; each is set
     * in the constructor because findRequiredView throws rather than returning null.
     */
    private View view_nav_back;
    private View view_tv_user_education_start_time;
    private View view_tv_user_education_end_time;
    private View view_tv_submit;
    private View view_tool_right_text;
    private View view_rl_user_school;
    private View view_rl_user_education;
    private View view_rl_user_mojar;

    public ResumeEducationInfoActivity_ViewBinding(ResumeEducationInfoActivity target) {
        // Searches the activity's window decor view, so any view in the window can be found.
        this(target, target.getWindow().getDecorView());
    }

    public ResumeEducationInfoActivity_ViewBinding(final ResumeEducationInfoActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears only in the exception text when the id is missing.
        view = Utils.findRequiredView(source, R.id.nav_back, "field 'mNavBack' and method 'onViewClicked'");
        // castView throws, naming the field, if nav_back is not an ImageView.
        target.mNavBack = Utils.castView(view, R.id.nav_back, "field 'mNavBack'", ImageView.class);
        view_nav_back = view;
        // All eight listeners call the same onViewClicked with the clicked view, so that method
        // has to tell them apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitleTextView'", TextView.class);
        target.mUserSchoolTextView = Utils.findRequiredViewAsType(source, R.id.tv_user_school, "field 'mUserSchoolTextView'", TextView.class);
        target.mEducationTextView = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'mEducationTextView'", TextView.class);
        target.mUserMojarTextView = Utils.findRequiredViewAsType(source, R.id.tv_user_mojar, "field 'mUserMojarTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_user_education_start_time, "field 'mUserEducationStartTimeTextView' and method 'onViewClicked'");
        target.mUserEducationStartTimeTextView = Utils.castView(view, R.id.tv_user_education_start_time, "field 'mUserEducationStartTimeTextView'", TextView.class);
        view_tv_user_education_start_time = view;
        // Tapping the start-time text reaches onViewClicked just as the rows do; the end-time text
        // below is bound the same way.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_education_end_time, "field 'mUserEducationEndTimeTextView' and method 'onViewClicked'");
        target.mUserEducationEndTimeTextView = Utils.castView(view, R.id.tv_user_education_end_time, "field 'mUserEducationEndTimeTextView'", TextView.class);
        view_tv_user_education_end_time = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mSubmitTextView' and method 'onViewClicked'");
        target.mSubmitTextView = Utils.castView(view, R.id.tv_submit, "field 'mSubmitTextView'", TextView.class);
        view_tv_submit = view;
        // The submit button uses the same debounced listener, so a second tap that arrives before
        // the debounce resets is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tool_right_text, "field 'mRightText' and method 'onViewClicked'");
        target.mRightText = Utils.castView(view, R.id.tool_right_text, "field 'mRightText'", TextView.class);
        view_tool_right_text = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The refresh layout is stored but gets no listener here.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // Bound for clicks only: the description names just the method, and no field on the
        // activity receives these rows.
        view = Utils.findRequiredView(source, R.id.rl_user_school, "method 'onViewClicked'");
        view_rl_user_school = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_education, "method 'onViewClicked'");
        view_rl_user_education = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_mojar, "method 'onViewClicked'");
        view_rl_user_mojar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ResumeEducationInfoActivity target = this.target;
        // Guards against a second unbind(), which would otherwise reach listeners and references
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all ten fields the constructor set, so the activity drops its view references.
        target.mNavBack = null;
        target.mTitleTextView = null;
        target.mUserSchoolTextView = null;
        target.mEducationTextView = null;
        target.mUserMojarTextView = null;
        target.mUserEducationStartTimeTextView = null;
        target.mUserEducationEndTimeTextView = null;
        target.mSubmitTextView = null;
        target.mRightText = null;
        target.swipeRefreshLayout = null;

        // Each listener is removed before its reference is dropped; no null checks are needed
        // because the constructor set every one.
        view_nav_back.setOnClickListener(null);
        view_nav_back = null;
        view_tv_user_education_start_time.setOnClickListener(null);
        view_tv_user_education_start_time = null;
        view_tv_user_education_end_time.setOnClickListener(null);
        view_tv_user_education_end_time = null;
        view_tv_submit.setOnClickListener(null);
        view_tv_submit = null;
        view_tool_right_text.setOnClickListener(null);
        view_tool_right_text = null;
        view_rl_user_school.setOnClickListener(null);
        view_rl_user_school = null;
        view_rl_user_education.setOnClickListener(null);
        view_rl_user_education = null;
        view_rl_user_mojar.setOnClickListener(null);
        view_rl_user_mojar = null;
    }
}
