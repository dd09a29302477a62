/*
 * Backs a grid of picked media. list holds the selected items, and while it has fewer than
 * selectMax entries, one extra add tile follows them. getItemCount and getItemViewType define that
 * layout. onBindViewHolder wires the add tile to onAddPicClickListener and wires each picture to a
 * Glide load plus delete and item-click handlers. The delete button removes items straight from
 * the list given to setList, so the caller holding that list sees the change.
 */
package com.dorvalix.outsource.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dorvalix.outsource.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片的九宫格: 已选的图片 (右上角可删除), 没选满时最后一格是添加按钮
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * 添加按钮
     */
    public static final int TYPE_CAMERA = 1;
    /**
     * 图片
     */
    public static final int TYPE_PICTURE = 2;

    private final LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * The add tile disappears once list.size() reaches this value.
     */
    private int selectMax = 9;
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    /**
     * 点击添加按钮
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    /**
     * 最多可选几张
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public int getSelectMax() {
        return selectMax;
    }

    /**
     * 使用这个列表作为已选图片 (不复制)
     */
    public void setList(List<LocalMedia> list) {
        // null becomes a new empty list. No notify call is made, so the caller must refresh the
        // adapter itself.
        this.list = list == null ? new ArrayList<LocalMedia>() : list;
    }

    /**
     * 已选的图片 (就是本适配器使用的列表)
     */
    public List<LocalMedia> getData() {
        return list;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three items give four rows (three pictures plus the add tile), and
        // nine items give nine rows with no add tile.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position list.size() exists only while the add tile is shown.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_grid_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.drawable.icon_photo_add);
            // INVISIBLE rather than GONE keeps the delete icon's space, so the add tile is
            // measured like a picture tile.
            viewHolder.mIvDel.setVisibility(View.INVISIBLE);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            return;
        }
        viewHolder.mIvDel.setVisibility(View.VISIBLE);
        viewHolder.mIvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time because earlier removals shift the rows after
                // this one.
                int index = viewHolder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    // Rows from index onward move up and the add tile may come back. The range
                    // count list.size() + 1 makes sure that tile is rebound too.
                    notifyItemRemoved(index);
                    notifyItemRangeChanged(index, list.size() + 1);
                }
            }
        });

        // Only picture rows reach this point, so position is below list.size().
        LocalMedia media = list.get(position);
        Glide.with(viewHolder.itemView.getContext())
                .load(getShowPath(media))
                .transform(new CenterCrop())
                .placeholder(R.drawable.zhanwei)
                .into(viewHolder.mImg);

        viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = viewHolder.getAdapterPosition();
                if (mItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(v, adapterPosition);
                }
            }
        });
    }

    /**
     * 显示用的路径: 压缩过用压缩图, 裁剪过用裁剪图, 否则用原图
     */
    private static String getShowPath(LocalMedia media) {
        // A set flag with an empty path falls through to the next choice. For example, a
        // compressed item with no compress path but a cut path shows the cut image.
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        return media.getPath();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mImg;
        ImageView mIvDel;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            mIvDel = view.findViewById(R.id.iv_del);
        }
    }
}
