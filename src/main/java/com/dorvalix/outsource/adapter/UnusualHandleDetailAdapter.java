/*
 * Shows an approval chain, one ApproverAndStatusVo per row, with the approver's name and avatar,
 * an approval-status label and icon, and any reply text. onBindViewHolder hides view1 on the first
 * row and view2 on the last. It also maps the numeric status string to a label and icon, and loads
 * the avatar from Api.API_IP joined with the picture path.
 */
package com.dorvalix.outsource.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.ILoader;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.ApproverAndStatusVo;
import com.dorvalix.outsource.net.Api;
import com.dorvalix.outsource.util.StringUtil;
import com.zhy.autolayout.utils.AutoUtils;

public class UnusualHandleDetailAdapter extends SimpleRecAdapter<ApproverAndStatusVo, UnusualHandleDetailAdapter.ViewHolder> {



    public UnusualHandleDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.apply_for_dtail_item;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rows are never recycled because view1 and view2 are only ever set INVISIBLE, never back
        // to VISIBLE. A reused holder from an end row would carry a hidden view into a middle row;
        // with a single row, both views are hidden.
        holder.setIsRecyclable(false);
        ApproverAndStatusVo data = this.data.get(position);
        if (data != null) {
            String status = data.getApproval_status();
            String reply = data.getReply();
            holder.check_user_name.setText(data.getName());

            // The reply is shown whenever StringUtil reports it non-empty, but statuses 1 and 2
            // hide it again below. In effect it stays visible only for status 0 or an unmatched
            // status.
            if (StringUtil.isNotEmpty(reply, true)) {
                holder.mRefusedReason.setVisibility(View.VISIBLE);
                holder.mRefusedReason.setText(reply);
            } else {
                holder.mRefusedReason.setVisibility(View.GONE);
            }

            if (position == 0) {
                holder.view1.setVisibility(View.INVISIBLE);
            }

            if (position == this.data.size() - 1) {
                holder.view2.setVisibility(View.INVISIBLE);
            }

            // status must be a numeric string: null or text like "x" makes parseInt throw
            // NumberFormatException. 0 means rejected, 1 approved and 2 pending; any other number
            // sets no label or icon.
            if (Integer.parseInt(status) == 0) {
                holder.shenpi_status.setText("审批不通过");
                holder.shenpi_check.setImageDrawable(getDrawable(R.drawable.shenpi_refuse));
            } else if (Integer.parseInt(status) == 1) {
                holder.shenpi_status.setText("审批通过");
                holder.shenpi_check.setImageDrawable(getDrawable(R.drawable.shenpi_check));
                holder.mRefusedReason.setVisibility(View.GONE);
            } else if (Integer.parseInt(status) == 2) {
                holder.shenpi_status.setText("审批中");
                holder.shenpi_check.setImageDrawable(getDrawable(R.drawable.shenpi_waiting));
                holder.mRefusedReason.setVisibility(View.GONE);
            }
        }

        String urlStr = data != null ? data.getPic() : null;
        if (urlStr != null) {
            //替换所有 \ 符号
            urlStr = urlStr.replace("\\", "/");
            if (StringUtil.isNotEmpty(urlStr, true)) {
                //加上ip
                String url = Api.API_IP + urlStr;
                // The user_img drawable is passed as both Options values. With no picture, no load
                // starts and the avatar keeps the layout's image.
                ILFactory.getLoader().loadCircle(url, holder.userIcon,
                        new ILoader.Options(R.drawable.user_img, R.drawable.user_img));
            }
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.shenpi_status)
        TextView shenpi_status;
        @BindView(R.id.shenpi_check)
        ImageView shenpi_check;
        @BindView(R.id.user_name)
        TextView check_user_name;
        @BindView(R.id.view1)
        View view1;
        @BindView(R.id.view2)
        View view2;
        @BindView(R.id.user_img)
        ImageView userIcon;
        @BindView(R.id.tv_refused_reason)
        TextView mRefusedReason;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            KnifeKit.bind(ViewHolder.this, itemView);
        }
    }
}
