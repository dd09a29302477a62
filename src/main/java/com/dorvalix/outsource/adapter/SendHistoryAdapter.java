/*
 * Lists send-history entries: email type as title, creation time, bonus amount with a 元 suffix,
 * and a status text whose color depends on its value. Taps and long presses are forwarded to the
 * base adapter's item-click callback together with the position, the entry, TAG_VIEW and the
 * holder.
 */
package com.dorvalix.outsource.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.SendHistoryModel;
import com.zhy.autolayout.utils.AutoUtils;

public class SendHistoryAdapter extends SimpleRecAdapter<SendHistoryModel.ResultBean.ListBean, SendHistoryAdapter.ViewHolder> {
    /**
     * Passed as the tag argument of every click and long-click callback from this adapter.
     */
    private static final int TAG_VIEW = 1001;
    private Context context;

    public SendHistoryAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Unlike the resume adapters, there is no null check, so every entry in data must be
        // non-null.
        final SendHistoryModel.ResultBean.ListBean item = data.get(position);

        holder.mTitleTextView.setText(item.getEmail_type());
        holder.mTimeTextView.setText(item.getCreate_time());
        // The bonus value is concatenated with 元 to form the displayed amount.
        holder.mBonusAccountTextView.setText(item.getEmail_bouns() + "元");

        String emailStatus = item.getEmail_status();
        holder.mStateTextView.setText(emailStatus);
        // The status is matched against literal strings: "已采纳" gives green, "未采纳" gives #FE3824,
        // and anything else, including null, gives tv_person. That last branch also resets the
        // color on a recycled holder that was earlier tinted.
        if ("已采纳".equals(emailStatus)) {
            holder.mStateTextView.setTextColor(context.getResources().getColor(R.color.color_green));//颜色变绿
        } else if ("未采纳".equals(emailStatus)) {
            holder.mStateTextView.setTextColor(Color.parseColor("#FE3824"));//颜色变红
        } else {
            holder.mStateTextView.setTextColor(context.getResources().getColor(R.color.tv_person));
        }

        // position and item are captured at bind time, so the callback receives the values from
        // this bind.
        holder.itemView.setOnClickListener(view -> getRecItemClick().onItemClick(position, item, TAG_VIEW, holder));
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                getRecItemClick().onItemLongClick(position, item, TAG_VIEW, holder);
                // Returning false leaves the long press unconsumed, so releasing the finger can
                // also fire the click listener set above.
                return false;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_send_history;
    }

    /**
     * A static nested class, so holders keep no reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_title)
        TextView mTitleTextView;

        @BindView(R.id.tv_item_time)
        TextView mTimeTextView;

        @BindView(R.id.tv_bonus_account)
        TextView mBonusAccountTextView;

        @BindView(R.id.tv_item_state)
        TextView mStateTextView;

        public ViewHolder(View itemView) {
            super(itemView);

            AutoUtils.autoSize(itemView);
            KnifeKit.bind(this, itemView);
        }
    }
}
