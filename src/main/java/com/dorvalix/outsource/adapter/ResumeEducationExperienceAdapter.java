/*
 * Lists a resume's education entries. Each row shows the school, the start and end time, and
 * getEducation_str joined with the profession. A tap opens ResumeEducationInfoActivity for that
 * entry. The adapter keeps the Activity it was built with because the tap launches the new screen
 * from it.
 */
package com.dorvalix.outsource.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;
import cn.droidlover.xdroidmvp.router.Router;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.EduExperience;
import com.dorvalix.outsource.mvp.view.activity.resume.ResumeEducationInfoActivity;
import com.dorvalix.outsource.util.StringUtil;
import com.zhy.autolayout.utils.AutoUtils;

public class ResumeEducationExperienceAdapter extends SimpleRecAdapter<EduExperience, ResumeEducationExperienceAdapter.ViewHolder> {

    /**
     * Activity used as the starting point of the Router launch in the row click handler.
     */
    private Activity context;

    public ResumeEducationExperienceAdapter(Activity context) {
        super(context);
        this.context = context;

    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final EduExperience model = this.data.get(position);
        // A null entry gets no text and no click listener.
        if (model != null) {
            holder.mNameTextView.setText(model.getSchool());
            holder.mEndTimeTextView.setText(model.getEnd_time());
            // The two values are joined with " | ", so the row reads "<education> | <profession>".
            holder.mPositionTextView.setText(model.getEducation_str() + " | " + model.getProfession());
            // The description view is hidden for every row.
            holder.mDesTextView.setVisibility(View.GONE);
            // The start time is written only when StringUtil.isNotEmpty accepts it. Otherwise the
            // view keeps whatever text it had.
            if (StringUtil.isNotEmpty(model.getBegin_time(), true)) {
                holder.mStartTimeTextView.setText(model.getBegin_time());
            }


            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail screen with type 1 and the entry itself as a Serializable
                    // extra named experience. putSerializable requires EduExperience to be
                    // Serializable.
                    Router.newIntent(ResumeEducationExperienceAdapter.this.context)
                            .putInt("type", 1).putSerializable("experience", model)
                            .to(ResumeEducationInfoActivity.class).launch();
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.resume_experience_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root_view)
        View rootView;
        @BindView(R.id.tv_name)
        TextView mNameTextView;
        @BindView(R.id.tv_start_time)
        TextView mStartTimeTextView;
        @BindView(R.id.tv_end_time)
        TextView mEndTimeTextView;
        @BindView(R.id.tv_position)
        TextView mPositionTextView;
        @BindView(R.id.tv_des)
        TextView mDesTextView;

        public ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            KnifeKit.bind(this, view);
        }
    }

}
