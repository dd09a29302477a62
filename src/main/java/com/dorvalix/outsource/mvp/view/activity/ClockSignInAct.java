package com.dorvalix.outsource.mvp.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.dorvalix.outsource.R;
import com.dorvalix.outsource.event.ToOverTimeEvent;
import com.dorvalix.outsource.mvp.model.ApplyForTypeResult;
import com.dorvalix.outsource.mvp.model.CurrentDateTime;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.SignList;
import com.dorvalix.outsource.mvp.model.SignListResult;
import com.dorvalix.outsource.mvp.model.SignListVo;
import com.dorvalix.outsource.mvp.model.SignOutPopModel;
import com.dorvalix.outsource.mvp.model.SignTimeTypeEnum;
import com.dorvalix.outsource.mvp.present.PClockSignInAct;
import com.dorvalix.outsource.util.GsonUtils;
import com.dorvalix.outsource.util.StringUtil;
import com.dorvalix.outsource.util.TimeUtil;
import com.dorvalix.outsource.widget.CustomDialog;
import com.dorvalix.outsource.widget.MyClickableSpan;
import com.dorvalix.outsource.widget.SelectedDialog;
import com.dorvalix.outsource.widget.promptlibrary.PromptDialog;
import com.dorvalix.outsource.widget.showcaseview.ShowcaseView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * 考勤签到页面
 */
public class ClockSignInAct extends XActivity<PClockSignInAct> {

    /**
     * Title; fetchDateSign switches it between 签到 and 签退 for each result it applies.
     */
    @BindView(R.id.lt_main_title)
    TextView main_title;
    @BindView(R.id.nav_back)
    ImageView nav_back_iocn;
    //-----签到状态---
    @BindView(R.id.al_work_time)
    AutoLinearLayout alWorkTime;//签到时间
    @BindView(R.id.tv_sign_in)
    TextView tvSignIn;
    @BindView(R.id.tv_sign_up)
    TextView tvSignUp;
    @BindView(R.id.tv_sign_unusual)
    TextView tvSignUnusual;
    @BindView(R.id.al_sign)
    AutoLinearLayout alsign;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    /**
     * Receives the HH:mm:ss part of the sign-in punch time in fetchDateSign, as tv_sign_up_time
     * does for the sign-out time.
     */
    @BindView(R.id.tolerant_work_time)
    TextView tv_sign_in_time;//上班时间
    @BindView(R.id.qintui_work_time)
    TextView tv_sign_up_time;//下班时间
    @BindView(R.id.home_icon_check)
    ImageView homeIconCheck;
    /**
     * sign_data_week gets the weekday and sign_data the formatted date; only handler message 0
     * sets either.
     */
    @BindView(R.id.tv_sign_data)
    TextView sign_data_week;
    @BindView(R.id.tv_sign_time)
    TextView sign_data;
    //签到---
    @BindView(R.id.al_sign_up)
    AutoLinearLayout alSignUp;//签退
    @BindView(R.id.tv_sign_in_address)
    TextView signInAddress;//签到打卡地址
    @BindView(R.id.tv_sign_up_address)
    TextView signUpAddress;//签退打卡地址
    /**
     * fetchDateSign toggles each normal/exception image pair below together: one becomes visible
     * and the other INVISIBLE, so the row keeps its space. The four exception images are also the
     * click targets of onUnusualOnClick.
     */
    @BindView(R.id.da_ka_address)
    ImageView daKaAddressUsual; //签到打卡地址-正常
    @BindView(R.id.qian_tui_check_address)
    ImageView signUpAddressUsual; //签退打卡地址-正常
    @BindView(R.id.qian_tui_check_address_unusual)
    ImageView signUpAddressUnusual ;//签退打卡地址异常
    @BindView(R.id.da_ka_address_img)
    ImageView daKaAddressUnusual; //签到打卡地址异常
    @BindView(R.id.ban_ci_check)
    ImageView signInTimeUsual; //签到考勤正常
    @BindView(R.id.qian_tui_check_time)
    ImageView signUpTimeUsual; //签退考勤时间-正常
    @BindView(R.id.time_unusual_img)
    ImageView signInTimeUnusual; //签到考勤时间-异常
    @BindView(R.id.qian_tui_check_time_img)
    ImageView signUpTimeUnusual; //签退考勤时间-异常
    //--我的签到人员信息
    @BindView(R.id.da_ka_user)
    AutoLinearLayout daKaUser;//签到人员信息
    @BindView(R.id.da_ka_name)
    TextView daKaName;//签到人员姓名
    @BindView(R.id.da_ka_ban_ci)
    TextView daKaBanCi; //签到人员公司
    @BindView(R.id.currently_address)
    TextView currentlyAddress;//当前地址
    @BindView(R.id.address_icon)
    AutoRelativeLayout addressIcon;
    //----签到异常 -----签退异常-----
    @BindView(R.id.ar_sign_usual)
    AutoRelativeLayout signUsual;//签到成功
    @BindView(R.id.ar_sign_unusual)
    AutoRelativeLayout signUnusual;//签到异常
    //---------------
    @BindView(R.id.al_address)
    AutoLinearLayout alAddress;//地点
    //---------------
    @BindView(R.id.sign_user_name)
    TextView user_name;//姓名
    //------签到成功--------------
    @BindView(R.id.sign_usual_icon)
    ImageView signUsualIcon;//签到成功
    @BindView(R.id.sign_unusual_icon)
    ImageView signUnusualIcon;//签到异常
    //---当前被打开的activity名称---
    private static final String THIS_LEFT = "ClockSignInAct";

