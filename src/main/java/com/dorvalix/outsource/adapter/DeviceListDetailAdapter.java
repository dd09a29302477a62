/*
 * Shows one row per DeviceListBean.DetailListBean, each holding only that entry's sign time.
 * getLayoutId names the row layout, and newViewHolder wraps each row view in a ViewHolder that
 * scales the view and binds its TextView. onBindViewHolder then copies getSign_time from the entry
 * at that position into the holder.
 */
package com.dorvalix.outsource.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.DeviceListBean;
import com.zhy.autolayout.utils.AutoUtils;

public class DeviceListDetailAdapter extends SimpleRecAdapter<DeviceListBean.DetailListBean, DeviceListDetailAdapter.ViewHolder> {

    private static final int LEAVEA_DAPTER = 1;

    public DeviceListDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public DeviceListDetailAdapter.ViewHolder newViewHolder(View view) {
        return new DeviceListDetailAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DeviceListDetailAdapter.ViewHolder holder, final int position) {
        // data is the list kept by the base adapter. A null entry is skipped, so a recycled holder
        // keeps whatever time it showed for an earlier row.
        DeviceListBean.DetailListBean detailListBean = data.get(position);
        if (detailListBean!=null){
            String signTime=detailListBean.getSign_time();
            holder.mClockInTimeTextView.setText(signTime);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_device_list_detail;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_clock_in_time)
        TextView mClockInTimeTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            // AutoUtils resizes the row's views before KnifeKit fills mClockInTimeTextView from
            // the same view.
            AutoUtils.autoSize(itemView);
            KnifeKit.bind(this, itemView);
        }


    }

}
