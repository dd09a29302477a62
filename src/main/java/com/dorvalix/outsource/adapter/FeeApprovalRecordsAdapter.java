/*
 * Shows WaitForMyApprovalToFeeVo records in the fee_approval_list_item layout. The holder looks up
 * its four text views once. Each bind fills them with the prefixed document number, the employee
 * name, the apply time from TimeUtil.getDateWeek and a two-decimal amount. A tap on a row goes to
 * the registered item-click listener with the position, the record and the tag LEAVEA_DAPTER.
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
import com.dorvalix.outsource.mvp.model.WaitForMyApprovalToFeeVo;
import com.dorvalix.outsource.util.TimeUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.DecimalFormat;

/**
 * @描述： 费用申请待审批 列表item
 */
public class FeeApprovalRecordsAdapter extends SimpleRecAdapter<WaitForMyApprovalToFeeVo,FeeApprovalRecordsAdapter.ViewHolder> {
    /**
     * Tag passed as the third argument of onItemClick for every row tap.
     */
    private static final int LEAVEA_DAPTER = 1;
    public FeeApprovalRecordsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fee_approval_list_item;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final WaitForMyApprovalToFeeVo feeApprovalVo = data.get(position);
        if (feeApprovalVo != null){
            holder.mOrderNum.setText("单号：" + feeApprovalVo.getDoc_number());
            holder.mFeeType.setText(feeApprovalVo.getEmolyee_name());
            holder.mFeeApplyTime.setText(TimeUtil.getDateWeek(feeApprovalVo.getApplytime()));
            // getMoney may return null. "#0.00" keeps at least one integer digit and exactly two
            // decimals: 1234.5 becomes "¥ 1234.50元" and 0.5 becomes "¥ 0.50元". Null shows the
            // fixed "¥ 0.00元".
            Double money = feeApprovalVo.getMoney();
            if (money != null){
                holder.mFeeMoney.setText("¥ "+new DecimalFormat("#0.00").format(money)+"元");
            } else {
                holder.mFeeMoney.setText("¥ 0.00元");
            }
        }

        // The listener is replaced on every bind, so a recycled row reports its current position
        // and record. A null record is passed on as is.
        holder.itemView.setOnClickListener(v -> {
            if (getRecItemClick() != null) getRecItemClick().onItemClick(position, feeApprovalVo, LEAVEA_DAPTER, holder);
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_order_num)
        TextView mOrderNum;
        @BindView(R.id.tv_apply_name)
        TextView mFeeType;
        @BindView(R.id.tv_apply_time)
        TextView mFeeApplyTime;
        @BindView(R.id.tv_fee_approval_money)
        TextView mFeeMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            // Scales the item view with AutoUtils, then fills the @BindView fields from it for use
            // in onBindViewHolder.
            AutoUtils.autoSize(itemView);
            KnifeKit.bind(this, itemView);
        }
    }
}
