/*
 * Shows the details of one withdrawal record passed in the launching Intent by filling five text
 * views from it, and closes when the back icon is tapped. The binding class fills the annotated
 * fields and routes back-icon taps to onClick.
 */
package com.dorvalix.outsource.mvp.view.activity.withdraw;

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

public class WithDrawRecordDetailAct extends XActivity {

    /**
     * Record read from the "data" Serializable extra. It stays null when the extra is absent, and
     * then the detail views keep their layout defaults.
     */
    private WithDrawRecordModel.ResultBean.ListBean data;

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

    @BindView(R.id.nav_back)
    ImageView navBack;

    @BindView(R.id.lt_main_title)
    TextView mTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_with_draw_record_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getvDelegate().visible(true, navBack);
        mTitle.setText("提现详情");
        // Always shows two decimals and never groups digits, so 12.5 becomes "12.50" and 1234
        // becomes "1234.00".
        DecimalFormat df = new DecimalFormat("##0.00");
        data = (WithDrawRecordModel.ResultBean.ListBean) getIntent().getSerializableExtra("data");
        if (data != null) {
            mWithDrawTypeTextView.setText(data.getPay_way() + "提现");
            mWithDrawAccountTextView.setText("¥ "+df.format(data.getCash()));
            mWithDrawRemarkTextView.setText(data.getReason());
            mWithDrawTimeTextView.setText(data.getCreate_time());
            mWithDrawStatusTextView.setText(data.getStatus());
        }
    }

    @Override
    public Object newP() {
        return null;
    }

    @OnClick(R.id.nav_back)
    public void onClick(View view) {
        // The binding class attaches this handler only to the back icon, so any other id does
        // nothing.
        if (view.getId() == R.id.nav_back) {
            finish();
        }
    }
}
