/*
 * Binds the job recommendation form of JobRecommend, covering the title, position, name, company,
 * image, phone and content fields and the photo list. Two clickable views are bound, the back
 * button and the confirm area. Both send taps to the same onClickEvent, which must tell them apart
 * by view id. Each view is looked up by id in the given root and cast to its field type, and
 * unbind clears everything exactly once.
 */
package com.dorvalix.outsource.mvp.view.activity.recommend;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class JobRecommend_ViewBinding implements Unbinder {
    private JobRecommend target;

    private View navBackView;
    private View confirmView;

    public JobRecommend_ViewBinding(JobRecommend target) {
        // Uses the activity's decor view as the search root, so this works only after the content
        // view has been set.
        this(target, target.getWindow().getDecorView());
    }

    public JobRecommend_ViewBinding(final JobRecommend target, View source) {
        this.target = target;

        View view;
        // The local view is reused: first it holds the back button, and later the confirm area, so
        // each one's reference is stored before it is reassigned.
        view = Utils.findRequiredView(source, R.id.nav_back, "field 'back' and method 'onClickEvent'");
        target.back = Utils.castView(view, R.id.nav_back, "field 'back'", ImageView.class);
        navBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickEvent(clickedView);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'title'", TextView.class);
        target.jobPos = Utils.findRequiredViewAsType(source, R.id.tv_recommend_station, "field 'jobPos'", TextView.class);
        target.recommendedName = Utils.findRequiredViewAsType(source, R.id.recommended_name, "field 'recommendedName'", EditText.class);
        target.recommendedCompany = Utils.findRequiredViewAsType(source, R.id.tv_recommend_commpany, "field 'recommendedCompany'", TextView.class);
        target.recommendImage = Utils.findRequiredViewAsType(source, R.id.iv_recommend_img, "field 'recommendImage'", ImageView.class);
        target.recommendPhone = Utils.findRequiredViewAsType(source, R.id.et_recommend_phone, "field 'recommendPhone'", EditText.class);
        // The confirm area is kept both as a typed field on the activity and as a plain view here,
        // and only the plain view is used to drop the listener on unbind.
        view = Utils.findRequiredView(source, R.id.al_confirm, "field 'alConfirm' and method 'onClickEvent'");
        target.alConfirm = Utils.castView(view, R.id.al_confirm, "field 'alConfirm'", AutoRelativeLayout.class);
        confirmView = view;
        // Same debounced handler as the back button, so onClickEvent receives either view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickEvent(clickedView);
            }
        });
        target.mPhotosRecycler = Utils.findRequiredViewAsType(source, R.id.picture_recycler, "field 'mPhotosRecycler'", RecyclerView.class);
        target.mContentEt = Utils.findRequiredViewAsType(source, R.id.et_moment_add_content, "field 'mContentEt'", EditText.class);
    }

    @Override
    public void unbind() {
        JobRecommend target = this.target;
        // Clearing target first makes any later call fail at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.jobPos = null;
        target.recommendedName = null;
        target.recommendedCompany = null;
        target.recommendImage = null;
        target.recommendPhone = null;
        target.alConfirm = null;
        target.mPhotosRecycler = null;
        target.mContentEt = null;

        // Both listeners are detached so neither view keeps the activity alive after unbinding.
        navBackView.setOnClickListener(null);
        navBackView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
