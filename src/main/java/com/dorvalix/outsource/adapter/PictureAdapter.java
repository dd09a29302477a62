/*
 * Shows a list of LocalMedia items and loads each item's path with Glide into the holder's fiv
 * image. Taps are forwarded to the item-click listener of the SimpleRecAdapter base class, always
 * with the tag APPLY_AGAIN_TAG. The base class holds the data and inflates getLayoutId;
 * newViewHolder then wraps that view, and the ViewHolder fills fiv through KnifeKit.
 */
package com.dorvalix.outsource.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.dorvalix.outsource.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;

public class PictureAdapter extends SimpleRecAdapter<LocalMedia, PictureAdapter.ViewHolder> {

    /**
     * Sent as the tag argument of every onItemClick call made by this adapter.
     */
    private static final int APPLY_AGAIN_TAG=0;

    public PictureAdapter(Context context) {
        super(context);
    }
    @Override
    public void onBindViewHolder(PictureAdapter.ViewHolder holder, int position) {
        final LocalMedia media = data.get(position);
        final int positon=position;
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.color_f6)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(holder.itemView.getContext())
                    .load(media.getPath().replace("\\", "/")).apply(options)
                    .into(holder.fiv);

        holder.itemView.setOnClickListener(v -> {
           // getRecItemClick() is read when the tap happens, not at bind time, so a listener set
           // after binding still gets the click; the position and media passed are the ones
           // captured when this row was bound.
           getRecItemClick().onItemClick(positon,media,APPLY_AGAIN_TAG,holder);
        });
    }

    @Override
    public PictureAdapter.ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.picture_or_video_item;
    }

    public  class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fiv)
        ImageView fiv;
        private View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            KnifeKit.bind(this,itemView);
        }
    }
}
