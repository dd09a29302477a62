/*
 * Shows the details of one attendance exception for the current employee and sends the user to the
 * screen that files a reason for it. launch stores the caller's arguments in a static bundle.
 * initData sets the title and a progress HUD, then fetchDate reads that bundle and the cached
 * employee and asks the presenter for details, which come back through showDateExceptionDetail.
 * fetchDateSign fills the morning and evening rows and picks the list the general button offers.
 * Clicks open a SelectedDialog through wheelView, and the chosen item starts ApplyForOutGoAct,
 * ApplyForLeaveAct, LocationExceptionAct or MissedPunchAct with the stored times, places and sign
 * id.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.SignListResult;
import com.dorvalix.outsource.mvp.model.SignTimeTypeEnum;
import com.dorvalix.outsource.mvp.present.PMineUnusualAct;
import com.dorvalix.outsource.mvp.view.IMineUnusualActV;
import com.dorvalix.outsource.util.GsonUtils;
import com.dorvalix.outsource.util.TimeUtil;
import com.dorvalix.outsource.widget.SelectedDialog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class MineUnusualAct extends XActivity<PMineUnusualAct> implements IMineUnusualActV {
    @BindView(R.id.nav_back)
    ImageView nav_back_iocn;
    @BindView(R.id.lt_main_title)
    TextView main_title;
    @BindView(R.id.da_ka_name)
    TextView daKaName;
    @BindView(R.id.da_ka_ban_ci)
    TextView daKaBanCi;
    @BindView(R.id.da_ka_address_img)
    ImageView daKaAddressUnusual;
    @BindView(R.id.da_ka_address)
    ImageView daKaAddressUsual;
    @BindView(R.id.time_unusual_img)
    ImageView signInTimeUnusual;
    @BindView(R.id.ban_ci_check)
    ImageView signInTimeUsual;
    @BindView(R.id.qian_tui_check_time_img)
    ImageView signUpTimeUnusual;
    @BindView(R.id.qian_tui_check_time)
    ImageView signUpTimeUsual;
    @BindView(R.id.qian_tui_check_address_unusual)
    ImageView signUpAddressUnusual;
    @BindView(R.id.qian_tui_check_address)
    ImageView signUpAddressUsual;
    @BindView(R.id.qintui_work_time)
    TextView tv_sign_up_time;
    @BindView(R.id.tolerant_work_time)
    TextView tv_sign_in_time;
    @BindView(R.id.tv_sign_up)
    TextView tvSignUp;
    @BindView(R.id.tv_sign_up_address)
    TextView signUpAddress;
    @BindView(R.id.tv_sign_in)
    TextView tvSignIn;
    @BindView(R.id.tv_sign_in_address)
    TextView signInAddress;
    @BindView(R.id.al_work_time)
    AutoLinearLayout alWorkTime;
    @BindView(R.id.currently_address)
    TextView currentlyAddress;
    @BindView(R.id.address_icon)
    AutoRelativeLayout addressIcon;
    @BindView(R.id.al_address)
    AutoLinearLayout alAddress;
    @BindView(R.id.al_sign_up)
    AutoRelativeLayout alSignUp;
    @BindView(R.id.al_sign_in)
    AutoRelativeLayout sign_in;
    @BindView(R.id.da_ka_user)
    AutoLinearLayout daKaUser;
    @BindView(R.id.aul_unusual)
    AutoLinearLayout aul_unusual;
    @BindView(R.id.home_icon_check)
    ImageView homeIconCheck;
    @BindView(R.id.sign_user_name)
    TextView user_name;
    @BindView(R.id.tv_sign_data)
    TextView sign_data_week;
    @BindView(R.id.tv_sign_time)
    TextView sign_data;

    private String signInLocationName;//考勤结果上班地址
    private String signUpLocationName;//考勤结果下班地址
    private String sign_in_time;//考勤结果上班时间
    private String sign_up_time;//考勤结果下班时间
    private List<SignListResult.ResultBean> signListResultResult;

    private String sign_date;
    private static int SIGN_TAG = 7;//异常弹窗类型标识
    private static final int SIGN_NULL = 6;
    private static final int SIGN_NOT_NULL = 7;
    private static final int SIGN_UNUSUAL_NULL = 9;
    private static final int SIGN_UNUSUAL_NOT_NULL = 10;
    private SVProgressHUD svProgressHUD;
    /**
     * Range flags from the server: "2" means the punch fell outside the allowed map or time range
     * and shows the unusual icon, while "1" means inside and shows the usual icon; any other value
     * leaves both icons as they were.
     */
    private String IS_MAP_RANGE="2";
    private String IS_TIME_RANGE="2";
    private String IS_MAP="1";
    private String IS_TIME="1";
    /**
     * Both row pickers have four entries with "其它情况" at index 3 in each; wheelView indexes the
     * chosen position into both arrays, so they must keep the same length.
     */
    private String[] locationExceptionArray = {"外出/出差", "定位异常", "不在打卡范围", "其它情况"};
    private String[] timeExceptionArray = {"漏打卡", "请假", "迟到/早退", "其它情况"};
    /**
     * Initial list for the general button, replaced by a string resource once fetchDateSign or the
     * empty-result branch runs.
     */
    private String[] allExceptionArray = {"外出/出差", "定位异常", "不在打卡范围", "其它情况", "漏打卡", "请假", "迟到/早退"};
    private String SIGN_CLOCK_IN="上班";
    private String SIGN_CLOCK_UP="下班";

    private static final String THIS_FILE = "MineUnusualAct";
    private static int MINEUNUSUAL_REQUESTCODE=100;
    private int MINEUNUSUAL_RESULTCODE=101;
    /**
     * Code pairs handed to wheelView to tell which row opened the picker: 0/5 is sign-in time, 2/5
     * sign-in address, 1/4 sign-out time, 3/4 sign-out address, and 8/8 the general exception
     * button.
     */
    private  static int SIGN_UP_TIME_UNUSUAL=1;
    private  static int SIGN_IN_TIME_UNUSUAL=0;
    private  static int SIGN_UP_ADDRESS_UNUSUAL=3;
    private  static int SIGN_IN_ADDRESS_UNUSUAL=2;
    private  static int SIGN_UP=4;
    private  static int SIGN_IN=5;
    private static final int SIGN_NULL_UNUSUAL=8;
    private int sign_id;
    private int exception_id;
    /**
     * Set to 10 when a morning sign-in record is loaded and to 9 when the list is empty; because
     * it is static, the value carries over into later instances of this screen in the same
     * process.
     */
    private static  int SIGN_IN_UNUSUAL =9;

    /**
     * The four row icons set SIGN_TAG to 7 and open a location or time picker; the general button
     * sets it to 6 and opens the combined list. SIGN_TAG must be set first, because wheelView
     * reads it when the user picks.
     */
    @OnClick({R.id.nav_back,R.id.da_ka_address_img,R.id.time_unusual_img,R.id.qian_tui_check_time_img,R.id.qian_tui_check_address_unusual,R.id.yi_chang_btn})
    public void onUnusualOnClick(View view){
        switch (view.getId()){
            case R.id.nav_back:
                // Returns RESULT_OK to the caller that started this screen with request code 100.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.da_ka_address_img:
                SIGN_TAG=SIGN_NOT_NULL;
                wheelView(locationExceptionArray,SIGN_IN_ADDRESS_UNUSUAL,SIGN_IN);
                break;
            case R.id.time_unusual_img:
                SIGN_TAG=SIGN_NOT_NULL;
                wheelView(timeExceptionArray,SIGN_IN_TIME_UNUSUAL,SIGN_IN);
                break;
            case R.id.qian_tui_check_time_img:
                SIGN_TAG=SIGN_NOT_NULL;
                wheelView(timeExceptionArray,SIGN_UP_TIME_UNUSUAL,SIGN_UP);
                break;
            case R.id.qian_tui_check_address_unusual:
                SIGN_TAG=SIGN_NOT_NULL;
                wheelView(locationExceptionArray,SIGN_UP_ADDRESS_UNUSUAL,SIGN_UP);
                break;
            case R.id.yi_chang_btn:
                SIGN_TAG=SIGN_NULL;
                wheelView(allExceptionArray,SIGN_NULL_UNUSUAL,SIGN_NULL_UNUSUAL);
                break;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_handler;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        main_title.setText("我的异常");
        getvDelegate().visible(true,nav_back_iocn);
        // The HUD is created here, before fetchDate, so it exists by the time the presenter
        // answers.
        svProgressHUD=new SVProgressHUD(context);
        fetchDate();
    }


    /**
     * Reads the employee JSON and id saved in SharedPref and the arguments that launch left in the
     * static bundle, then asks the presenter for the details. The employee JSON must already be
     * cached, since its name is set right after parsing.
     */
    private void fetchDate() {
        String employeeJson=SharedPref.getInstance(context).getString("employeeJson",null);
        Employee employee = GsonUtils.parserJsonToArrayBean(employeeJson, Employee.class);
        user_name.setText(employee.getEmployee_name());
        int employee_id=SharedPref.getInstance(context).getInt("employee_id",0);
        String exception_type=bundle.getString("exception_type",null);
        // Only a fallback: fetchDateSign replaces sign_id with the id of the morning sign-in
        // record when one is returned.
        sign_id=bundle.getInt("sign_id",0);
        String sign_type=bundle.getString("processing_state",null);
        sign_date=bundle.getString("sign_date",null);
        exception_id=bundle.getInt("exception_id",0);
        getP().loadDateCheckExceptionDetails(employee_id,sign_type,sign_id,exception_type,exception_id);

    }

    @Override
    public PMineUnusualAct newP() {
        return new PMineUnusualAct();
    }

    /**
     * Static and shared by every launch; launch hands this same object to Router.data before
     * putting the extras, and fetchDate reads it back directly instead of reading the intent.
     */
    private static Bundle bundle = new Bundle();

    /**
     * Starts this screen for a result with request code 100; sign_type is stored under the key
     * "processing_state".
     */
    public static void launch(Activity activity,String sign_type,int sign_id,String exception_type,String sign_date,int exception_id) {
        Log.e("devlog=Unusual=1=",""+sign_id);
        Router.newIntent(activity)
                .to(MineUnusualAct.class)
                .data(bundle)
                .putString("processing_state",sign_type)
                .putInt("sign_id",sign_id)
                .putString("exception_type",exception_type)
                .putString("sign_date",sign_date)
                .putInt("exception_id",exception_id)
                .requestCode(MINEUNUSUAL_REQUESTCODE)
                .launch();
    }

    @Override
    public void showErrorExceptionDetail(NetError error) {
    }

    /**
     * Handles the three result codes the server may send; any other code changes nothing on
     * screen.
     */
    @Override
    public void showDateExceptionDetail(SignListResult signListResult) {
        String resultCode=signListResult.getResultCode();
        if (resultCode.equals("SUCCESS")){
            signListResultResult=signListResult.getResult();
            if (signListResultResult!=null&&signListResultResult.size()>0){
                fetchDateSign(signListResultResult);
            }else {
                // With no records, the sign-in row is hidden and the general exception area is
                // shown, and the general list switches to R.array.unusual so the user can still
                // report a missed day.
                SIGN_IN_UNUSUAL =SIGN_UNUSUAL_NULL;
                getvDelegate().toastShort("暂无考勤记录");
                getvDelegate().gone(true,sign_in);
                getvDelegate().visible(true,aul_unusual);
                allExceptionArray = getResources().getStringArray(R.array.unusual);

            }

        }else if (resultCode.equals("FAIL")){
            // FAIL and ERROR both hide the sign-in row; FAIL shows the server's own message.
            getvDelegate().toastShort(signListResult.getMessage());
            getvDelegate().gone(true,sign_in);

        }else if (resultCode.equals("ERROR")){
            getvDelegate().toastShort("服务器数据报错");
            getvDelegate().gone(true,sign_in);
        }
    }

    /**
     * Handles each record in list order, so the last record of each type decides the shared state.
     * For [PM_SIGN_OUT, AM_SIGN_IN], the evening row is shown and then hidden again,
     * allExceptionArray ends as R.array.unusual and SIGN_IN_UNUSUAL ends as 10.
     */
    private void fetchDateSign(List<SignListResult.ResultBean> signListResultResult){
        for (SignListResult.ResultBean bean : signListResultResult) {
            if (bean.getSignList().getCheckTimeType().equals(SignTimeTypeEnum.PM_SIGN_OUT)){
                //下班
                getvDelegate().visible(true,alSignUp);
                getvDelegate().gone(true,aul_unusual);
                // An evening record hides the general exception area and switches its list to
                // R.array.unusual_.
                allExceptionArray = getResources().getStringArray(R.array.unusual_);
                String is_map=bean.getSignList().getIsMapRange();
                String is_time=bean.getSignList().getIsTimeRange();
                sign_up_time = bean.getSignList().getSign_time();
                tv_sign_up_time.setText(TimeUtil.formatTimeHHmmss(sign_up_time));
                signUpLocationName = bean.getSignList().getLocationName();
                signUpAddress.setText(signUpLocationName);
                // For each flag, one icon is made invisible and the other visible, so a row never
                // shows both.
                if (is_map.equals(IS_MAP_RANGE)){
                    //false
                    getvDelegate().inVisible(signUpAddressUsual);
                    getvDelegate().visible(true,signUpAddressUnusual);
                }else if (is_map.equals(IS_MAP))
                {
                    getvDelegate().inVisible(signUpAddressUnusual);
                    getvDelegate().visible(true,signUpAddressUsual);
                }
                if (is_time.equals(IS_TIME_RANGE)){
                    getvDelegate().inVisible(signUpTimeUsual);
                    getvDelegate().visible(true,signUpTimeUnusual);
                }else if (is_time.equals(IS_TIME)){
                    //true
                    getvDelegate().inVisible(signUpTimeUnusual);
                    getvDelegate().visible(true,signUpTimeUsual);
                }

            }else if (bean.getSignList().getCheckTimeType().equals(SignTimeTypeEnum.AM_SIGN_IN)){
                //上班
                String is_map=bean.getSignList().getIsMapRange();
                String is_time=bean.getSignList().getIsTimeRange();
                getvDelegate().gone(true,alSignUp);
                // Marks that a morning record was loaded; the general picker reads this to choose
                // the clock label it sends to LocationExceptionAct.
                SIGN_IN_UNUSUAL =SIGN_UNUSUAL_NOT_NULL;
                getvDelegate().visible(true,aul_unusual);
                allExceptionArray = getResources().getStringArray(R.array.unusual);

                signInLocationName = bean.getSignList().getLocationName();
                signInAddress.setText(signInLocationName);
                sign_in_time = bean.getSignList().getSign_time();
                tv_sign_in_time.setText(TimeUtil.formatTimeHHmmss(sign_in_time));
                // The record's own id replaces the one from launch and is saved to SharedPref, so
                // every screen started afterwards gets this id.
                sign_id = bean.getSign_id();
                SharedPref.getInstance(context).putInt("sign_id",sign_id);
                // The date and weekday shown at the top come only from the morning sign-in time,
                // so they stay blank when no morning record is returned.
                String signDate=TimeUtil.formatTimeYMD(sign_in_time);
                String week=TimeUtil.getWeek(signDate);
                sign_data.setText(signDate);
                sign_data_week.setText(week);


                if (is_map.equals(IS_MAP_RANGE)){
                    //false
                    getvDelegate().inVisible(daKaAddressUsual);
                    getvDelegate().visible(true,daKaAddressUnusual);
                }else if (is_map.equals(IS_MAP))
                {
                    getvDelegate().inVisible(daKaAddressUnusual);
                    getvDelegate().visible(true,daKaAddressUsual);
                }
                // "2" is the out-of-range value for the time flag as well, so the same constant
                // works here.
                if (is_time.equals(IS_MAP_RANGE)){
                    //false
                    getvDelegate().inVisible(signInTimeUsual);
                    getvDelegate().visible(true,signInTimeUnusual);
                }else if (is_time.equals(IS_TIME))
                {
                    //true
                    getvDelegate().inVisible(signInTimeUnusual);
                    getvDelegate().visible(true,signInTimeUsual);
                }
            }
        }
    }


    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed so that it reaches the caller.
        setResult(RESULT_OK);
        super.onBackPressed();
        finish();
    }

    /**
     * Opens the picker with index 0 preselected. With SIGN_TAG 7, the chosen text is checked
     * against both row arrays at the same index. With any other SIGN_TAG, it is looked up in
     * allExceptionArray and routed by its label.
     */
    private void wheelView(final String[] array, final int sign_unusual_type, final int sign_type) {
        SelectedDialog.getInstance(this).showView("异常类型", array, 0).setSelectedListener(new SelectedDialog.SelectedListener() {
            @Override
            public void selected(int selectedIndex, String selectedText) {
                if (SIGN_TAG == SIGN_NOT_NULL) {

                    // "其它情况" matches here and in the time check below, so both helpers run; the
                    // type codes keep only one of them. For example, the sign-in address picker
                    // passes 2/5, so getUnusualSignAddress launches LocationExceptionAct, while
                    // getUnusualSignTime matches neither 0/5 nor 1/4 and does nothing.
                    if (locationExceptionArray[selectedIndex].equals(selectedText)) {
                        if (locationExceptionArray[selectedIndex].equals("外出/出差")) {
                            Log.e("devlog=Unusual=3-1=",""+sign_id);
                            ApplyForOutGoAct.toApplyForOutGo(context,sign_id);
                        } else {
                            getUnusualSignAddress(selectedText, sign_unusual_type, sign_type);//异常原因回传
                        }
                    }
                    if (timeExceptionArray[selectedIndex].equals(selectedText)) {

                        if (timeExceptionArray[selectedIndex].equals("请假")) {
                            Log.e("devlog=Unusual=3-2=",""+sign_id);
                            ApplyForLeaveAct.toAppForLeave(context,sign_id);
                        } else {
                            getUnusualSignTime(selectedText, sign_unusual_type, sign_type);//异常原因回传
                        }
                    }

                } else {
                    // allExceptionArray may by now be one of the resource arrays, so the labels
                    // matched below depend on that resource's contents.
                    String str = allExceptionArray[selectedIndex];
                    if (selectedText.equals(str)) {
                        if (str.equals("外出/出差")) {
                            Log.e("devlog=Unusual=4-1=",""+sign_id);
                            ApplyForOutGoAct.toApplyForOutGo(context,sign_id);
                        } else if (str.equals("请假")) {
                            Log.e("devlog=Unusual=4-2=",""+sign_id);
                            ApplyForLeaveAct.toAppForLeave(context,sign_id);
                        } else if (str.equals("定位异常")|| str.equals("不在打卡范围") || str.equals("其它情况")) {

                            // A value of 10, meaning a morning record was loaded, sends the "下班"
                            // label. Otherwise "上班" is sent. Both calls pass the evening location
                            // name and the date from launch.
                            if (SIGN_IN_UNUSUAL==SIGN_UNUSUAL_NOT_NULL){
                                LocationExceptionAct.launch(context,selectedText,signUpLocationName,sign_date,SIGN_CLOCK_UP,sign_id);
                            }else {
                                LocationExceptionAct.launch(context,selectedText ,signUpLocationName,sign_date,SIGN_CLOCK_IN,sign_id);
                            }

                        }else {
                            // Any label not matched above, including "漏打卡" and "迟到/早退", opens
                            // MissedPunchAct with the "下班" label and the date from launch.
                            Log.e("devlog=Unusual=4-3=",""+sign_id);
                            MissedPunchAct.launch(context,selectedText,sign_date,SIGN_CLOCK_UP,sign_id);

                        }
                    }
                }
            }
        });

    }


    /**
     * Launches LocationExceptionAct only for the sign-in pair 2/5 or the sign-out pair 3/4,
     * passing that row's location name and full punch time; any other pair does nothing.
     */
    private void getUnusualSignAddress(String signUnusualAddress, int sign_address_type, int sign_clock_type) {

        if (sign_address_type == SIGN_IN_ADDRESS_UNUSUAL && sign_clock_type == SIGN_IN) {
            LocationExceptionAct.launch(context,signUnusualAddress,signInLocationName,sign_in_time,SIGN_CLOCK_IN,sign_id);
        } else if (sign_address_type == SIGN_UP_ADDRESS_UNUSUAL && sign_clock_type == SIGN_UP) {
            LocationExceptionAct.launch(context,signUnusualAddress,signUpLocationName,sign_up_time,SIGN_CLOCK_UP,sign_id);
        }
    }

    /**
     * Same filtering for time exceptions: 0/5 sends the sign-in time and 1/4 the sign-out time to
     * MissedPunchAct, and any other pair is ignored.
     */
    private void getUnusualSignTime(String signUnusualTime, int sign_time_type, int sign_type) {
        if (sign_time_type == SIGN_IN_TIME_UNUSUAL && sign_type == SIGN_IN) {
            MissedPunchAct.launch(context,signUnusualTime,sign_in_time,SIGN_CLOCK_IN,sign_id);
        } else if (sign_time_type == SIGN_UP_TIME_UNUSUAL && sign_type == SIGN_UP) {
            MissedPunchAct.launch(context,signUnusualTime,sign_up_time,SIGN_CLOCK_UP,sign_id);
        }
    }
}
