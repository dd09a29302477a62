/*
 * Shows the detail of one event and lets the user share it, open its attachments, see
 * participants, comment, sign up and sign in. initData reads the event id from the launch bundle
 * and the employee id from SharedPref, then asks the presenter for the detail and the first
 * comment page. The presenter answers through showData, showCommentData, showDataSignUp,
 * showDataSignIn and their error methods. timeCompare turns userstate and the current time into
 * the action button's label and enabled state, and the click handler later dispatches on that
 * label. A Handler closes the wait dialog (what 2) and stops the swipe spinner (what 1) on the
 * main thread.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import cn.droidlover.xdroidmvp.cache.SharedPref;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

public class ExerciseDetailAct extends XActivity<PExerciseDetailAct> implements BGANinePhotoLayout.Delegate {
    private static final String THIS_FILE = "ExerciseDetailAct";

    @BindView(R.id.lt_main_title)
    TextView main_title;
    @BindView(R.id.autoScrollView)
    NestedScrollView autoScrollView;
    @BindView(R.id.nav_back)
    ImageView nav_back_iocn;
    @BindView(R.id.img_bg)
    FullImageView img_icon;
    @BindView(R.id.tv_exercise_address)
    TextView tvExerciseAddress;
    @BindView(R.id.exercise_start_time)
    TextView exerciseStartTime;
    @BindView(R.id.exercise_end_time)
    TextView exerciseEndTime;
    @BindView(R.id.tv_exercise_start_time)
    TextView tvExerciseStartTime;
    @BindView(R.id.tv_exercise_persons)
    TextView tvExercisePersons;
    @BindView(R.id.tv_exercise_upTo)
    TextView tvExerciseUpTo;
    @BindView(R.id.exercise_bao_ming)
    AutoRelativeLayout exerciseDetailBtn;
    @BindView(R.id.tv_exercise_btn)
    TextView tvExerciseBtn;
    @BindView(R.id.ic_line)
    ImageView translucent_icon;
    @BindView(R.id.tv_load_file)
    TextView mFileLoadTextView;
    @BindView(R.id.tv_load_file_emplyee)
    TextView mEmployeeFileLoadTextView;
    @BindView(R.id.all_exercise_file)
    AutoLinearLayout mFileLoadLlayout;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.exercise_desc)
    TextView exerciseDesc;
    @BindView(R.id.tv_participate_exercise)
    TextView participate_exercise;
    @BindView(R.id.name_content)
    TextView nameContent;
    @BindView(R.id.mobile_content)
    TextView mobileContent;
    @BindView(R.id.exercise_title)
    TextView exerciseTitle;
    @BindView(R.id.img_gridView_icon)
    CustomGridView mGridView;
    @BindView(R.id.tool_right_icon)
    ImageView mShareIcon;
    /**
     * Static, so it outlives any single instance. launch assigns a new Bundle before routing;
     * initData falls back to the intent extras only when this is still null.
     */
    private static Bundle bundle;
    private int activity_id;
    /**
     * Userstate codes compared with ExerciseDetailBean.getUserstate() in setExerciseDetailData and
     * timeCompare. Each code selects one branch of the button logic, and any other value leaves
     * the button unchanged.
     */
    private String USERS_TATE_SIGN_UP = "0";
    private String USERS_TATE_SIGN_IN = "1";
    private String USERS_TATE_SIGN_UP_GONE = "2";
    private String address;
    /**
     * CommentAct is started with this code, and onActivityResult reloads the comments only when
     * this code comes back together with RESULT_OK.
     */
    private static final int COMMENT_REQUEST_CODE = 0x0065;
    private ExerciseDetailBean exerciseDetail;
    /**
     * These two labels also act as state. The click handler compares the button text with them, so
     * any status text meant to trigger sign-in or sign-up must equal these constants exactly.
     */
    private static final String EXERCISE_SIGN_IN = "活动可签到";
    private static final String EXERCISE_SIGN_UP = "活动可报名";
    private ExerciseDetailAdapter exerciseDetailAdapter;
    /**
     * Self reference handed to the ExerciseDetailAdapter constructor. It is set in initData before
     * initAdapter, which is the first place getAdapter runs.
     */
    private ExerciseDetailAct exerciseDetailAct;
    private int employee_id;
    /**
     * Built by getLatLng from SharedPref. A zero latitude or longitude makes exerciseSignIn refuse
     * to send a request.
     */
    private LatLng latLng;
    private SVProgressHUD svProgressHUD;
    private GridViewAdapter gridViewAdapter;
    private ArrayList<GridItem> mGridData;
    private Dialog mDialog;
    private BGANinePhotoLayout mCurrentClickNpl;
    private EmployeeExerciseBean employeeExercise;
    private String activityPlanUrl;
    private String activityPlanEmployeeUrl;

    /**
     * Total number of comment pages, recomputed in showCommentData from the server count and
     * passed to recyclerView.setPage.
     */
    private int pageNum;
    private List<String> participantsUserName = new ArrayList<>();
    private List<String> participantsIcon = new ArrayList<>();
    /**
     * Keeps the last built image URL between share clicks and stays empty until an event with an
     * image has been shared.
     */
    private String photoPath = "";


    @Override
    public void initData(Bundle savedInstanceState) {
        main_title.setText("活动详情");

        getvDelegate().visible(true, nav_back_iocn);
        getvDelegate().visible(true, mShareIcon);
        // Heads-up display used for the sign-in, sign-up and comment results and errors, apart
        // from the wait dialog.
        svProgressHUD = new SVProgressHUD(context);
        exerciseDetailAct = this;
        // bundle is the static one created in launch, or the intent extras when the static one is
        // gone. A missing id reads as -1.
        if (bundle == null) {
            bundle = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        }
        // A missing id becomes -1, and that value is still sent to the presenter below.
        activity_id = bundle.getInt("activity_id", -1);
        // Employee id comes from app preferences, not from the launch data, and defaults to -1.
        employee_id = SharedPref.getInstance(context).getInt("employee_id", -1);
        // getSerializable returns null when no "model" entry exists, and the cast of null passes.
        employeeExercise = (EmployeeExerciseBean) bundle.getSerializable("model");
        // Location is read once here, so sign-in later uses whatever coordinates were stored at
        // screen start.
        getLatLng();
        initAdapter();
        // Both requests are issued whether or not the network check below passes. The wait dialog
        // is shown only when connected, and showData (via message 2) or showError closes it.
        getP().loadDataExerciseDetail(activity_id, employee_id);
        getP().loadDatelComment(activity_id, 1);
        if (NetWorkUtils.isNetworkConnected(context)) {
            mDialog = DialogThridUtils.showWaitDialog(context, "正在获取数据...", false, false);

        } else {
            getvDelegate().toastShort("无网络连接，请检查");
        }

    }

    /**
     * Sets the layout manager before the adapter. onLoadMore passes XRecyclerView's page number
     * straight to the presenter, and showCommentData later calls setPage so the list knows the
     * last page.
     */
    private void initAdapter() {
        setLayoutManager(recyclerView);
        recyclerView.setAdapter(getAdapter());

        //解决recyclerview和SwipeRefreshLayout冲突
        SolveSwipeRefreshClash.solveSwipeRefreshClash(recyclerView, swipeRefreshLayout);

        //刷新监听事件
        recyclerView.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore(int page) {
                getP().loadDatelComment(activity_id, page);
            }
        });
        //SwipeRefresh刷新数据
        swipeRefresh();
        //显示默认正在加载
        recyclerView.useDefLoadMoreView();
    }

    /**
     * On a pull, a background thread waits 3 seconds, reissues comment page 1 and the detail
     * request, then posts message 1. The handler stops the spinner on the main thread right after
     * the requests are issued, not when their answers arrive.
     */
    private void swipeRefresh() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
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
     * Coordinates are stored as the raw long bits of a double, and Double.longBitsToDouble
     * reverses that. The default 0 decodes to 0.0, which exerciseSignIn treats as no location.
     */
    private void getLatLng() {

        double latitude = Double.longBitsToDouble(SharedPref.getInstance(context).getLong("latitude", 0));
        double longitude = Double.longBitsToDouble(SharedPref.getInstance(context).getLong("longitude", 0));
        address = SharedPref.getInstance(context).getString("address", "");
        latLng = new LatLng(latitude, longitude);
        Log.i("test", "latLng=====" + latLng.latitude + "____" + latLng.longitude);
    }

    @Override
    public int getLayoutId() {
        return R.layout.exercise_detail_activity;
    }

    @Override
    public PExerciseDetailAct newP() {
        return new PExerciseDetailAct();
    }

    /**
     * Closes the wait dialog opened in initData and shows a timeout toast. The swipe spinner is
     * not touched here.
     */
    public void showError(NetError error) {
        DialogThridUtils.closeDialog(mDialog);
        getvDelegate().toastShort("网络数据请求超时");
    }


    /**
     * Handles the detail answer. Only resultCode "SUCCESS" fills the screen, and both branches
     * post message 2 so the wait dialog closes either way.
     */
    public void showData(ExerciseDetailResult exerciseDetailResult) {
        if (exerciseDetailResult.getResultCode().equals("SUCCESS")) {
            exerciseDetail = exerciseDetailResult.getResult();
            if (exerciseDetail != null) {
                setExerciseDetailData();
                // A fresh participant list is built on each answer. When getDetailsList() is null,
                // the count text is left as it was and the grid is sized for zero items.
                mGridData = new ArrayList<>();
                List<Details> dailies = exerciseDetail.getDetailsList();
                if (dailies != null) {

                    participate_exercise.setText(String.valueOf(dailies.size()));

                    // Each Details entry adds one grid cell filled from its ActivityEmployee:
                    // picture, name and mobile number.
                    for (Details dailie : dailies) {
                        GridItem gridItem = new GridItem();
                        gridItem.setImage(dailie.getActivityEmployee().getEmployee_pic());
                        gridItem.setTitle(dailie.getActivityEmployee().getEmployee_name());
                        gridItem.setPhone(dailie.getActivityEmployee().getMobile());
                        mGridData.add(gridItem);
                    }

                }
                setGridView(mGridData);

                activityPlanUrl = exerciseDetail.getActivityPlanUrl();
                activityPlanEmployeeUrl = exerciseDetail.getActivityPlanEmployeeUrl();

                // The attachment block is hidden only when both URLs are empty. Otherwise each
                // link is shown only when its own URL is present.
                if (TextUtils.isEmpty(activityPlanEmployeeUrl) && TextUtils.isEmpty(activityPlanUrl)) {
                    getvDelegate().gone(true, mFileLoadLlayout);
                } else {
                    getvDelegate().visible(true, mFileLoadLlayout);


                    setVisible(TextUtils.isEmpty(activityPlanEmployeeUrl), mEmployeeFileLoadTextView);
                    setVisible(TextUtils.isEmpty(activityPlanUrl), mFileLoadTextView);
                }
            }
            handler.sendEmptyMessage(2);

        } else {
            getvDelegate().toastShort(exerciseDetailResult.getMessage());
            handler.sendEmptyMessage(2);
        }
    }

    /**
     * The flag works against its name: true sets GONE and false sets VISIBLE. Callers pass
     * TextUtils.isEmpty(url), so a link appears only when it has a URL. A null view is ignored.
     */
    private void setVisible(boolean isVisible, View view) {
        if (view != null) {
            view.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        }
    }


    /**
     * Creates the adapter only on the first call. Later calls return that same adapter whatever
     * list they are given.
     */
    public GridViewAdapter getGridViewAdapter(ArrayList<GridItem> mGridData) {
        if (gridViewAdapter == null) {
            gridViewAdapter = new GridViewAdapter(context, R.layout.exercise_grid_item, mGridData);
        }
        return gridViewAdapter;
    }


    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * messages posted from the refresh thread run on the main thread. what 1 stops the swipe
     * spinner, and what 2 closes the wait dialog.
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
                    DialogThridUtils.closeDialog(mDialog);
                    break;
            }
        }
    };


    /**
     * Fills the text views from exerciseDetail, which must be non-null. Creator name and mobile
     * change only when a creator is present.
     */
    private void setExerciseDetailData() {

        tvExerciseAddress.setText(exerciseDetail.getActivity_address());
        exerciseStartTime.setText(exerciseDetail.getStarttime());
        tvExerciseStartTime.setText(exerciseDetail.getSignup_starttime());
        exerciseEndTime.setText(exerciseDetail.getEndtime());
        tvExercisePersons.setText(exerciseDetail.getExpeople());
        tvExerciseUpTo.setText(exerciseDetail.getSignup_endtime());
        exerciseDesc.setText(exerciseDetail.getActivity_desc());
        if (exerciseDetail.getCreateActivityEmployee() != null) {
            nameContent.setText(exerciseDetail.getCreateActivityEmployee().getEmployee_name());
            mobileContent.setText(exerciseDetail.getCreateActivityEmployee().getMobile());
        }
        exerciseTitle.setText(exerciseDetail.getActivity_title());

        setExerciseBg();
        // This preset label survives only when timeCompare hits a ParseException, because every
        // parsed path for userstate "1" sets the label again.
        if (exerciseDetail.getUserstate().equals(USERS_TATE_SIGN_IN)) {
            tvExerciseBtn.setText(EXERCISE_SIGN_IN);
        }
        timeCompare(exerciseDetail.getSignup_starttime(), exerciseDetail.getSignup_endtime(), exerciseDetail.getEndtime(), exerciseDetail.getStarttime(), exerciseDetail.getSign_time());
    }


    /**
     * Backslashes in the stored path become slashes and the path is prefixed with Api.API_IP. An
     * empty path leaves the current image. Glide shows R.drawable.img while loading and on error.
     */
    private void setExerciseBg() {
        String activity_img = exerciseDetail.getActivity_img();
        if (!TextUtils.isEmpty(activity_img)) {
            activity_img = activity_img.replace("\\", "/");
            String imageUrl = Api.API_IP + activity_img;
            Glide.with(context).load(imageUrl)
                    .error(R.drawable.img)
                    .placeholder(R.drawable.img)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(img_icon);
        }
    }

    /**
     * All times are parsed as "yyyy-MM-dd HH:mm:ss". Any ParseException skips the whole decision,
     * so the button keeps its earlier label and state.
     */
    private void timeCompare(String signup_starttime, String signup_endtime, String endtime, String starttime, String signTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timeNow = TimeUtil.getStringDate();
        // Only the date part of endtime is kept, and 23:59:59 is appended so the event counts as
        // running through its whole last day. For example, "D 14:00:00" becomes "D 23:59:59".
        String endTime = endtime.split(" ")[0] + " 23:59:59";
        try {
            Date currentDate = formatter.parse(timeNow);
            Date signupStarttime = formatter.parse(signup_starttime);
            Date end_time = formatter.parse(endTime);
            Date signupEndtime = formatter.parse(signup_endtime);
            Date start_time = formatter.parse(starttime);

            // For the "not signed up" code, the order is: before sign-up opens, inside the sign-up
            // window (both ends inclusive), after sign-up closes but by the end of the last day,
            // and otherwise ended.
            if (exerciseDetail.getUserstate().equals(USERS_TATE_SIGN_UP)) {
                if (currentDate.getTime() < signupStarttime.getTime()) {
                    setExerciseBtnStatus("报名未开始", false);
                } else if (currentDate.getTime() >= signupStarttime.getTime() && currentDate.getTime() <= signupEndtime.getTime()) {
                    // The event counts as full only when the stored "a_details" int is set and its
                    // string form equals getExpeople(). For example, expeople "30" and a_details
                    // 30 disable sign-up.
                    int a_details = SharedPref.getInstance(context).getInt("a_details", -1);
                    if (exerciseDetail.getExpeople().equals(String.valueOf(a_details)) && a_details != -1) {
                        setExerciseBtnStatus("报名人数已满", false);
                    } else {
                        setExerciseBtnStatus("活动可报名", true);
                    }
                } else if (currentDate.getTime() > signupEndtime.getTime() && currentDate.getTime() <= end_time.getTime()) {
                    setExerciseBtnStatus("活动报名已截止", false);
                } else {
                    setExerciseBtnStatus("活动已结束", false);
                }
            } else if (exerciseDetail.getUserstate().equals(USERS_TATE_SIGN_IN)) {
                if (currentDate.getTime() < end_time.getTime()) {
                    setExerciseBtnStatus("活动可签到", true);
                } else {
                    setExerciseBtnStatus("活动已结束", false);
                }
            } else if (exerciseDetail.getUserstate().equals(USERS_TATE_SIGN_UP_GONE)) {
                if (currentDate.getTime() < end_time.getTime()) {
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
     * Enabling also swaps the background drawable. The text set here is what ExerciseDetailClick
     * later reads to choose between sign-up and sign-in.
     */
    private void setExerciseBtnStatus(String status, boolean enabled) {
        exerciseDetailBtn.setEnabled(enabled);
        exerciseDetailBtn.setBackgroundResource(enabled ? R.drawable.shape_submit_btn : R.drawable.shape_submit_gray_btn);
        tvExerciseBtn.setText(status);
    }


    /**
     * Assigns a new Bundle to the static field, then starts this activity through Router with
     * activity_id as an int.
     */
    public static void launch(Activity activity, int activity_id) {
        bundle = new Bundle();
        Router.newIntent(activity)
                .to(ExerciseDetailAct.class)
                .data(bundle)
                .putInt("activity_id", activity_id)
                .launch();
    }

    /**
     * Single click handler for all bound views, dispatched on the view id.
     */
    @OnClick({2131690330, 2131690334, 2131690332, 2131690249, 2131690326, 2131690261, 2131690319, 2131690320})
    public void ExerciseDetailClick(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.tool_right_icon:
                // Before the detail loads, the share uses just the title prefix, an empty
                // description and an empty path. The share page path carries ShareType.ACTIVITY
                // and the event id as query parameters and is appended to Api.API_IP.
                String title, content, webUrl;
                title = exerciseDetail == null ? "活动:" : "活动:" + exerciseDetail.getActivity_title();
                content = exerciseDetail == null ? "" : exerciseDetail.getActivity_desc();
                webUrl = exerciseDetail == null ? ""
                        : "breadtree/mobile/breadtreeShare?shareType="
                        + ShareType.ACTIVITY
                        + "&primaryKeyId="
                        + exerciseDetail.getActivity_id();
                if (exerciseDetail != null && exerciseDetail.getActivity_img() != null) {
                    photoPath = Api.API_IP + exerciseDetail.getActivity_img().replace("\\", "/");
                }
                ShareUtil.showShare(context, null, true, title, content,
                        photoPath, Api.API_IP + webUrl);

                break;
            //加载附件
            case R.id.tv_load_file:
                // Opens the attachment through openBrowser only when the stored URL passes
                // StringUtil.isNotEmpty; otherwise the click does nothing.
                if (StringUtil.isNotEmpty(activityPlanUrl, true)) {
                    String mPlanUrl = Api.API_IP + activityPlanUrl;

                    openBrowser(context, mPlanUrl);
                }
                break;
            //加载附件
            case R.id.tv_load_file_emplyee:
                if (StringUtil.isNotEmpty(activityPlanEmployeeUrl, true)) {
                    String mPlanEmployeeUrl = Api.API_IP + activityPlanEmployeeUrl;
                    openBrowser(context, mPlanEmployeeUrl);
                }
                break;
            case R.id.participans_al:
                // Opens the participant list only when the loaded detail has at least one entry.
                // It passes the id from the detail rather than the launch id.
                if (exerciseDetail != null && exerciseDetail.getDetailsList() != null && exerciseDetail.getDetailsList().size() > 0) {
                    Router.newIntent(context)
                            .to(ParticipansAct.class)
                            .putInt("activity_id", exerciseDetail.getActivity_id())
                            .launch();
                } else {
                    getvDelegate().toastShort("该活动还没有任何人报名");
                }
                break;
            case R.id.tv_mine_to_comment:
                if (exerciseDetail != null) {
                    Intent intent = new Intent(context, CommentAct.class);
                    intent.putExtra("activity_id", exerciseDetail.getActivity_id());
                    // Started for a result so that onActivityResult can reload comment page 1
                    // after a comment is posted.
                    startActivityForResult(intent, COMMENT_REQUEST_CODE);
                }
                break;
            case R.id.exercise_bao_ming:
                // The current button label decides the action. Only the two constants trigger a
                // request, and any other text falls through without effect.
                String tv_btn = tvExerciseBtn.getText().toString();
                if (tv_btn.equals(EXERCISE_SIGN_UP)) {
                    exerciseSignUp();
                } else if (tv_btn.equals(EXERCISE_SIGN_IN)) {
                    if (exerciseDetail == null) {
                        getvDelegate().toastShort("请刷新数据");
                        return;
                    }
                    SimpleDateFormat formatter = new SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss");
                    String timeNow = TimeUtil.getStringDate();
                    // sign_time counts hours, and null is treated as "2". For example, 2 gives
                    // 2×60×60×1000 = 7,200,000 ms. With a 10:00 start, a click at 07:30 gives
                    // 09:30, which is earlier than the start, so it is refused. A click at 08:30
                    // gives 10:30 and goes through.
                    String s = exerciseDetail.getSign_time() == null ? "2" : exerciseDetail.getSign_time();
                    Long signTimeLong = Long.parseLong(s) * 60 * 60 * 1000;
                    try {
                        Date start_time = formatter.parse(exerciseDetail.getStarttime());
                        Date currentDate = formatter.parse(timeNow);
                        if (currentDate.getTime() + signTimeLong < start_time.getTime()) {

                            getvDelegate().toastShort("活动开始前" + s + "小时后才能签到");
                            // Leaves the switch, so exerciseSignIn is skipped. A ParseException
                            // instead falls through to the sign-in.
                            break;
                        }

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    exerciseSignIn();
                }
                break;
        }
    }

    /**
     * 评论的回调接口
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the comment list is reloaded here; the detail and the button state are not
        // requested again.
        if (requestCode == COMMENT_REQUEST_CODE && resultCode == RESULT_OK) {// 发表评论
            // 刷新
            getP().loadDatelComment(activity_id, 1);
        }
    }

    private void exerciseSignIn() {
        // Both coordinates must be non-zero. The presenter receives longitude before latitude,
        // both as strings, plus the stored address.
        if (latLng.latitude != 0 && latLng.longitude != 0) {
            getP().loadDataSignIn(activity_id, employee_id, String.valueOf(latLng.longitude), String.valueOf(latLng.latitude), address);
            Log.e(THIS_FILE, "---------" + latLng.latitude + "....." + latLng.longitude);
        } else {
            getvDelegate().toastShort("获取地址失败");
        }
    }

    public void showDataSignIn(ResponseResult signInResult) {
        // On success the button is disabled with the signed-in label, without reloading the
        // detail. Otherwise the server message is shown in the HUD.
        if (signInResult.getResultCode().equals("SUCCESS")) {
            setExerciseBtnStatus("活动已签到", false);
        } else {
            svProgressHUD.showSuccessWithStatus(signInResult.getMessage());
        }
    }

    public void showErrorSignIn(NetError error) {
        svProgressHUD.showErrorWithStatus("网络数据请求超时");
    }


    private void exerciseSignUp() {
        getP().loadDataSignUp(activity_id, employee_id);
    }

    public void showErrorSignUp(NetError error) {
        svProgressHUD.showErrorWithStatus("网络数据请求超时");
    }

    /**
     * On success the label switches to the sign-in constant and the button is enabled, so the next
     * click goes straight to the sign-in branch.
     */
    public void showDataSignUp(ResponseResult responseResult) {
        if (responseResult.getResultCode().equals("SUCCESS")) {
            getvDelegate().toastShort(responseResult.getMessage());
            setExerciseBtnStatus("活动可签到", true);
        } else if (responseResult != null) {
            getvDelegate().toastShort(responseResult.getMessage());
        }
    }

    /**
     * Creates the adapter on the first call. Every later call also runs notifyDataSetChanged
     * before returning, including each call inside showCommentData.
     */
    public ExerciseDetailAdapter getAdapter() {
        if (exerciseDetailAdapter == null) {
            exerciseDetailAdapter = new ExerciseDetailAdapter(recyclerView, exerciseDetailAct);

        } else {
            exerciseDetailAdapter.notifyDataSetChanged();
        }
        return exerciseDetailAdapter;
    }


    /**
     * Handles one comment page. An empty page only shows a toast and leaves the list and paging
     * untouched.
     */
    public void showCommentData(CommentResult comment, int page) {
        if (comment.getResultCode().equals("SUCCESS")) {

            CommentResult.CommentExercise commentExercise = comment.getCommentExercise();
            int count = commentExercise.getCount();
            List<Comment> comments = commentExercise.getResult();
            if (comments.size() > 0) {
                getvDelegate().visible(true, recyclerView);
                if (count > 0) {
                    // Ceiling of count / 10, counting ten comments per page. For example, a count
                    // of 23 gives 2 + 1 = 3 pages and a count of 20 gives 2. A count of 0 keeps
                    // the previous pageNum.
                    pageNum = count % 10 == 0 ? (count / 10) : (count / 10 + 1);
                }

                // A page above 1 appends to the list, while page 1 replaces it; this covers the
                // refresh and comment-posted reloads.
                if (page > 1) {
                    getAdapter().addMoreData(comments);
                } else {
                    getAdapter().setData(comments);
                }
                recyclerView.setPage(page, pageNum);
                if (getAdapter().getItemCount() < 1) {
                }
            } else {
                getvDelegate().toastShort("暂无评论内容");
            }
        } else {
            svProgressHUD.showErrorWithStatus("获取评论数出错");
        }
    }

    public void showCommentError(NetError error) {
        svProgressHUD.showErrorWithStatus("请求数据超时");
    }

    /**
     * Lays the participants out in a single row with one column per person. Width is size × (60 +
     * 4) dp converted with the screen density. For example, 5 people at density 2.0 give 640 px
     * overall and 120 px columns. The spacing of 10 is in raw pixels.
     */
    private void setGridView(ArrayList<GridItem> mGridData) {
        int size = mGridData.size();
        int length = 60;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        int gridviewWidth = (int) (size * (length + 4) * density);
        int itemWidth = (int) (length * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                gridviewWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        mGridView.setLayoutParams(params);
        mGridView.setColumnWidth(itemWidth);
        mGridView.setHorizontalSpacing(10); // 间距
        mGridView.setStretchMode(GridView.NO_STRETCH);
        mGridView.setNumColumns(size);
        mGridView.setAdapter(getGridViewAdapter(mGridData));
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // Remembers which photo layout was tapped so that choicePhotoWrapper can read its items
        // after the permission answer arrives.
        mCurrentClickNpl = ninePhotoLayout;
        choicePhotoWrapper();
    }

    private void choicePhotoWrapper() {
        if (mCurrentClickNpl != null) {
            final File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
            // Asks for WRITE_EXTERNAL_STORAGE first. Previews open only when it is granted, using
            // the download folder under external storage.
            getRxPermissions().request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean granted) {
                    if (granted) {
                        // One item previews the clicked photo. More than one previews the whole
                        // list starting at the clicked position. Zero items open nothing.
                        if (mCurrentClickNpl.getItemCount() == 1) {
                            // 预览单张图片
                            startActivity(BGAPhotoPreviewActivity.newIntent(context, downloadDir, mCurrentClickNpl.getCurrentClickItem()));
                        } else if (mCurrentClickNpl.getItemCount() > 1) {
                            // 预览多张图片
                            startActivity(BGAPhotoPreviewActivity.newIntent(context, downloadDir, mCurrentClickNpl.getData(), mCurrentClickNpl.getCurrentClickItemPosition()));
                        }
                    } else {
                        getvDelegate().toastShort("您拒绝了「图片选择」所需要的相关权限!");
                    }
                }
            });
        }
    }

    /**
     * Builds an ACTION_VIEW intent for the URL and shows a chooser only when some installed
     * activity can handle it. Otherwise a toast is shown through the application context.
     */
    public void openBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            // 系统中存在可以处理该链接的activity
            ComponentName componentName = intent.resolveActivity(context.getPackageManager());
            // 打印Log   ComponentName到底是什么
            Log.d("test", "componentName = " + componentName.getClassName());
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            Toast.makeText(context.getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT).show();
        }
    }
}
