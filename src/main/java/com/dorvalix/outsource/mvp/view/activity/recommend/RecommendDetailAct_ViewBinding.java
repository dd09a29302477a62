/*
 * Connects a RecommendDetailAct instance to its layout by looking up each required view by id and
 * storing it in the activity's matching field, then clears those fields again in unbind. The back
 * arrow is the only view given a click listener, and it forwards taps to the activity's onClick.
 * The constructor must run after the activity's layout exists, and unbind may be called only once.
 * A second call throws.
 */
package com.dorvalix.outsource.mvp.view.activity.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.widget.CircleImageView;

public class RecommendDetailAct_ViewBinding implements Unbinder {
    private RecommendDetailAct target;

    /**
     * Keeps the back-arrow view so that unbind can remove the click listener it attached.
     */
    private View view2131296983;

    public RecommendDetailAct_ViewBinding(RecommendDetailAct target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public RecommendDetailAct_ViewBinding(final RecommendDetailAct target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the hierarchy, and the quoted text
        // names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onClick'");
        target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", ImageView.class);
        view2131296983 = view;
        // The debouncing listener drops clicks that arrive while a previous click is still being
        // dispatched, so repeated taps do not call onClick twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
        target.mRecommendedStation = Utils.findRequiredViewAsType(source, R.id.tv_recommended_station, "field 'mRecommendedStation'", TextView.class);
        target.mRecommenderStation = Utils.findRequiredViewAsType(source, R.id.tv_recommender_station, "field 'mRecommenderStation'", TextView.class);
        target.mRecommendedCommpany = Utils.findRequiredViewAsType(source, R.id.tv_recommended_commpany, "field 'mRecommendedCommpany'", TextView.class);
        target.mRecommenderCommpany = Utils.findRequiredViewAsType(source, R.id.tv_recommender_commpany, "field 'mRecommenderCommpany'", TextView.class);
        target.mRecommendedImage = Utils.findRequiredViewAsType(source, R.id.iv_recommended_img, "field 'mRecommendedImage'", CircleImageView.class);
        target.mRecommenderImage = Utils.findRequiredViewAsType(source, R.id.iv_recommender_img, "field 'mRecommenderImage'", CircleImageView.class);
        target.mRecommendedName = Utils.findRequiredViewAsType(source, R.id.tv_recommended_name, "field 'mRecommendedName'", TextView.class);
        target.mRecommenderName = Utils.findRequiredViewAsType(source, R.id.tv_recommender_name, "field 'mRecommenderName'", TextView.class);
        target.mBonusTextView = Utils.findRequiredViewAsType(source, R.id.tv_get_bonus, "field 'mBonusTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        RecommendDetailAct target = this.target;
        // Nulling target first makes a repeated unbind fail fast instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navBack = null;
        target.mTitle = null;
        target.mRecommendedStation = null;
        target.mRecommenderStation = null;
        target.mRecommendedCommpany = null;
        target.mRecommenderCommpany = null;
        target.mRecommendedImage = null;
        target.mRecommenderImage = null;
        target.mRecommendedName = null;
        target.mRecommenderName = null;
        target.mBonusTextView = null;

        // Detaching the listener drops the anonymous class's reference to the activity, so the
        // view no longer holds on to it.
        view2131296983.setOnClickListener(null);
        view2131296983 = null;
    }
}
