/*
 * Shows one withdrawal record taken from the intent extra data, which the record list sets: pay
 * way, amount, reason, creation time and status. There is no presenter and no network request, and
 * all text is set once in initData.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.WithDrawRecordModel;

import java.text.DecimalFormat;

/**
 * 提现详情
 */
public class WithDrawRecordDetailAct extends XActivity {
    //title
    @BindView(R.id.nav_back)
    ImageView navBack;
    @BindView(R.id.lt_main_title)
    TextView mTitle;

    @BindView(R.id.tv_with_draw_detail_type)
    TextView mWithDrawTypeTextView;
    @BindView(R.id.tv_with_draw_detail_account)
    TextView mWithDrawAccountTextView;
    @BindView(R.id.tv_with_draw_detail_remark)
    TextView mWithDrawRemarkTextView;
    @BindView(R.id.tv_with_draw_detail_time)
    TextView mWithDrawTimeTextView;
    @BindView(R.id.tv_with_draw_detail_status)
    TextView mWithDrawStatusTextView;

    private WithDrawRecordModel.ResultBean.ListBean data;

    @Override
    public int getLayoutId() {
        return R.layout.activity_with_draw_record_detail;
    }

    @Override
    public Object newP() {
        // Returning null leaves this screen without a presenter.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getvDelegate().visible(true, navBack);
        mTitle.setText("提现详情");

        // Always two decimals and no grouping separator: 5 shows as 5.00 and 1234.5 as 1234.50.
        DecimalFormat df = new DecimalFormat("##0.00");

        // The key must match the one WithDrawRecordAct uses; if the extra is absent, only the
        // title is set and the detail views are left as they are.
        data = (WithDrawRecordModel.ResultBean.ListBean)  getIntent().getSerializableExtra("data");
        if (data == null) {
            return;
        }
        // The pay way is shown with 提现 appended.
        mWithDrawTypeTextView.setText(data.getPay_way() + "提现");
        mWithDrawAccountTextView.setText("¥ " + df.format(data.getCash()));
        mWithDrawRemarkTextView.setText(data.getReason());

        mWithDrawTimeTextView.setText(data.getCreate_time());
        mWithDrawStatusTextView.setText(data.getStatus());
    }

    @OnClick({R.id.nav_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                //退出
                finish();
                break;
        }
    }
}
