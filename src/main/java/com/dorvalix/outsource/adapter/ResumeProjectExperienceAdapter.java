/*
 * Shows a list of ProjectExperience entries, one row each in resume_experience_item, and opens
 * ResumeProjectExperienceActivity with the tapped entry. newViewHolder wraps each row in a
 * ViewHolder that scales and binds its views. onBindViewHolder then reads the entry at the given
 * position from the base adapter's data list and writes its fields into those views.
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
import com.dorvalix.outsource.mvp.model.ProjectExperience;
import com.dorvalix.outsource.mvp.view.activity.resume.ResumeProjectExperienceActivity;
import com.dorvalix.outsource.util.StringUtil;
import com.dorvalix.outsource.util.TimeUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.Date;

public class ResumeProjectExperienceAdapter extends SimpleRecAdapter<ProjectExperience, ResumeProjectExperienceAdapter.ViewHolder> {

    /**
     * Held as an Activity because Router.newIntent launches the detail screen from it.
     */
    private Activity context;

    public ResumeProjectExperienceAdapter(Activity context) {
        super(context);

        this.context = context;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


        // A null entry skips all the setters, so a recycled holder keeps showing whatever it was
        // last bound with, including its click listener.
        final ProjectExperience model = data.get(position);

        if (model != null) {

            holder.mNameTextView.setText(model.getProject_name());
            // The end time is shown exactly as stored, while the begin time below goes through
            // TimeUtil parsing and reformatting.
            holder.mEndTimeTextView.setText(model.getEnd_time());
            holder.mPositionTextView.setText(model.getItem_function());
            holder.mDesTextView.setText(model.getIntroduction());
            // The begin time is parsed and reformatted only when it is non-empty. Otherwise the
            // text is set to "", so a recycled row does not keep the previous entry's start date.
            if (StringUtil.isNotEmpty(model.getBegin_time(), true)) {
                Date date = TimeUtil.yearMothToDate(model.getBegin_time());
                holder.mStartTimeTextView.setText(TimeUtil.dateToYearAndMonth(date));
            } else {
                holder.mStartTimeTextView.setText("");
            }

            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // model is final and captured per bind, so each row's listener sends its own
                    // entry as "experience" together with type 1.
                    Router.newIntent(context).putInt("type", 1).putSerializable("experience", model).to(ResumeProjectExperienceActivity.class).launch();
                }
            });
        }

    }

    @Override
    public int getLayoutId() {
        // This is the same row layout that ResumeWorkExperienceAdapter uses, so both adapters rely
        // on the same view ids.
        return R.layout.resume_experience_item;
    }


    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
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

            // Row dimensions are scaled with AutoLayout, and then KnifeKit fills the annotated
            // fields from itemView.
            AutoUtils.autoSize(itemView);
            KnifeKit.bind(this, itemView);
        }
    }
}
