/*
 * Lists Position records, showing the position name, the recruitment text and a circular icon for
 * each. The date and bonus layout is chosen once for the whole adapter by the type passed to the
 * constructor. Taps go to the base class's item-click listener with tag TAG_VIEW. Each holder
 * scales its views with AutoUtils before KnifeKit binds its fields.
 */
package com.dorvalix.outsource.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zhy.autolayout.utils.AutoUtils;

public class PushRecordAdapter extends SimpleRecAdapter<Position, PushRecordAdapter.ViewHolder> {

    /**
     * Tag 1001, sent with every click from this adapter.
     */
    private static final int TAG_VIEW=1001;
    private Context context;
    /**
     * Fixed at construction. 0 shows only push_date_recommend, and 1 shows push_date and
     * push_bonus. Any other value leaves the visibility as the layout or an earlier bind set it
     * and writes no date.
     */
    private int type;

    public PushRecordAdapter(Context context, int type) {
        super(context);
        this.context=context;
        this.type = type;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Position model = data.get(position);
        switch(type){
            case 0 :
                holder.push_date.setVisibility(View.GONE);
                holder.push_bonus.setVisibility(View.GONE);
                holder.push_date_recommend.setVisibility(View.VISIBLE);
                holder.push_date_recommend.setText(TimeUtil.formatTimeYMD(model.getPuttime()));
                break;
            case 1 :
                holder.push_date.setVisibility(View.VISIBLE);
                holder.push_bonus.setVisibility(View.VISIBLE);
                holder.push_date_recommend.setVisibility(View.GONE);
                holder.push_date.setText(TimeUtil.formatTimeYMD(model.getPuttime()));
                // The reward is appended after a fixed label and a space, so a reward of 500 gives
                // text ending in " 500".
                holder.push_bonus.setText("内推奖金 " + model.getReward());
                break;
             default:
                 break;
        }
        holder.push_pos.setText(model.getPosition_name());
        holder.push_company.setText(model.getRecruitment());
        holder.itemView.setOnClickListener(v->{
            // The click reports the position and model captured when this row was bound.
            getRecItemClick().onItemClick(position,model,TAG_VIEW,holder);
        });
        String icon = model.getIcon();
        // A null or empty icon is never dereferenced, and an empty string is loaded in its place.
        // Backslashes in a set icon become forward slashes. The iconapp drawable serves as both
        // placeholder and error image. The request is tied to the application instance rather than
        // to a screen.
        Glide.with(App.getInstance()).load(TextUtils.isEmpty(icon) ? "" : icon.replace("\\", "/"))
                .dontAnimate()
                .transform(new CenterCrop(), new GlideCircleTransform())
                .error(R.drawable.iconapp).placeholder(R.drawable.iconapp).into(holder.push_icon);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_push_record;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.push_pos)
        TextView push_pos;

        @BindView(R.id.push_company)
        TextView push_company;

        @BindView(R.id.push_date)
        TextView push_date;

        @BindView(R.id.tv_bonus)
        TextView push_bonus;

        @BindView(R.id.push_icon)
        CircleImageView push_icon;

        @BindView(R.id.push_date_recommend)
        TextView push_date_recommend;


        public ViewHolder(View itemView) {
            super(itemView);
            // Sizes are scaled through AutoUtils before KnifeKit fills the @BindView fields.
            AutoUtils.autoSize(itemView);

            KnifeKit.bind(this, itemView);
        }
    }
}
