/*
 * Lists Baidu map search results (PoiInfo) in clockin_address_new_add_item rows. Each row shows
 * the place name and its address. Tapping the row's alAddress container reports the position and
 * PoiInfo to the base adapter's item-click listener with TAG_VIEW, 10002. That tag lets the
 * receiver tell these taps from other adapters' tags.
 */
package com.dorvalix.outsource.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.baidu.mapapi.search.core.PoiInfo;
import com.dorvalix.outsource.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

public class ClockInAddressNewAddAdapter extends SimpleRecAdapter<PoiInfo, ClockInAddressNewAddAdapter.ViewHolder> {

    private static final int TAG_VIEW = 10002;

    public ClockInAddressNewAddAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final PoiInfo poiInfo = data.get(position);
        holder.poiInfoAddress.setText(poiInfo.address);
        holder.searchName.setText(poiInfo.name);
        holder.alAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getRecItemClick() is used without checking it, so a listener must be registered
                // before rows can be tapped.
                getRecItemClick().onItemClick(position, poiInfo, TAG_VIEW, holder);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.clockin_address_new_add_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.al_address)
        AutoLinearLayout alAddress;
        @BindView(R.id.poiInfo_address)
        TextView poiInfoAddress;
        @BindView(R.id.search_name)
        TextView searchName;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this,itemView);
            // Binding runs before autoSize here; both act on the same itemView, so the fields
            // point at the scaled views either way.
            AutoUtils.autoSize(itemView);
        }

    }

}
