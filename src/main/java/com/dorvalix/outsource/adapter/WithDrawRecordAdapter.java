/*
 * Shows a list of withdrawal records in a RecyclerView. The XDroidMvp base adapter inflates
 * item_with_draw_record for each row, and newViewHolder wraps it in a ViewHolder that finds the
 * four text views. onBindViewHolder fills those views from the record at that position and passes
 * row taps to the click listener set on the adapter, if there is one.
 */
package com.dorvalix.outsource.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.WithDrawRecordModel;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.DecimalFormat;

/**
 * 提现记录: 每行显示提现方式、金额、状态和时间, 点击交给 RecyclerItemCallback
 */
public class WithDrawRecordAdapter extends SimpleRecAdapter<WithDrawRecordModel.ResultBean.ListBean, WithDrawRecordAdapter.ViewHolder> {

    /**
     * 点击整行时回调的 tag
     */
    public static final int TAG_VIEW = 0;

    /**
     * 金额保留两位小数, 如 5 显示为 "5.00"
     */
    private final DecimalFormat df = new DecimalFormat("##0.00");

    public WithDrawRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_with_draw_record;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // data is the list held by the base adapter, so position must be a valid index into it.
        final WithDrawRecordModel.ResultBean.ListBean item = data.get(position);
        holder.mTypeTextView.setText(item.getPay_way() + "提现");
        // The pattern has no grouping separator, so a cash value of 1234.5 shows as "¥ 1234.50"
        // and 0.5 shows as "¥ 0.50".
        holder.mMoneyTextView.setText("¥ " + df.format(item.getCash()));
        holder.mStatusTextView.setText(item.getStatus());
        holder.mTimeTextView.setText(item.getCreate_time());
        // Each time a recycled row is bound, a new listener replaces the old one and keeps this
        // bind's position and item. The callback is looked up when the tap happens, so a listener
        // set after binding still receives it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, item, TAG_VIEW, holder);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTypeTextView;
        TextView mMoneyTextView;
        TextView mStatusTextView;
        TextView mTimeTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Scales the row's sizes to the screen once, when the holder is created and before the
            // views are looked up.
            AutoUtils.autoSize(itemView);
            mTypeTextView = itemView.findViewById(R.id.tv_with_draw_type);
            mMoneyTextView = itemView.findViewById(R.id.tv_with_draw_money);
            mStatusTextView = itemView.findViewById(R.id.tv_with_draw_status);
            mTimeTextView = itemView.findViewById(R.id.tv_with_draw_time);
        }
    }
}
