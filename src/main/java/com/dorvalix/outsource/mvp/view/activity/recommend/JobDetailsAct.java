/*
 * Shows one job position's details, read as JSON from the shared preference key
 * "positionDataJson", in one of two modes chosen by the launch extra "type". lunch puts that
 * extra; initData reads it, then initView parses the stored position and fills the text views. The
 * same stored position feeds the share action in onClickEvent. The submit button opens
 * JobRecommend, which reads the same preference key, so both screens show whichever position was
 * last stored there.
 */
package com.dorvalix.outsource.mvp.view.activity.recommend;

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
import cn.droidlover.xdroidmvp.router.Router;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.Position;
import com.dorvalix.outsource.mvp.model.ShareType;
import com.dorvalix.outsource.mvp.present.PJobDetailsAct;
import com.dorvalix.outsource.net.Api;
import com.dorvalix.outsource.util.GsonUtils;
import com.dorvalix.outsource.util.ShareUtil;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 员工----内推----职位详情
 */

public class JobDetailsAct extends XActivity<PJobDetailsAct> {
    private static final String THIS_FILE = "JobDetailsAct";
    /**
     * Mode flag from the "type" extra: 0, which is also the default when the extra is missing,
     * hides the bonus row, and any other value shows it.
     */
    private int type;
    @BindView(R.id.tv_bonus)
    TextView bonus;
    @BindView(R.id.tv_email)
    TextView email;
    @BindView(R.id.tv_company)
    TextView company;
    @BindView(R.id.pos_request)
    TextView posRequest;
    @BindView(R.id.pos_duty)
    TextView posDuty;
    @BindView(R.id.job_pos)
    TextView jobPos;
    @BindView(R.id.tv_workspace)
    TextView workspace;
    @BindView(R.id.nav_back)
    ImageView back;
    @BindView(R.id.lt_main_title)
    TextView title;
    @BindView(R.id.tool_right_icon)
    ImageView mShareIcon;
    @BindView(R.id.ll_neitui_bonus)
    AutoLinearLayout mNeiTuiBounsLinearLayout;
    @BindView(R.id.tv_submit)
    TextView mSumbitTextView;
    /**
     * Null when the stored JSON did not yield a Position; each use below checks for that.
     */
    private Position positionData;
    /**
     * Default that SharedPref returns when nothing is stored under the key; the null check in
     * initView covers whatever the parser makes of it.
     */
    private String DATA_FAIL = "获取数据失败";
    /**
     * Kept across clicks and overwritten only when the position has an icon, so it stays empty if
     * no icon was ever present.
     */
    private String photoPath = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_job_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText(R.string.job_detail);
        getvDelegate().visible(true, back);
        getvDelegate().visible(true, mShareIcon);
        type = getIntent().getIntExtra("type", 0);//区分是推荐职位类型还是内推佣金
        initView();
    }

    private void initView() {
        String positionDataJson = SharedPref.getInstance(context).getString("positionDataJson", DATA_FAIL);
        positionData = (Position) GsonUtils.parserJsonToArrayBean(positionDataJson, Position.class);
        Log.e(THIS_FILE, "---------" + new Gson().toJson(positionData));
        if (positionData != null) {
            // Mode 0 hides the bonus row and labels the button as a recommendation; otherwise the
            // reward is filled in and the button is labelled as an internal referral.
            if (type == 0) {
                mNeiTuiBounsLinearLayout.setVisibility(View.GONE);
                mSumbitTextView.setText("我要推荐");
            } else {
                mNeiTuiBounsLinearLayout.setVisibility(View.VISIBLE);
                bonus.setText(positionData.getReward());//推荐奖励
                mSumbitTextView.setText("我要内推");
            }
            jobPos.setText(positionData.getPosition_name());//职位名称
            posDuty.setText(positionData.getResponsibility());//责任、
            posRequest.setText(positionData.getRequirs());//要求
            company.setText(positionData.getRecruitment());//公司
            workspace.setText(positionData.getWorkplace());//工作地点
            email.setText(positionData.getEmail());//邮箱
        }
    }


    /**
     * Only the mode is passed; the position itself must already be stored under "positionDataJson"
     * before launching.
     */
    public static void lunch(Activity from, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        Router.newIntent(from).to(JobDetailsAct.class).data(bundle).launch();
    }


    @OnClick({R.id.nav_back, R.id.al_submit, R.id.tool_right_icon})
    public void onClickEvent(View view) {

        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.al_submit:
                JobRecommend.lunch(context);
                break;
            case R.id.tool_right_icon:
                // Without a position the share still opens, with the bare title prefix, an empty
                // message and a link that is just Api.API_IP.
                String title = positionData != null ? "职位推荐:" + positionData.getPosition_name() : "职位推荐:";
                String msg = positionData != null ? positionData.getRecruitment() : "";
                String path = "";
                if (positionData != null) {
                    int position_id = positionData.getPosition_id();
                    // Example: a position_id of 57 gives a path ending in "&primaryKeyId=57",
                    // which is appended to Api.API_IP below.
                    path = "breadtree/mobile/breadtreeShare?shareType=" + ShareType.POSITION + "&primaryKeyId=" + position_id;
                }
                if (positionData != null && positionData.getIcon() != null) {
                    // Backslashes become forward slashes, so img\a.png becomes img/a.png.
                    photoPath = positionData.getIcon().replace("\\", "/");
                }
                ShareUtil.showShare(context, null, true,
                        title, msg, photoPath,
                        Api.API_IP + path);
                break;
        }
    }


    @Override
    public PJobDetailsAct newP() {
        return null;
    }
}
