/*
 * Turns a list of ExceptionEntity records into rows of leave_record_item, using SimpleRecAdapter's
 * data list, context and item-click hook. newViewHolder builds a ViewHolder that scales its view
 * with AutoUtils and binds fields through KnifeKit. onBindViewHolder copies duration, times and
 * type text from the entity, derives day and month from the start time through TimeUtil, picks a
 * status icon in isWhatStatus, and installs a click listener that forwards the row to the
 * registered callback.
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
import com.dorvalix.outsource.mvp.model.ExceptionEntity;
import com.dorvalix.outsource.util.TimeUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class OutGoAdapter extends SimpleRecAdapter<ExceptionEntity, OutGoAdapter.ViewHolder> {

    /**
     * Passed as the third argument of onItemClick for every row; OverTimeAdapter passes the same
     * value 0.
     */
    private static final int OUT_GO_DAPTER = 0;

    public OutGoAdapter(@NonNull Context context) {
        super(context);
    }

        @Override
        public ViewHolder newViewHolder(View view) {

        // Lookups happen once here, when the holder is created, and not on each bind.
        return new ViewHolder (view);
    }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            // position indexes the base class's data list directly, with no bounds check in this
            // method.
            ExceptionEntity exceptionEntity=data.get(position);

            // String.valueOf makes setText receive text whatever getDuration returns; an int
            // passed straight in would be read as a resource id.
            holder.duration.setText(String.valueOf(exceptionEntity.getDuration()));
            holder.begin_time.setText(exceptionEntity.getStarttime());
            holder.end_time.setText(exceptionEntity.getEndtime());
            holder.tv_leave_record.setText(exceptionEntity.getDoc_type());
            //获取存储在Bean中的日期
            GregorianCalendar calendar = TimeUtil.getCalendarNearMonthDay(exceptionEntity.getStarttime());
            // Shows the day without padding, e.g. 7 rather than 07.
            holder.out_go_day.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
            // Calendar.MONTH counts from zero, so 1 is added: a March start time gives 2 and shows
            // 3.
            holder.out_go_month.setText(String.valueOf(calendar.get(Calendar.MONTH)+1));
            // A status outside "0" to "3" leaves the ImageView with whatever drawable it already
            // had.
            isWhatStatus(exceptionEntity, holder);
            // The lambda captures this bind's position and entity, so a click reports the values
            // from binding time.
            holder.itemView.setOnClickListener(v -> {

                // The callback is read at click time, so one set after binding is still used; if
                // none is set, the click does nothing.
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position,exceptionEntity, OUT_GO_DAPTER,holder);
                }
            });

        }
    /**
     * Maps check_status "0", "1", "2", "3" to four drawables by exact string match; " 1" or "01"
     * matches nothing, and a null status throws NullPointerException because equals is called on
     * it.
     */
    private void isWhatStatus(ExceptionEntity exceptionEntity, ViewHolder holder) {
        if (exceptionEntity.getCheck_status().equals(String .valueOf(0))) {
            holder.status_icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.daishenpi));
        } else if (exceptionEntity.getCheck_status().equals(String .valueOf(1))) {
            holder.status_icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.shenpizhong));
        } else if (exceptionEntity.getCheck_status().equals(String .valueOf(2))) {
            holder.status_icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.tongguo));
        } else if (exceptionEntity.getCheck_status().equals(String .valueOf(3))) {
            holder.status_icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bohui));
        }
    }

    @Override
    public int getLayoutId() {
        // OverTimeAdapter uses the same layout; every id bound in ViewHolder must exist in it.
        return R.layout.leave_record_item;
    }

    /**
     * The fields are package-private so that the ButterKnife binding class in this package can
     * assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_leave_record)
        TextView tv_leave_record;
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
            // The view is rescaled first, and then the @BindView fields are filled from it.
            AutoUtils.autoSize(view);
            KnifeKit.bind(this, view);
        }
    }
}
