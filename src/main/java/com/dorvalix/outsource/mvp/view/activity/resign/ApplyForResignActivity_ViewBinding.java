/*
 * Connects ApplyForResignActivity's annotated view fields and its onViewClicked handler to views
 * in the layout, and undoes that in unbind. The constructor looks up each required view under the
 * source view, which is the window's decor view by default, and assigns it to the target's field.
 * For the four clickable views it also installs a DebouncingOnClickListener that forwards the tap
 * to onViewClicked. Those four views are kept in fields so that unbind can detach their listeners;
 * unbind clears the target's view fields and can succeed only once.
 */
package com.dorvalix.outsource.mvp.view.activity.resign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;

public class ApplyForResignActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here means the bindings are already cleared.
     */
    private ApplyForResignActivity target;

    /**
     * Clickable views remembered only so that unbind can remove their listeners.
     */
    private View view2131296983;
    private View view2131297592;
    private View view2131297471;
    private View view2131297295;

    public ApplyForResignActivity_ViewBinding(ApplyForResignActivity target) {
        // Searches the whole window, so any view in the activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    public ApplyForResignActivity_ViewBinding(final ApplyForResignActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error raised when the id is missing from the
        // layout or the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.nav_back, "field 'mNavBack' and method 'onViewClicked'");
        target.mNavBack = Utils.castView(view, R.id.nav_back, "field 'mNavBack'", ImageView.class);
        view2131296983 = view;
        // The debouncing listener drops rapid repeated taps, so a double tap calls onViewClicked
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitleTextView'", TextView.class);

        view = Utils.findRequiredView(source,R.id.tool_right_text,"field 'mRightText' and method 'onViewClicked'");
        target.mRightText = Utils.castView(view,R.id.tool_right_text,"field 'mRightText'",TextView.class);
        view2131297295 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mResignReasonRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_resign_reason, "field 'mResignReasonRecycler'", XRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_last_work_date, "field 'mLastWorkDateTextView' and method 'onViewClicked'");
        target.mLastWorkDateTextView = Utils.castView(view, R.id.tv_last_work_date, "field 'mLastWorkDateTextView'", TextView.class);
        view2131297471 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mHireDateTextView = Utils.findRequiredViewAsType(source, R.id.tv_hiredate, "field 'mHireDateTextView'", TextView.class);

        // The submit view gets only a listener; no field holds it.
        view = Utils.findRequiredView(source,R.id.tv_submit,"method 'onViewClicked'");
        view2131297592 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyForResignActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNavBack = null;
        target.mTitleTextView = null;
        target.mRightText = null;
        target.mSwipeRefreshLayout = null;
        target.mResignReasonRecycler = null;
        target.mLastWorkDateTextView = null;
        target.mHireDateTextView = null;

        // Removing the listeners keeps the views from holding a reference to the activity through
        // the anonymous listener classes.
        view2131296983.setOnClickListener(null);
        view2131296983 = null;

        view2131297592.setOnClickListener(null);
        view2131297592 = null;

        view2131297471.setOnClickListener(null);
        view2131297471 = null;

        view2131297295.setOnClickListener(null);
        view2131297295 = null;
    }
}
