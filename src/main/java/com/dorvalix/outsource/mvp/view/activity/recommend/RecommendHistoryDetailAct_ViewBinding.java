/*
 * Connects a RecommendHistoryDetailAct instance to its layout: each view in the header and the
 * step RecyclerView is looked up by id and stored in the activity's field, and the back arrow is
 * wired to the activity's onClick. unbind reverses this by clearing every field and the listener.
 * It throws if called a second time.
 */
package com.dorvalix.outsource.mvp.view.activity.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;

public class RecommendHistoryDetailAct_ViewBinding implements Unbinder {
    private RecommendHistoryDetailAct target;

    /**
     * Keeps the back-arrow view so that unbind can later remove its click listener.
     */
    private View view2131296983;

    public RecommendHistoryDetailAct_ViewBinding(RecommendHistoryDetailAct target) {
        // Searches from the window's decor view, so the activity's layout must already be inflated
        // when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public RecommendHistoryDetailAct_ViewBinding(final RecommendHistoryDetailAct target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onClick'");
        target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", ImageView.class);
        view2131296983 = view;
        // Clicks go through the debouncing wrapper to the activity's onClick, which closes the
        // screen when the id is nav_back.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
        target.recommendedStation = Utils.findRequiredViewAsType(source, R.id.tv_recommended_station, "field 'recommendedStation'", TextView.class);
        target.recommendedCommpany = Utils.findRequiredViewAsType(source, R.id.tv_recommended_commpany, "field 'recommendedCommpany'", TextView.class);
        target.recommmendedName = Utils.findRequiredViewAsType(source, R.id.tv_recomended_name, "field 'recommmendedName'", TextView.class);
        target.recommendedImage = Utils.findRequiredViewAsType(source, R.id.iv_recommended_img, "field 'recommendedImage'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        RecommendHistoryDetailAct target = this.target;
        // Clearing target first means a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navBack = null;
        target.mTitle = null;
        target.recommendedStation = null;
        target.recommendedCommpany = null;
        target.recommmendedName = null;
        target.recommendedImage = null;
        target.mRecyclerView = null;

        // Removing the listener releases the anonymous class's reference to the activity.
        view2131296983.setOnClickListener(null);
        view2131296983 = null;
    }
}
