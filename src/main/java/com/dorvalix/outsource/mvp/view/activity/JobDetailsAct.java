/*
 * Shows the details of one job position, which are read from shared preferences rather than from
 * the intent, and offers a share action and a recommend action. lunch puts only a type into the
 * intent. initData reads that type, with 0 as the default, and initView parses the JSON cached
 * under positionDataJson into a Position and fills the text views. Clicks go to onClickEvent: the
 * submit area opens JobRecommend, back finishes the activity, and the share icon builds a title,
 * text, image path and link from positionData. newP returns null and this class never calls getP.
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

//type == 0 外推 否则是 内推

public class JobDetailsAct extends XActivity<PJobDetailsAct> {


    private static final String THIS_FILE = "JobDetailsAct";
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
    AutoLinearLayout  mNeiTuiBounsLinearLayout;
    @BindView(R.id.tv_submit)
    TextView mSumbitTextView;

    private Position positionData;
    /**
     * This string is the fallback given to getString when positionDataJson is absent, and it is
     * then parsed the same way as cached JSON.
     */
    private String DATA_FAIL = "获取数据失败";
    private int type;
    /**
     * Starts empty, so a share without an icon sends an empty image path. Once set, it keeps the
     * last icon path between shares.
     */
    private String photoPath ="";

    @OnClick({R.id.nav_back, R.id.al_submit,R.id.tool_right_icon})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.al_submit:
                JobRecommend.lunch(context);
                break;
            case R.id.nav_back:
                finish();
                break;
            case R.id.tool_right_icon:
                // With no position parsed, the title is "职位推荐:" alone, the content and url are
                // empty, and the shared link is just Api.API_IP.
                String title = positionData == null ? "职位推荐:" : "职位推荐:" + positionData.getPosition_name();
                String content = positionData == null ? "" : positionData.getRecruitment();
                // The link is Api.API_IP followed by this path, the ShareType.POSITION value and
                // the position id. For example, id 42 ends the link with "primaryKeyId=42".
                String start = "breadtree/mobile/breadtreeShare?shareType=" + ShareType.POSITION + "&primaryKeyId=";
                String url = positionData == null ? "" : start+positionData.getPosition_id();
                if(positionData != null && positionData.getIcon()!=null){
                    // Backslashes become forward slashes, so an icon path "a\b.png" is shared as
                    // "a/b.png".
                    photoPath = positionData.getIcon().replace("\\","/");
                }
                ShareUtil.showShare(context,null,true,title,content,photoPath, Api.API_IP+url);
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText(R.string.job_detail);
        getvDelegate().visible(true, back);
        getvDelegate().visible(true, mShareIcon);
        // The default of 0 covers launches that do not go through lunch and so carry no type.
        type = getIntent().getIntExtra("type", 0);
        initView();
    }

    private void initView() {
        //保存在缓存中的数据
        String positionDataJson = SharedPref.getInstance(context).getString("positionDataJson", DATA_FAIL);
        positionData = GsonUtils.parserJsonToArrayBean(positionDataJson, Position.class);
        Log.e(THIS_FILE,"---------"+new Gson().toJson(positionData));
        // If parsing yields null, every text view keeps its layout text.
        if (positionData != null) {
            // Type 0 hides the bonus row and labels the button "我要推荐". Any other type shows the
            // reward and labels it "我要内推".
            if (type == 0) {
                mNeiTuiBounsLinearLayout.setVisibility(View.GONE);
                mSumbitTextView.setText("我要推荐");
            } else {
                mNeiTuiBounsLinearLayout.setVisibility(View.VISIBLE);
                bonus.setText(positionData.getReward());
                mSumbitTextView.setText("我要内推");

            }
            jobPos.setText(positionData.getPosition_name());
            posDuty.setText(positionData.getResponsibility());
            posRequest.setText(positionData.getRequirs());
            company.setText(positionData.getRecruitment());
            workspace.setText(positionData.getWorkplace());
            email.setText(positionData.getEmail());
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_job_details;
    }

    @Override
    public PJobDetailsAct newP() {
        return null;
    }


    /**
     * Only the type travels in the intent. The position must already be saved under
     * positionDataJson in shared preferences before this is called, or the screen shows the
     * layout's defaults.
     */
    public static void lunch(Activity activity, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        Router.newIntent(activity).to(JobDetailsAct.class).data(bundle).launch();
    }


}
