/*
 * Draws a list of reimbursement steps. Each String in data is one step label, and index marks the
 * current step. Rows before index get a filled grey circle, the row at index gets orange text and
 * an orange circle, and rows after it get a grey ring. The connector lines are hidden at the two
 * ends. setData and setIndex change this state and redraw every row.
 */
package com.dorvalix.outsource.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.dorvalix.outsource.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 报销流程
 */

public class RermbursementProgressAdapter extends SimpleRecAdapter<String, RermbursementProgressAdapter.ViewHolder> {

    /**
     * Position of the current step. It starts at 0, so the first row is highlighted until setData
     * or setIndex changes it. With -1 every row shows a ring; with a value at or past the list
     * size every row shows a filled grey circle.
     */
    private int index;
    /**
     * Same Context that is passed to the superclass, kept here for colour and drawable lookups.
     */
    private Context context;

    public RermbursementProgressAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String action = this.data.get(position);
        // The first row makes its upper line INVISIBLE, which keeps the line's space in the
        // layout. The last row makes its lower line GONE, which removes that space. A one-item
        // list gets both.
        if (position == 0) {
            holder.mBeforeLine.setVisibility(View.INVISIBLE);
        } else {
            holder.mBeforeLine.setVisibility(View.VISIBLE);
        }

        if (position == this.data.size() - 1) {
            holder.mBehindLine.setVisibility(View.GONE);
        } else {
            holder.mBehindLine.setVisibility(View.VISIBLE);
        }


        // The time text is blanked on every bind, so only the step label is shown.
        holder.mTimeTextView.setText("");
        holder.mStateTextView.setText(action);
        // Example with four steps and index 2: rows 0 and 1 get circle_gray_shape, row 2 gets
        // circle_orange_shape with orange text, and row 3 gets ring_gray_shape.
        if (position == this.index) {
            holder.mStateTextView.setTextColor(this.context.getResources().getColor(R.color.color_text_orange));
            holder.mTimeTextView.setTextColor(this.context.getResources().getColor(R.color.color_text_orange));
            holder.mStateImageView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.circle_orange_shape));
        } else if (position > this.index) {
            holder.mStateTextView.setTextColor(this.context.getResources().getColor(R.color.tv_person));
            holder.mTimeTextView.setTextColor(this.context.getResources().getColor(R.color.tv_person));
            holder.mStateImageView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ring_gray_shape));
        } else {
            holder.mStateTextView.setTextColor(this.context.getResources().getColor(R.color.tv_person));
            holder.mTimeTextView.setTextColor(this.context.getResources().getColor(R.color.tv_person));
            holder.mStateImageView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.circle_gray_shape));
        }

    }


    /**
     * Stores the given list reference and the current step together, then redraws all rows.
     */
    public void setData(List<String> data, int itemSelected) {
        this.data = data;
        this.index = itemSelected;
        this.notifyDataSetChanged();
    }

    /**
     * Moves the highlight without touching the list. notifyDataSetChanged rebinds every row, so
     * rows before and after the new index change style too.
     */
    public void setIndex(int index) {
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

        public ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            KnifeKit.bind(this, view);
        }
    }
}
