/*
 * Shows the attendance sign-in screen: the server's date and weekday, the employee's name, and the
 * time and place of the current sign record with check or warning icons. launch must run first,
 * because it stores the sign time and type in static fields that fetchDate later passes to the
 * presenter. initData calls fetchDate, which reads the cached employee JSON and asks the presenter
 * for the server time and the sign status. showCurrentDateTime takes a time reply and posts to the
 * handler, which redraws the date labels. showSignListStatusDate takes the sign-record reply and
 * fills the record, and getCheckEmpWorkTimeSuccess opens a dimming popup with a message and an
 * optional clickable count of pending exceptions.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.CurrentDateTime;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.SignList;
import com.dorvalix.outsource.mvp.model.SignListResult;
import com.dorvalix.outsource.mvp.model.SignOutPopModel;
import com.dorvalix.outsource.mvp.model.SignTimeTypeEnum;
import com.dorvalix.outsource.mvp.present.PNewClockSignInAct;
import com.dorvalix.outsource.util.GsonUtils;
import com.dorvalix.outsource.util.StringUtil;
import com.dorvalix.outsource.util.TimeUtil;
import com.dorvalix.outsource.widget.MyClickableSpan;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.Date;
import java.util.List;

public class NewClockSignInAct extends XActivity<PNewClockSignInAct> {
    private String THIS_FILE = "ClockSignInAct";

    /**
     * @param tv_sign_in_time          签到的班次时间
     * @param currentlyAddress         打卡地点标题
     * @param user_name                签退人
     * @param sign_data                签退记录时间
     * @param sign_data_week           星期
     * @param main_title               头部标题
     * @param daKaUser                 打卡的布局
     * @param mSignTitle               隐藏的考勤需要显示的标题
     * @param daKaAddressUsual         地址正常的时候显示的图标
     * @param daKaName                 打卡规则提示
     * @param addressIcon              地址的“点”图标
     * @param signUsual                规则提示信息
     * @param daKaBanCi                打卡时间标题textview
     * @param daKaAddressUnusual       地址异常的时候显示的图标
     * @param rootView                 根布局
     * @param signInTimeUsual          签到时间常用
     */

    @BindView(R.id.tv_sign_time)
    TextView sign_data;
    @BindView(R.id.tv_sign_data)
    TextView sign_data_week;
    @BindView(R.id.tolerant_work_time)
    TextView tv_sign_in_time;
    @BindView(R.id.currently_address)
    TextView currentlyAddress;
    @BindView(R.id.sign_user_name)
    TextView user_name;
    @BindView(R.id.nav_back)
    ImageView nav_back_iocn;
    @BindView(R.id.lt_main_title)
    TextView main_title;
    @BindView(R.id.al_address)
    AutoLinearLayout alAddress;
    @BindView(R.id.al_work_time)
    AutoLinearLayout alWorkTime;
    @BindView(R.id.all_sign_title)
    AutoLinearLayout mSignTitle;
    @BindView(R.id.da_ka_address)
    ImageView daKaAddressUsual;
    @BindView(R.id.da_ka_name)
    TextView daKaName;
    @BindView(R.id.address_icon)
    AutoRelativeLayout addressIcon;
    @BindView(R.id.ar_sign_usual)
    AutoRelativeLayout signUsual;
    @BindView(R.id.da_ka_ban_ci)
    TextView daKaBanCi;
    @BindView(R.id.da_ka_address_img)
    ImageView daKaAddressUnusual;
    @BindView(R.id.al_sign)
    AutoLinearLayout alsign;//打卡按钮
    @BindView(R.id.ban_ci_check)
    ImageView signInTimeUsual;
    @BindView(R.id.time_unusual_img)
    ImageView signInTimeUnusual;
    @BindView(R.id.root_view)
    View rootView;
    @BindView(R.id.tv_sign_in_address)
    TextView signInAddress;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.da_ka_user)
    AutoLinearLayout daKaUser;
    @BindView(R.id.tool_right_text)
    TextView mRightTextView;

    @BindView(R.id.home_icon_check)
    ImageView homeIconCheck;

    private String employeeJson;
    private Employee employee;     //员工实体类
    private List<SignListResult.ResultBean> signListResults;


    /**
     * dayTime, dateTimeWeb and dateShortNow stay null until a successful server time reply; the
     * handler falls back to TimeUtil's local values while they are null.
     */
    private String dayTime;     //当前时间
    private Date dateTimeWeb;   //年月日 时分秒
    private Date dateShortNow;  //当前年月日
    private Date nowDateShort;


    /**
     * These are static, so every instance shares them and they keep their values after the
     * activity finishes; launch writes them before the activity starts, and fetchDate reads them.
     */
    private static String mSignTime;                     //上班时间
    private static String mSignTimeTypeStr;              //考勤类型
    private static SignTimeTypeEnum mSignTimeTypeEnum;    //考勤类型枚举


    //收到消息后刷新日期和星期的显示
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // In this class message 0 is sent only from showCurrentDateTime, so the date and week
            // labels keep their layout text until a server time has arrived.
            if (msg.what == 0) {
                nowDateShort = TimeUtil.getNowDateShort();
                // Each label falls back on its own: the week uses dateShortNow, or else today's
                // short date; the full date uses dateTimeWeb, or else TimeUtil.getDate().
                String week = TimeUtil.getWeek(TimeUtil.dateToStr(dateShortNow == null ? nowDateShort : dateShortNow)); //计算当前是星期几
                sign_data.setText(TimeUtil.formatTimeYMDDate(TimeUtil.getStringTodayDate(dateTimeWeb == null ? TimeUtil.getDate() : dateTimeWeb)));
                sign_data_week.setText(week);
            }
        }
    };


    @Override
    public void initData(Bundle savedInstanceState) {
        fetchDate();
        main_title.setText("考勤");
        mRightTextView.setText("考勤记录");
        getvDelegate().visible(true, nav_back_iocn);
        getvDelegate().visible(true, mRightTextView);


        // employee is parsed again from the cached JSON here to fill the signing user's name.
        employeeJson = SharedPref.getInstance(context).getString("employeeJson", null);
        employee = GsonUtils.parserJsonToArrayBean(employeeJson, Employee.class);
        user_name.setText(employee.getEmployee_name());

        daKaBanCi.setText("打卡时间");
        currentlyAddress.setText("打卡地点");


        // The exception title and both warning icons start hidden; fetchDateSign later shows the
        // usual time and address icons and picks their images.
        getvDelegate().inVisible(mSignTitle);
        getvDelegate().inVisible(signInTimeUnusual);
        getvDelegate().inVisible(daKaAddressUnusual);
    }


    @OnClick({R.id.nav_back, R.id.tool_right_text})
    public void onUnusualOnClick(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            // Finishing after opening the record screen means going back from that screen does not
            // return here.
            case R.id.tool_right_text:
                CheckingInRecordAct.lunch(context);
                finish();
                break;
            default:
                break;
        }
    }

    //网络请求
    private void fetchDate() {
        // Nothing is requested when no employee JSON is cached. The server time request is skipped
        // for a company id of 0, while the sign status request is always sent with the static sign
        // time and type that launch stored.
        employeeJson = SharedPref.getInstance(context).getString("employeeJson", null);
        if (employeeJson != null) {
            employee = GsonUtils.parserJsonToArrayBean(employeeJson, Employee.class);
            int employee_id = employee.getEmployee_id();
            int mCompanyId = employee.getCompany_id();
            if (mCompanyId != 0) {
                getP().loadCurrentDateTime(mCompanyId);
            }
            getP().loadFindSignListStaus(employee_id, mSignTime, mSignTimeTypeEnum);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_new_clock_sign_in;
    }

    @Override

    public PNewClockSignInAct newP() {
        return new PNewClockSignInAct();
    }

    /**
     * valueOf needs signTimeType to equal an enum constant name exactly; any other string throws
     * IllegalArgumentException and null throws NullPointerException, both before the activity is
     * started.
     */
    public static void launch(Activity activity,String signTime,String signTimeType) {
        mSignTime = signTime;
        mSignTimeTypeStr = signTimeType;
        mSignTimeTypeEnum = SignTimeTypeEnum.valueOf(mSignTimeTypeStr);
        Router.newIntent(activity).to(NewClockSignInAct.class).launch();
    }

    private PopupWindow pop;

    public void showCurrentDateTime(CurrentDateTime currenttime) {

        // Only SUCCESS with a non-null result and a non-empty dayTime changes state; FAIL, ERROR
        // and other codes are ignored. dayTime is parsed twice, once with the time and once as a
        // date only, and message 0 then redraws the labels.
        String resultCode = currenttime.getResultCode();
        switch (resultCode) {
            case "SUCCESS":
                CurrentDateTime.ResultBean result = currenttime.getResult();
                if (result != null) {
                    dayTime = result.getDayTime();
                    if (TextUtils.isEmpty(dayTime)) {
                        return;
                    }
                    dateTimeWeb = TimeUtil.ConverToDate(dayTime, "yyyy-MM-dd HH:mm:ss");
                    dateShortNow = TimeUtil.ConverToDate(dayTime, "yyyy-MM-dd");
                    handler.sendEmptyMessage(0);
                }
                break;
            case "FAIL":

                break;
            case "ERROR":

                break;
            default:
                break;
        }
    }

    public void showCurrentDateTimeError(NetError error) {

    }


    public void showSignListStatusError(NetError error) {
        getvDelegate().toastShort(error.toString());
    }

    /**
     * Any code other than SUCCESS hides the sign button and shows a no-records toast.
     */
    public void showSignListStatusDate(SignListResult listStatusResult) {
        if (listStatusResult.getResultCode().equals("SUCCESS")) {
            signListResults = listStatusResult.getResult();
            fetchDateSign(signListResults);
        } else {
            getvDelegate().gone(true, alsign);
            getvDelegate().toastShort("暂无考勤记录");
        }

    }

    //处理签到按钮的逻辑
    private void fetchDateSign(List<SignListResult.ResultBean> signListResults) {
        //如果已经签到了
        if (signListResults != null && signListResults.size() > 0) {
            //取签到的数据
            SignList signList = signListResults.get(0).getSignList();
            // Only the first record's signList is shown; an empty list or a null signList leaves
            // the screen as initData set it.
            if (signList != null) {
                String isMapRange = signList.getIsMapRange();
                String isTimeRange = signList.getIsTimeRange();
                String sign_time = signList.getSign_time();
                String locationName = signList.getLocationName();

                tv_sign_in_time.setText(sign_time);
                signInAddress.setText(locationName);
                // Both icons are made visible here; the time icon shows the check when isTimeRange
                // is "1" and the warning for any other value.
                getvDelegate().visible(true, signInTimeUsual);
                getvDelegate().visible(true, daKaAddressUsual);

                //时间是否在范围内
                signInTimeUsual.setImageDrawable("1".equals(isTimeRange) ? context.getResources().getDrawable(R.drawable.home_icon_check) : context.getResources().getDrawable(R.drawable.home_warn));
                // isMapRange "1" shows the check and "2" shows the warning; any other value keeps
                // the image the view already has.
                switch (isMapRange) {
                    case "1":
                        daKaAddressUsual.setImageDrawable(context.getResources().getDrawable(R.drawable.home_icon_check));
                        break;
                    case "2":
                        daKaAddressUsual.setImageDrawable(context.getResources().getDrawable(R.drawable.home_warn));
                        break;
                    default:
                        break;
                }
            }
        }
    }


    //在屏幕中间弹出提示框
    public void showPopwindow(SignOutPopModel.ResultBean popModel) {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.sign_out_pop_layout, null);
        // AutoUtils.auto scales the inflated layout. The window is dimmed to half alpha before the
        // popup shows, and the dismiss listener later restores it to 1.0.
        AutoUtils.auto(contentView);
        setBackgroundAlpha(0.5f);

        TextView workDes = (TextView) contentView.findViewById(R.id.tv_work_des);
        TextView tv_sure = (TextView) contentView.findViewById(R.id.tv_sure);
        TextView exception = (TextView) contentView.findViewById(R.id.tv_exception);


        workDes.setText(popModel.getMsg());
        //是否有新的异常，如果有，显示异常并变红处理，没有，隐藏第三行
        String myTaskCount = popModel.getMyTaskCount();
        // The exception line appears only for a non-empty count other than "0"; otherwise it is
        // INVISIBLE and still takes up its space.
        if (StringUtil.isNotEmpty(myTaskCount, true) && !("0").equals(myTaskCount)) {
            exception.setVisibility(View.VISIBLE);

            String text = "您还有 " + myTaskCount + " 条异常未处理，立即处理>";
            SpannableString ss = new SpannableString(text);
            // The prefix "您还有 " is four characters long, so the count spans [4, 4 + length), and
            // the last five characters are "立即处理>". For a count of "12" the text is 19 characters
            // long, the count is red at [4, 6) and the tail is red at [14, 19).
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_red)), 4, 4 + myTaskCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_red)), ss.length() - 5, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            MyClickableSpan clickableSpan = new MyClickableSpan() {
                @Override
                public void onClick() {
                    closePopWindow();
                    UnusualHandleAct.launch(context);
                }
            };
            // The click span covers the same last five characters, and LinkMovementMethod is
            // needed for the TextView to pass taps to it. A tap closes the popup before opening
            // the exception handling screen.
            ss.setSpan(clickableSpan,ss.length() - 5, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            exception.setMovementMethod(LinkMovementMethod.getInstance());
            exception.setText(ss);
        } else {
            exception.setVisibility(View.INVISIBLE);
        }

        tv_sure.setOnClickListener(view -> closePopWindow());
        pop = new PopupWindow(contentView);
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        pop.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        pop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        pop.setFocusable(false);
        pop.setOutsideTouchable(false);
        pop.setBackgroundDrawable(new BitmapDrawable());
        int[] location = new int[2];
        // The popup fills the parent and is placed at rootView's on-screen top-left corner, so it
        // covers the activity.
        rootView.getLocationOnScreen(location);
        pop.showAtLocation(rootView, Gravity.NO_GRAVITY, location[0], location[1]);
        pop.setOnDismissListener(() -> setBackgroundAlpha(1.0f));
    }

    //关闭pop
    private void closePopWindow() {
        // Dismissing fires the dismiss listener, which restores the window alpha; the check makes
        // extra calls do nothing when no popup is showing.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
    }

    //弹框出现时，设置屏幕背景颜色变暗一点
    public void setBackgroundAlpha(float alpha) {
        // The alpha applies to the whole activity window, so a value of 0.5 dims everything behind
        // the popup.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        context.getWindow().setAttributes(lp);
    }

    public void getCheckEmpWorkTimeSuccess(SignOutPopModel signOutPopModel) {
        // The popup opens only for a non-null model with a SUCCESS code and a non-null result;
        // anything else is ignored.
        if (signOutPopModel!=null&&"SUCCESS".equals(signOutPopModel.getResultCode())){
            SignOutPopModel.ResultBean result = signOutPopModel.getResult();
            if (result!=null){
                showPopwindow(result);
            }
        }
    }
}
