/*
 * Shows AssemblyListModel.ResultBean entries as an icon and a name in find_exercise_item. The icon
 * is loaded with Glide from a URL made of Api.API_IP and the bean's icon path, but only when
 * StringUtil.isNotEmpty accepts that path. The name is set for every non-null bean. Tapping a row
 * passes the position, the bean and ITEM_TAG to the item-click listener.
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
import com.dorvalix.outsource.mvp.model.AssemblyListModel;
import com.dorvalix.outsource.net.Api;
import com.dorvalix.outsource.util.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 发现页组件列表适配
 */

public class FindExerciseAdapter extends SimpleRecAdapter<AssemblyListModel.ResultBean,FindExerciseAdapter.ViewHolder> {
    /**
     * Tag 0 passed to onItemClick for every row tap.
     */
    private static final int ITEM_TAG = 0;
    public FindExerciseAdapter(Context context) {
        super(context);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final AssemblyListModel.ResultBean bean = data.get(position);
        if (bean != null) {
            if (StringUtil.isNotEmpty(bean.getAssemblyIco(), true)) {
                // The icon path is appended to Api.API_IP and backslashes become slashes, so a
                // path like img\a.png ends as API_IP followed by img/a.png. The same drawable
                // serves as placeholder while loading and as fallback when loading fails.
                String imgUrl = Api.API_IP + bean.getAssemblyIco();
                // Glide gets the application context, so the request follows the application's
                // lifecycle rather than a screen's. DiskCacheStrategy.ALL keeps downloaded images
                // on disk for later binds.
                Glide.with(context.getApplicationContext())
                        .load(imgUrl.replace("\\", "/"))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.faxian_icon_mail)
                        .error(R.drawable.faxian_icon_mail)
                        .into(holder.mFindExerciseImageView);
            }
            holder.mFindExerciseName.setText(bean.getAssemblyName());
        }
        // Set on every bind so a recycled row reports its current position and bean.
        holder.itemView.setOnClickListener(v -> getRecItemClick().onItemClick(position, bean, ITEM_TAG, holder));
    }
    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }
    @Override
    public int getLayoutId() {
        return R.layout.find_exercise_item;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_find_exercise)
        ImageView mFindExerciseImageView;
        @BindView(R.id.tv_find_exercise_name)
        TextView mFindExerciseName;

        /**
         * Holds the same view that super stores, assigned right after the super call.
         */
        private View itemView;
        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            AutoUtils.autoSize(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

}
