/*
 * Lists fee applications in a RecyclerView. Each row shows the document number, the apply time
 * with its weekday, the amount as "¥ <money>元", and the check status label in a colour chosen from
 * that label. A row tap reaches the item-click listener with tag 1, but only when a listener is
 * set.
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
import com.dorvalix.outsource.mvp.model.MyFeeApplyVo;
import com.dorvalix.outsource.util.TimeUtil;
import com.zhy.autolayout.utils.AutoUtils;

public class ReimbursementRecordsAdapter extends SimpleRecAdapter<MyFeeApplyVo, ReimbursementRecordsAdapter.ViewHolder> {

    private static final int LEAVEA_DAPTER = 1;

    public ReimbursementRecordsAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A null entry leaves the row's text as it was. The entry still gets a click listener,
        // which then passes null as the model.
        MyFeeApplyVo model = this.data.get(position);
        if (model != null) {
            holder.mOrderNum.setText(model.getDoc_number());
            holder.mFeeApplyTime.setText(TimeUtil.getDateWeek(model.getApplytime()));
            // The money value is concatenated as returned, with no number formatting: a money
            // value of 300 shows as "¥ 300元".
            holder.mFeeMoney.setText("¥ " + model.getMoney() + "元");
            this.isWhatStatus(model.getCheck_status(), holder);
        }

        // The null check lets rows be tapped before any item-click listener is registered without
        // throwing.
        holder.itemView.setOnClickListener(view -> {
            if (this.getRecItemClick() != null) {
                this.getRecItemClick().onItemClick(position, model, 1, holder);
            }

        });
    }

    /**
     * Works in two steps: the label is first turned into an index, and the index then picks the
     * text colour. The five known labels map to 0 to 4. Indexes 2 and 3 share #44db5e, 0 uses
     * #949494, 1 uses #4a90e2 and 4 uses #fe3824. An unknown label keeps index -1, so no colour is
     * set. status must be non-null, because a switch on a null String throws NullPointerException.
     */
    private void isWhatStatus(String status, ViewHolder holder) {
        holder.mApplyState.setText(status);
        int statusIndex = -1;
        switch (status) {
            case "审批中":
                statusIndex = 1;
                break;
            case "已打款":
                statusIndex = 3;
                break;
            case "待审批":
                statusIndex = 0;
                break;
            case "已通过":
                statusIndex = 2;
                break;
            case "已驳回":
                statusIndex = 4;
        }

        switch (statusIndex) {
            case 0:
                holder.mApplyState.setTextColor(Color.parseColor("#949494"));
                break;
            case 1:
                holder.mApplyState.setTextColor(Color.parseColor("#4a90e2"));
                break;
            case 2:
            case 3:
                holder.mApplyState.setTextColor(Color.parseColor("#44db5e"));
                break;
            case 4:
                holder.mApplyState.setTextColor(Color.parseColor("#fe3824"));
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.reimbursement_record_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_reimbursement_order)
        TextView mOrderNum;
        @BindView(R.id.tv_apply_time)
        TextView mFeeApplyTime;
        @BindView(R.id.tv_money)
        TextView mFeeMoney;
        @BindView(R.id.tv_apply_state)
        TextView mApplyState;

        /**
         * Sizing is applied before binding here. Binding only reads child views by id.
         */
        public ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            KnifeKit.bind(this, view);
        }
    }
}
