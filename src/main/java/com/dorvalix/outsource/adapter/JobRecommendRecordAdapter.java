/*
 * Shows recommendation records from SimpleRecAdapter's data, one row per recommendListBean. Each
 * row holds the recommended person, position, company, status and update date. Rows use
 * item_job_recommend_record scaled by AutoUtils. A tap forwards the bound position and record with
 * TAG_VIEW to the item callback when one is set.
 */
package com.dorvalix.outsource.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.RecommendedResult;
import com.dorvalix.outsource.util.TimeUtil;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 我的内推记录: 每行显示被推荐人、职位、公司、进度和更新日期, 点击交给 RecyclerItemCallback
 */
public class JobRecommendRecordAdapter extends SimpleRecAdapter<RecommendedResult.ResultBean.recommendListBean, JobRecommendRecordAdapter.ViewHolder> {

    /**
     * 点击整行时回调的 tag
     */
    public static final int TAG_VIEW = 0;

    public JobRecommendRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_job_recommend_record;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final RecommendedResult.ResultBean.recommendListBean model = data.get(position);
        holder.mRecommendedTextView.setText(model.getRecommended());
        holder.mPositionTextView.setText(model.getPosition_name());
        holder.mCompanyTextView.setText(model.getRecruitment());
        holder.mStatusTextView.setText(model.getRecommend_status());
        // A null update time leaves the cell empty, so TimeUtil.formatTimeYMD is only called with
        // a non-null value.
        holder.mTimeTextView.setText(model.getUpdate_time() == null ? "" : TimeUtil.formatTimeYMD(model.getUpdate_time()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, model, TAG_VIEW, holder);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mRecommendedTextView;
        TextView mPositionTextView;
        TextView mCompanyTextView;
        TextView mStatusTextView;
        TextView mTimeTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            // AutoUtils.autoSize rescales the inflated row before its views are looked up.
            AutoUtils.autoSize(itemView);
            mRecommendedTextView = itemView.findViewById(R.id.tv_record_recommended);
            mPositionTextView = itemView.findViewById(R.id.tv_record_position);
            mCompanyTextView = itemView.findViewById(R.id.tv_record_company);
            mStatusTextView = itemView.findViewById(R.id.tv_record_status);
            mTimeTextView = itemView.findViewById(R.id.tv_record_time);
        }
    }
}
