/*
 * Lets the user pick one approver from a list passed in by the caller and returns the choice as an
 * activity result. launch packs the list into the intent under "checkApprovals", and initData
 * reads it back into mGridData, which backs an index-sticky list with its own decoration. A tap on
 * an item sets result code 100, puts the chosen approver under "checkApproval" and closes the
 * screen.
 */
package com.dorvalix.outsource.mvp.view.activity.fee;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;
import cn.ittiger.indexlist.IndexStickyView;
import cn.ittiger.indexlist.listener.OnItemClickListener;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.SelectCheckApprovalAdapter;
import com.dorvalix.outsource.mvp.model.CheckApproverResult;
import com.dorvalix.outsource.mvp.present.PParticipansAct;
import com.dorvalix.outsource.widget.IndexStickyViewDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * describe: 选择审批人界面
 */

public class SelectCheckApproverAct extends XActivity implements OnItemClickListener<CheckApproverResult.CheckApprover> {


    @BindView(R.id.nav_back)
    ImageView nav_back;
    @BindView(R.id.lt_main_title)
    TextView mTitleTextView;
    @BindView(R.id.indexStickyView)
    IndexStickyView mIndexStickyView;

    /**
     * Copy of the passed approvers that backs the adapter; it stays empty when no list was sent.
     */
    private ArrayList<CheckApproverResult.CheckApprover> mGridData;
    private List<CheckApproverResult.CheckApprover> checkApprovals;
    private SelectCheckApprovalAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_check_approver;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getvDelegate().visible(true, nav_back);
        mTitleTextView.setText("审批人");
        getData();
    }


    private void getData() {
        //获取传递的审批人数据
        mGridData = new ArrayList<>();
        // Unchecked cast of the extra written by launch. It is null when the activity is started
        // without that extra.
        checkApprovals = (List<CheckApproverResult.CheckApprover>) getIntent().getSerializableExtra("checkApprovals");
        if (checkApprovals != null) {
            mGridData.addAll(checkApprovals);
        }
        initIndexStickView();

    }


    /**
     * The cast to Serializable throws ClassCastException unless approvers is a Serializable list
     * such as ArrayList. requestCode lets the caller match the returned result to this launch.
     */
    public static void launch(Activity context, int requestCode, List<CheckApproverResult.CheckApprover> approvers) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("checkApprovals", (Serializable) approvers);
        Router.newIntent(context).data(bundle).to(SelectCheckApproverAct.class).requestCode(requestCode).launch();

    }

    /**
     * 初始化审批人列表
     */
    private void initIndexStickView() {
        //首先初始化我们的数据适配器adapter
        mAdapter = new SelectCheckApprovalAdapter(mGridData, context);
        //然后将adapter数据适配器通过IndexStickyView的setAdapter函数绑定
        mIndexStickyView.setAdapter(mAdapter);
        //将我们的自定义的IndexStickyViewDecoration添加到IndexStickyView中
        mIndexStickyView.addItemDecoration(new IndexStickyViewDecoration(this));
        //添加item click listener监听函数
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * Only the back view is handled here. It closes without setting a result, so the caller
     * receives RESULT_CANCELED.
     */
    @OnClick({R.id.nav_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_back:
                finish();
                break;
        }
    }

    @Override
    public PParticipansAct newP() {
        return new PParticipansAct();
    }

    /**
     * Called for taps on approvers because initIndexStickView registers this activity as the
     * adapter's listener. The caller reads "checkApproval" from the result intent when the result
     * code is 100.
     */
    @Override
    public void onItemClick(View view, int position, CheckApproverResult.CheckApprover data) {
        Intent intent = new Intent();
        intent.putExtra("checkApproval", data);
        setResult(100, intent);
        finish();
    }
}
