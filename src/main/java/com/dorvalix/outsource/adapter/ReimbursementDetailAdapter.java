/*
 * Lists the approvers of a reimbursement with name, avatar, optional reply text and a status icon,
 * and hides the top and bottom connector views at the ends of the list. The status string is
 * parsed as an integer to pick one of three texts and drawables. The avatar is loaded with Glide
 * from Api.API_IP plus the picture path and cropped to a circle. Every holder is marked
 * non-recyclable when it is bound.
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
import com.dorvalix.outsource.mvp.model.ApproverAndStatusVo;
import com.dorvalix.outsource.net.Api;
import com.dorvalix.outsource.util.StringUtil;
import com.dorvalix.outsource.widget.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zhy.autolayout.utils.AutoUtils;

public class ReimbursementDetailAdapter extends SimpleRecAdapter<ApproverAndStatusVo,ReimbursementDetailAdapter.ViewHolder> {


    public ReimbursementDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ApproverAndStatusVo vo = data.get(position);
        String status = vo.getApproval_status();
        String reason = vo.getReply();
        holder.check_user_name.setText(vo.getName());
        // The reply view is shown only for a non-empty reply and hidden otherwise.
        if (StringUtil.isNotEmpty(reason, true)) {
            holder.mRefusedReason.setVisibility(View.VISIBLE);
            holder.mRefusedReason.setText(reason);
        } else {
            holder.mRefusedReason.setVisibility(View.GONE);
        }
        // A non-recyclable holder stays out of the pool. view1 and view2 below are only ever
        // hidden, never set visible again, so this keeps a hidden line from being carried to
        // another position.
        holder.setIsRecyclable(false);
        if(position==0){
            holder.view1.setVisibility(View.INVISIBLE);
        }
        if(position==data.size()-1){
            holder.view2.setVisibility(View.INVISIBLE);
        }
        int state=0;
        // Status 0, 1 and 2 choose the three text and drawable pairs. Any other number leaves the
        // layout's own text and image. A null or non-numeric status makes Integer.parseInt throw
        // NumberFormatException.
        if(Integer.parseInt(status) == state){
            holder.shenpi_status.setText("审批不通过");
            holder.shenpi_check.setImageDrawable(getDrawable(R.drawable.shenpi_refuse));
        }else if(Integer.parseInt(status)==1){
            holder.shenpi_status.setText("审批通过");
            holder.shenpi_check.setImageDrawable(getDrawable(R.drawable.shenpi_check));
        }else if(Integer.parseInt(status) == 2){
            holder.shenpi_status.setText("审批中");
            holder.shenpi_check.setImageDrawable(getDrawable(R.drawable.shenpi_waiting));
        }

        String pic = vo.getPic();
        // Without a picture nothing is loaded and the layout's image stays. With one, backslashes
        // become forward slashes, and a failed load shows user_img.
        if (StringUtil.isNotEmpty(pic, true)) {
            String headPicPath = Api.API_IP + pic.replace("\\", "/");
            Glide.with(context)
                    .load(headPicPath)
                    .transform(new CenterCrop(), new GlideCircleTransform())
                    .error(R.drawable.user_img)
                    .into(holder.userIcon);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.apply_for_dtail_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_name)
        TextView check_user_name;

        @BindView(R.id.view1)
        View view1;

        @BindView(R.id.view2)
        View view2;

        @BindView(R.id.shenpi_status)
        TextView shenpi_status;

        @BindView(R.id.shenpi_check)
        ImageView shenpi_check;

        @BindView(R.id.user_img)
        ImageView userIcon;

        @BindView(R.id.tv_refused_reason)
        TextView mRefusedReason;//审批回复

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);

            KnifeKit.bind(this, itemView);
        }

    }
}