    private SVProgressHUD svProgressHUD;
    private PromptDialog promptDialog;
    /**
     * Parsed in initData from the "employeeJson" preference; its company id decides whether server
     * time is requested.
     */
    private Employee employee;//人员信息
    private String employeeJson;//人员信息json
    /**
     * Parsed from the "signListVoJson" preference; gives the employee id, punch time and punch
     * type used for the status query.
     */
    private SignListVo signListVo;
    private SignList signList;

    private String signInLocationName;
    private String signUpLocationName;
    /**
     * Taken from the stored punch, not from each result, so signStatus uses the same type for
     * every result when it picks the sign-out weekend branch.
     */
    private SignTimeTypeEnum checkTimeType; //签到，签退类型，枚举
    private String sign_time;//打卡时间---没有打卡取开始时间，打卡取打卡时间
    private String standard_time;//标准打卡时间
    /**
     * Each range flag is "1" for normal or "2" for exception. The sign-up pair stays null until a
     * sign-out result is applied, which is why the overtime methods check for null first.
     */
    private String isMapRangeSignIn;//签到地址类型
    private String isTimeRangeSignIn;//签到时间类型
    private String isMapRangeSignUp;//签退地址类型
    private String isTimeRangeSignUp;//签退时间类型

    /**
     * The whole result list from the last successful status query, forwarded unchanged in
     * ToOverTimeEvent.
     */
    private List<SignListResult.ResultBean> signListResults;
    private String sign_in_time;//签到打卡时间
    public static final String NOT_WEEKEND = "noWeekend";
    public static final String WEEKEND = "weekend";
    /**
     * Date part (yyyy-MM-dd) of the sign-out punch; isOverTime appends 00:00:00 and 06:00:00 to it
     * to build the early-morning window.
     */
    private String nowDate;
    /**
     * Read from the "signUpeLasticityTime" preference in notWeekendOverTime; when it is empty,
     * weeHoursClockOverTime moves the standard time back one day.
     */
    private String signUpeLasticityTime;
    /**
     * Filled by isOverTime. weeHoursClockOverTime reuses timeNowSignstandard, so it must run only
     * after isOverTime has set it.
     */
    private GregorianCalendar zeroSignTime, sexSignTime, timeNowSignTime, timeNowSignstandard;
    private String sign_up_time;//签退打卡时间
    /**
     * Id of the sign-in record, taken from a sign-in result and also saved under "sign_id"; it
     * stays 0 until such a result arrives and is passed to every exception screen.
     */
    private int sign_id;
    //--标记异常类型枚举----相关--------------

    private static int SIGN_IN_TIME_UNUSUAL;              //签到时间异常类型
    /**
     * The time code declared just above has no initializer, so it is 0, which keeps the four
     * exception codes 0 to 3 distinct. getUnusualSignAddress and getUnusualSignTime act only when
     * one of these codes matches SIGN_IN or SIGN_UP.
     */
    private static int SIGN_IN_ADDRESS_UNUSUAL = 2;       //签到地址异常类型
    private static int SIGN_UP_TIME_UNUSUAL = 1;          //签退时间异常类型
    private static int SIGN_UP_ADDRESS_UNUSUAL = 3;       //签退地址异常类型
    private static int SIGN_UP = 4;       //签退标记
    private static int SIGN_IN = 5;       //签到标记
    /**
     * The two arrays share 其它情况 at index 3; wheelView compares the chosen text against both arrays
     * at the same index.
     */
    private String[] locationExceptionArray = {"外出/出差", "定位异常", "不在打卡范围", "其它情况"};//地点异常类型
    private String[] timeExceptionArray = {"漏打卡", "请假", "迟到/早退", "其它情况"};//时间异常类型
    //------------------------------------------
    private String fromAct = THIS_LEFT;
    /**
     * Punch-kind labels passed to the exception screens together with the matching time and
     * location.
     */
    private String SIGN_CLOCK_IN = "上班";
    private String SIGN_CLOCK_UP = "下班";
    private String THIS_FILE = "ClockSignInAct";

