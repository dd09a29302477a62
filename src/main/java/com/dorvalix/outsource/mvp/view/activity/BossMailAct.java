package com.dorvalix.outsource.mvp.view.activity;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.dorvalix.outsource.R;

/**
 * 总经理信箱
 */

public class BossMailAct extends XActivity {

    /**
     * The two cards are bound as fields but get no click handling of their own.
     */
    @BindView(R.id.cv_boss_advice)
    CardView emailAdviceCardView;
    @BindView(R.id.cv_xinxiang_warn)
    CardView emailWarnCardView;
    @BindView(R.id.nav_back)
    ImageView navBack;
    @BindView(R.id.lt_main_title)
    TextView title;
    @BindView(R.id.tool_right_text)
    TextView rightTextView;

    @Override
    public void initData(Bundle savedInstanceState) {
        getvDelegate().visible(true, navBack);
        getvDelegate().visible(true, rightTextView);
        title.setText("总经理信箱");
        rightTextView.setText("发送历史");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_boss_mail;
    }

    /**
     * No presenter is created, because every action on this screen only navigates.
     */
    @Override
    public Object newP() {
        return null;
    }

    /**
     * Both submit buttons open ReportOnViolationsAct and differ only in the "tag" extra: 1 for the
     * warning report and 0 for advice. The receiving screen depends on these values.
     */
    @OnClick({R.id.btn_submit_warn, R.id.btn_submit_advice,
            R.id.nav_back, R.id.tool_right_text})
    public void emailOnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit_warn:
                Router.newIntent(context).to(ReportOnViolationsAct.class).putInt("tag", 1).launch();
                break;
            case R.id.btn_submit_advice:
                Router.newIntent(context).to(ReportOnViolationsAct.class).putInt("tag", 0).launch();
                break;
            case R.id.nav_back:
                finish();
                break;
            case R.id.tool_right_text:
                Router.newIntent(this).to(SendHistoryAct.class).launch();
                break;
        }
    }

}
