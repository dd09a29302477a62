/*
 * Shows WorkOvertime records as rows of the leave record layout, labelled with the fixed overtime
 * text, using SimpleRecAdapter's data list, context and click hook. newViewHolder builds a
 * ViewHolder that scales with AutoUtils and binds through KnifeKit. onBindViewHolder sets duration
 * and times, derives the day and month from the begin time through TimeUtil, picks a status icon
 * in isWhatStatus, and forwards clicks to the registered callback.
 */
package com.dorvalix.outsource.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.WorkOvertime;
import com.dorvalix.outsource.util.TimeUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 加班列表 adapter
 */
public class OverTimeAdapter extends SimpleRecAdapter<WorkOvertime, OverTimeAdapter.ViewHolder> {

    /**
     * Passed to onItemClick for every row; OutGoAdapter passes the same 0.
     */
    private static final int OVER_TIME_DAPTER = 0;

    public OverTimeAdapter(@NonNull Context context) {
        super(context);
    }

        @Override
        public ViewHolder newViewHolder(View view) {

        // The holder's lookups run once, at creation.
        return new ViewHolder (view);
    }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            // Reads the record at position from the base class's list with no range check here.
            WorkOvertime workOvertime=data.get(position);

            // String.valueOf makes setText get text; a raw int would be read as a resource id.
            holder.duration.setText(String.valueOf(workOvertime.getDuration()));
            holder.begin_time.setText(workOvertime.getBengin_time());
            holder.end_time.setText(workOvertime.getEnd_time());
            //不同的record值，标示是不同的item
            holder.tv_record.setText("加班");

            //获取存储在Bean中的日期
            GregorianCalendar calendar = TimeUtil.getCalendarNearMonthDay(workOvertime.getBengin_time());
            // The day is shown as a plain number, e.g. 9 rather than 09.
            holder.out_go_day.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
            // MONTH counts from zero, so adding 1 shows 12 for a December begin time (MONTH 11).
            holder.out_go_month.setText(String.valueOf(calendar.get(Calendar.MONTH)+1));

            // A status outside "0" to "3" leaves the icon that was already there.
            isWhatStatus(workOvertime, holder);
            // The lambda keeps the position and record from this bind call.
            holder.itemView.setOnClickListener(v -> {

                // The callback is checked at click time, and the click is ignored when none is
                // registered.
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position,workOvertime, OVER_TIME_DAPTER,holder);
                }
            });

        }
    /**
     * Compares check_status with "0" to "3" to choose among four drawables; a null status throws
     * NullPointerException because equals is called on it.
     */
    private void isWhatStatus(WorkOvertime workOvertime, ViewHolder holder) {

        if (workOvertime.getCheck_status().equals(String.valueOf(0))) {
            holder.status_icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.daishenpi));
        } else if (workOvertime.getCheck_status().equals(String.valueOf(1))) {
            holder.status_icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.shenpizhong));
        } else if (workOvertime.getCheck_status().equals(String.valueOf(2))) {
            holder.status_icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.tongguo));
        } else if (workOvertime.getCheck_status().equals(String.valueOf(3))) {
            holder.status_icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bohui));
        }
    }

    @Override
    public int getLayoutId() {
        // Reuses the leave record row, so every ViewHolder id must be present in it.
        return R.layout.leave_record_item;
    }

    /**
     * The fields are package-private so that the ButterKnife binding class can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_leave_record)
        TextView tv_record;
        @BindView(R.id.handler_leave_time2)
        TextView out_go_month;
        @BindView(R.id.handler_leave_time)
        TextView out_go_day;
        @BindView(R.id.leave_handler_status)
        ImageView status_icon;
        @BindView(R.id.tv_end_time)
        TextView end_time;
        @BindView(R.id.tv_begin_time)
        TextView begin_time;
        @BindView(R.id.tv_duration)
        TextView duration;

        public ViewHolder(View view) {
            super(view);
            // AutoUtils rescales the view before KnifeKit fills the @BindView fields.
            AutoUtils.autoSize(view);
            KnifeKit.bind(this, view);
        }
    }
}
