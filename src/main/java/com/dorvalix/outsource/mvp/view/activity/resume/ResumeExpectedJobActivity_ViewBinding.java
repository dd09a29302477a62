/*
 * Binds ResumeExpectedJobActivity's header, five value texts, submit button and refresh layout to
 * its fields. It routes clicks from eight views, including five rows, to onViewClicked with the
 * clicked view. Of the rows only rl_expected_industry is also stored on the activity, as
 * rlExpectedIndustry; the other rows are kept here just so they can be unbound. unbind() clears
 * the eleven fields, then removes the eight listeners, and can run only once.
 */
package com.dorvalix.outsource.mvp.view.activity.resume;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

/**
 * Binds the screen's views and click handlers onto ResumeExpectedJobActivity (written in the style of the
 * committed bindings; no annotation processor runs here). unbind() undoes every assignment.
 */
public class ResumeExpectedJobActivity_ViewBinding implements Unbinder {
    private ResumeExpectedJobActivity target;
    /**
     * One reference per clickable view, used only by unbind() to detach its listener; the
     * constructor sets all eight, since a missing id throws there.
     */
    private View view_nav_back;
    private View view_tool_right_text;
    private View view_rl_job_hunting_status;
    private View view_rl_expected_position;
    private View view_rl_expected_industry;
    private View view_rl_user_work_city;
    private View view_rl_user_expected_salary;
    private View view_tv_job_intension_submit;

    public ResumeExpectedJobActivity_ViewBinding(ResumeExpectedJobActivity target) {
        // Searches the activity's window decor view for every id below.
        this(target, target.getWindow().getDecorView());
    }

    public ResumeExpectedJobActivity_ViewBinding(final ResumeExpectedJobActivity target, View source) {
        this.target = target;

        View view;
        // The description string is only used to build the exception message if the id or type is
        // wrong.
        view = Utils.findRequiredView(source, R.id.nav_back, "field 'mNavBack' and method 'onViewClicked'");
        target.mNavBack = Utils.castView(view, R.id.nav_back, "field 'mNavBack'", ImageView.class);
        view_nav_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitleTextView'", TextView.class);
        // The toolbar's right-hand text is both a field on the activity and a click source.
        view = Utils.findRequiredView(source, R.id.tool_right_text, "field 'mRightTextView' and method 'onViewClicked'");
        target.mRightTextView = Utils.castView(view, R.id.tool_right_text, "field 'mRightTextView'", TextView.class);
        view_tool_right_text = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The five value texts are found by id and cast to TextView; a missing or wrongly typed
        // one throws here, before the later bindings run.
        target.mJobHuntingStatusTextView = Utils.findRequiredViewAsType(source, R.id.tv_job_hunting_status, "field 'mJobHuntingStatusTextView'", TextView.class);
        target.mExpectedPositionTextView = Utils.findRequiredViewAsType(source, R.id.tv_expected_position, "field 'mExpectedPositionTextView'", TextView.class);
        target.mExpectedIndustryTextView = Utils.findRequiredViewAsType(source, R.id.tv_expected_industry, "field 'mExpectedIndustryTextView'", TextView.class);
        target.mUserWorkCityTextView = Utils.findRequiredViewAsType(source, R.id.tv_user_work_city, "field 'mUserWorkCityTextView'", TextView.class);
        target.mUserExpectedSalaryTextView = Utils.findRequiredViewAsType(source, R.id.tv_user_expected_salary, "field 'mUserExpectedSalaryTextView'", TextView.class);
        // The id tv_job_intension_submit is stored as mSubmitTextView; because the id and field
        // names differ, renaming either side means editing this line.
        view = Utils.findRequiredView(source, R.id.tv_job_intension_submit, "field 'mSubmitTextView' and method 'onViewClicked'");
        target.mSubmitTextView = Utils.castView(view, R.id.tv_job_intension_submit, "field 'mSubmitTextView'", TextView.class);
        view_tv_job_intension_submit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The industry row is both stored and clickable, unlike the rows bound further down.
        view = Utils.findRequiredView(source, R.id.rl_expected_industry, "field 'rlExpectedIndustry' and method 'onViewClicked'");
        target.rlExpectedIndustry = Utils.castView(view, R.id.rl_expected_industry, "field 'rlExpectedIndustry'", RelativeLayout.class);
        view_rl_expected_industry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The refresh layout is stored but gets no listener here.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // Click-only rows: no activity field receives them, so only the references here remember
        // them.
        view = Utils.findRequiredView(source, R.id.rl_job_hunting_status, "method 'onViewClicked'");
        view_rl_job_hunting_status = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_expected_position, "method 'onViewClicked'");
        view_rl_expected_position = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_work_city, "method 'onViewClicked'");
        view_rl_user_work_city = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_expected_salary, "method 'onViewClicked'");
        view_rl_user_expected_salary = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ResumeExpectedJobActivity target = this.target;
        // A second unbind() throws here instead of dereferencing the nulled references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all eleven fields the constructor set.
        target.mNavBack = null;
        target.mTitleTextView = null;
        target.mRightTextView = null;
        target.mJobHuntingStatusTextView = null;
        target.mExpectedPositionTextView = null;
        target.mExpectedIndustryTextView = null;
        target.mUserWorkCityTextView = null;
        target.mUserExpectedSalaryTextView = null;
        target.mSubmitTextView = null;
        target.rlExpectedIndustry = null;
        target.swipeRefreshLayout = null;

        // Listeners are removed one by one; none of these references can be null here because the
        // constructor assigned each one.
        view_nav_back.setOnClickListener(null);
        view_nav_back = null;
        view_tool_right_text.setOnClickListener(null);
        view_tool_right_text = null;
        view_rl_job_hunting_status.setOnClickListener(null);
        view_rl_job_hunting_status = null;
        view_rl_expected_position.setOnClickListener(null);
        view_rl_expected_position = null;
        view_rl_expected_industry.setOnClickListener(null);
        view_rl_expected_industry = null;
        view_rl_user_work_city.setOnClickListener(null);
        view_rl_user_work_city = null;
        view_rl_user_expected_salary.setOnClickListener(null);
        view_rl_user_expected_salary = null;
        view_tv_job_intension_submit.setOnClickListener(null);
        view_tv_job_intension_submit = null;
    }
}
