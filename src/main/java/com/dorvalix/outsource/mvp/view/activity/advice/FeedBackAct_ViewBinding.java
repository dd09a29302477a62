/*
 * Binds FeedBackAct to its layout by looking up nine views under a root view into the activity's
 * fields. Four of them (the back icon, the two type rows and the submit button) get a debouncing
 * listener that forwards to the activity's onClick. Each clickable view is also kept here so
 * unbind can remove its listener after clearing the activity's fields.
 */
package com.dorvalix.outsource.mvp.view.activity.advice;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class FeedBackAct_ViewBinding implements Unbinder {
    private FeedBackAct target;

    private View view2131296464;
    private View view2131296467;
    private View view2131296543;
    private View view2131296983;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set.
     */
    public FeedBackAct_ViewBinding(FeedBackAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedBackAct_ViewBinding(final FeedBackAct target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type throws here, and the description string passed in
        // names the field and method in the error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onClick'");
        target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", ImageView.class);
        view2131296983 = view;
        // The debouncing listener ignores another click until the main thread runs the re-enable
        // it posts on each click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mPhotosRecycler = Utils.findRequiredViewAsType(source, R.id.picture_recycler, "field 'mPhotosRecycler'", RecyclerView.class);
        target.mContentEditText = Utils.findRequiredViewAsType(source, R.id.et_feed_back_content, "field 'mContentEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.all_question, "field 'mQuestionAllayout' and method 'onClick'");
        target.mQuestionAllayout = Utils.castView(view, R.id.all_question, "field 'mQuestionAllayout'", AutoRelativeLayout.class);
        view2131296467 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_other_question, "field 'mOtherQuestionAllayout' and method 'onClick'");
        target.mOtherQuestionAllayout = Utils.castView(view, R.id.all_other_question, "field 'mOtherQuestionAllayout'", AutoRelativeLayout.class);
        view2131296464 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two icons are bound only for their selected state and take no clicks; the rows
        // around them receive the taps.
        target.mQuestionImageView = Utils.findRequiredViewAsType(source, R.id.iv_question, "field 'mQuestionImageView'", ImageView.class);
        target.mOtherQuestionImageView = Utils.findRequiredViewAsType(source, R.id.iv_other_question, "field 'mOtherQuestionImageView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit_feed_back, "field 'mSubmitButton' and method 'onClick'");
        target.mSubmitButton = Utils.castView(view, R.id.btn_submit_feed_back, "field 'mSubmitButton'", Button.class);
        view2131296543 = view;
        // Submit runs the same onClick as the other views, and its branch checks the input and
        // starts the upload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FeedBackAct target = this.target;
        // Unbinding twice throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.navBack = null;
        target.mPhotosRecycler = null;
        target.mContentEditText = null;
        target.mQuestionAllayout = null;
        target.mOtherQuestionAllayout = null;
        target.mQuestionImageView = null;
        target.mOtherQuestionImageView = null;
        target.mSubmitButton = null;

        // Detaching each listener releases the anonymous class that holds the activity, and each
        // view field is nulled after its listener is removed.
        view2131296983.setOnClickListener(null);
        view2131296983 = null;
        view2131296467.setOnClickListener(null);
        view2131296467 = null;
        view2131296464.setOnClickListener(null);
        view2131296464 = null;
        view2131296543.setOnClickListener(null);
        view2131296543 = null;
    }
}
