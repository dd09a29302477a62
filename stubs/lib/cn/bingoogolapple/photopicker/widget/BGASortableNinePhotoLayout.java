/** Stand-in for the BGAPhotoPicker library's BGASortableNinePhotoLayout (bga-photopicker 1.1.9 is served, but it is built on the support library's v7 RecyclerView, which this AndroidX build does not carry). */
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * A grid of
 * up to nine square picture cells, each with a delete mark, followed by a "+" cell while there is
 * room; taps go to the Delegate.
 */
public class BGASortableNinePhotoLayout extends RecyclerView {

    private static final int COLUMNS = 3;

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
                                     ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
                                        String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
                                  String model, ArrayList<String> models);
    }

    private final ArrayList<String> photos = new ArrayList<>();
    private final int maxItemCount = 9;
    private Delegate delegate;

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, COLUMNS));
        setNestedScrollingEnabled(false);
        setAdapter(new PhotoAdapter());
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public int getMaxItemCount() {
        return maxItemCount;
    }

    /** The number of pictures shown. */
    public int getItemCount() {
        return photos.size();
    }

    /** The picture paths shown (the live list: it follows later additions and removals). */
    public ArrayList<String> getData() {
        return photos;
    }

    /** Shows these pictures instead of the current ones (null for none). */
    public void setData(ArrayList<String> data) {
        ArrayList<String> copy = data == null ? new ArrayList<String>() : new ArrayList<>(data);
        photos.clear();
        addUpToMax(copy);
        getAdapter().notifyDataSetChanged();
    }

    /** Adds pictures after the current ones, as far as there is room. */
    public void addMoreData(ArrayList<String> data) {
        if (data != null) {
            addUpToMax(new ArrayList<>(data));
        }
        getAdapter().notifyDataSetChanged();
    }

    public void removeItem(int position) {
        photos.remove(position);
        getAdapter().notifyDataSetChanged();
    }

    private void addUpToMax(ArrayList<String> data) {
        for (String photo : data) {
            if (photos.size() >= maxItemCount) {
                break;
            }
            photos.add(photo);
        }
    }

    /** A cell as tall as it is wide. */
    private static class SquareFrame extends FrameLayout {
        SquareFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }

    private static class CellHolder extends ViewHolder {
        final ImageView image;
        final TextView delete;

        CellHolder(SquareFrame cell, ImageView image, TextView delete) {
            super(cell);
            this.image = image;
            this.delete = delete;
        }
    }

    private class PhotoAdapter extends Adapter<CellHolder> {

        @Override
        public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            int margin = (int) (4 * context.getResources().getDisplayMetrics().density);
            SquareFrame cell = new SquareFrame(context);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, margin, margin, margin);
            cell.setLayoutParams(params);
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            TextView delete = new TextView(context);
            delete.setText("×");
            delete.setTextColor(Color.WHITE);
            delete.setBackgroundColor(0x99000000);
            delete.setGravity(Gravity.CENTER);
            delete.setPadding(margin * 2, 0, margin * 2, 0);
            cell.addView(delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            return new CellHolder(cell, image, delete);
        }

        @Override
        public void onBindViewHolder(final CellHolder holder, int position) {
            if (position >= photos.size()) {
                // The "+" cell.
                Glide.with(holder.image).clear(holder.image);
                holder.image.setScaleType(ImageView.ScaleType.CENTER);
                holder.image.setImageResource(android.R.drawable.ic_input_add);
                holder.image.setBackgroundColor(0xFFEEEEEE);
                holder.delete.setVisibility(GONE);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (delegate != null) {
                            delegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, v,
                                    holder.getAdapterPosition(), getData());
                        }
                    }
                });
                return;
            }
            final String photo = photos.get(position);
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.image.setBackgroundColor(Color.TRANSPARENT);
            Glide.with(holder.image).load(photo).into(holder.image);
            holder.delete.setVisibility(VISIBLE);
            holder.delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delegate != null) {
                        delegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, v,
                                holder.getAdapterPosition(), photo, getData());
                    }
                }
            });
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delegate != null) {
                        delegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, v,
                                holder.getAdapterPosition(), photo, getData());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return photos.size() < maxItemCount ? photos.size() + 1 : photos.size();
        }
    }
}
