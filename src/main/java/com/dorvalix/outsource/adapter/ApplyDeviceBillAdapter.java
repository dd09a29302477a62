/*
 * Binds device bill entries to rows showing the device number, the clock-in time and the check
 * state name. SimpleRecAdapter supplies the data list, inflates the layout named by getLayoutId
 * and creates holders through newViewHolder. Each holder then binds its views with ButterKnife
 * through KnifeKit.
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
import com.dorvalix.outsource.mvp.model.EmpDevnoBillListModel;
import com.dorvalix.outsource.util.StringUtil;
import com.zhy.autolayout.utils.AutoUtils;

public class ApplyDeviceBillAdapter extends SimpleRecAdapter<EmpDevnoBillListModel.ResultBean.ListBean, ApplyDeviceBillAdapter.ViewHolder> {
    public ApplyDeviceBillAdapter(Context context) {
        super(context);
    }

    @Override
    public ApplyDeviceBillAdapter.ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EmpDevnoBillListModel.ResultBean.ListBean data = this.data.get(position);
        if (data != null) {
            // The label is 设备 followed by whatever StringUtil.subString returns for the device
            // number.
            holder.mDeviceNumTextView.setText("设备"+new StringUtil().subString(data.getDevNo()));
            holder.mDeviceStatusTextView.setText(data.getCheckStateName());//状态

            // A missing time is set to empty text so a reused row does not keep the previous
            // item's time.
            if (data.getCheckDatetime() != null) {
                holder.mClockInTimesTextView.setText(data.getCheckDatetime());
            } else {
                holder.mClockInTimesTextView.setText("");
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_device_bill;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_device_num)
        TextView mDeviceNumTextView;//设备号
        @BindView(R.id.tv_clock_in_times)
        TextView mClockInTimesTextView;//打卡时间
        @BindView(R.id.tv_device_status)
        TextView mDeviceStatusTextView;//设备状态，未打卡，已打卡

        public ViewHolder(View itemView) {
            super(itemView);
            // Sizes are scaled with AutoLayout before ButterKnife fills the fields.
            AutoUtils.autoSize(itemView);
            KnifeKit.bind(this, itemView);
        }
    }
}
