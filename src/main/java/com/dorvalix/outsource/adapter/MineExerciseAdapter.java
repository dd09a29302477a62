/*
 * Lists exercise activities for an employee, one row per EmployeeExerciseBean, using the
 * employee_exercise_item layout. Each bind loads the cover image, fills texts and counters, and
 * picks the like icon from the praise state. It formats four millisecond timestamps to dates and
 * compares the current time with the end time to show either the green or the gray badge. Taps on
 * the row, the like icon, the comment icon and the participant area all go to SimpleRecAdapter's
 * item-click callback with distinct tags.
 */
package com.dorvalix.outsource.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.EmployeeExerciseBean;
import com.dorvalix.outsource.net.Api;
import com.dorvalix.outsource.util.TimeUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Description:员工那边运动adapter
 */

public class MineExerciseAdapter extends SimpleRecAdapter<EmployeeExerciseBean, MineExerciseAdapter.ViewHolder> {

    /**
     * Tags passed as the third onItemClick argument so the callback can tell a row tap (1004) from
     * like (1005), comment (1006) and participant taps (1007).
     */
    private static final int MINE_TAG_ITEM = 1004; // 运动的item
    private static final int MINE_TAG_LIKE = 1005;
    private static final int MINE_TAG_COMMENT = 1006;
    private static final int MINE_TAG_SUPPOUT = 1007;
    /**
     * A praise state above this value counts as already liked.
     */
    private static final int PRAISE_STATE = 0;

    /**
     * These hold adapter-level state that each bind overwrites for the row being bound. They carry
     * meaning only within that bind, not per row.
     */
    private String starttime;
    private String endtime;
    private String signStartTime;//报名开始时间
    private String endtimeUpTo;

