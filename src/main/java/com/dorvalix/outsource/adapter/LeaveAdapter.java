/*
 * Lists leave or exception records in a RecyclerView, one row per ExceptionEntity, using the
 * leave_record_item layout. SimpleRecAdapter supplies the data list, context and item-click
 * callback. newViewHolder builds a ViewHolder whose fields ButterKnife binds, and onBindViewHolder
 * fills it from the entity at that position. Taps go to the registered callback with type tag 1,
 * so the receiver can tell this adapter's clicks apart.
 */
package com.dorvalix.outsource.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.ExceptionEntity;
import com.dorvalix.outsource.util.TimeUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class LeaveAdapter extends SimpleRecAdapter<ExceptionEntity, LeaveAdapter.ViewHolder> {


    public LeaveAdapter(Context context) {
        super(context);
    }

    /**
     * Passed as the third onItemClick argument to mark a tap on a leave row.
     */
    private static final int LEAVEA_DAPTER = 1;

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Duration is turned into text with String.valueOf, while start time, end time and
        // document type are shown as the entity returns them.
        final ExceptionEntity exceptionEntity = data.get(position);
        holder.duration.setText(String.valueOf(exceptionEntity.getDuration()));
        holder.begin_time.setText(exceptionEntity.getStarttime());
        holder.end_time.setText(exceptionEntity.getEndtime());
        holder.tv_leave_record.setText(exceptionEntity.getDoc_type());
        // Day and month both come from the start time. Calendar.MONTH counts from zero, so one is
        // added below: a March start gives 2 from the calendar and shows 3.
        GregorianCalendar calendarNearMonthDay = TimeUtil.getCalendarNearMonthDay(exceptionEntity.getStarttime());
        holder.out_go_day.setText(String.valueOf(calendarNearMonthDay.get(Calendar.DAY_OF_MONTH)));
        holder.out_go_month.setText(String.valueOf(calendarNearMonthDay.get(Calendar.MONTH)+1));

        isWhatStatus(exceptionEntity, holder);

        // Position and entity are captured when the row is bound. The callback is checked for null
        // on every tap, so rows can be tapped before a callback is registered.
        holder.itemView.setOnClickListener(view -> {
            if (getRecItemClick() != null)
                getRecItemClick().onItemClick(position, exceptionEntity, LEAVEA_DAPTER, holder);
        });

    }

    /**
     * Compares check_status as a string with "0" through "3" and picks one of four drawables from
     * the adapter's context. Any other value sets no drawable on status_icon.
     */
    private void isWhatStatus(ExceptionEntity exceptionEntity, ViewHolder holder) {
        //审批状态（0待审批、1审批中、2通过、3驳回）
        if (exceptionEntity.getCheck_status().equals(String.valueOf(0))) {
            holder.status_icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.daishenpi));
        } else if (exceptionEntity.getCheck_status().equals(String.valueOf(1))) {
            holder.status_icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.shenpizhong));
        } else if (exceptionEntity.getCheck_status().equals(String.valueOf(2))) {
            holder.status_icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.tongguo));
        } else if (exceptionEntity.getCheck_status().equals(String.valueOf(3))) {
            holder.status_icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bohui));
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.leave_record_item;
    }


    /**
     * Views of one leave row. AutoUtils scales the inflated view, then KnifeKit binds the
     * annotated fields to their ids.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_leave_record) TextView tv_leave_record;
        @BindView(R.id.handler_leave_time2) TextView out_go_month;
        @BindView(R.id.handler_leave_time) TextView out_go_day;
        @BindView(R.id.leave_handler_status) ImageView status_icon;
        @BindView(R.id.tv_end_time) TextView end_time;
        @BindView(R.id.tv_begin_time) TextView begin_time;
        @BindView(R.id.tv_duration) TextView duration;
        public ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            KnifeKit.bind(this,view);
        }
    }
}
