/*
 * Push-record screen that only shows its back icon and a title from R.string.push_record; the back
 * icon finishes it. The static launch helper opens it from any Activity with an empty Bundle, and
 * newP creates PPushRecord as its presenter.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.present.PPushRecord;

public class PushRecordAct extends XActivity<PPushRecord> {

    @BindView(R.id.lt_main_title)
    TextView title;
    @BindView(R.id.nav_back)
    ImageView navBack;

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        getvDelegate().visible(true, navBack);
        title.setText(R.string.push_record);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_push_record;
    }

    @Override
    public PPushRecord newP() {
        return new PPushRecord();
    }

    /**
     * Bound to the back icon alone, so the view argument is not checked.
     */
    @OnClick(R.id.nav_back)
    public void onClickEvent(View view) {
        finish();
    }


    public static void launch(Activity activity) {
        Router.newIntent(activity)
                .to(PushRecordAct.class)
                .data(new Bundle())
                .launch();
    }


}
