/*
 * Lists the approvers of one request. Each ApproverAndStatusVo becomes a row of
 * apply_for_dtail_item showing a name, an optional reply, a status text and icon, and a round
 * avatar loaded with Glide. newViewHolder creates a ViewHolder that binds through KnifeKit.
 * onBindViewHolder reads each item from SimpleRecAdapter's data list and hides view1 on the first
 * row and view2 on the last.
 */
package com.dorvalix.outsource.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class OutGoDetailActAdapter extends SimpleRecAdapter<ApproverAndStatusVo, OutGoDetailActAdapter.ViewHolder> {

    public OutGoDetailActAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public OutGoDetailActAdapter.ViewHolder newViewHolder(View view) {

        return new ViewHolder(view);
    }

    @SuppressLint({"ResourceAsColor", "SetTextI18n"})
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // With recycling off, a holder is never reused for another position, so views hidden for
        // the first or last row and an avatar left unset do not carry over to other rows.
        holder.setIsRecyclable(false);
        ApproverAndStatusVo approverAndStatusVo=  data.get(position);
        String reply = approverAndStatusVo.getReply();
        String approval_status= approverAndStatusVo.getApproval_status();
        holder.check_user_name.setText(approverAndStatusVo.getName());

        // The reply row appears only when StringUtil accepts the reply; otherwise GONE removes its
        // space from the layout.
        if (StringUtil.isNotEmpty(reply,true)){
            //有审批意见时显示
            holder.mRefusedReason.setVisibility(View.VISIBLE);
            holder.mRefusedReason.setText(reply);
        } else {
            //其他情况模块隐藏
            holder.mRefusedReason.setVisibility(View.GONE);
        }

            //第一个
            if (position==0){
                // INVISIBLE keeps the view's space, so the first row lines up with the others.
                holder.view1.setVisibility(View.INVISIBLE);
            }
            //最后一个
            if (position==data.size()-1){
                // In a one-item list both conditions hold, so both views are hidden.
                holder.view2.setVisibility(View.INVISIBLE);
            }

        // parseInt throws NumberFormatException for a null or non-numeric status, and values other
        // than 0, 1 and 2 leave the text and icon unchanged. The string is parsed again in each
        // branch, so "2" is parsed three times before it reaches 审批中.
        if (Integer.parseInt(approval_status)==0){
            holder.shenpi_status.setText("审批不通过");
            holder.shenpi_check.setImageDrawable(getDrawable(R.drawable.shenpi_refuse));

        }else if (Integer.parseInt(approval_status)==1){
            holder.shenpi_status.setText("审批通过");
            holder.shenpi_check.setImageDrawable(getDrawable(R.drawable.shenpi_check));

        }else if (Integer.parseInt(approval_status)==2){
            holder.shenpi_status.setText("审批中");
            holder.shenpi_check.setImageDrawable(getDrawable(R.drawable.shenpi_waiting));
        }
        // Without a picture path no load starts, and the ImageView keeps its layout default.
        String pic = approverAndStatusVo.getPic();
        if (StringUtil.isNotEmpty(pic,true)){
            // Backslashes become slashes before the path is appended to Api.API_IP; "img\a.png"
            // becomes "img/a.png".
            String s = pic.replace("\\", "/");
            String URL=Api.API_IP+s;
            String myUrl=URL;
            // CenterCrop fills the view and GlideCircleTransform then rounds the image; if the
            // load fails, user_img is shown.
            Glide.with(context).load(myUrl).transform(new CenterCrop(),new GlideCircleTransform()).error(R.drawable.user_img).into(holder.userIcon);

        }
    }

    @Override
    public int getLayoutId() {
        // This is the same row layout that OverTimeDetailAdapter uses.
        return R.layout.apply_for_dtail_item;
    }

    /**
     * The fields are package-private so that the ButterKnife binding class can assign them.
     */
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
        TextView mRefusedReason;
        public ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            KnifeKit.bind(this, view);
        }
    }
}