    /**
     * "2" marks an exception and "1" normal, for both map and time flags; any other value leaves
     * the icons unchanged.
     */
    private String IS_MAP_RANGE = "2";
    private String IS_TIME_RANGE = "2";
    private String IS_MAP = "1";
    private String IS_TIME = "1";
    /**
     * Sign-out popup created by showPopwindow; closePopWindow dismisses it only while it is
     * showing.
     */
    private PopupWindow pop;
    @BindView(R.id.root_view)
    View rootView;
    /**
     * Raw server time string. dateTimeWeb and dateShortNow parse it in full and as a date only;
     * both stay null until the server answers, and the handler falls back to device time while
     * they are null.
     */
    private String dayTime;
    private Date nowDateShort;
    private Date dateTimeWeb;
    private Date dateShortNow;   // 网络时间转 yyyy-mm-dd
    @Override
    public int getLayoutId() {
        return R.layout.activity_clock_sign_in;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        main_title.setText("签到");
        getvDelegate().visible(true, nav_back_iocn);
        promptDialog = new PromptDialog(this);
        svProgressHUD = new SVProgressHUD(context);
        //人员信息
        employeeJson = SharedPref.getInstance(context).getString("employeeJson", null);
        employee = GsonUtils.parserJsonToArrayBean(employeeJson, Employee.class);
        // Starts the network requests before the name is shown. Their results arrive later in the
        // callbacks and do not depend on the name.
        fetchDate();
        user_name.setText(employee.getEmployee_name());//设置名字
        // Leaves the isClockShow flag true after this screen opens, whatever its value was.
        if (!SharedPref.getInstance(context).getBoolean("isClockShow", true)) {
            SharedPref.getInstance(context).putBoolean("isClockShow", true);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    nowDateShort = TimeUtil.getNowDateShort();
                    // Uses the server date when showCurrentDateTime has stored one, otherwise
                    // TimeUtil's device date. Both labels are rebuilt on each message.
                    String nowWeek =
                            TimeUtil.getWeek(TimeUtil.dateToStr(dateShortNow == null ? nowDateShort : dateShortNow));
                    sign_data.setText(TimeUtil.formatTimeYMDDate(TimeUtil.getStringTodayDate(dateTimeWeb == null ?
                            TimeUtil.getDate() : dateTimeWeb)));
                    sign_data_week.setText(nowWeek);
                    Log.e(THIS_FILE, "------------" + nowDateShort + "...." + nowWeek);
                    break;
            }
        }
    };

    /**
     * 加班申请弹框提示
     *
     * @param hour            加班时长
     * @param signListResults 获取签到签退实体
     */
    private void createPromptDialog(double hour, List<SignListResult.ResultBean> signListResults, String dateType) {
        // The dialog text shows the stored punch time sign_time, not the hour value. Only a
        // confirm answer does anything; the listener ignores a cancel.
        new CustomDialog(this, R.style.dialog, R.layout.dialog_custom, new CustomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    // The event is posted on a fresh Handler 100 ms later. By then the overtime
                    // screen has been launched and this activity's finish has been called.
                    new Handler().postDelayed(() -> {
                        BusProvider.getBus().post(new ToOverTimeEvent(hour, signListResults, dateType));
                    }, 100);
                    //-------------------------------------------------------------
                    SignUpOverTimeAct.launch(context);
                    finish();
                }
            }
        }).setDialogOContent("您当前签退时间为" + TimeUtil.formatTimeHHmmss(sign_time))
                .setDialogTContent("是否填写加班申请？")//提示是否填写加班申请
                .setdialogImgStatus(0)
                .setdialogTitleStatus(View.GONE)
                .setSubmitText("是")
                .setCancelText("否")//点击取消的文本
                .setDialog_Drawable(ContextCompat.getDrawable(this, R.drawable.moon)).show();
    }

    /**
     * 签到、签退异常点击事件
     */
    @OnClick({R.id.da_ka_address_img, R.id.time_unusual_img, R.id.qian_tui_check_address_unusual,
            R.id.qian_tui_check_time_img, R.id.nav_back})
    public void onUnusualOnClick(View view) {
        // Back finishes the screen. Each exception image opens the picker with its option list,
        // its exception code and SIGN_IN or SIGN_UP.
        switch (view.getId()) {
            case R.id.nav_back://标题栏——返回
                finish();
                break;
            case R.id.da_ka_address_img://签到地点异常
                //展示异常类型
                wheelView(locationExceptionArray, SIGN_IN_ADDRESS_UNUSUAL, SIGN_IN);
                break;
            case R.id.time_unusual_img://签到异常
                //展示异常类型
                wheelView(timeExceptionArray, SIGN_IN_TIME_UNUSUAL, SIGN_IN);
                break;
            case R.id.qian_tui_check_time_img://签退异常
                //展示异常类型
                wheelView(timeExceptionArray, SIGN_UP_TIME_UNUSUAL, SIGN_UP);
                break;
            case R.id.qian_tui_check_address_unusual://签退异常
                //展示异常类型
                wheelView(locationExceptionArray, SIGN_UP_ADDRESS_UNUSUAL, SIGN_UP);
                break;
        }
    }

    /**
     * 弹出异常类型
     *
     * @param exceptionArray 可选的异常类型
     * @param unusualType    异常类型
     * @param signType       签到或者签退
     */
    private void wheelView(String[] exceptionArray, int unusualType, int signType) {
        //展示异常类型
        SelectedDialog.getInstance(this)
                .showView("异常类型", exceptionArray, 0)
                .setSelectedListener(new SelectedDialog.SelectedListener() {
                    @Override
                    public void selected(int index, String result) {
                        // index is the position in whichever array was shown, and comparing the
                        // text tells the two lists apart. Example: choosing 其它情况 (index 3) from
                        // the location list matches both arrays, so getUnusualSignAddress and
                        // getUnusualSignTime both run, but only the call whose code matches
                        // (address codes 2 and 3, time codes 0 and 1) opens a screen.
                        if (locationExceptionArray[index].equals(result)) {
                            if (locationExceptionArray[index].equals("外出/出差")) {
                                Log.e("devuser=Clock=2-1=", "" + sign_id);
                                // Passes sign_id, which is 0 when no sign-in result has been
                                // applied.
                                ApplyForOutGoAct.toApplyForOutGo(context, sign_id);
                            } else {
                                getUnusualSignAddress(result, unusualType, signType);
                            }
                        }
                        // A choice from the location list at indexes 0 to 2 stops here, because
                        // the time array holds different text there.
                        if (!timeExceptionArray[index].equals(result)) return;
                        if (timeExceptionArray[index].equals("请假")) {
                            Log.e("devuser=Clock=2-2=", "" + sign_id);
                            ApplyForLeaveAct.toAppForLeave(context, sign_id);
                        } else {
                            getUnusualSignTime(result, unusualType, signType);
                        }
                    }
                });
    }

    /**
     * 获取考勤异常地点异常实体
     *
     * @param type     异常类型
     * @param exType   用于判断是迟到还是其他情况
     * @param signType 签到或签退
     */
    private void getUnusualSignAddress(String type, int exType, int signType) {
        // Opens the screen only when the exception code and the sign kind agree, with the location
        // name and punch time of that side.
        if (exType == SIGN_IN_ADDRESS_UNUSUAL && signType == SIGN_IN) {//签到异常
            LocationExceptionAct.launch(context, type, signInLocationName, sign_in_time, SIGN_CLOCK_IN, sign_id);
        } else if (exType == SIGN_UP_ADDRESS_UNUSUAL && signType == SIGN_UP) {//签退异常
            LocationExceptionAct.launch(context, type, signUpLocationName, sign_up_time, SIGN_CLOCK_UP, sign_id);
        }
    }

    /**
     * 获取考勤异常时间异常实体
     *
     * @param type     异常类型
     * @param exType   用于判断是迟到还是其他情况
     * @param signType 签到或签退
     */
    private void getUnusualSignTime(String type, int exType, int signType) {
        // Same matching as getUnusualSignAddress, but uses the time codes and opens the
        // missed-punch screen.
        if (exType == SIGN_IN_TIME_UNUSUAL && signType == SIGN_IN) {//签到异常
            MissedPunchAct.launch(context, type, sign_in_time, SIGN_CLOCK_IN, sign_id);
        } else if (exType == SIGN_UP_TIME_UNUSUAL && signType == SIGN_UP) {//签退异常
            MissedPunchAct.launch(context, type, sign_up_time, SIGN_CLOCK_UP, sign_id);
        }
    }

    private void fetchDate() {
        // Server time is requested only when the company id is non-zero. The punch queries below
        // need the stored signListVoJson and are all skipped without it.
        if (employee != null && employee.getCompany_id() != 0) {
            //从网络获取时间接口
            getP().loadCurrentDateTime(employee.getCompany_id());
        }
        //------获取SignList对象-----
        String signListVoJson = SharedPref.getInstance(context).getString("signListVoJson", null);
        if (signListVoJson != null) {
            //SignListVo-Json转实体类
            signListVo = GsonUtils.parserJsonToArrayBean(signListVoJson, SignListVo.class);
            //人员ID
            int employee_id = signListVo.getEmployee_id();
            //签到记录
            signList = signListVo.getSignList();
            //签到时间
            sign_time = signList.getSign_time();
            //标准时间
            standard_time = signListVo.getStandard_time();
            //打卡类型
            checkTimeType = signListVo.getSignList().getCheckTimeType();
            //获取签到签退信息
            //查询签到信息
            getP().loadFindSignListStaus(employee_id, sign_time, checkTimeType);//签到签退信息查询接口

            //判断是否签退
            if (checkTimeType.equals(SignTimeTypeEnum.PM_SIGN_OUT)) {//签退，显示出弹窗
                //单独查询下班时间
                getP().getCheckEmpWorkTime(employee_id);
            }
        }
    }

    @Override
    public PClockSignInAct newP() {
        return new PClockSignInAct();
    }

    /**
     * Opens this screen with an empty Bundle, so it reads all its input from SharedPref.
     */
    public static void launch(Activity activity) {
        Router.newIntent(activity)
                .to(ClockSignInAct.class)
                .data(new Bundle())
                .launch();
    }

    ////---------------签到签退信息查询接口-----------------------------------------------------------------------------------------
    //--failed----
    public void showSignListStatusError(NetError error) {
        // Shows the NetError text as a toast; the blocks keep their layout defaults.
        getvDelegate().toastShort(error.toString());
    }

    //--success----
    public void showSignListStatusDate(SignListResult signListResult) {
        // Only SUCCESS fills the blocks. Any other code hides alsign and toasts that there is no
        // record.
        if (signListResult.getResultCode().equals("SUCCESS")) {
            signListResults = signListResult.getResult();
            fetchDateSign(signListResults);
        } else {//暂无考勤记录
            getvDelegate().gone(true, alsign);
            getvDelegate().toastShort("暂无考勤记录");
        }
    }

    private void fetchDateSign(List<SignListResult.ResultBean> signListResults) {
        // Results are applied in list order. A sign-in result hides alSignUp and sets 签到, a
        // sign-out result shows it and sets 签退, so the last result of either kind decides the
        // title and the visibility. Results of other types are skipped.
        for (SignListResult.ResultBean result : signListResults) {
            if (result.getSignList().getCheckTimeType().equals(SignTimeTypeEnum.PM_SIGN_OUT)) {//签退
                //签退
                getvDelegate().visible(true, alSignUp);
                main_title.setText("签退");
                isMapRangeSignUp = result.getSignList().getIsMapRange();
                isTimeRangeSignUp = result.getSignList().getIsTimeRange();
                sign_up_time = result.getSignList().getSign_time();
                Log.e(THIS_FILE, "sign_up_time----------------" + sign_up_time);
                tv_sign_up_time.setText(TimeUtil.formatTimeHHmmss(sign_up_time));//下班时间
                // Stores the sign-out date for isOverTime's midnight-to-06:00 window.
                nowDate = TimeUtil.formatTimeYMD(sign_up_time);//签退时间
                signUpLocationName = result.getSignList().getLocationName();
                signUpAddress.setText(signUpLocationName);
                //设置是否打卡签退异常
                signStatus(result, "签退异常", "签退正常");
                //参数2：签退地址异常
                if (isMapRangeSignUp.equals(IS_MAP_RANGE)) {
                    getvDelegate().inVisible(signUpAddressUsual);
                    getvDelegate().visible(true, signUpAddressUnusual);
                } else if (isMapRangeSignUp.equals(IS_MAP)) {
                    getvDelegate().inVisible(signUpAddressUnusual);
                    getvDelegate().visible(true, signUpAddressUsual);
                }
                //签退时间异常
                if (isTimeRangeSignUp.equals(IS_TIME_RANGE)) {
                    getvDelegate().inVisible(signUpTimeUsual);
                    getvDelegate().visible(true, signUpTimeUnusual);
                } else if (isTimeRangeSignUp.equals(IS_TIME)) {
                    getvDelegate().inVisible(signUpTimeUnusual);
                    getvDelegate().visible(true, signUpTimeUsual);
                }
            } else if (result.getSignList().getCheckTimeType().equals(SignTimeTypeEnum.AM_SIGN_IN)) {//签到
                isMapRangeSignIn = result.getSignList().getIsMapRange();
                isTimeRangeSignIn = result.getSignList().getIsTimeRange();
                //隐藏签退
                getvDelegate().gone(true, alSignUp);
                main_title.setText("签到");
                signInLocationName = result.getSignList().getLocationName();
                signInAddress.setText(signInLocationName);
                //时间
                sign_in_time = result.getSignList().getSign_time();//签到打卡时间设置
                Log.e(THIS_FILE, "sign_in_time----------------" + sign_in_time);
                tv_sign_in_time.setText(TimeUtil.formatTimeHHmmss(sign_in_time));
                //获取签到ID
                sign_id = result.getSign_id();
                Log.e("devuser=clock=1=", "" + sign_id);
                // Persists the id so other screens can read it under "sign_id".
                SharedPref.getInstance(context).putInt("sign_id", sign_id);
                //设置是否打卡签到异常
                signStatus(result, "签到异常", "签到正常");
                //签到地址异常
                if (isMapRangeSignIn.equals(IS_MAP_RANGE)) {
                    getvDelegate().inVisible(daKaAddressUsual);
                    getvDelegate().visible(true, daKaAddressUnusual);
                } else if (isMapRangeSignIn.equals(IS_MAP)) {
                    getvDelegate().inVisible(daKaAddressUnusual);
                    getvDelegate().visible(true, daKaAddressUsual);
                }
                //签到时间异常
                if (isTimeRangeSignIn.equals(IS_TIME_RANGE)) {
                    getvDelegate().inVisible(signInTimeUsual);
                    getvDelegate().visible(true, signInTimeUnusual);
                } else if (isTimeRangeSignIn.equals(IS_TIME)) {
                    getvDelegate().inVisible(signInTimeUnusual);
                    getvDelegate().visible(true, signInTimeUsual);
                }
            }
        }
    }

    /**
     * 签到、签退状态
     *
     * @param result     签到签退数据
     * @param unusualStr 异常
     * @param usualStr   正常
     */
    private void signStatus(SignListResult.ResultBean result, String unusualStr, String usualStr) {
        // 1:normal 2:exception
        String isMapRange = result.getSignList().getIsMapRange();
        String isTimeRange = result.getSignList().getIsTimeRange();
        // The weekday comes from the stored sign_time, not from this result; 六 and 天 count as
        // weekend.
        String week = TimeUtil.getWeek(TimeUtil.formatTimeYMD(sign_time));
        Log.e(THIS_FILE, "week----------------" + week);
        //---------------时间异常------------
        if (isTimeRange.equals(IS_TIME_RANGE)) {
            showUnusualIcon(unusualStr);
            // For a weekend sign-out with a normal location, the branch only computes and logs the
            // hours from sign-in to sign-out; no dialog is shown here.
            if (checkTimeType.equals(SignTimeTypeEnum.PM_SIGN_OUT)) {//签退
                if (week.equals("六") || week.equals("天")) { //周末
                    if (isMapRangeSignUp != null && isMapRangeSignUp.equals(IS_MAP)) {
                        Log.e(THIS_FILE,
                                "sign_time----------------" + result.getSignList().getSign_time() + ".........." +
                                        sign_in_time);
                        double weekendHour = TimeUtil.getHourDeviation(sign_up_time, sign_in_time, "yyyy-MM-dd HH:mm" +
                                ":ss");// 工作时间
                        Log.e(THIS_FILE, "weekendHour----------------" + weekendHour);
                        Log.e(THIS_FILE, "weekenOverTime---------时间异常地点正常-------");
                    }
                }
            }
        } else {//时间正常
            if (isMapRange.equals(IS_MAP_RANGE)) {//地点异常
                showUnusualIcon(unusualStr);
            } else {//地点正常
                // usualStr picks the success drawable; text other than the two labels leaves the
                // icons unchanged.
                if (usualStr.equals("签到正常")) {
                    getvDelegate().visible(true, signUsualIcon);
                    getvDelegate().gone(true, signUnusualIcon);
                    signUsualIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.daka_signin_success));
                } else if (usualStr.equals("签退正常")) {
                    getvDelegate().visible(true, signUsualIcon);
                    getvDelegate().gone(true, signUnusualIcon);
                    signUsualIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.daka_signout_success));
                }
            }
        }
    }

    /**
     * 周末签退：打卡地点正常、时间正常时提示加班
     *
     * @param result 签到签退实体类
     */
    private void weekenOverTime(SignListResult.ResultBean result) {
        // Needs both sign-out flags, so it returns early before any sign-out result is applied.
        // The hours are measured from the sign-in punch to the sign-out punch and tagged WEEKEND.
        if (isMapRangeSignUp == null || isTimeRangeSignUp == null) return;
        if (isMapRangeSignUp.equals(IS_MAP) && isTimeRangeSignUp.equals(IS_TIME)) {//签退地点正常，签退时间正常
            Log.e(THIS_FILE,
                    "sign_time----------------" + result.getSignList().getSign_time() + ".........." + sign_in_time);
            double weekendHour =
                    TimeUtil.getHourDeviation(sign_up_time, sign_in_time, "yyyy-MM-dd HH:mm:ss");// 加班时间
            createPromptDialog(weekendHour, signListResults, WEEKEND);
            Log.e(THIS_FILE, "weekendHour----------------" + weekendHour);

        }
    }

    /**
     * 工作日签退：打卡地点正常、时间正常时判断是否加班
     *
     * @param timeSignIn 签退离开时间
     * @param timeSignUp 标准签退时间
     */
    private void notWeekendOverTime(String timeSignIn, String timeSignUp) {
        // The threshold is the stored flexible sign-out time when present, otherwise timeSignUp. A
        // leave earlier than the threshold ends here without a dialog; an equal time still counts.
        if (isMapRangeSignUp == null || isTimeRangeSignUp == null) return;
        if (isMapRangeSignUp.equals(IS_MAP) && isTimeRangeSignUp.equals(IS_TIME)) {//签退地点正常，签退时间正常
            signUpeLasticityTime = SharedPref.getInstance(context).getString("signUpeLasticityTime", null);
            Log.e(THIS_FILE, "---weeHours_standard_time--------" + signUpeLasticityTime);
            if (signUpeLasticityTime == null) {//签退弹性时间为空,之前的签退时间
                GregorianCalendar timeSignInCalendar = TimeUtil.getCalendarNearMonthDay(timeSignIn);//签退离开时间
                GregorianCalendar standardTimeCalendar = TimeUtil.getCalendarNearMonthDay(timeSignUp);//标准签退时间
                if (timeSignInCalendar.getTimeInMillis() >= standardTimeCalendar.getTimeInMillis()) {//离开时间大于标准签退时间
                    isOverTime(timeSignIn, timeSignUp);
                }
            } else {//签退弹性时间不为空，弹性签退时间
                GregorianCalendar timeSignInCalendar = TimeUtil.getCalendarNearMonthDay(timeSignIn);//签退离开时间
                GregorianCalendar standardTimeCalendar = TimeUtil.getCalendarNearMonthDay(signUpeLasticityTime);//标准签退时间
                if (timeSignInCalendar.getTimeInMillis() >= standardTimeCalendar.getTimeInMillis()) {//离开时间大于标准签退时间
                    isOverTime(timeSignIn, signUpeLasticityTime);
                }
            }
        }
    }

    /**
     * 是否加班
     *
     * @param timeSignIn 签退离开时间
     * @param timeSignUp 标准签退时间
     */
    private void isOverTime(String timeSignIn, String timeSignUp) {
        // nowDate plus 00:00:00 and 06:00:00 bounds the early-morning window, both ends included.
        // A leave at 03:00 or exactly 06:00:00 goes to weeHoursClockOverTime; 06:00:01 uses the
        // plain difference.
        zeroSignTime = TimeUtil.getCalendarNearMonthDay(nowDate + " 00:00:00");
        sexSignTime = TimeUtil.getCalendarNearMonthDay(nowDate + " 06:00:00");
        timeNowSignTime = TimeUtil.getCalendarNearMonthDay(timeSignIn);//离开时间timeSignIn
        // Kept in a field because weeHoursClockOverTime resets and adjusts this same calendar.
        timeNowSignstandard = TimeUtil.getCalendarNearMonthDay(timeSignUp);//标准签退时间timeSignUp
        Log.e(THIS_FILE, "---------..zeroSignTime..." + zeroSignTime.getTimeInMillis() + "..sexSignTime..." + sexSignTime.getTimeInMillis());
        Log.e(THIS_FILE, "---------...timeNowSignTime.." + timeNowSignTime.getTimeInMillis());
        long zeroSignTimeLong = zeroSignTime.getTimeInMillis();
        long sexSignTimeLong = sexSignTime.getTimeInMillis();
        long timeNowSignTimeLong = timeNowSignTime.getTimeInMillis();
        if (timeNowSignTimeLong >= zeroSignTimeLong && timeNowSignTimeLong <= sexSignTimeLong) {//是否为小于早上6点
            weeHoursClockOverTime(timeSignIn, timeSignUp);
        } else {
            // Outside the early-morning window, the hours are the plain difference between leave
            // time and threshold, tagged NOT_WEEKEND.
            double notWeekendHour = TimeUtil.getHourDeviation(timeSignIn, timeSignUp, "yyyy-MM-dd HH:mm:ss");// 加班时间
            Log.e(THIS_FILE, "notWeekendHour----------------" + notWeekendHour);
            Log.e(THIS_FILE, "isRange-----" + isMapRangeSignIn + "...." + isTimeRangeSignIn + "...." + isMapRangeSignUp
                    + "...." + isTimeRangeSignUp);
            createPromptDialog(notWeekendHour, signListResults, NOT_WEEKEND);
        }
    }

    /**
     * 凌晨签退时的加班时长
     *
     * @param weeHours_time_in       签退离开时间
     * @param weeHours_standard_time 标准签退时间
     */
    private void weeHoursClockOverTime(String weeHours_time_in, String weeHours_standard_time) {
        // Resets the calendar to the parsed threshold string, so earlier changes to it do not
        // carry over.
        timeNowSignstandard.setTime(TimeUtil.strToDateLong(weeHours_standard_time));
        if (TextUtils.isEmpty(signUpeLasticityTime)) {//前一天,如果没有弹性时间减1
            // Field 5 is Calendar.DATE, so this moves the threshold back one day. If the threshold
            // has the leave's own date, 18:00 lies after a 02:00 leave; one day back puts it eight
            // hours before.
            timeNowSignstandard.add(5, -1);
        }
        String weeHourStandard = TimeUtil.dateToStrLong(timeNowSignstandard.getTime());
        Log.e(THIS_FILE, "---weeHours_standard_time--------" + weeHourStandard);
        double hourDeviationWeeHours =
                TimeUtil.getHourDeviation(weeHours_time_in, weeHourStandard, "yyyy-MM-dd HH:mm:ss");// 加班时间
        Log.e(THIS_FILE, "hourDeviationWeeHours----------------" + hourDeviationWeeHours);
        createPromptDialog(hourDeviationWeeHours, signListResults, NOT_WEEKEND);
    }

    /**
     * 设置是异常状态
     *
     * @param unusualStr 签到/签退异常
     */
    private void showUnusualIcon(String unusualStr) {
        // Other strings change neither image.
        if (unusualStr.equals("签到异常")) {
            getvDelegate().gone(true, signUsualIcon);
            getvDelegate().visible(true, signUnusualIcon);
            signUnusualIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.daka_signin_fail));
        } else if (unusualStr.equals("签退异常")) {
            getvDelegate().gone(true, signUsualIcon);
            getvDelegate().visible(true, signUnusualIcon);
            signUnusualIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.daka_signout_fail));
        }
    }

    private void showUnusual() {
        // Highlights the sign-in time exception image with the kaoqin_yichang guide image; the
        // show and dismiss callbacks do nothing.
        new ShowcaseView.Builder(context)
                .addTarget(signInTimeUnusual, 1)
                .addImage(R.drawable.kaoqin_yichang, 5, 6.5f, 1, true)
                .setTargetPadding(10)
                .setDuration(1000, 1000)
                .addShowcaseListener(new ShowcaseView.ShowcaseListener() {
                    @Override
                    public void onDismiss(ShowcaseView showcase) {

                    }


                    @Override
                    public void onDisplay(ShowcaseView showcase) {

                    }
                })
                .build()
                .show();
    }


    /**
     * 网络时间查询结果
     */
    public void showCurrentDateTime(CurrentDateTime currentDateTime) {
        // Only SUCCESS with a non-empty dayTime updates anything. For FAIL, ERROR or other codes
        // the handler is not triggered, so the date labels stay unset.
        switch (currentDateTime.getResultCode()) {
            case "SUCCESS"://请求数据成功
                CurrentDateTime.ResultBean result = currentDateTime.getResult();
                if (result != null) {
                    dayTime = result.getDayTime();
                    if (!TextUtils.isEmpty(dayTime)) {
                        // The same string is parsed twice: in full for the date label, and as
                        // yyyy-MM-dd for the weekday.
                        dateTimeWeb = TimeUtil.ConverToDate(dayTime, "yyyy-MM-dd HH:mm:ss");
                        Log.e("ClockSignInAct", "dateTimeWeb=====================================" + dateTimeWeb);
                        Log.e("ClockSignInAct", "dayTime=====================================" +
                                TimeUtil.getStringDate());
                        Log.e("ClockSignInAct", "dayTime2=====================================" + dayTime);
                        dateShortNow = TimeUtil.ConverToDate(dayTime, "yyyy-MM-dd");
                        Log.e("ClockSignInAct", "dateShortNow============================" + TimeUtil.dateToStr
                                (dateShortNow));
                        // Hands the label refresh to the handler, which reads the fields set
                        // above.
                        handler.sendEmptyMessage(0);
                    }
                }
                break;
            case "FAIL"://失败
                break;
            case "ERROR"://错误
                break;
        }
    }

    /**
     * Takes no action on an error, so the date labels are not filled.
     */
    public void showCurrentDateTimeError(NetError error) {
    }


    /**
     * 显示签退下班提示
     */
    public void showPopwindow(SignOutPopModel.ResultBean model) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.sign_out_pop_layout, null);
        AutoUtils.auto(contentView);
        // 设置alpha动画（半透明
        setBackgroundAlpha(0.5f);
        TextView desTv = (TextView) contentView.findViewById(R.id.tv_work_des);
        TextView exTv = (TextView) contentView.findViewById(R.id.tv_exception);
        TextView sureTv = (TextView) contentView.findViewById(R.id.tv_sure);
        desTv.setText(model.getMsg());
        String myTaskCount =
                model.getMyTaskCount();
        // An empty count or "0" hides the line with INVISIBLE, which keeps its space in the
        // layout.
        if (StringUtil.isNotEmpty(myTaskCount, true) && !"0".equals
                (myTaskCount)) {
            exTv.setVisibility(View.VISIBLE);
            String nonHandle = "您还有 " + myTaskCount + " 条异常未处理，立即处理>";
            SpannableString spanString = new SpannableString(nonHandle);
            // "您还有 " is four characters, so the count starts at index 4. With count "12", indexes
            // 4 to 6 turn red.
            spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_red)), 4, 4 +
                            myTaskCount.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The last five characters are 立即处理>; they are coloured, and the span below makes them
            // clickable.
            spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_red)),
                    spanString.length() - 5, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new MyClickableSpan() {
                @Override
                public void onClick() {
                    closePopWindow();
                    UnusualHandleAct.launch(context);
                }
            }, spanString.length() - 5, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod lets the clickable span receive taps.
            exTv.setMovementMethod(LinkMovementMethod.getInstance());
            exTv.setText(spanString);
        } else {
            exTv.setVisibility(View.INVISIBLE);
        }
        sureTv.setOnClickListener((View v) -> {
            closePopWindow();
        });
        // The popup fills the screen and is not focusable or closable by outside touch, so it
        // closes only through the 确定 view or the clickable text.
        pop = new PopupWindow(contentView);
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);//屏幕的高度
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setFocusable(false);
        pop.setOutsideTouchable(false);
        pop.setBackgroundDrawable(new BitmapDrawable());
        //points rootview to location
        int[] location = new int[2];
        // Places the popup at the root view's on-screen position.
        rootView.getLocationOnScreen(location);
        pop.showAtLocation(rootView, Gravity.NO_GRAVITY, location[0], location[1]);
        // 监听popupwindow 消失 亮度回复
        pop.setOnDismissListener(() -> setBackgroundAlpha(1.0f));
    }

    private void closePopWindow() {
        // 关闭pop
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not of one view.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().setAttributes(lp);
    }


    public void getCheckEmpWorkTimeSuccess(SignOutPopModel model) {
        // A null model, a non-SUCCESS code or a null result shows nothing.
        if (model != null && "SUCCESS".equals(model.getResultCode())) {
            SignOutPopModel.ResultBean result = model.getResult();
            if (result != null) {
                showPopwindow(result);
            }
        }
    }
    /**
     * Takes no action on an error.
     */
    public void showErrorType(NetError error) {
    }

    /**
     * Takes no action on the result.
     */
    public void showDataType(ApplyForTypeResult applyForTypeResult) {

    }
}
