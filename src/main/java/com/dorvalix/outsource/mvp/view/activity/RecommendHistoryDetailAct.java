/*
 * Shows the detail of one recommendation record. initData reads the record id from the launching
 * intent, asks the presenter for the detail and shows a loading HUD; the presenter then calls back
 * into showDetailData or showError. showDetailData fills the position, company, recommended person
 * and avatar views, and hands the process list to a horizontal adapter with the index of the last
 * step that has an update time. The index field is shared between the adapter's construction and
 * each later data update.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.RecommendHistoryAdapter;
import com.dorvalix.outsource.mvp.model.RecommendHistoryModel;
import com.dorvalix.outsource.mvp.present.PRecommendHistoryDetailAct;
import com.dorvalix.outsource.util.StringUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class RecommendHistoryDetailAct extends XActivity<PRecommendHistoryDetailAct> {


    @BindView(R.id.lt_main_title)
    TextView mTitle; // 标题
    @BindView(R.id.tv_recommended_station)
    TextView recommendedStation;//被推荐的职位名称
    @BindView(R.id.tv_recommended_commpany)
    TextView recommendedCommpany;//被推荐的公司名称
    @BindView(R.id.tv_recomended_name)
    TextView recommmendedName;//被推荐的人
    @BindView(R.id.iv_recommended_img)
    ImageView recommendedImage;//被推荐的人图像
    @BindView(R.id.recycle_view)
    XRecyclerView mRecyclerView;

    @BindView(R.id.nav_back)
    ImageView navBack;


    /**
     * Loading indicator. It stays null until initData creates it, after the detail request has
     * been issued, so both callbacks check for null before dismissing it.
     */
    private SVProgressHUD progressHUD;
    private RecommendHistoryAdapter mAdapter;

    private String icon;
    /**
     * Stays -1 until a non-empty process list arrives. It is passed to the adapter when the
     * adapter is built and again with each process list.
     */
    private int index = -1;

    @Override
    public void initData(Bundle savedInstanceState) {
        int recommend_id = getIntent().getIntExtra("recommend_id", -1);
        int noticeId = getIntent().getIntExtra("noticeId", -1);

        // The id comes from the "recommend_id" extra and falls back to "noticeId". If neither
        // extra is present, both are -1 and no request is made.
        if (recommend_id == -1) {
            recommend_id = noticeId;
        }
        if (recommend_id != -1) {
            getP().recommendrecordDetial(recommend_id);
        }

        getvDelegate().visible(true, recommmendedName);
        getvDelegate().visible(true, navBack);
        mTitle.setText("记录详情");



        //显示进度条
        progressHUD = new SVProgressHUD(context);
        progressHUD.showInfoWithStatus("数据加载中...");

        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Process steps are laid out side by side, and showDetailData scrolls this row to the
        // computed step.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new RecommendHistoryAdapter(context,index);
        mRecyclerView.setAdapter(mAdapter);
    }


    @OnClick({R.id.nav_back})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.nav_back://返回
                finish();
                break;
            default:
                break;
        }
    }






    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_history_detail;
    }

    @Override
    public PRecommendHistoryDetailAct newP() {
        return new PRecommendHistoryDetailAct();
    }


    public void showError(NetError error) {
        if (null != progressHUD && progressHUD.isShowing()){
            progressHUD.dismiss();
        }
        getvDelegate().toastShort(error.getMessage());
    }

    public void showDetailData(RecommendHistoryModel recommendHistoryModel) {
        if (null != progressHUD && progressHUD.isShowing()){
            progressHUD.dismiss();
        }
        List<RecommendHistoryModel.ResultBean.ProcessListBean> processList;
        RecommendHistoryModel.ResultBean.RecommendVoBean recommendVo;
        // The HUD has already been dismissed whatever the outcome. Only a non-null model whose
        // result code is "SUCCESS" fills the views.
        if (recommendHistoryModel!= null && recommendHistoryModel.getResultCode().equals("SUCCESS")) {
            RecommendHistoryModel.ResultBean result = recommendHistoryModel.getResult();
            if (result != null) {
                processList = result.getProcessList();
                recommendVo = result.getRecommendVo();

                if (null != recommendVo) {
                    recommendedStation.setText(recommendVo.getPosition_name());
                    recommendedCommpany.setText(recommendVo.getRecruitment());
                    recommmendedName.setText("被推荐人："+recommendVo.getRecommended());
                    // Backslashes in the icon path are turned into forward slashes before loading.
                    // A null or empty icon is loaded as an empty string, and user_img serves as
                    // both placeholder and error image.
                    icon = recommendVo.getIcon();
                    Glide.with(context)
                            .load(TextUtils.isEmpty(icon) ? "" : icon.replace("\\", "/"))
                            .error(context.getResources().getDrawable(R.drawable.user_img))
                            .placeholder(context.getResources().getDrawable(R.drawable.user_img))
                            .into(recommendedImage);
                }

                // An empty or null list leaves the adapter and scroll position untouched. The
                // index is computed first so that the adapter and the scroll use the same step.
                if (processList != null && processList.size() > 0) {
                    index = getIndex(processList);
                    mAdapter.setData(processList,index);
                    mRecyclerView.scrollToPosition(index);
                }
            }
        }



    }

    /**
     * Walks the list until the first entry whose update_time fails StringUtil.isNotEmpty(…, true)
     * and returns the entry before it. If every entry passes, it returns the last index. Example:
     * times [t, t, none, none] returns 1, four filled times return 3, and an empty first entry
     * returns -1.
     */
    private int getIndex(List<RecommendHistoryModel.ResultBean.ProcessListBean> processList) {
        for (int i = 0; i < processList.size(); i++) {
            String updateTime = processList.get(i).getUpdate_time();
            boolean isEmpty = StringUtil.isNotEmpty(updateTime,true);
            if (!isEmpty)
                return i-1;
        }
        return processList.size()-1;
    }
}
