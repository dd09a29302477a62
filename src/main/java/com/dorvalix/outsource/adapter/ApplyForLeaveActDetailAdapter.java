/*
 * Shows the approval chain of a leave request, one row per approver with name, status label and
 * icon, optional reply text and avatar. Rows come from SimpleRecAdapter's list of
 * ApproverAndStatusVo, and the first and last rows hide view1 and view2 respectively. Avatars are
 * fetched with Glide from a path appended to Api.API_IP and drawn as circles.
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

public class ApplyForLeaveActDetailAdapter extends SimpleRecAdapter<ApproverAndStatusVo, ApplyForLeaveActDetailAdapter.ViewHolder> {

    public ApplyForLeaveActDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public ApplyForLeaveActDetailAdapter.ViewHolder newViewHolder(View view) {
        return new ApplyForLeaveActDetailAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ApplyForLeaveActDetailAdapter.ViewHolder holder, int position) {

        ApproverAndStatusVo approverAndStatusVo = this.data.get(position);
        String refusedReason = approverAndStatusVo.getReply();
        String shenPiStatus = approverAndStatusVo.getApproval_status();
        holder.check_user_name.setText(approverAndStatusVo.getName());

        // The reply text shows only when StringUtil reports it non-empty; otherwise the view is
        // removed from the layout.
        if(StringUtil.isNotEmpty(refusedReason,true)){
            holder.mRefusedReason.setVisibility(View.VISIBLE);
            holder.mRefusedReason.setText(refusedReason);
        } else {
            holder.mRefusedReason.setVisibility(View.GONE);
        }

        // Holders are never reused, so the one-way INVISIBLE changes to view1 and view2 below
        // cannot carry over to other rows.
        holder.setIsRecyclable(false);

        // With a single approver, that row is both first and last and hides both views.
        if (position == 0) {
            holder.view1.setVisibility(View.INVISIBLE);
        }

        if (position == this.data.size() - 1) {
            holder.view2.setVisibility(View.INVISIBLE);
        }

        // The status must parse as an integer: 0 means refused, 1 approved and 2 pending; any
        // other number leaves the label and icon as the layout defines them.
        if (Integer.parseInt(shenPiStatus)==0) {
            holder.shenpi_status.setText("审批不通过");
            holder.shenpi_check.setImageDrawable(getDrawable(R.drawable.shenpi_refuse));
        } else if(Integer.parseInt(shenPiStatus)==1){
            holder.shenpi_status.setText("审批通过");
            holder.shenpi_check.setImageDrawable(getDrawable(R.drawable.shenpi_check));
        }else if(Integer.parseInt(shenPiStatus)==2){
            holder.shenpi_status.setText("审批中");
            // Pending rows hide the reply even if it was shown above.
            holder.mRefusedReason.setVisibility(View.GONE);
            holder.shenpi_check.setImageDrawable(getDrawable(R.drawable.shenpi_waiting));
        }

        // 加载审批人头像
        String pic = approverAndStatusVo.getPic();
        // 头像地址非空时才加载
        if (StringUtil.isNotEmpty(pic, true)) {
            // Backslashes become slashes before the path is appended; for example, pic "img\a.jpg"
            // gives API_IP + "img/a.jpg".
            String url = Api.API_IP + pic.replace("\\", "/");
            // CenterCrop followed by GlideCircleTransform gives a round avatar, and user_img
            // appears if the load fails; an empty path skips loading, so the layout's own image
            // stays.
            Glide.with(context).load(url).transform(new CenterCrop(), new GlideCircleTransform()).error(R.drawable.user_img).into(holder.userIcon);
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.apply_for_dtail_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_name)
        TextView check_user_name;
        @BindView(R.id.view1) View view1;
        @BindView(R.id.view2) View view2;
        @BindView(R.id.shenpi_status)
        TextView shenpi_status;
        @BindView(R.id.shenpi_check) ImageView shenpi_check;
        @BindView(R.id.user_img) ImageView userIcon;
        @BindView(R.id.tv_refused_reason) TextView mRefusedReason;

        public ViewHolder(View view) {
            super(view);

            AutoUtils.autoSize(view);
            KnifeKit.bind(this, view);
        }

    }
}
