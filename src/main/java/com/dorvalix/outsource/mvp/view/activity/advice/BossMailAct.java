/*
 * Shows the manager-mail screen with no presenter; it only routes clicks. The two submit buttons
 * both open ReportOnViolationsAct and differ only by the int extra named tag. The toolbar's right
 * text opens SendHistoryAct, and the back icon closes the screen. initData reveals the back icon
 * and the right text and sets their labels.
 */
package com.dorvalix.outsource.mvp.view.activity.advice;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.dorvalix.outsource.R;

/**
 * 老板信箱
 */
public class BossMailAct extends XActivity{

    @BindView(R.id.tool_right_text)
    TextView rightTextView;
    @BindView(R.id.lt_main_title)
    TextView title;
    @BindView(R.id.nav_back)
    ImageView navBack;

    @BindView(R.id.cv_boss_advice)
    CardView emailAdviceCardView;
    @BindView(R.id.cv_xinxiang_warn)
    CardView emailWarnCardView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_boss_mail;
    }

    @Override
    public Object newP() {
        // Returns no presenter, because every action on this screen happens in the click handler.
        return null;
    }

    @Override
    public void initData(Bundle bundle) {
        getvDelegate().visible(true, navBack);
        getvDelegate().visible(true, rightTextView);
        title.setText("总经理信箱");
        rightTextView.setText("发送历史");
    }

    /**
     * One handler serves all four bound views and branches on the clicked view's id. The tag extra
     * is the only thing that tells ReportOnViolationsAct which letter to write: 1 for the
     * violation report, 0 for the advice letter.
     */
    @OnClick({R.id.btn_submit_advice, R.id.btn_submit_warn, R.id.nav_back, R.id.tool_right_text})
    public void emailOnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit_warn: //非法违规信件
                Router.newIntent(context).to(ReportOnViolationsAct.class).putInt("tag", 1).launch();
                break;

            case R.id.btn_submit_advice: //恳切建议信件
                Router.newIntent(context).to(ReportOnViolationsAct.class).putInt("tag", 0).launch();
                break;

            case R.id.nav_back: //返回键
                finish();
                break;

            case R.id.tool_right_text: //邮件历史
                Router.newIntent(this).to(SendHistoryAct.class).launch();
                break;
        }
    }
}
