/*
 * Shows one reimbursement per RecyclerView row: the amount to two decimals with 元 appended, the
 * type label, a weekday and a date both taken from the apply time, and a status icon picked from
 * the check status index. Rows are built through newViewHolder with the layout from getLayoutId. A
 * tap on a row is forwarded to the item-click listener with tag TAG_NEXT, together with the row's
 * position, item and holder.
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
import com.dorvalix.outsource.mvp.model.Reimbursement;
import com.dorvalix.outsource.util.TimeUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class ReimbursementRecordAdapter extends SimpleRecAdapter<Reimbursement ,ReimbursementRecordAdapter.ViewHolder> {
    /**
     * Tag value 0, handed to the item-click listener with every row tap.
     */
    private static final int TAG_NEXT = 0;

    public ReimbursementRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Reimbursement rb=data.get(position);
        // The pattern #0.00 keeps at least one integer digit and exactly two decimals, so an
        // amount string "12.5" shows as "12.50元" and "0.336" as "0.34元". The amount must be
        // numeric text, because Double.parseDouble throws on null or on text that is not a number.
        DecimalFormat decimalFormat=new DecimalFormat("#0.00");
        String rb_money=decimalFormat.format(Double.parseDouble(rb.getReimbursement_amount()))+"元";
        holder.tvRbMoney.setText(rb_money);
        holder.tvRbType.setText(rb.getReimbursement_type_CN());
        holder.tvRbWeek.setText(TimeUtil.getWeek(rb.getApplytime()));

        // The pattern reads only a leading year-month-day, and parse(String) ignores any text
        // after it, such as a time of day. The reformatted date therefore keeps only that part. A
        // ParseException is printed and the date text is not set.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        try {
            holder.rb_date.setText(simpleDateFormat.format(simpleDateFormat.parse(rb.getApplytime())));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        isWhatStatus(rb,holder);

        // The listener captures the position and rb from this bind, so the callback receives the
        // row as it was when bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRecItemClick().onItemClick(position,rb,TAG_NEXT,holder);
            }
        });
    }

    /**
     * Picks the icon by check status index: 0 and 1 both show shenpizhong, 2 shows tongguo, 3
     * shows bohui and 6 shows dakuan. Any other index leaves the current icon in place.
     */
    private void isWhatStatus(Reimbursement reimbursement, ViewHolder holder) {
        if (reimbursement.getCheck_status().getIndex()==0){
            holder.status_icon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.shenpizhong));
        }else if (reimbursement.getCheck_status().getIndex()==1){
            holder.status_icon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.shenpizhong));
        }else if (reimbursement.getCheck_status().getIndex()==2){
            holder.status_icon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.tongguo));
        }else if (reimbursement.getCheck_status().getIndex()==3){
            holder.status_icon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.bohui));
        }else if (reimbursement.getCheck_status().getIndex()==6){
            holder.status_icon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.dakuan));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.reimbursement_record_activity;
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to the adapter that created it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_rb_date)
        TextView rb_date;
        @BindView(R.id.next_step)
        ImageView next_step;
        @BindView(R.id.rb_status_icon)
        ImageView status_icon;
        @BindView(R.id.tv_rb_type)
        TextView tvRbType;
        @BindView(R.id.tv_rb_money)
        TextView tvRbMoney;
        @BindView(R.id.tv_rb_week)
        TextView tvRbWeek;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
            AutoUtils.autoSize(itemView);
        }
    }
}
