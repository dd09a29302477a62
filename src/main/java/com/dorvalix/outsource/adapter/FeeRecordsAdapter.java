/*
 * Lists MyFeeApplyVo records in fee_record_item. Each bind writes the document number, the fee
 * type text, the apply time from TimeUtil.getDateWeek and the amount with two decimals. It then
 * hands the check status to isWhatStatus, which shows it and colors it. Row taps go to the
 * item-click listener with the position, the record and the tag LEAVEA_DAPTER.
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

import java.text.DecimalFormat;

/**
 * @描述： 费用申请列表
 */
public class FeeRecordsAdapter extends SimpleRecAdapter<MyFeeApplyVo,FeeRecordsAdapter.ViewHolder> {
    /**
     * Tag passed to onItemClick on every row tap; it has the same value, 1, as in
     * FeeApprovalRecordsAdapter.
     */
    private static final int LEAVEA_DAPTER = 1;
    public FeeRecordsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fee_record_item;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final MyFeeApplyVo feeApplyVo = data.get(position);
        if (feeApplyVo != null){
            holder.mOrderNum.setText(feeApplyVo.getDoc_number());
            holder.mFeeType.setText(feeApplyVo.getFeeApplyType_enum());
            holder.mFeeApplyTime.setText(TimeUtil.getDateWeek(feeApplyVo.getApplytime()));
            // Same rule as the approval list: "#0.00" turns 12.3 into "¥ 12.30元", and a null
            // amount shows "¥ 0.00元".
            Double money = feeApplyVo.getMoney();
            if (money != null){
                holder.mFeeMoney.setText("¥ "+new DecimalFormat("#0.00").format(money)+"元");
            } else {
                holder.mFeeMoney.setText("¥ 0.00元");
            }
            // Reached only for a non-null record, so the status text and color come from the same
            // record as the other fields.
            isWhatStatus(feeApplyVo.getCheck_status(), holder);
        }
        // Reassigned on each bind so a recycled row reports its current position. The record
        // passed may be null.
        holder.itemView.setOnClickListener(v -> {
            if (getRecItemClick() != null) getRecItemClick().onItemClick(position, feeApplyVo, LEAVEA_DAPTER, holder);
        });
    }


    /**
     *
     * @param status 审批结果状态
     */
    private void isWhatStatus(String status,ViewHolder holder) {
        // The raw status string is shown before any mapping, so a status outside the four known
        // ones still appears, only without a new color.
        holder.mApplyState.setText(status);
        // Works in two steps. The first switch maps the four known statuses (pending, in approval,
        // approved, rejected) to 0–3, and the second picks a fixed color for each code. Any other
        // string keeps -1, and the text color is left as it was.
        int type = -1;
        // A switch on a String compares with equals, so the status must match one of the labels
        // exactly, character for character.
        switch (status){
            case "待审批":
                type = 0;
                break;
            case "审批中":
                type = 1;
                break;
            case "已通过":
                type = 2;
                break;
            case "已驳回":
                type = 3;
                break;
        }
        switch (type){
            case 0:
                holder.mApplyState.setTextColor(Color.parseColor("#949494"));
                break;
            case 1:
                holder.mApplyState.setTextColor(Color.parseColor("#4a90e2"));
                break;
            case 2:
                holder.mApplyState.setTextColor(Color.parseColor("#44db5e"));
                break;
            case 3:
                holder.mApplyState.setTextColor(Color.parseColor("#fe3824"));
                break;
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_order_num)
        TextView mOrderNum;
        @BindView(R.id.tv_fee_type)
        TextView mFeeType;
        @BindView(R.id.tv_fee_apply_time)
        TextView mFeeApplyTime;
        @BindView(R.id.tv_fee_money)
        TextView mFeeMoney;
        @BindView(R.id.tv_apply_state)
        TextView mApplyState;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            KnifeKit.bind(this, itemView);
        }
    }
}
