/*
 * Feeds an indexed sticky list of activity participants. The base IndexStickyViewAdapter receives
 * the list, decides which positions are index headers and which are content rows, and calls the
 * matching create and bind methods here. Headers show the index name in tv_index. Content rows
 * show the participant's name, mobile number and a circular avatar loaded through Glide.
 */
package com.dorvalix.outsource.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.ActivityDetailsModel;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.widget.CircleImageView;
import com.dorvalix.outsource.widget.GlideCircleTransform;

import java.util.List;

import cn.ittiger.indexlist.adapter.IndexStickyViewAdapter;

/**
 * 活动参加人员: 按索引字母分组, 每人一行显示头像、姓名和电话
 */
public class ParticipantsAdapter extends IndexStickyViewAdapter<ActivityDetailsModel.ResultBean> {

    private final Context mContext;

    public ParticipantsAdapter(List<ActivityDetailsModel.ResultBean> list, Context context) {
        super(list);
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateIndexViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.indexsticky_item_index, parent, false);
        return new IndexViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_particpants, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindIndexViewHolder(RecyclerView.ViewHolder viewHolder, int position, String indexName) {
        ((IndexViewHolder) viewHolder).mTextView.setText(indexName);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder viewHolder, int position, ActivityDetailsModel.ResultBean itemData) {
        // The cast relies on the base adapter passing only holders made by
        // onCreateContentViewHolder.
        ContentViewHolder holder = (ContentViewHolder) viewHolder;
        Employee employee = itemData == null ? null : itemData.getActivityEmployee();
        // A null record or employee returns without touching the views, so a recycled row keeps
        // the name, phone and avatar it showed before.
        if (employee == null) {
            return;
        }
        holder.mUserNameTextView.setText(employee.getEmployee_name());
        holder.mUserPhoneTextView.setText(employee.getMobile());
        String pic = employee.getEmployee_pic();
        // Backslashes in the picture path become forward slashes, and null becomes an empty
        // string. dontAnimate switches a recycled avatar without a transition. user_img covers
        // both loading and failure.
        Glide.with(mContext).load(pic == null ? "" : pic.replace("\\", "/"))
                .dontAnimate()
                .transform(new CenterCrop(), new GlideCircleTransform())
                .error(R.drawable.user_img)
                .placeholder(R.drawable.user_img)
                .into(holder.mUserIconImageView);
    }

    /**
     * Holder for an index header row; it caches only the text view.
     */
    static class IndexViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView;

        IndexViewHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.tv_index);
        }
    }

    static class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView mUserNameTextView;
        TextView mUserPhoneTextView;
        /**
         * Typed as CircleImageView, so iv_user_icon in item_particpants must be that view class.
         */
        CircleImageView mUserIconImageView;

        ContentViewHolder(View itemView) {
            super(itemView);
            mUserNameTextView = itemView.findViewById(R.id.tv_user_name);
            mUserPhoneTextView = itemView.findViewById(R.id.tv_user_phone);
            mUserIconImageView = itemView.findViewById(R.id.iv_user_icon);
        }
    }
}
