/*
 * Feeds a sticky-index list of approvers, where the base adapter asks for two kinds of rows: index
 * headers and approver entries. Each holder is created here from its own layout and then filled.
 * Headers show only the index string supplied by the base class. Entries show an approver's name,
 * mobile number and a round avatar loaded with Glide. Both holders get their view fields from
 * KnifeKit.bind, which relies on the matching _ViewBinding classes.
 */
package com.dorvalix.outsource.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.kit.KnifeKit;
import cn.ittiger.indexlist.adapter.IndexStickyViewAdapter;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.CheckApproverResult;
import com.dorvalix.outsource.widget.CircleImageView;
import com.dorvalix.outsource.widget.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

public class SelectCheckApprovalAdapter extends IndexStickyViewAdapter<CheckApproverResult.CheckApprover> {

    private List<CheckApproverResult.CheckApprover> list;
    /**
     * Used both to inflate row layouts and for Glide and resource lookups.
     */
    private Context mContext;

    public SelectCheckApprovalAdapter(List<CheckApproverResult.CheckApprover> list, Context context) {
        super(list);
        this.list = list;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateIndexViewHolder(ViewGroup parent) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while the
        // parent still supplies layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.indexsticky_item_index, parent, false);
        return new IndexViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_particpants, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindIndexViewHolder(RecyclerView.ViewHolder viewHolder, int position, String index) {
        IndexViewHolder indexViewHolder = (IndexViewHolder)viewHolder;
        indexViewHolder.mTextView.setText(index);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder viewHolder, int position, CheckApproverResult.CheckApprover info) {
        ContentViewHolder contentViewHolder = (ContentViewHolder)viewHolder;
        // With a null item nothing is set, so the holder keeps whatever an earlier binding left in
        // its views.
        if (info != null) {
            contentViewHolder.mUserNameTextView.setText(info.getEmployee_name());
            contentViewHolder.mUserPhoneTextView.setText(info.getMobile());
            // Backslashes in the picture path become forward slashes, so a\b.jpg loads as a/b.jpg.
            // A null path is passed as an empty string. The user_img drawable shows while loading
            // and when the load fails.
            Glide.with(mContext).load(info.getEmployee_pic() == null ? "" : info.getEmployee_pic().replace("\\", "/"))
                    .dontAnimate()
                    .transform(new CenterCrop(), new GlideCircleTransform())
                    .error(mContext.getResources().getDrawable(R.drawable.user_img))
                    .placeholder(mContext.getResources().getDrawable(R.drawable.user_img))
                    .centerCrop()
                    .into(contentViewHolder.mUserIconImageView);
        }
    }

    class IndexViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_index)
        TextView mTextView;
        public IndexViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this ,itemView);
        }
    }
    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_user_name)
        TextView mUserNameTextView;
        @BindView(R.id.tv_user_phone)
        TextView mUserPhoneTextView;
        @BindView(R.id.iv_user_icon)
        CircleImageView mUserIconImageView;

        public ContentViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this ,itemView);
        }
    }
}
