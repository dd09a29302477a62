/*
 * Lists ReimbursementDetail entries in reimbursement_detail_item, showing the type text, the item
 * text and the company and personal amounts. The isDelete flag given to the constructor decides on
 * each bind whether the delete label is visible. When it is, tapping the label reports DELETE_ITEM
 * with the position and entry to the item-click listener. removeData takes an entry out and
 * refreshes every row, which keeps the positions captured by those listeners current.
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
import com.dorvalix.outsource.mvp.model.ReimbursementDetail;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * @描述： 费用详情
 */
public class FeeItemAdapter extends SimpleRecAdapter<ReimbursementDetail,FeeItemAdapter.ViewHolder> {
    /**
     * Public tag that onItemClick receives for a tap on the delete label, so callers can match on
     * it.
     */
    public static final int DELETE_ITEM = 1;
    /**
     * Set only in the constructor, and it applies to every row of this adapter.
     */
    private boolean isDelete =false;
    public FeeItemAdapter(Context context,boolean isDelete) {
        super(context);
        this.isDelete = isDelete;
    }
    @Override
    public int getLayoutId() {
        return R.layout.reimbursement_detail_item;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ReimbursementDetail reimbursementDetail = data.get(position);
        if (reimbursementDetail != null){
            holder.mReimbursementType.setText(reimbursementDetail.getReimburse_enumStr());
            holder.mReimbursementReason.setText(reimbursementDetail.getReimbursement_item());
            // Amounts are joined to "¥ " by string concatenation without formatting, so the text
            // shows whatever the getters return.
            holder.mCompanyPayMoney.setText("¥ " + reimbursementDetail.getCompany_money());
            holder.mPersonalPayMoney.setText("¥ " + reimbursementDetail.getPersonal_money());
        }
        // Both branches set the visibility, so a recycled holder never keeps the delete state of
        // its previous row. A view set to GONE gets no taps.
        if (isDelete){
            holder.mDeleteTextView.setVisibility(View.VISIBLE);
            holder.mDeleteTextView.setOnClickListener(view -> {
                if (getRecItemClick() != null) getRecItemClick().onItemClick(position, reimbursementDetail, DELETE_ITEM, holder);
            });
        } else {
            holder.mDeleteTextView.setVisibility(View.GONE);
        }
    }

    /**
     * 删除
     */
    public void removeData(int position) {
        data.remove(position);
        notifyItemRemoved(position);
        // The full refresh rebinds every row, so rows below the removed one get listeners with
        // their new, shifted positions. Without it, a delete tap on them would report the old
        // index.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder  {

        @BindView(R.id.tv_reimbursement_type)
        TextView mReimbursementType;
        @BindView(R.id.tv_reimbursement_reason)
        TextView mReimbursementReason;
        @BindView(R.id.tv_company_money)
        TextView mCompanyPayMoney;
        @BindView(R.id.tv_personal_money)
        TextView mPersonalPayMoney;
        @BindView(R.id.tv_delete)
        TextView mDeleteTextView;


        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            KnifeKit.bind(this, itemView);
        }
    }
}
