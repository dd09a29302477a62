/*
 * Shows the detail of a single recommendation: the recommender and the recommended person side by
 * side, plus the bonus. initData reads recommend_id and position_id from the intent, asks the
 * presenter for the detail, and shows a wait dialog. The presenter replies through showDetailData
 * or showError. Both close the dialog first, and showDetailData fills each side from the result
 * entry whose isrecommender flag matches it.
 */
package com.dorvalix.outsource.mvp.view.activity.recommend;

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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

/**
 * 推荐上岗模块 - 查看公告 详情
 */

public class RecommendDetailAct extends XActivity<PRecommendDetailAct> {

    /**
     * Wait dialog opened in fechData and closed by either presenter callback; it stays null when
     * no request is made.
     */
    private Dialog mDialog;

    /**
     * Created in initView and dismissed only by the handler on a LOAD_COMPLETE message.
     */
    private SVProgressHUD progressHUD;
    private static final int LOAD_COMPLETE = 1;
    /**
     * Kept as a field so the init methods can read the entry at the index showDetailData gives
     * them.
     */
    private List<RecommendDetailModel.ResultBean> result;

    @BindView(R.id.nav_back)
    ImageView navBack;
    @BindView(R.id.lt_main_title)
    TextView mTitle;
    @BindView(R.id.tv_get_bonus)
    TextView mBonusTextView;
    @BindView(R.id.iv_recommender_img)
    CircleImageView mRecommenderImage;
    @BindView(R.id.tv_recommender_name)
    TextView mRecommenderName;
    @BindView(R.id.tv_recommender_station)
    TextView mRecommenderStation;
    @BindView(R.id.tv_recommender_commpany)
    TextView mRecommenderCommpany;
    @BindView(R.id.iv_recommended_img)
    CircleImageView mRecommendedImage;
    @BindView(R.id.tv_recommended_name)
    TextView mRecommendedName;
    @BindView(R.id.tv_recommended_station)
    TextView mRecommendedStation;
    @BindView(R.id.tv_recommended_commpany)
    TextView mRecommendedCommpany;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_detail;
    }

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
        int recommend_id = intent.getIntExtra("recommend_id", -1);
        int position_id = intent.getIntExtra("position_id", -1);
        // Both ids must be present; if either is missing, the request is skipped and no dialog
        // appears, so the screen stays blank.
        if (recommend_id != -1 && position_id != -1) {
            getP().getRecommendDetailData(recommend_id, position_id);
            // The dialog is opened after the request is sent; with false passed for both flags it
            // is shown as not cancelable.
            mDialog = DialogThridUtils.showWaitDialog(context, "正在努力加载中...", false, false);
        }
    }

    @OnClick({R.id.nav_back})
    public void onClick(View view) {
        if (view.getId() == R.id.nav_back) {
            finish();
        }
    }


    @Override
    public PRecommendDetailAct newP() {
        return new PRecommendDetailAct();
    }

    /**
     * Shows a weak-signal toast for every error, whatever its cause, then closes the wait dialog.
     */
    public void showError(NetError error) {

        getvDelegate().toastShort("网络信号弱，请稍后重试...");

        DialogThridUtils.closeDialog(mDialog);
    }

    public void showDetailData(RecommendDetailModel model) {
        DialogThridUtils.closeDialog(mDialog);
        // The dialog is closed before the checks, so it disappears even when the model is null or
        // not successful.
        if (model != null && model.getResultCode().equals("SUCCESS")) {
            result = model.getResult();
            if (result != null && result.size() > 0) {
                for (int i = 0; i < result.size(); i++) {
                    // "0" fills the recommender side and "1" the recommended side. Any other value
                    // is ignored, and a later entry with the same flag overwrites an earlier one.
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

    private void initRecommenderData(int index) {
        mRecommenderStation.setText(result.get(index).getStation());
        mRecommenderCommpany.setText(result.get(index).getCompany_name());
        mRecommenderName.setText(result.get(index).getEmployee_name());
        // Only the recommender side shows the reward, as "获取奖金：" plus the amount plus "元".
        mBonusTextView.setText("获取奖金：" + result.get(index).getReward() + "元");
        // The circular crop runs after the center crop. The default user image is shown while
        // loading and whenever the picture fails to load.
        Glide.with(context)
                .load(result.get(index).getPic())
                .transform(new CenterCrop(), new GlideCircleTransform())
                .placeholder(R.drawable.user_img)
                .error(R.drawable.user_img)
                .into(mRecommenderImage);

    }

    private void initRecommendedData(int index) {
        mRecommendedStation.setText(result.get(index).getStation());
        mRecommendedCommpany.setText(result.get(index).getCompany_name());
        mRecommendedName.setText(result.get(index).getEmployee_name());
        Glide.with(context)
                .load(result.get(index).getPic())
                .transform(new CenterCrop(), new GlideCircleTransform())
                .placeholder(R.drawable.user_img)
                .error(R.drawable.user_img)
                .into(mRecommendedImage);

    }

    /**
     * Dismisses the progress HUD on LOAD_COMPLETE if it is showing; other message codes are
     * ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == LOAD_COMPLETE) {
                if (progressHUD != null && progressHUD.isShowing()) {
                    progressHUD.dismiss();
                }
            }
        }
    };

}
