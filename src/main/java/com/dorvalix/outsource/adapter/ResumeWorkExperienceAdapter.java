/*
 * Renders WorkExperience entries in the shared resume_experience_item layout and opens
 * ResumeWorkHistoryActivity with the tapped entry. The base adapter keeps the data list.
 * newViewHolder builds a holder that scales the row and binds its views, and onBindViewHolder
 * copies company, times, position and description from the entry at that position into them.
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
import com.dorvalix.outsource.mvp.model.WorkExperience;
import com.dorvalix.outsource.mvp.view.activity.resume.ResumeWorkHistoryActivity;
import com.dorvalix.outsource.util.StringUtil;
import com.dorvalix.outsource.util.TimeUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.Date;

public class ResumeWorkExperienceAdapter extends SimpleRecAdapter<WorkExperience, ResumeWorkExperienceAdapter.ViewHolder> {

    /**
     * Stored as an Activity because the click handler starts the next screen through
     * Router.newIntent(context).
     */
    private Activity context;

    public ResumeWorkExperienceAdapter(Activity context) {
        super(context);

        this.context = context;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {



        // Null entries are skipped entirely, so a reused holder keeps the texts and listener from
        // its previous bind.
        final WorkExperience model = data.get(position);
        if (model != null) {

            holder.mNameTextView.setText(model.getCompany_name());
            holder.mEndTimeTextView.setText(model.getEnd_time());
            // Company name goes to the name view, position type to the position view, and work
            // description to the description view.
            holder.mPositionTextView.setText(model.getPosition_type());
            holder.mDesTextView.setText(model.getWork_description());
            // Only a non-empty begin time is converted via TimeUtil.yearMothToDate and
            // dateToYearAndMonth. An empty one clears the view so stale text from a recycled row
            // does not remain.
            if (StringUtil.isNotEmpty(model.getBegin_time(), true)){
                Date date = TimeUtil.yearMothToDate(model.getBegin_time());
                holder.mStartTimeTextView.setText(TimeUtil.dateToYearAndMonth(date));
            } else {
                holder.mStartTimeTextView.setText("");
            }

            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The captured final model is passed as "experience" with type 1, so every row
                    // opens the history screen for its own entry.
                    Router.newIntent(context).putInt("type", 1).putSerializable("experience", model).to(ResumeWorkHistoryActivity.class).launch();
                }
            });

        }

    }

    @Override
    public int getLayoutId() {
        // This layout is shared with the project-experience adapter, so its ids must serve both.
        return R.layout.resume_experience_item;
    }


    /**
     * Non-static inner class; each holder holds an implicit reference to the enclosing adapter.
     */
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

        public ViewHolder(View itemView) {
            super(itemView);

            // AutoLayout scaling is applied to the whole row before KnifeKit binds the annotated
            // views.
            AutoUtils.autoSize(itemView);

            KnifeKit.bind(this, itemView);

        }
    }

}
