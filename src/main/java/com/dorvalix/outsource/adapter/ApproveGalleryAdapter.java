/*
 * Displays approvers as a gallery of names with round avatars, using SimpleRecAdapter's data list
 * and the approve_gallery_item layout. Each holder binds its views through KnifeKit and then
 * scales them with AutoLayout.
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
import com.dorvalix.outsource.mvp.model.CheckApproverResult;
import com.dorvalix.outsource.widget.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zhy.autolayout.utils.AutoUtils;

public class ApproveGalleryAdapter extends SimpleRecAdapter<CheckApproverResult.CheckApprover, ApproveGalleryAdapter.ViewHolder> {

    public ApproveGalleryAdapter(Context context) {
        super(context);
    }

    @Override
    public ApproveGalleryAdapter.ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ApproveGalleryAdapter.ViewHolder holder, int position) {
        // Reads the approver at this position from the data list held by SimpleRecAdapter.
        CheckApproverResult.CheckApprover data = this.data.get(position);
        if (data != null) {
            holder.approver_name.setText(data.getEmployee_name());
            String employee_pic = data.getEmployee_pic();
            // An avatar load starts only when a picture URL is present; the URL goes to Glide as
            // stored, center-cropped and made circular, with user_img shown on failure.
            if(employee_pic!=null &&employee_pic.replace("\\","/")!= null){
                Glide.with(context).load(employee_pic).transform(new CenterCrop(),new GlideCircleTransform()).error(R.drawable.user_img).into(holder.approver_icon);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.approve_gallery_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_approver_name)
        TextView approver_name;
        @BindView(R.id.img_approver_person) ImageView approver_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
            AutoUtils.autoSize(itemView);
        }
    }
}
