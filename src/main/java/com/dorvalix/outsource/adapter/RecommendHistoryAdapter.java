/*
 * Draws a vertical progress timeline: each ProcessListBean row shows its update time and status
 * text next to a dot, with connector lines above and below. The index field marks the current
 * step. Rows before it keep their default colors and a gray filled dot, the row at index turns
 * orange, and later rows get a gray ring. setData replaces both the list and the index and then
 * redraws every row.
 */
package com.dorvalix.outsource.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.RecommendHistoryModel;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 内推历史进度查询列表
 */
public class RecommendHistoryAdapter extends SimpleRecAdapter<RecommendHistoryModel.ResultBean.ProcessListBean, RecommendHistoryAdapter.ViewHolder> {

    private Context context;
    /**
     * Index in data of the current step; it is not range-checked. With -1 every row gets a ring,
     * and with a value of size or more every row keeps the gray filled dot and default colors.
     */
    private int index;

    public RecommendHistoryAdapter(Context context, int index) {
        super(context);
        this.context = context;
        this.index = index;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RecommendHistoryModel.ResultBean.ProcessListBean model = data.get(position);
        String state = model.getRecommend_status();
        if (position == 0) {//第一条数据之前没有line
            holder.mBeforeLine.setVisibility(View.INVISIBLE);
        } else {
            holder.mBeforeLine.setVisibility(View.VISIBLE);
        }
        // For a single-row list both lines are hidden: the upper one stays INVISIBLE and keeps its
        // space, while the lower one is GONE.
        if (position == data.size() - 1) {//每一条数据之后，都有line，最后一条数据之后的line设置为GONE
            holder.mBehindLine.setVisibility(View.GONE);
        } else {
            holder.mBehindLine.setVisibility(View.VISIBLE);
        }
        holder.mTimeTextView.setText(model.getUpdate_time());
        holder.mStateTextView.setText(state);

        // Every row is first reset to the gray dot and the colors captured when the holder was
        // created, so a recycled holder that was orange or showed a ring does not carry that look
        // over.
        holder.mStateImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_gray_shape));
        holder.mStateTextView.setTextColor(holder.mStateDefaultColors);
        holder.mTimeTextView.setTextColor(holder.mTimeDefaultColors);

        if (position == index) {

                 /*当前进度，文字与圆点为橙色*/

            holder.mStateTextView.setTextColor(context.getResources().getColor(R.color.color_text_orange));
            holder.mTimeTextView.setTextColor(context.getResources().getColor(R.color.color_text_orange));
            holder.mStateImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_orange_shape));
        } else if (position > index) {

            /*尚未到达的进度，为空圈*/

            holder.mStateImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ring_gray_shape));
        }
    }

    /**
     * Assigns the given list straight to the base class's data field, without copying it, and sets
     * the new index before notifying.
     */
    public void setData(List<RecommendHistoryModel.ResultBean.ProcessListBean> list, int index) {
        data = list;
        this.index = index;
        this.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recommend_history;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_time)
        TextView mTimeTextView;
        @BindView(R.id.item_tv_state)
        TextView mStateTextView;
        @BindView(R.id.view_before_line)
        View mBeforeLine;
        @BindView(R.id.view_behind_line)
        View mBehindLine;
        @BindView(R.id.item_iv_state)
        ImageView mStateImageView;
        /**
         * Default text colors, captured once in the constructor after binding and restored on
         * every bind.
         */
        ColorStateList mTimeDefaultColors;
        ColorStateList mStateDefaultColors;
        public ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            KnifeKit.bind(this,view);
            mTimeDefaultColors = mTimeTextView.getTextColors();
            mStateDefaultColors = mStateTextView.getTextColors();
        }
    }
}
