/*
 * Shows one activity's details and lets the current employee sign up for it or sign in to it.
 * initData reads the activity id from the intent and the employee id and saved location from
 * SharedPref, then asks the presenter for the details and for the first page of comments. The
 * presenter answers through the public show… callbacks: showData fills the fields, the participant
 * grid and the plan-file links, and showCommentData pages the comment list. exerciseDetail, set by
 * showData, is read by every click handler. The action button's visible text doubles as its state:
 * timeCompare and the sign-up/sign-in results set it, and ExerciseDetailClick chooses what to do
 * by comparing it with fixed strings.
 */
package com.dorvalix.outsource.mvp.view.activity.exercise;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.ILoader;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.ExerciseDetailAdapter;
import com.dorvalix.outsource.adapter.GridItem;
import com.dorvalix.outsource.adapter.GridViewAdapter;
import com.dorvalix.outsource.mvp.model.Comment;
import com.dorvalix.outsource.mvp.model.CommentResult;
import com.dorvalix.outsource.mvp.model.Details;
import com.dorvalix.outsource.mvp.model.EmployeeExerciseBean;
import com.dorvalix.outsource.mvp.model.ExerciseDetailBean;
import com.dorvalix.outsource.mvp.model.ExerciseDetailResult;
import com.dorvalix.outsource.mvp.model.ResponseResult;
import com.dorvalix.outsource.mvp.model.ShareType;
import com.dorvalix.outsource.mvp.present.PExerciseDetailAct;
import com.dorvalix.outsource.net.Api;
import com.dorvalix.outsource.util.DialogThridUtils;
import com.dorvalix.outsource.util.NetWorkUtils;
import com.dorvalix.outsource.util.ShareUtil;
import com.dorvalix.outsource.util.StringUtil;
import com.dorvalix.outsource.util.TimeUtil;
import com.dorvalix.outsource.widget.CustomGridView;
import com.dorvalix.outsource.widget.FullImageView;
import com.dorvalix.outsource.widget.SolveSwipeRefreshClash;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ExerciseDetailAct extends XActivity<PExerciseDetailAct> {
    /**
     * Shared across all instances. launch() replaces it on every call and sends it as the intent
     * extras, from which initData reads "activity_id" and "model".
     */
    private static Bundle bundle;
    /**
     * ExerciseDetailClick and setExerciseBtnStatus use literal strings equal to these labels, so a
     * label must change in every place at once or the button stops acting.
     */
    private static final String EXERCISE_SIGN_UP = "活动可报名";
    private static final String EXERCISE_SIGN_IN = "活动可签到";
    private ArrayList<GridItem> mGridData;

    @BindView(R.id.tv_participate_exercise)
    TextView participate_exercise;//活动参与人

    @BindView(R.id.exercise_title)
    TextView exerciseTitle;

    @BindView(R.id.tv_exercise_address)
    TextView tvExerciseAddress;

    @BindView(R.id.tv_exercise_start_time)
    TextView tvExerciseStartTime;

    @BindView(R.id.exercise_start_time)
    TextView exerciseStartTime;

    @BindView(R.id.exercise_end_time)
    TextView exerciseEndTime;

    @BindView(R.id.tv_exercise_persons)
    TextView tvExercisePersons;

    @BindView(R.id.tv_exercise_upTo)
    TextView tvExerciseUpTo;

    @BindView(R.id.exercise_desc)
    TextView exerciseDesc;

    @BindView(R.id.name_content)
    TextView nameContent;//联系人姓名

    @BindView(R.id.mobile_content)
    TextView mobileContent;//联系人电话

    @BindView(R.id.tv_exercise_btn)
    TextView tvExerciseBtn;//活动按钮状态

    @BindView(R.id.autoScrollView)
    NestedScrollView autoScrollView;

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    @BindView(R.id.ic_line)
    ImageView translucent_icon;

    @BindView(R.id.img_bg)
    FullImageView img_icon;

    @BindView(R.id.exercise_bao_ming)
    AutoRelativeLayout exerciseDetailBtn;

    @BindView(R.id.tool_right_icon)
    ImageView mShareIcon;

    @BindView(R.id.nav_back)
    ImageView nav_back_iocn;

    @BindView(R.id.img_gridView_icon)
    CustomGridView mGridView;

    @BindView(R.id.lt_main_title)
    TextView main_title;

    @BindView(R.id.all_exercise_file)
    AutoLinearLayout mFileLoadLlayout;
    @BindView(R.id.tv_load_file)
    TextView mFileLoadTextView;
    @BindView(R.id.tv_load_file_emplyee)
    TextView mEmployeeFileLoadTextView;

    private GridViewAdapter gridViewAdapter;
    /**
     * Codes compared with exerciseDetail.getUserstate() by equals(); a value matching none of them
     * leaves the button text untouched by timeCompare.
     */
    private String USERS_TATE_SIGN_UP = "0";//未报名,未过期
    private String USERS_TATE_SIGN_IN = "1";//已报名,未签到,活动可签到
    private String USERS_TATE_SIGN_UP_GONE = "2";//已签到
    private ExerciseDetailBean exerciseDetail;
    /**
     * Comes from the "activity_id" extra, or -1 when absent, and is still sent to the presenter in
     * that case.
     */
    private int activity_id;
    private ExerciseDetailAct exerciseDetailAct;
    private EmployeeExerciseBean employeeExercise;
    private SVProgressHUD svProgressHUD;

    /**
     * Only overwritten when the detail has an image, so a share keeps the last image path, or ""
     * if none was ever set.
     */
    private String photoPath = "";
    private static final String THIS_FILE = "ExerciseDetailAct";

    /**
     * -1 when SharedPref holds no "employee_id"; it is passed on unchecked to every request.
     */
    private int employee_id;
    private String address;
    private LatLng latLng;
    private List<String> participantsUserName = new ArrayList<>();
    private List<String> participantsIcon = new ArrayList<>();

    private static final int COMMENT_REQUEST_CODE = 101;
    /**
     * Total comment pages from the last response whose count was above zero; handed to
     * recyclerView.setPage to bound load-more.
     */
    private int pageNum;
    private ExerciseDetailAdapter exerciseDetailAdapter;

    /**
     * Relative paths from the detail; Api.API_IP is prefixed only when a link is opened.
     */
    private String activityPlanUrl;
    private String activityPlanEmployeeUrl;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private Dialog mDialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        main_title.setText("活动详情");
        getvDelegate().visible(true, nav_back_iocn);
        getvDelegate().visible(true, mShareIcon);
        svProgressHUD = new SVProgressHUD(context);

        exerciseDetailAct = this;
        // Read before any request, because the detail, comment, sign-up and sign-in calls all use
        // this field.
        activity_id = getIntent().getIntExtra("activity_id", -1);

        employee_id = SharedPref.getInstance(context).getInt("employee_id", -1);
        // Null when the intent has no "model" extra, which launch never puts.
        employeeExercise = (EmployeeExerciseBean) getIntent().getSerializableExtra("model");
        // Must run before any sign-in click, since exerciseSignIn reads latLng and address as set
        // here.
        getLatLng();

        // The adapter is created before the comment request, so showCommentData always finds one.
        initAdapter();
        getP().loadDataExerciseDetail(activity_id, employee_id);
        getP().loadDatelComment(activity_id, 1);
        //网络请求数据
        if (NetWorkUtils.isNetworkConnected(context)) {
            mDialog = DialogThridUtils.showWaitDialog(context, "正在获取数据...", false, false);
        } else {
            getvDelegate().toastShort("无网络连接，请检查");
        }
    }


    private void initAdapter() {
        setLayoutManager(recyclerView);
        recyclerView.setAdapter(getAdapter());
        SolveSwipeRefreshClash.solveSwipeRefreshClash(recyclerView, swipeRefreshLayout);
        // The recycler's own refresh callback does nothing; pull-to-refresh is handled by
        // swipeRefreshLayout in swipeRefresh.
        recyclerView.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore(int page) {
                // XRecyclerView supplies the next page number; showCommentData appends results for
                // any page above 1.
                getP().loadDatelComment(activity_id, page);
            }
        });
        swipeRefresh();
        recyclerView.useDefLoadMoreView();
    }


    /**
     * 下拉刷新功能的实现
     */
    private void swipeRefresh() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The worker waits 3 seconds, resends both requests, then posts message 1 so the
                // spinner is stopped on the main thread, where views must be touched. The spinner
                // stops once the requests are sent, not when their answers arrive.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(3000);
                            getP().loadDatelComment(activity_id, 1);
                            getP().loadDataExerciseDetail(activity_id, employee_id);
                            handler.sendEmptyMessage(1);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
    }

    public void setLayoutManager(XRecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.verticalLayoutManager(context);
    }

    /**
     * Built while the activity is constructed, so its messages run on the main thread: what 1
     * stops the refresh spinner, what 2 closes the wait dialog.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    swipeRefreshLayout.setRefreshing(false);
                    break;
                case 2:
                    //隐藏dialog
                    DialogThridUtils.closeDialog(mDialog);
                    break;
            }
        }
    };

    private void getLatLng() {
        // The stored values are the bits of the doubles ClockInFragment located. A missing key
        // gives 0, which exerciseSignIn treats as "no location".
        double latitude = Double.longBitsToDouble(SharedPref.getInstance(context).getLong("latitude", 0l));
        double longitude = Double.longBitsToDouble(SharedPref.getInstance(context).getLong("longitude", 0l));
        address = SharedPref.getInstance(context).getString("address", "");
        latLng = new LatLng(latitude, longitude);
        Log.i("test", "latLng=====" + latLng.latitude + "____" + latLng.longitude);
    }

    public void showError(NetError e) {
        //隐藏dialog
        DialogThridUtils.closeDialog(mDialog);
        getvDelegate().toastShort("网络数据请求超时");
    }

    public void showData(ExerciseDetailResult data) {
        // Message 2 is sent on both branches, so the wait dialog closes whether or not the server
        // reports SUCCESS.
        if (data.getResultCode().equals("SUCCESS")) {
            List<Details> details = null;
            exerciseDetail = data.getResult();
            if (exerciseDetail != null) {
                setExerciseDetailData();

                // A new list each time, so a reload never keeps rows from the previous response;
                // with no details list the grid gets zero items.
                mGridData = new ArrayList<>();
                details = exerciseDetail.getDetailsList();
                if (details != null) {
                    //设置参与人数
                    participate_exercise.setText(String.valueOf(details.size()));

                    for (Details list : details) {
                        GridItem item = new GridItem();
                        item.setImage(list.getActivityEmployee().getEmployee_pic());
                        item.setTitle(list.getActivityEmployee().getEmployee_name());
                        item.setPhone(list.getActivityEmployee().getMobile());
                        mGridData.add(item);
                    }
                }
                setGridView(mGridData);

                activityPlanUrl = exerciseDetail.getActivityPlanUrl();
                activityPlanEmployeeUrl = exerciseDetail.getActivityPlanEmployeeUrl();
                //计划文件如果都null  隐藏布局
                if (TextUtils.isEmpty(activityPlanEmployeeUrl) && TextUtils.isEmpty(activityPlanUrl)) {
                    getvDelegate().gone(true, mFileLoadLlayout);
                } else {
                    getvDelegate().visible(true, mFileLoadLlayout);
                    //显示计划文件Textview
                    setVisible(TextUtils.isEmpty(activityPlanEmployeeUrl), mEmployeeFileLoadTextView);
                    setVisible(TextUtils.isEmpty(activityPlanUrl), mFileLoadTextView);
                }
            }

            handler.sendEmptyMessage(2);

        } else {
            getvDelegate().toastShort(data.getMessage());
            handler.sendEmptyMessage(2);
        }
    }

    /**
     * true means GONE and false means VISIBLE; a null view is ignored.
     */
    private void setVisible(boolean isVisible, View view) {
        if (view != null) {
            view.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Built once and reused with the list it was first given; setGridView clears gridViewAdapter
     * first so the current list is used.
     */
    public GridViewAdapter getGridViewAdapter(ArrayList<GridItem> mGridData) {
        if (gridViewAdapter == null) {
            gridViewAdapter = new GridViewAdapter(context, R.layout.exercise_grid_item, mGridData);
        }
        return gridViewAdapter;
    }

    //活动详情数据展示
    private void setExerciseDetailData() {
        //活动地址
        tvExerciseAddress.setText(exerciseDetail.getActivity_address());
        //活动开始时间
        exerciseStartTime.setText(exerciseDetail.getStarttime());
        //报名开始时间
        tvExerciseStartTime.setText(exerciseDetail.getSignup_starttime());


        //活动结束时间
        exerciseEndTime.setText(exerciseDetail.getEndtime());
        //活动人数上限
        tvExercisePersons.setText(exerciseDetail.getExpeople());
        //报名截止时间
        tvExerciseUpTo.setText(exerciseDetail.getSignup_endtime());
        //活动描述
        exerciseDesc.setText(exerciseDetail.getActivity_desc());

        // The contact fields keep their layout text when the detail names no creator.
        if (exerciseDetail.getCreateActivityEmployee() != null) {
            //联系人
            nameContent.setText(exerciseDetail.getCreateActivityEmployee().getEmployee_name());
            //联系人电话
            mobileContent.setText(exerciseDetail.getCreateActivityEmployee().getMobile());
        }

        //活动标题
        exerciseTitle.setText(exerciseDetail.getActivity_title());
        //活动背景
        setExerciseBg();

        // Set ahead of timeCompare so that, if a time fails to parse and timeCompare changes
        // nothing, a signed-up user still sees the sign-in label.
        if (exerciseDetail.getUserstate().equals(USERS_TATE_SIGN_IN)) {
            tvExerciseBtn.setText(EXERCISE_SIGN_IN);
        }
        timeCompare(exerciseDetail.getSignup_starttime(), exerciseDetail.getSignup_endtime(), exerciseDetail.getEndtime(),
                exerciseDetail.getStarttime(), exerciseDetail.getSign_time());
    }

    /**
     * Backslashes are turned into forward slashes and Api.API_IP is prefixed, so "upload\a.jpg"
     * becomes API_IP + "upload/a.jpg". R.drawable.img is both placeholder and error image, and an
     * empty path leaves the current image.
     */
    private void setExerciseBg() {
        String bg_path = exerciseDetail.getActivity_img();
        if (!TextUtils.isEmpty(bg_path)) {
            String img_icon_path = bg_path.replace("\\", "/");
            String path = Api.API_IP + img_icon_path;
            ILoader.Options options = new ILoader.Options(R.drawable.img, R.drawable.img);
            ILFactory.getLoader().loadNet(img_icon, path, options);
        }
    }

    /**
     * All times are parsed with "yyyy-MM-dd HH:mm:ss", including the current time from TimeUtil.
     * Any parse failure drops into the catch, and the button keeps whatever it had.
     */
    private void timeCompare(String signup_starttime, String signup_endtime, String endtime, String starttime, String sign_time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String sysTimer = TimeUtil.getStringDate();
        // Keeps the date part of the end time and sets the clock to 23:59:59, so the activity
        // counts as running for its whole last day; start_Date below holds this value.
        String end_time = endtime.split(" ")[0] + " " + "23:59:59";
        try {
            Date sys_Date = dateFormat.parse(sysTimer);//当前时间
            Date sign_up_start = dateFormat.parse(signup_starttime);//报名开始时间
            Date start_Date = dateFormat.parse(end_time);//活动结束时间
            Date sign_up_end = dateFormat.parse(signup_endtime);//报名结束时间
            Date eaxScise_begin = dateFormat.parse(starttime);//活动开始时间

            //未报名
            if (exerciseDetail.getUserstate().equals(USERS_TATE_SIGN_UP)) {
                if (sys_Date.getTime() < sign_up_start.getTime()) {
                    setExerciseBtnStatus("报名未开始", false);
                } else if (sys_Date.getTime() >= sign_up_start.getTime() && sys_Date.getTime() <= sign_up_end.getTime()) {
                    //活动可报名
                    int a_details = SharedPref.getInstance(context).getInt("a_details", -1);
                    if (exerciseDetail.getExpeople().equals(String.valueOf(a_details)) && a_details != -1) {
                        setExerciseBtnStatus("报名人数已满", false);
                    } else {
                        setExerciseBtnStatus("活动可报名", true);
                    }

                } else if (sys_Date.getTime() > sign_up_end.getTime() && sys_Date.getTime() <= start_Date.getTime()) {
                    setExerciseBtnStatus("活动报名已截止", false);
                } else {
                    setExerciseBtnStatus("活动已结束", false);
                }
            }
            //已报名未签到
            else if (exerciseDetail.getUserstate().equals(USERS_TATE_SIGN_IN)) {

                // Signed up: the button is enabled until the end of the last day. The
                // hours-before-start rule is checked later, in the click handler.
                if (sys_Date.getTime() < start_Date.getTime()) {
                    setExerciseBtnStatus("活动可签到", true);
                } else {
                    setExerciseBtnStatus("活动已结束", false);
                }

            }
            //已签到
            else if (exerciseDetail.getUserstate().equals(USERS_TATE_SIGN_UP_GONE)) {
                // Already signed in: the button is disabled in both cases; only the label differs.
                if (sys_Date.getTime() < start_Date.getTime()) {
                    setExerciseBtnStatus("活动已签到", false);
                } else {
                    setExerciseBtnStatus("活动已结束", false);
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置是否可点击报名按钮
     * @param text
     * @param isEnabled
     */
    private void setExerciseBtnStatus(String text, boolean isEnabled) {
        exerciseDetailBtn.setEnabled(isEnabled);
        exerciseDetailBtn.setBackgroundResource(isEnabled ? R.drawable.shape_submit_btn:R.drawable.shape_submit_gray_btn);
        tvExerciseBtn.setText(text);
    }

    @Override
    public PExerciseDetailAct newP() {
        return new PExerciseDetailAct();
    }

    @Override
    public int getLayoutId() {
        return R.layout.exercise_detail_activity;
    }

    /**
     * Each launch makes a fresh static bundle and sends it as the intent extras.
     */
    public static void launch(Activity activity, int activity_id) {
        bundle = new Bundle();
        Router.newIntent(activity)
                .to(ExerciseDetailAct.class)
                .data(bundle)
                .putInt("activity_id", activity_id)
                .launch();
    }

    @OnClick({
            R.id.nav_back,
            R.id.exercise_bao_ming,
            R.id.tool_right_icon,
            R.id.participans_al,
            R.id.tv_mine_to_comment,
            R.id.tv_load_file,
            R.id.tv_load_file_emplyee
    })
    public void ExerciseDetailClick(View view) {
        switch (view.getId()) {
            case R.id.participans_al:
                //进入查看活动参与人界面
                if (exerciseDetail != null && exerciseDetail.getDetailsList() != null && exerciseDetail.getDetailsList().size() > 0) {
                    Router.newIntent(context)
                            .to(ParticipansAct.class)
                            .putInt("activity_id", exerciseDetail.getActivity_id())
                            .launch();
                } else {
                    getvDelegate().toastShort("该活动还没有任何人报名");
                }
                break;
            case R.id.tool_right_icon:
                // With no detail loaded, the share falls back to the bare prefix as title, an
                // empty text, the last photoPath and a link to Api.API_IP alone.
                String title = "活动:";
                String conetent = "";

                if (exerciseDetail != null) {
                    title += exerciseDetail.getActivity_title();
                }
                if (exerciseDetail != null) {
                    conetent = exerciseDetail.getActivity_desc();
                }
                String routename = "";
                if (exerciseDetail != null) {
                    routename = "breadtree/mobile/breadtreeShare?shareType=" + ShareType.ACTIVITY + "&primaryKeyId=" + exerciseDetail.getActivity_id();
                }
                if (exerciseDetail != null && exerciseDetail.getActivity_img() != null) {
                    photoPath = Api.API_IP +
                            exerciseDetail.getActivity_img().replace("\\", "/");
                }

                ShareUtil.showShare(context, null, true,
                        title, conetent, photoPath, Api.API_IP + routename);

                break;
            case R.id.nav_back:
                finish();
                break;
            case R.id.tv_mine_to_comment:
                if (exerciseDetail != null) {
                    Intent intent = new Intent(context, CommentAct.class);
                    intent.putExtra("activity_id", exerciseDetail.getActivity_id());
                    // The reply comes back in onActivityResult under COMMENT_REQUEST_CODE.
                    startActivityForResult(intent, COMMENT_REQUEST_CODE);
                }
                break;
            case R.id.exercise_bao_ming:
                // Only the two enabled labels trigger an action. Other labels do nothing even if
                // the view is somehow clickable.
                String btn_status = tvExerciseBtn.getText().toString();
                //报名
                if (btn_status.equals("活动可报名")) {
                    exerciseSignUp();
                }
                //签到
                else if (btn_status.equals("活动可签到")) {

                    if (exerciseDetail == null) {
                        getvDelegate().toastShort("请刷新数据");
                        return;
                    }

                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String sysTimer = TimeUtil.getStringDate();
                    String sign_time = exerciseDetail.getSign_time();
                    // sign_time is a number of hours, 2 when missing; "2" gives 3600 × 1000 × 2 =
                    // 7,200,000 ms.
                    Long SignTimeL = 3600L * 1000 * Long.parseLong(sign_time == null ? "2" : sign_time);
                    try {
                        Date start_time = dateFormat.parse(exerciseDetail.getStarttime());//活动开始时间
                        Date system_time = dateFormat.parse(sysTimer);//系统当前时间
                        // Sign-in is refused while now plus the window is still before the start.
                        // With a 2-hour window and a 14:00 start, 11:30 gives 13:30 and is
                        // refused, while 12:00 gives exactly 14:00 and goes on.
                        long newStartTimer = system_time.getTime() + SignTimeL;
                        if (newStartTimer < start_time.getTime()) {
                            sign_time = exerciseDetail.getSign_time() == null ? "2" : exerciseDetail.getSign_time();
                            getvDelegate().toastShort("活动开始前" + sign_time + "小时后才能签到");
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    exerciseSignIn();
                }
                break;
            case R.id.tv_load_file:
                if (StringUtil.isNotEmpty(activityPlanUrl, true)) {
                    // The relative plan path is joined to Api.API_IP and handed to openBrowser;
                    // the employee link below works the same way.
                    String url= Api.API_IP + activityPlanUrl;

                    openBrowser(context,url);
                }
                break;
            case R.id.tv_load_file_emplyee:
                if (StringUtil.isNotEmpty(activityPlanEmployeeUrl, true)) {
                    String urls= Api.API_IP + activityPlanEmployeeUrl;
                    openBrowser(context,urls);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply from the comment screen reloads comment page 1, which replaces
        // the list rather than appending.
        switch (requestCode) {
            case COMMENT_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    getP().loadDatelComment(activity_id, 1);
                }
                break;
        }
    }

    /**
     * 活动签到
     */
    private void exerciseSignIn() {

        // A zero latitude or longitude, the default when nothing was saved, blocks sign-in. Note
        // that the presenter takes longitude before latitude.
        if (latLng.latitude != 0 && latLng.longitude != 0) {
            getP().loadDataSignIn(activity_id, employee_id, String.valueOf(latLng.longitude), String.valueOf(latLng.latitude), address);
            Log.e(THIS_FILE, "---------" + latLng.latitude + "....." + latLng.longitude);
        } else {
            getvDelegate().toastShort("获取地址失败");
        }
    }

    /**
     * On success the button is locked with the signed-in label; otherwise the server message
     * appears in the progress HUD.
     */
    public void showDataSignIn(ResponseResult responseResult) {
        if (responseResult.getResultCode().equals("SUCCESS")) {
            setExerciseBtnStatus("活动已签到", false);
        } else {
            svProgressHUD.showSuccessWithStatus(responseResult.getMessage());
        }
    }

    public void showErrorSignIn(NetError e) {
        svProgressHUD.showErrorWithStatus("网络数据请求超时");
    }

    /**
     * 活动报名
     */
    private void exerciseSignUp() {
        getP().loadDataSignUp(activity_id, employee_id);
    }

    public void showErrorSignUp(NetError e) {
        svProgressHUD.showErrorWithStatus("网络数据请求超时");
    }

    /**
     * After a successful sign-up the button switches to the enabled sign-in label, so the next
     * click takes the sign-in branch with its time-window check.
     */
    public void showDataSignUp(ResponseResult responseResult) {
        if (responseResult.getResultCode().equals("SUCCESS")) {
            getvDelegate().toastShort(responseResult.getMessage());
            setExerciseBtnStatus("活动可签到", true);
        } else {
            getvDelegate().toastShort(responseResult.getMessage());
        }
    }

    /**
     * The first call creates the adapter; every later call also calls notifyDataSetChanged before
     * returning it, including the calls in showCommentData.
     */
    public ExerciseDetailAdapter getAdapter() {
        if (exerciseDetailAdapter == null) {
            exerciseDetailAdapter = new ExerciseDetailAdapter(recyclerView, context);
        } else {
            exerciseDetailAdapter.notifyDataSetChanged();
        }
        return exerciseDetailAdapter;
    }

    /**
     * 活动评论
     *
     * @param data
     * @param page
     */
    public void showCommentData(CommentResult data, int page) {
        // Pages are assumed to hold 10 comments: count 23 gives 23 % 10 = 3 and 23 / 10 = 2, so 3
        // pages, while count 20 gives exactly 2. A count of 0 keeps the previous pageNum.
        if (data.getResultCode().equals("SUCCESS")) {
            CommentResult.CommentExercise result = data.getCommentExercise();
            int count = result.getCount();
            List<Comment> comments = result.getResult();
            if (comments.size() > 0) {
                getvDelegate().visible(true, recyclerView);
                if (count > 0) {
                    int i = count % 10;
                    int j = count / 10;
                    pageNum = (i == 0) ? j : j + 1;
                }
                // Page 1 replaces the list, so a refresh or a new comment does not duplicate rows;
                // later pages append.
                if (page > 1) {
                    getAdapter().addMoreData(comments);
                } else {
                    getAdapter().setData(comments);
                }
                recyclerView.setPage(page, pageNum);

                if (getAdapter().getItemCount() < 1) {
                    return;
                }
            } else {
                // An empty page leaves the current list and its visibility as they were.
                getvDelegate().toastShort("暂无评论内容");
            }

        } else {
            svProgressHUD.showErrorWithStatus("获取评论数出错");
        }
    }

    public void showCommentError(NetError e) {
        svProgressHUD.showErrorWithStatus("请求数据超时");
    }

    private void setGridView(ArrayList<GridItem> mGridData) {
        int size = mGridData.size();

        //获得屏幕密度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;

        // Each item gets 64 dp of total width for a 60 dp column plus spacing. At density 2 with 5
        // items, the grid is 640 px wide and each column is 120 px; with no items the width and
        // column count are 0.
        int allWidth = (int) (64 * size * density);
        int itemWidth = (int) (60 * density);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(allWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        mGridView.setLayoutParams(params); // 设置GirdView布局参数,横向布局的关键
        mGridView.setColumnWidth(itemWidth); // 设置列表项宽
        // Spacing is in pixels, not dp; one row with a column per item makes the grid scroll
        // sideways.
        mGridView.setHorizontalSpacing(10); // 设置列表项水平间距
        mGridView.setStretchMode(GridView.NO_STRETCH);
        mGridView.setNumColumns(size); // 设置列数量=列表集合数

        // Rebuilt with the current list on every load.
        gridViewAdapter = null;
        mGridView.setAdapter(getGridViewAdapter(mGridData));
    }

    //打开浏览器
    public void openBrowser(Context context, String url) {
        // Uses ACTION_VIEW for the URL and checks that some app can handle it. If one can, a
        // chooser is shown; if none can, a toast is shown instead and nothing starts.
        Intent webIntent = new Intent();
        webIntent.setAction("android.intent.action.VIEW");
        Uri uri = Uri.parse(url);
        webIntent.setData(uri);
        if (webIntent.resolveActivity(context.getPackageManager()) != null) {
            ComponentName cn = webIntent.resolveActivity(context.getPackageManager());
            Log.d("test", "componentName = "+cn .getClassName());
            context.startActivity(Intent.createChooser(webIntent,"请选择浏览器"));
        }else {
            Toast.makeText(context.getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT).show();
        }
    }
}
