/*
 * Connects a RecommendSearchActivity instance to its layout: each view is looked up by id and
 * stored in the activity's matching field. Both the clear icon and the right-hand toolbar text are
 * wired to the activity's single onClick, which tells them apart by view id. unbind clears every
 * field and both listeners, and a second call throws.
 */
package com.dorvalix.outsource.mvp.view.activity.recommend;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;
import com.zhy.autolayout.AutoLinearLayout;

public class RecommendSearchActivity_ViewBinding implements Unbinder {
    private RecommendSearchActivity target;

    /**
     * Keeps the clear-icon view so that unbind can remove its click listener.
     */
    private View view2131296816;

    /**
     * Keeps the toolbar text view so that unbind can remove its click listener.
     */
    private View view2131297295;

    public RecommendSearchActivity_ViewBinding(RecommendSearchActivity target) {
        // Looks views up from the window's decor view, so the activity's content must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public RecommendSearchActivity_ViewBinding(final RecommendSearchActivity target, View source) {
        this.target = target;

        View view;
        target.mSearchLinearLayout = Utils.findRequiredViewAsType(source, R.id.al_main_search, "field 'mSearchLinearLayout'", AutoLinearLayout.class);
        // findRequiredView throws if the clear icon is missing. The view is then cast to ImageView
        // for the field and given a click listener.
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mSearchClear' and method 'onClick'");
        target.mSearchClear = Utils.castView(view, R.id.iv_clear, "field 'mSearchClear'", ImageView.class);
        view2131296816 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSearchEditView = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEditView'", EditText.class);
        target.mSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_search, "field 'mSearchRecyclerView'", XRecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mEmptyView'", RelativeLayout.class);
        // The same local variable is reused for the second clickable view once the first one has
        // been stored in its own field.
        view = Utils.findRequiredView(source, R.id.tool_right_text, "field 'rightTextView' and method 'onClick'");
        target.rightTextView = Utils.castView(view, R.id.tool_right_text, "field 'rightTextView'", TextView.class);
        view2131297295 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RecommendSearchActivity target = this.target;
        // Clearing target first makes a repeated unbind throw rather than clear the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchLinearLayout = null;
        target.mSearchClear = null;
        target.mSearchEditView = null;
        target.mSearchRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mEmptyView = null;
        target.rightTextView = null;

        // Both listeners are detached so that neither clickable view keeps a reference to the
        // activity.
        view2131296816.setOnClickListener(null);
        view2131296816 = null;
        view2131297295.setOnClickListener(null);
        view2131297295 = null;
    }
}
