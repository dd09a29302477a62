package com.dorvalix.outsource.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.dorvalix.outsource.App;
import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.Position;
import com.dorvalix.outsource.util.TimeUtil;
import com.dorvalix.outsource.widget.CircleImageView;
import com.dorvalix.outsource.widget.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 已推荐的职位的适配器
 */
public class PushRecordaAdapter extends SimpleRecAdapter<Position, PushRecordaAdapter.ViewHolder> {
    /**
     * Passed as the tag of whole-row clicks to the item click callback.
     */
    private static final int TAG_VIEW = 1001;
    private Context context;
    /**
     * 类型 1为内推 0为推荐
     */
    private int type;

    public PushRecordaAdapter(Context context, int type) {
        super(context);
        this.context = context;
        this.type = type;
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_push_record;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Position item = data.get(position);
        // Rows are recycled, so each case sets all three visibilities. Type 0 shows only the
        // recommend date, and type 1 shows the date and the bonus. Any other type leaves these
        // views as the recycled row had them.
        switch (type) {
            case 0:
                holder.push_date.setVisibility(View.GONE);
                holder.push_bonus.setVisibility(View.GONE);
                holder.push_date_recommend.setVisibility(View.VISIBLE);
                holder.push_date_recommend.setText(TimeUtil.formatTimeYMD(item.getPuttime()));
                break;
            case 1:
                holder.push_date.setVisibility(View.VISIBLE);
                holder.push_bonus.setVisibility(View.VISIBLE);
                holder.push_date_recommend.setVisibility(View.GONE);
                holder.push_date.setText(TimeUtil.formatTimeYMD(item.getPuttime()));
                holder.push_bonus.setText("内推奖金 " + item.getReward());
                break;
        }
        holder.push_pos.setText(item.getPosition_name());
        holder.push_company.setText(item.getRecruitment());

        // This is set again on every bind, so the listener carries this row's position and item
        // rather than those of the row the view was recycled from.
        holder.itemView.setOnClickListener(v -> {
            getRecItemClick().onItemClick(position, item, TAG_VIEW, holder);
        });

        String icon = item.getIcon();
        // The request uses the application context, so it is not tied to the activity's lifecycle.
        // The isEmpty check keeps replace() from being called on a null icon, and backslashes in
        // stored paths become forward slashes. The placeholder shows while loading and the error
        // drawable shows on failure. CenterCrop runs before the circle transform, so the circle is
        // cut from a filled square.
        Glide.with(App.getInstance())
                .load(TextUtils.isEmpty(icon) ? "" : icon.replace("\\", "/"))
                .dontAnimate()
                .transform(new CenterCrop(App.getInstance()), new GlideCircleTransform(App.getInstance()))
                .error(R.drawable.iconapp)
                .placeholder(R.drawable.iconapp)
                .into(holder.push_icon);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.push_pos)
        TextView push_pos; // 职位
        @BindView(R.id.push_company)
        TextView push_company; // 公司
        @BindView(R.id.push_date)
        TextView push_date; // 时间
        @BindView(R.id.tv_bonus)
        TextView push_bonus; //奖金
        @BindView(R.id.push_icon)
        CircleImageView push_icon; // icon
        @BindView(R.id.push_date_recommend)
        TextView push_date_recommend; // 时间

        public ViewHolder(View itemView) {
            super(itemView);
            // Sizes are scaled once, when the holder is created, not on each bind.
            AutoUtils.autoSize(itemView);
            KnifeKit.bind(this, itemView);
        }
    }


}
