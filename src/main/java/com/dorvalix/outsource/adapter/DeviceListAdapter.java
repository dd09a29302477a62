/*
 * Lists DeviceListBean rows showing the device number, how many clock-ins it has, and whether it
 * is bound. The number text is the device number passed through StringUtil.spiltString. The status
 * reads "已绑定" (bound) or "未绑定" (not bound) from isBindDevo. The count text is "打卡N次" (clocked in N
 * times), where N is the detail list size. A row tap reports the position and bean with
 * LEAVEA_DAPTER, value 1, when a listener is set.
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
import com.dorvalix.outsource.util.StringUtil;
import com.zhy.autolayout.utils.AutoUtils;

public class DeviceListAdapter extends SimpleRecAdapter<DeviceListBean, DeviceListAdapter.ViewHolder> {

    private static final int LEAVEA_DAPTER = 1;

    public DeviceListAdapter(Context context) {
        super(context);
    }


    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final int i = position;
        DeviceListBean options = data.get(position);
        // A null item returns before anything is set, so that row keeps whatever text and listener
        // it held before.
        if (options == null) {
            return;
        }

        holder.mDeviceNumTextView.setText(new StringUtil().spiltString(options.getDevno()));
        holder.mDeviceStatusTextView.setText(options.isBindDevo() ? "已绑定" : "未绑定");
        // Example: a detail list of 3 entries gives "打卡3次". When the list is null the count text
        // is left unchanged.
        if (options.getDetailList() != null) {
            holder.mClockInTimesTextView.setText("打卡" + options.getDetailList().size() + "次");
        }

        holder.itemView.setOnClickListener(view -> {
            // Taps are dropped when no item-click listener has been registered.
            if (getRecItemClick() != null) {
                getRecItemClick().onItemClick(i, options, LEAVEA_DAPTER, holder);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_device_list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_device_num)
        TextView mDeviceNumTextView;
        @BindView(R.id.tv_clock_in_times)
        TextView mClockInTimesTextView;
        @BindView(R.id.tv_device_status)
        TextView mDeviceStatusTextView;

        public ViewHolder(View holder) {
            super(holder);
            AutoUtils.autoSize(holder);
            KnifeKit.bind(this, holder);
        }
    }
}
