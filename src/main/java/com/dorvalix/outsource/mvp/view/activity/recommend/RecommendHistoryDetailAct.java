/*
 * Shows the details of one recommendation record: a header card for the recommended person and a
 * horizontal list of process steps. initData picks the record id from the intent, asks the
 * presenter for the detail and shows a loading overlay. The presenter answers through
 * showDetailData or showError, and both close the overlay. On success, showDetailData fills the
 * header and hands the step list, together with the step index worked out by getIndex, to the
 * adapter. It then scrolls to that step.
 */
package com.dorvalix.outsource.mvp.view.activity.recommend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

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

    @BindView(R.id.nav_back)
    ImageView navBack;
    @BindView(R.id.lt_main_title)
    TextView mTitle;
    @BindView(R.id.tv_recommended_station)
    TextView recommendedStation;
    @BindView(R.id.tv_recommended_commpany)
    TextView recommendedCommpany;
    @BindView(R.id.tv_recomended_name)
    TextView recommmendedName;
    @BindView(R.id.iv_recommended_img)
    ImageView recommendedImage;
    @BindView(R.id.recycle_view)
    XRecyclerView mRecyclerView;

    private RecommendHistoryAdapter mAdapter;
    //判断推荐开启的位置
    private int index = -1;
    //头像地址
    private String icon;
    //加载框
    private SVProgressHUD progressHUD;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Falls back to noticeId when recommend_id is absent. For example, with no recommend_id
        // and noticeId 42 the record 42 is requested. If both are missing, no request is sent at
        // all.
        int recommendId = getIntent().getIntExtra("recommend_id", -1);
        int noticeId = getIntent().getIntExtra("noticeId", -1);
        recommendId = recommendId == -1 ? noticeId : recommendId;
        if (recommendId != -1) {
            getP().recommendrecordDetial(recommendId);
        }
        getvDelegate().visible(true, recommmendedName);
        getvDelegate().visible(true, navBack);
        mTitle.setText("记录详情");
        // The overlay is created only after the request has been issued, which is why both
        // callbacks check progressHUD for null before dismissing it.
        progressHUD = new SVProgressHUD(context);
        progressHUD.showInfoWithStatus("数据加载中...");
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts with index -1 because no steps are known yet. showDetailData passes
        // the real index through setData.
        mAdapter = new RecommendHistoryAdapter(context, index);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.nav_back)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.nav_back) {
            finish();
        }
    }

    @Override
    public PRecommendHistoryDetailAct newP() {
        return new PRecommendHistoryDetailAct();
    }


    /**
     * 显示错误信息
     */
    public void showError(NetError e) {
        // Dismisses the overlay before showing the toast, so a failed load does not leave the
        // spinner covering the screen.
        if (progressHUD != null && progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
        getvDelegate().toastShort(e.getMessage());
    }

    /**
     * 显示详情
     */
    public void showDetailData(RecommendHistoryModel data) {
        if (progressHUD != null && progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
        if (data != null) {
            // Only a "SUCCESS" result code updates the views. Any other code just dismisses the
            // overlay and leaves the screen blank.
            if (data.getResultCode().equals("SUCCESS")) {
                RecommendHistoryModel.ResultBean result = data.getResult();
                if (result != null) {
                    List<RecommendHistoryModel.ResultBean.ProcessListBean> process_list = result.getProcessList();
                    RecommendHistoryModel.ResultBean.RecommendVoBean recommend_vo = result.getRecommendVo();
                    if (recommend_vo != null) {
                        recommendedStation.setText(recommend_vo.getPosition_name());
                        recommendedCommpany.setText(recommend_vo.getRecruitment());
                        recommmendedName.setText("被推荐人：" + recommend_vo.getRecommended());
                        icon = recommend_vo.getIcon();
                        // A null or empty icon is passed to Glide as "", which also avoids calling
                        // replace on null. Backslashes in the stored path are converted to forward
                        // slashes before loading.
                        Glide.with(context).load(TextUtils.isEmpty(icon) ? "" : icon.replace("\\", "/"))
                                .error(context.getResources().getDrawable(R.drawable.user_img))
                                .placeholder(context.getResources().getDrawable(R.drawable.user_img))
                                .into(recommendedImage);
                    }
                    if (process_list != null && process_list.size() > 0) {
                        // Stores the computed step so the adapter can highlight it and the list
                        // can scroll to it.
                        index = getIndex(process_list);
                        mAdapter.setData(process_list, index);
                        mRecyclerView.scrollToPosition(index);
                    }
                }
            }
        }
    }

    //计算显示哪个流程节点
    private int getIndex(List<RecommendHistoryModel.ResultBean.ProcessListBean> process_list) {
        // Returns the step just before the first step whose update_time StringUtil treats as
        // empty. If every step has a time, it returns the last step. For example, times [t, t, "",
        // ""] give 1, all four filled give 3, and an empty first time gives -1.
        int index = 0;
        for (int i = 0; i < process_list.size(); i++) {
            String update_time = process_list.get(i).getUpdate_time();
            if (!StringUtil.isNotEmpty(update_time, true)) {
                index = i - 1;
                return index;
            }
        }
        index = process_list.size() - 1;
        return index;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_history_detail;
    }
}
