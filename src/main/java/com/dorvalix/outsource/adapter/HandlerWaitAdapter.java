/*
 * Binds pending-approval records into item_handler_wait rows, each scaled by AutoUtils and showing
 * applicant, type name and application time. Tapping a row forwards the bound position, the
 * record, TAG_VIEW and the holder to the getRecItemClick callback, if one is set. The type shown
 * falls back from the record's own fields to the WorkFlowType given to the constructor.
 */
package com.dorvalix.outsource.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.WaitForMyApprovalVo;
import com.dorvalix.outsource.mvp.model.WorkFlowType;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 待我审批列表: 每行显示申请人、申请类型和申请时间, 点击交给 RecyclerItemCallback
 */
public class HandlerWaitAdapter extends SimpleRecAdapter<WaitForMyApprovalVo, HandlerWaitAdapter.ViewHolder> {

    /**
     * 点击整行时回调的 tag
     */
    public static final int TAG_VIEW = 0;

    /**
     * 这个列表的审批类型, 申请没有自己的类型名时显示它
     */
    private final WorkFlowType workFlowType;

    public HandlerWaitAdapter(Context context, WorkFlowType workFlowType) {
        super(context);
        this.workFlowType = workFlowType;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_handler_wait;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // data is the list held by SimpleRecAdapter, and position indexes into it.
        final WaitForMyApprovalVo vo = data.get(position);
        holder.mApplyNameTextView.setText(vo.getEmployee_name());
        holder.mApplyTypeTextView.setText(getTypeName(vo));
        holder.mApplyTimeTextView.setText(vo.getApplytime());
        // The listener captures position and vo from this bind, so the callback receives the
        // values from the row's latest binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, vo, TAG_VIEW, holder);
                }
            }
        });
    }

    /**
     * 类型名: 单据类型, 没有时用异常类型, 都没有时用列表的审批类型
     */
    private String getTypeName(WaitForMyApprovalVo vo) {
        if (!TextUtils.isEmpty(vo.getDoc_type())) {
            return vo.getDoc_type();
        }
        if (!TextUtils.isEmpty(vo.getException_type())) {
            return vo.getException_type();
        }
        // Example: an empty doc type with exception type 'late' shows 'late'. If both are empty
        // and workFlowType is null, the cell is empty.
        return workFlowType == null ? "" : workFlowType.getValue();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mApplyNameTextView;
        TextView mApplyTypeTextView;
        TextView mApplyTimeTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            // autoSize rescales the inflated row before its child views are looked up.
            AutoUtils.autoSize(itemView);
            mApplyNameTextView = itemView.findViewById(R.id.tv_wait_apply_name);
            mApplyTypeTextView = itemView.findViewById(R.id.tv_wait_apply_type);
            mApplyTimeTextView = itemView.findViewById(R.id.tv_wait_apply_time);
        }
    }
}
