/*
 * Binds a list of EmployeeExerciseBean activities to rows showing title, address, participant and
 * vote counts, a like icon, four dates, an open or ended badge, and a background image.
 * onBindViewHolder fills the texts through upExercisedata, which formats the dates and calls
 * timeCompare to pick the badge, and then sets the image through setExerciseBg. Clicks on the row,
 * like icon, discuss icon and support area are all sent to one item callback, each tagged so the
 * receiver can tell them apart. The date strings sit in adapter fields that every bind overwrites.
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

public class EmployeeExerciseAdapter extends SimpleRecAdapter<EmployeeExerciseBean, EmployeeExerciseAdapter.ViewHolder> {

    /**
     * Tag values passed to the item callback: 1001 for the whole row, 1002 for like, 1003 for
     * comment, 1008 for support.
     */
    private static final int TAG_ITEM = 1001;
    private static final int TAG_LIKE = TAG_ITEM + 1;
    private static final int TAG_COMMENT = TAG_ITEM + 2;
    private static final int TAG_SUPPOUT = TAG_ITEM + 7;
    private static final String THIS_FILE = "EmployeeExerciseAdapter";

    /**
     * These four fields are shared by all rows and rewritten on each bind, so after a pass they
     * hold the dates of the last row bound.
     */
    private String starttime;
    private String endtime;
    private String endtimeUpTo;
    /**
     * Threshold for the like icon: a praise state above 0 shows the lit icon, and 0 or below shows
     * the plain one.
     */
    private int PRAISE_STATE = 0;
    private String signStartTime;
    private Context context;

    public EmployeeExerciseAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public EmployeeExerciseAdapter.ViewHolder newViewHolder(View view) {
        return new EmployeeExerciseAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final EmployeeExerciseAdapter.ViewHolder holder, final int position) {
        // The four listeners below capture this position and bean at bind time, and every tap
        // reports them together with its own tag.
        final EmployeeExerciseBean employeeExerciseBean = data.get(position);
        upExercisedata(holder, employeeExerciseBean);

        holder.itemView.setOnClickListener(v -> getRecItemClick().onItemClick(position, employeeExerciseBean, TAG_ITEM, holder));

        holder.tvExerciseLike.setOnClickListener(v -> getRecItemClick().onItemClick(position, employeeExerciseBean, TAG_LIKE, holder));

        //评论
        holder.tvExerciseDiscuss.setOnClickListener(v -> getRecItemClick().onItemClick(position, employeeExerciseBean, TAG_COMMENT, holder));

        //支持
        holder.llSuppout.setOnClickListener(v -> getRecItemClick().onItemClick(position, employeeExerciseBean, TAG_SUPPOUT, holder));

        //设置背景图
        setExerciseBg(holder, employeeExerciseBean);
    }

    /**
     * 更新数据
     */
    private void upExercisedata(final ViewHolder holder, final EmployeeExerciseBean employeeExerciseBean) {

        //标题
        holder.tvExerciseName.setText(employeeExerciseBean.getActivity_title());

        //地址
        holder.tvExerciseAddress.setText(employeeExerciseBean.getActivity_address());

        //已参加人数
        holder.tvExercisePersons.setText(employeeExerciseBean.getExpeople());
        // The same participant value is written to both person text views.
        holder.tvExercisePersons2.setText(employeeExerciseBean.getExpeople());

        //支持人数
        holder.tvSupportNum.setText(String.valueOf(employeeExerciseBean.getA_details()));

        //反对人数
        holder.tvOpposeNum.setText(String.valueOf(employeeExerciseBean.getA_praise()));

        //评论条数
        holder.tvCommentNum.setText(String.valueOf(employeeExerciseBean.getA_comment()));

        //判断是否点过赞
        if (employeeExerciseBean.getA_praisestate() > PRAISE_STATE) {
            // Both branches set a drawable, so a recycled row never keeps the previous row's like
            // icon.
            holder.tvExerciseLike.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.huodong_dianzan_light));
        } else {
            holder.tvExerciseLike.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.huodong_dianzan));
        }

        //活动开始时间
        starttime = TimeUtil.getDateTimeFromMillisecond(employeeExerciseBean.getStarttime(), "yyyy-MM-dd HH:mm:ss");
        //活动结束时间
        endtime = TimeUtil.getDateTimeFromMillisecond(employeeExerciseBean.getEndtime(), "yyyy-MM-dd HH:mm:ss");
        //报名开始时间
        signStartTime = TimeUtil.getDateTimeFromMillisecond(employeeExerciseBean.getSignup_starttime(), "yyyy-MM-dd HH:mm:ss");
        // Each date is first turned into a full "yyyy-MM-dd HH:mm:ss" string and only then
        // shortened by formatTimeYMD for display.
        holder.exerciseStart.setText(TimeUtil.formatTimeYMD(starttime));
        holder.exerciseEnd.setText(TimeUtil.formatTimeYMD(endtime));
        holder.tvExerciseStartTime.setText(TimeUtil.formatTimeYMD(signStartTime));
        //报名结束时间
        endtimeUpTo = TimeUtil.getDateTimeFromMillisecond(employeeExerciseBean.getSignup_endtime(), "yyyy-MM-dd HH:mm:ss");
        // The activity end time is converted again on the next line and passed to timeCompare
        // along with the string from TimeUtil.getStringDate.
        holder.exerciseUpTo.setText(TimeUtil.formatTimeYMD(endtimeUpTo));
        //通过当前时间与活动结束时间来判断活动状态
        timeCompare(TimeUtil.getStringDate(), TimeUtil.getDateTimeFromMillisecond(employeeExerciseBean.getEndtime(), "yyyy-MM-dd HH:mm:ss"), holder);

    }

    /**
     * 时间大小比较
     */
    private void timeCompare(String startDate, String endDate, EmployeeExerciseAdapter.ViewHolder holder) {
        // Both inputs must follow this exact pattern. If either fails to parse, the exception is
        // only printed and both badges keep the visibility left by the previous bind.
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date dateStart = formatter.parse(startDate);
            Date dateEnd = formatter.parse(endDate);
            // The test uses >=, so when the two times are equal the row already shows the gray
            // badge. The two badges are always set to opposite visibilities.
            if (dateStart.getTime() >= dateEnd.getTime()) {
                holder.houdongImgGreen.setVisibility(View.GONE);
                holder.huodongImgGray.setVisibility(View.VISIBLE);
            } else {
                holder.huodongImgGray.setVisibility(View.GONE);
                holder.houdongImgGreen.setVisibility(View.VISIBLE);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 给背景图赋值
     */
    private void setExerciseBg(final ViewHolder holder, EmployeeExerciseBean employeeExerciseBean) {
        // TextUtils.isEmpty treats null and "" alike. In either case no URI is set, so a recycled
        // row keeps the image it showed before.
        String imgString = employeeExerciseBean.getActivity_img();
        if (!TextUtils.isEmpty(imgString)) {
            // Backslashes become forward slashes before the API_IP prefix is added, so a stored
            // path like img\a.png is requested as API_IP followed by img/a.png.
            String str = imgString.replace("\\", "/");
            String str2 = Api.API_IP + str;
            holder.simpleDraweeView.setImageURI(Uri.parse(str2));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.employee_exercise_item;
    }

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
        @BindView(R.id.exercise_start_time)
        TextView exerciseStart;
        @BindView(R.id.exercise_end_time)
        TextView exerciseEnd;
        @BindView(R.id.iv_num)
        ImageView ivNum;
        @BindView(R.id.tv_exercise_persons)
        TextView tvExercisePersons;
        @BindView(R.id.tv_exercise_start_time)
        TextView tvExerciseStartTime;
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

        public ViewHolder(View itemView) {
            super(itemView);
            // Here the fields are bound before AutoUtils resizes the row, the reverse of the order
            // used in DeviceListDetailAdapter.
            KnifeKit.bind(this, itemView);
            AutoUtils.autoSize(itemView);
        }
    }
}
