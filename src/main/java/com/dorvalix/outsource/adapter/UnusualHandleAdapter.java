/*
 * Lists attendance exceptions, one ExceptionHandlerEntry per row, showing the sign date, its
 * weekday, a processing-state label and an exception-type label. onBindViewHolder formats the date
 * with TimeUtil, derives the weekday from that formatted string, and then calls processingState
 * and exceptionType. Each of those matches a stored string against enum constant names to pick a
 * Chinese label. Row taps go to the base class's item-click listener with tag UNUSUAL_HANDL.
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
import com.dorvalix.outsource.mvp.model.ExceptionHandlerEntry;
import com.dorvalix.outsource.mvp.model.ExceptionTypeEnum;
import com.dorvalix.outsource.mvp.model.ProcessingStateEnum;
import com.dorvalix.outsource.util.TimeUtil;
import com.zhy.autolayout.utils.AutoUtils;

public class UnusualHandleAdapter extends SimpleRecAdapter<ExceptionHandlerEntry, UnusualHandleAdapter.ViewHolder> {
    private int UNUSUAL_HANDL =0;

    //item 点击事件监听接口
    public interface OnItemClikListener {
        /**
         * Callback that receives the tapped view and its adapter position.
         */
        void recycleItemClick(View view,int position);
    }

    public UnusualHandleAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.unusual_handle_item;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final ExceptionHandlerEntry data = this.data.get(position);
        // The weekday is computed from the formatted date string, so getForWeek has to accept
        // whatever formatTimeYMD returns.
        String time = TimeUtil.formatTimeYMD(data.getSign_date());
        String week = TimeUtil.getForWeek(time);
        holder.tv_unusual_time.setText(time);
        holder.unusual_week.setText(week);

        //处理状态
        processingState(holder, data);
        //异常类型
        exceptionType(holder,data);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position and data are captured at bind time and passed along with tag 0 and the
                // holder.
                getRecItemClick().onItemClick(position, data,UNUSUAL_HANDL,holder);
            }
        });

    }

    /**
     * 异常类型
     */
    private void exceptionType(ViewHolder holder, ExceptionHandlerEntry data) {
        // A null type clears the label. A non-null value that matches none of the seven names
        // leaves whatever text a reused holder last showed.
        if(data.getException_type()!= null){
            // The comparison is against Enum.name(), so the stored value must match the constant's
            // exact spelling; for example, "GO_OUT" shows the go-out/business-trip label.
            if(data.getException_type().equals(ExceptionTypeEnum.GO_OUT.name())) {
                holder.tv_unusual_type.setText("外出/出差");
            }else if(data.getException_type().equals(ExceptionTypeEnum.Late_LEAVE_EARLY.name())){
                holder.tv_unusual_type.setText("迟到/早退");
            }else if(data.getException_type().equals(ExceptionTypeEnum.LEAVE.name())){
                holder.tv_unusual_type.setText("请假");
            }else if(data.getException_type().equals(ExceptionTypeEnum.LOCATION_ABNORMALITY.name())){
                holder.tv_unusual_type.setText("定位异常");
            }else if(data.getException_type().equals(ExceptionTypeEnum.MISSED_PUNCH.name())){
                holder.tv_unusual_type.setText("漏打卡");
            }else if(data.getException_type().equals(ExceptionTypeEnum.NO_CLOCK_RANGE.name())){
                holder.tv_unusual_type.setText("不在打卡范围");
            }else if(data.getException_type().equals(ExceptionTypeEnum.OTHER_CASES.name())){
                holder.tv_unusual_type.setText("其它情况");
            }
        }else{
            holder.tv_unusual_type.setText("");
        }
    }

    /**
     * 处理状态
     */
    private void processingState(ViewHolder holder, ExceptionHandlerEntry data) {
        // Four states map to labels: COMPLETE to processed, NOPROCESS to no processing needed,
        // UNTREATED to unprocessed, and PROCESSING to in progress. A null state throws
        // NullPointerException at this first equals call, and an unknown state leaves the previous
        // text.
        if (data.getProcessing_state().equals(ProcessingStateEnum.COMPLETE.name())) {
            holder.tv_unusual_status.setText("已处理");
        } else if (data.getProcessing_state().equals(ProcessingStateEnum.NOPROCESS.name())) {
            holder.tv_unusual_status.setText("无需处理");
        } else if (data.getProcessing_state().equals(ProcessingStateEnum.UNTREATED.name())) {
            holder.tv_unusual_status.setText("未处理");
        } else if (data.getProcessing_state().equals(ProcessingStateEnum.PROCESSING.name())) {
            holder.tv_unusual_status.setText("处理中");
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.unusual_time)
        TextView tv_unusual_time;
        @BindView(R.id.unusual_type)
        TextView tv_unusual_type;
        @BindView(R.id.unusual_status)
        TextView tv_unusual_status;
        @BindView(R.id.unusual_week)
        TextView unusual_week;

        public ViewHolder(View itemView) {
            super(itemView);
            // AutoUtils adjusts the row before ButterKnife binds the four text fields.
            AutoUtils.autoSize(itemView);
            KnifeKit.bind(ViewHolder.this, itemView);
        }
    }
}
