/*
 * Lists account transactions, one row per TransactionRecordDetailBean, showing the creation time,
 * bill type and signed amount. The SimpleRecAdapter base gets its row layout from getLayoutId and
 * its holders from newViewHolder. onBindViewHolder fills the row and forwards taps and long
 * presses to the base's item-click listener with tag 0.
 */
package com.dorvalix.outsource.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.TransactionRecordDetailBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.DecimalFormat;

public class TransactionRecordAdapter extends SimpleRecAdapter<TransactionRecordDetailBean, TransactionRecordAdapter.ViewHolder> {

    private final static String THIS_FILE = "TransactionRecordAdapter";

    private int TAG_VIEW = 0;

    /**
     * Prints two decimals with at least one integer digit: 3 prints as "3.00" and 0.5 as "0.50".
     */
    private final DecimalFormat df = new DecimalFormat("##0.00");

    public TransactionRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.transaction_record_item;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final TransactionRecordDetailBean item = data.get(position);
        holder.mTransactionTime.setText(item.getCreate_time());
        holder.mTransactionType.setText(item.getBill_type());

        float payment = item.getMoney_change();
        String money;

        //金额为正时加正号
        if(payment > 0.0F){
            money = "+" + df.format(payment);
        } else {
            money = df.format(payment);
        }
        holder.mTransactionMoney.setText(money);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRecItemClick().onItemClick(position, item, TAG_VIEW, holder);
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                getRecItemClick().onItemLongClick(position, item, TAG_VIEW, holder);
                // Returning false leaves the long press unconsumed, so Android may still deliver a
                // normal click to the listener above when the finger lifts.
                return false;
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_transaction_creat_time)
        TextView mTransactionTime;

        @BindView(R.id.item_transaction_bill_type)
        TextView mTransactionType;

        @BindView(R.id.item_transaction_money)
        TextView mTransactionMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            // AutoUtils adjusts sizes before ButterKnife binds the three text fields.
            AutoUtils.autoSize(itemView);
            KnifeKit.bind(ViewHolder.this, itemView);
        }

    }
}
