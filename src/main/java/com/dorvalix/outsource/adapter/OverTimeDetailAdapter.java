/*
 * Lists the approvers of an overtime request. Each ApproverAndStatusVo becomes a row of
 * apply_for_dtail_item with a name, an optional reply, a status text and icon, and a round Glide
 * avatar. onBindViewHolder reads each item from SimpleRecAdapter's data list. Unlike
 * OutGoDetailActAdapter, it sets both view1 and view2 explicitly on every row according to where
 * the row sits in the list.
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

public class OverTimeDetailAdapter extends SimpleRecAdapter<ApproverAndStatusVo, OverTimeDetailAdapter.ViewHolder> {

    public OverTimeDetailAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public OverTimeDetailAdapter.ViewHolder newViewHolder(View view) {

        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The status string is kept and parsed later, once for each status comparison.
        ApproverAndStatusVo approverAndStatusVo=  data.get(position);
        String stringStatus = approverAndStatusVo.getApproval_status();
        String reply = approverAndStatusVo.getReply();
        holder.check_user_name.setText(approverAndStatusVo.getName());
        // Disabling recycling stops a holder from being reused for another position, so an avatar
        // left unset for an item without a picture is not carried over from elsewhere.
        holder.setIsRecyclable(false);
        // The reply row appears only when StringUtil accepts the reply; otherwise GONE removes its
        // space.
        if (StringUtil.isNotEmpty(reply,true)){
            //有审批意见时显示
            holder.mRefusedReason.setVisibility(View.VISIBLE);
            holder.mRefusedReason.setText(reply);
        } else {
            //其他情况模块隐藏
            holder.mRefusedReason.setVisibility(View.GONE);
        }



            // Every branch sets both views, so the outcome does not depend on earlier state. With
            // 3 items, position 0 hides view1, position 2 hides view2 and position 1 shows both;
            // with 1 item, both are hidden. An empty list creates no rows.
            if (data.size() > 1) {
                //第一个
                if (position == 0){
                    holder.view1.setVisibility(View.INVISIBLE);
                    holder.view2.setVisibility(View.VISIBLE);
                } else if (position == data.size() - 1) {//最后一个
                    holder.view1.setVisibility(View.VISIBLE);
                    holder.view2.setVisibility(View.INVISIBLE);
                } else {
                    holder.view1.setVisibility(View.VISIBLE);
                    holder.view2.setVisibility(View.VISIBLE);
                }
            } else {
                //只有一个
                holder.view1.setVisibility(View.INVISIBLE);
                holder.view2.setVisibility(View.INVISIBLE);
            }


        // parseInt throws NumberFormatException for a null or non-numeric status, and codes other
        // than 0, 1 and 2 leave the text and icon unchanged.
        if (Integer.parseInt(stringStatus)==0){
            holder.shenpi_status.setText("审批不通过");
            holder.shenpi_check.setImageDrawable(getDrawable(R.drawable.shenpi_refuse));

        }else if (Integer.parseInt(stringStatus)==1){
            holder.shenpi_status.setText("审批通过");
            holder.shenpi_check.setImageDrawable(getDrawable(R.drawable.shenpi_check));

        }else if (Integer.parseInt(stringStatus)==2){
            holder.shenpi_status.setText("审批中");
            holder.shenpi_check.setImageDrawable(getDrawable(R.drawable.shenpi_waiting));
        }

        // When there is no picture path, no request is made and the layout default image stays.
        String pic = approverAndStatusVo.getPic();
        if (StringUtil.isNotEmpty(pic,true)){
            // Backslashes are turned into slashes before the path is joined to Api.API_IP, so
            // "a\b.png" becomes "a/b.png".
            String s = pic.replace("\\", "/");
            String URL=Api.API_IP+s;
            String myUrl=URL;
            // The image is cropped to fill the view and then rounded; if the load fails, user_img
            // is shown.
            Glide.with(context).load(myUrl).transform(new CenterCrop(),new GlideCircleTransform()).error(R.drawable.user_img).into(holder.userIcon);
        }
    }

    @Override
    public int getLayoutId() {
        // This is the same row layout that OutGoDetailActAdapter uses.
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
            // The view is rescaled before KnifeKit fills the @BindView fields.
            AutoUtils.autoSize(view);
            KnifeKit.bind(this, view);
        }
    }
}