    public MineExerciseAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Position and bean are captured when the row is bound, so the listeners below report the
        // values from that bind.
        final EmployeeExerciseBean bean = data.get(position);
        setExerciseBg(holder,bean);
        holder.tvExerciseName.setText(bean.getActivity_title());
        holder.tvExerciseAddress.setText(bean.getActivity_address());
        holder.tvExercisePersons.setText(bean.getExpeople());
        holder.tvExercisePersons2.setText(bean.getExpeople());
        // tvSupportNum shows a_details and tvOpposeNum shows a_praise. Both participant views show
        // the same expeople text.
        holder.tvSupportNum.setText(String.valueOf(bean.getA_details()));
        holder.tvOpposeNum.setText(String.valueOf(bean.getA_praise()));
        // The four listeners set next call getRecItemClick() without a null check, so a callback
        // must be registered before any of these views is tapped.
        holder.tvCommentNum.setText(String.valueOf(bean.getA_comment()));
        //  运动的item
        holder.itemView.setOnClickListener(v -> getRecItemClick().onItemClick(position, bean, MINE_TAG_ITEM, holder));
        //点赞
        holder.tvExerciseLike.setOnClickListener(v -> getRecItemClick().onItemClick(position, bean, MINE_TAG_LIKE, holder));
        //评论
        holder.tvExerciseDiscuss.setOnClickListener(v -> getRecItemClick().onItemClick(position, bean, MINE_TAG_COMMENT, holder));
        //点击人数
        holder.llSuppout.setOnClickListener(v -> getRecItemClick().onItemClick(position, bean, MINE_TAG_SUPPOUT, holder));
        //if a_praisestate=0 表示改活动未赞
        //if a_praisestate>0 表示已赞，变色
        if (bean.getA_praisestate() > PRAISE_STATE) {
            // A praise state of 1 or more shows the highlighted like icon; 0 or less shows the
            // plain one. Both branches set a drawable, so a reused holder never keeps a stale
            // icon.
            holder.tvExerciseLike.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.huodong_dianzan_light));
        } else {
            holder.tvExerciseLike.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.huodong_dianzan));
        }


        //活动开始时间
        starttime = TimeUtil.getDateTimeFromMillisecond(bean.getStarttime(), "yyyy-MM-dd HH:mm:ss");
        //活动结束时间
        endtime = TimeUtil.getDateTimeFromMillisecond(bean.getEndtime(), "yyyy-MM-dd HH:mm:ss");
        //报名开始时间
        signStartTime = TimeUtil.getDateTimeFromMillisecond(bean.getSignup_starttime(), "yyyy-MM-dd HH:mm:ss");
        // Each timestamp is first turned into a "yyyy-MM-dd HH:mm:ss" string by TimeUtil, then
        // reduced for display by formatTimeYMD.
        holder.exerciseStart.setText(TimeUtil.formatTimeYMD(starttime));
        holder.exerciseEnd.setText(TimeUtil.formatTimeYMD(endtime));
        holder.tvExerciseStartTime.setText(TimeUtil.formatTimeYMD(signStartTime));
        //报名结束时间
        endtimeUpTo = TimeUtil.getDateTimeFromMillisecond(bean.getSignup_endtime(), "yyyy-MM-dd HH:mm:ss");
        // The end time is formatted again for timeCompare, in the same pattern its parser expects.
        holder.exerciseUpTo.setText(TimeUtil.formatTimeYMD(endtimeUpTo));
        //比较当前时间和活动结束时间
        timeCompare(TimeUtil.getStringDate(), TimeUtil.getDateTimeFromMillisecond(bean.getEndtime(), "yyyy-MM-dd HH:mm:ss"),holder);
    }




    //比较当前时间和活动结束时间
    private void timeCompare(String advicStartTime, String advicEndTime,ViewHolder holder) {
        //比较日期大小
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Both strings are parsed with the same pattern, so the current-time string from
        // TimeUtil.getStringDate must match it.
        try {
            Date date1 = sdf.parse(advicStartTime);
            Date date2 = sdf.parse(advicEndTime);
            // A strict comparison: the gray badge shows only once now is past the end. If now is
            // 10:00 and the end is 09:00 on the same day, gray shows; equal times still show
            // green.
            if (date1.getTime() > date2.getTime()) {

                holder.houdongImgGreen.setVisibility(View.GONE);
                holder.huodongImgGray.setVisibility(View.VISIBLE);
            } else {
                //若当前时间小于活动结束时间显示发布中
                holder.huodongImgGray.setVisibility(View.GONE);
                holder.houdongImgGreen.setVisibility(View.VISIBLE);
            }
        } catch (ParseException e) {
            // If either string fails to parse, neither badge's visibility changes for this bind.
            e.printStackTrace();
        }
    }

    /**
     * Does nothing for a null or empty path. Otherwise it turns backslashes into slashes and
     * prefixes Api.API_IP, so "upload\a.jpg" loads from API_IP + "upload/a.jpg".
     */
    private void setExerciseBg(ViewHolder holder, EmployeeExerciseBean bean) {
        String activity_img = bean.getActivity_img();
        if (!TextUtils.isEmpty(activity_img)) {
            activity_img = activity_img.replace("\\", "/");
            activity_img = Api.API_IP + activity_img;
            holder.simpleDraweeView.setImageURI(Uri.parse(activity_img));
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.employee_exercise_item;
    }

    /**
     * Views of one exercise row. KnifeKit binds the annotated fields to their ids, then AutoUtils
     * scales the item view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fl_icon)
        AutoFrameLayout flIcon;
        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.houdong_img_green)
        ImageView houdongImgGreen;
        @BindView(R.id.huodong_img_gray)
        ImageView huodongImgGray;
        @BindView(R.id.ll_cont)
        AutoLinearLayout llCont;
        @BindView(R.id.tv_exercise_name)
        TextView tvExerciseName;
        @BindView(R.id.iv_icon_p)
        ImageView ivIconP;
        @BindView(R.id.tv_exercise_address)
        TextView tvExerciseAddress;
        @BindView(R.id.iv_icon_h)
        ImageView ivIconH;
        @BindView(R.id.exercise_end_time)
        TextView exerciseEnd;
        @BindView(R.id.exercise_start_time)
        TextView exerciseStart;
        @BindView(R.id.iv_num)
        ImageView ivNum;
        @BindView(R.id.tv_exercise_persons)
        TextView tvExercisePersons;
        @BindView(R.id.tv_exercise_upTo)
        TextView exerciseUpTo;
        @BindView(R.id.ll_commentAndsuppout)
        AutoLinearLayout llCommentAndsuppout;

        @BindView(R.id.ll_suppout)
        AutoLinearLayout llSuppout;
        @BindView(R.id.tv_exercise_share)
        ImageView tvExerciseShare;
        @BindView(R.id.tv_exercise_persons2)
        TextView tvExercisePersons2;
        @BindView(R.id.tv_support_num)
        TextView tvSupportNum;
        @BindView(R.id.ll_comment)
        AutoLinearLayout llComment;
        @BindView(R.id.tv_exercise_discuss)
        ImageView tvExerciseDiscuss;
        @BindView(R.id.tv_comment_num)
        TextView tvCommentNum;
        @BindView(R.id.ll_oppose)
        AutoLinearLayout llOppose;
        @BindView(R.id.tv_exercise_like)
        ImageView tvExerciseLike;
        @BindView(R.id.tv_oppose_num)
        TextView tvOpposeNum;
        @BindView(R.id.tv_exercise_start_time)
        TextView tvExerciseStartTime;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this,itemView);
            AutoUtils.autoSize(itemView);
        }
    }
}
