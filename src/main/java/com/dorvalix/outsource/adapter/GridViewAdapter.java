/*
 * An ArrayAdapter over GridItem. It inflates the given layout once per view and caches its image
 * and title views in a tag. Each bind sets the title and loads the image through Glide,
 * center-cropped then circle-transformed. A default avatar serves as placeholder and error image.
 */
package com.dorvalix.outsource.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dorvalix.outsource.R;
import com.dorvalix.outsource.widget.GlideCircleTransform;

import java.util.ArrayList;

/**
 * 活动参加人员头像栏: 每格一个圆形头像和姓名
 */
public class GridViewAdapter extends ArrayAdapter<GridItem> {

    private final Context mContext;
    private final int layoutResourceId;

    public GridViewAdapter(Context context, int layoutResourceId, ArrayList<GridItem> mGridData) {
        super(context, layoutResourceId, mGridData);
        this.mContext = context;
        this.layoutResourceId = layoutResourceId;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;
        // A new view does its child lookups once and stores them as its tag; recycled views reuse
        // that tag. This means the layout passed in must contain grid_item_image and
        // grid_item_title.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.imageView = convertView.findViewById(R.id.grid_item_image);
            holder.textView = convertView.findViewById(R.id.grid_item_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GridItem item = getItem(position);
        if (item != null) {
            holder.textView.setText(item.getTitle());
            // 头像地址里的反斜杠换成斜杠
            String image = item.getImage();
            Glide.with(mContext)
                    .load(image == null ? "" : image.replace("\\", "/"))
                    .transform(new CenterCrop(), new GlideCircleTransform())
                    .placeholder(R.drawable.user_img)
                    .error(R.drawable.user_img)
                    .into(holder.imageView);
        }
        return convertView;
    }

    private static class ViewHolder {
        ImageView imageView;
        TextView textView;
    }
}
