/*
 * Lists sign-in records, one row each in sign_record_item_layout, with no click handling. For each
 * record, onBindViewHolder writes an ordinal label from the row position, the sign time and the
 * location name. It also chooses which of two icons to show for location and for time. That choice
 * is driven by the string codes "1" (within range) and "2" (outside range).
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
import com.dorvalix.outsource.mvp.model.SignList;
import com.zhy.autolayout.utils.AutoUtils;

public class SignRecordsAdapter extends SimpleRecAdapter<SignList, SignRecordsAdapter.ViewHolder> {

    private int TAG_VIEW = 1002;
    private int TAG_VIEW2 = 1003;

    public SignRecordsAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(final View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A null entry leaves the whole row as it was last bound.
        SignList entity = data.get(position);
        // position is zero-based, so the row at position 0 reads 第1次打卡. The number follows list
        // order, not any field of the record.
        if (entity != null) {

            //设置签到第几次
            holder.mSignNumTextView.setText("第" + (position + 1) + "次打卡");
            //签到时间,签到地址
            holder.tv_sign_up_time.setText(entity.getSign_time());
            holder.signUpAddress.setText(entity.getLocationName());
            //位置
            String mapRange = entity.getIsMapRange();
            //时间
            String timeRange = entity.getIsTimeRange();
//            mapRange 1是范围内 2 在范围外
//            timeRange 1是范围内 2 在范围外
            if ("2".equals(mapRange)) {
                //签到位置打叉
                holder.signUpAddressUsual.setVisibility(View.INVISIBLE);
                // INVISIBLE rather than GONE keeps the hidden icon's space, so the visible one of
                // each pair stays in place.
                holder.signUpAddressUnusual.setVisibility(View.VISIBLE);
            } else if ("1".equals(mapRange)) {
                //签到位置正常

                holder.signUpAddressUsual.setVisibility(View.VISIBLE);
                holder.signUpAddressUnusual.setVisibility(View.INVISIBLE);
            }

            // The time icons use the same scheme as the location icons. Only "1" and "2" change
            // them; any other value, including null, leaves both as last set, which for a recycled
            // holder means the previous record's state.
            if ("2".equals(timeRange)) {
                //签到时间打叉

                holder.signUpTimeUsual.setVisibility(View.INVISIBLE);
                holder.signUpTimeUnusual.setVisibility(View.VISIBLE);
            } else if ("1".equals(timeRange)) {

//签到正常
                holder.signUpTimeUsual.setVisibility(View.VISIBLE);
                holder.signUpTimeUnusual.setVisibility(View.INVISIBLE);
            }

        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.sign_record_item_layout;
    }


    /**
     * A static nested class, so holders hold no adapter reference.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        //第几次
        @BindView(R.id.tv_sign_num)
        TextView mSignNumTextView;

        //时间
        @BindView(R.id.qintui_work_time)
        TextView tv_sign_up_time;

        //地址位置
        @BindView(R.id.tv_sign_up_address)
        TextView signUpAddress;

        //时间正常
        @BindView(R.id.qian_tui_check_time)
        ImageView signUpTimeUsual;

        //时间不正常
        @BindView(R.id.qian_tui_check_time_img)
        ImageView signUpTimeUnusual;

        //位置正常
        @BindView(R.id.qian_tui_check_address)
        ImageView signUpAddressUsual;

        //位置不正常
        @BindView(R.id.qian_tui_check_address_unusual)
        ImageView signUpAddressUnusual;


        public ViewHolder(View itemView) {
            super(itemView);
            // The row is scaled with AutoLayout first, and then KnifeKit binds the annotated
            // views.
            AutoUtils.autoSize(itemView);

            KnifeKit.bind(this, itemView);
        }
    }
}
