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
import com.dorvalix.outsource.mvp.present.PAgreedAct;

/**
 * 用户协议
 */

public class AgreedAct extends XActivity<PAgreedAct> {

    private static final String THIS_FILE = "AgreedAct";

    @BindView(R.id.nav_back)
    ImageView back;
    @BindView(R.id.tv_user_agreement)
    TextView user_agreement;
    @BindView(R.id.lt_main_title)
    TextView barText;

    @Override
    public void initData(Bundle savedInstanceState) {
        getvDelegate().visible(true, back);
        barText.setText(R.string.app_agreed_content);
        user_agreement.setText(R.string.tv_agreement);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreed;
    }

    /**
     * No presenter is created. This screen only shows fixed string resources.
     */
    @Override
    public PAgreedAct newP() {
        return null;
    }

    /**
     * Starts the screen with an empty bundle, and initData reads no extras.
     */
    public static void launch(Activity activity) {
        Router.newIntent(activity).to(AgreedAct.class).data(new Bundle()).launch();
    }

    @OnClick(R.id.nav_back)
    public void agreedActOnclick(View view){

        // Only the back icon is wired to this handler, so the switch has one case.
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
        }
    }
    
}
