/*
 * Shows one recommendation: both people's stations, companies, names and photos, plus the reward.
 * On start it reads recommend_id and position_id from the intent and, only when both are present,
 * asks the presenter for the detail and opens a wait dialog. showDetailData closes that dialog and
 * walks the result list, sending entries whose isrecommender flag is 0 to the recommender views
 * and 1 to the recommended views, so a later entry with the same flag overwrites an earlier one.
 * showError closes the dialog and shows a toast.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.RecommendDetailModel;
import com.dorvalix.outsource.mvp.present.PRecommendDetailAct;
import com.dorvalix.outsource.util.DialogThridUtils;
import com.dorvalix.outsource.widget.CircleImageView;
import com.dorvalix.outsource.widget.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

/**
 * @function:推荐达人详情
 */

public class RecommendDetailAct extends XActivity<PRecommendDetailAct> {
    @BindView(R.id.nav_back)
    ImageView navBack;
    @BindView(R.id.lt_main_title)
    TextView mTitle;
    @BindView(R.id.tv_recommended_station)
    TextView mRecommendedStation;
    @BindView(R.id.tv_recommender_station)
    TextView mRecommenderStation;
    @BindView(R.id.tv_recommended_commpany)
    TextView mRecommendedCommpany;
    @BindView(R.id.tv_recommender_commpany)
    TextView mRecommenderCommpany;
    @BindView(R.id.iv_recommended_img)
    CircleImageView mRecommendedImage;
    @BindView(R.id.iv_recommender_img)
    CircleImageView mRecommenderImage;
    @BindView(R.id.tv_recommended_name)
    TextView mRecommendedName;
    @BindView(R.id.tv_recommender_name)
    TextView mRecommenderName;
    @BindView(R.id.tv_get_bonus)
    TextView mBonusTextView;
    /**
     * Wait dialog from fechData; closed by both showError and showDetailData.
     */
    private Dialog mDialog;
    /**
     * Created in initView; dismissed only by the handler below.
     */
    private SVProgressHUD progressHUD;
    private static final int LOAD_COMPLETE = 1;
    /**
     * Kept in a field so initRecommenderData and initRecommendedData can index it.
     */
    private List<RecommendDetailModel.ResultBean> result;

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        fechData();
    }

    private void initView() {
        progressHUD = new SVProgressHUD(this);
        getvDelegate().visible(true, navBack);
        mTitle.setText("公告详情");
    }

    private void fechData() {
        Intent intent = getIntent();
        // -1 marks a missing extra.
        int recommend_id = intent.getIntExtra("recommend_id", -1);
        int position_id = intent.getIntExtra("position_id", -1);
        // When either id is -1 no request is sent and no dialog opens, so the views keep their
        // layout defaults.
        if (recommend_id != -1 && position_id != -1) {
            //请求数据
            getP().getRecommendDetailData(recommend_id, position_id);
            mDialog = DialogThridUtils.showWaitDialog(context, "正在努力加载中...", false, false);
        }
    }

    @OnClick({R.id.nav_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_detail;
    }

    @Override
    public PRecommendDetailAct newP() {
        return new PRecommendDetailAct();
    }

    /**
     * Toasts and closes the wait dialog; nothing is retried.
     */
    public void showError(NetError error) {
        getvDelegate().toastShort("网络信号弱，请稍后重试...");
        DialogThridUtils.closeDialog(mDialog);
    }

    public void showDetailData(RecommendDetailModel recommendDetailModel) {
        DialogThridUtils.closeDialog(mDialog);

        // A null model or a non-SUCCESS code leaves the views unfilled with no message.
        if (recommendDetailModel != null && recommendDetailModel.getResultCode().equals("SUCCESS")) {
            result = recommendDetailModel.getResult();
            if (result != null && result.size() > 0) {
                for (int i = 0; i < result.size(); i++) {
                    // Flags other than 0 and 1 are ignored.
                    switch (result.get(i).getIsrecommender()) {
                        case "0":
                            initRecommenderData(i);
                            break;
                        case "1":
                            initRecommendedData(i);
                            break;
                    }
                }
            }
        }
    }

    private void initRecommenderData(int i) {
        mRecommenderStation.setText(result.get(i).getStation());
        mRecommenderCommpany.setText(result.get(i).getCompany_name());
        mRecommenderName.setText(result.get(i).getEmployee_name());
        // The reward sits between a prefix and a unit, so a reward of 200 gives 获取奖金：200元.
        mBonusTextView.setText("获取奖金：" + result.get(i).getReward() + "元");
        // The photo is center-cropped and then made circular; user_img shows while loading and if
        // loading fails.
        Glide.with(context).load(result.get(i).getPic())
                .transform(new CenterCrop(context), new GlideCircleTransform(context))
                .placeholder(R.drawable.user_img).error(R.drawable.user_img).into(mRecommenderImage);
    }

    private void initRecommendedData(int i) {
        mRecommendedStation.setText(result.get(i).getStation());
        mRecommendedCommpany.setText(result.get(i).getCompany_name());
        mRecommendedName.setText(result.get(i).getEmployee_name());
        Glide.with(context).load(result.get(i).getPic())
                .transform(new CenterCrop(context), new GlideCircleTransform(context))
                .placeholder(R.drawable.user_img).error(R.drawable.user_img).into(mRecommendedImage);
    }


    /**
     * Dismisses progressHUD on LOAD_COMPLETE, but only when it exists and is showing; other
     * message codes do nothing.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOAD_COMPLETE:
                    if (progressHUD != null && progressHUD.isShowing()) {
                        progressHUD.dismiss();
                    }
                    break;
            }
        }
    };
}
