/*
 * A screen for push records. The layout is shown, the title is set, the back arrow is made
 * visible, and the back arrow closes the screen. No data is loaded in this activity.
 */
package com.dorvalix.outsource.mvp.view.activity.recommend;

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
    public int getLayoutId() {
        return R.layout.activity_push_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        initView();

    }

    private void initView() {
        getvDelegate().visible(true, navBack);
        title.setText(R.string.push_record);

    }

    @Override
    public PPushRecord newP() {
        return new PPushRecord();
    }

    @OnClick({R.id.nav_back})
    public void onClickEvent(View view) {
        // Finishes on any bound click without checking the id; only the back button is bound to
        // this method.
        finish();
    }

    /**
     * Starts the screen with an empty bundle, so it receives no arguments.
     */
    public static void launch(Activity context) {
        Router.newIntent(context).to(PushRecordAct.class).data(new Bundle()).launch();
    }

}
