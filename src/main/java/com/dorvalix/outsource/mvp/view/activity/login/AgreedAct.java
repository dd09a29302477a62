/*
 * Shows the user-agreement screen. initData makes the back button visible, sets the title and
 * fills the agreement text from string resources. Tapping back finishes the activity. launch
 * starts it through the router with an empty Bundle.
 */
package com.dorvalix.outsource.mvp.view.activity.login;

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

public class AgreedAct extends XActivity<PAgreedAct> {
    private static final String THIS_FILE = "AgreedAct";
    @BindView(R.id.nav_back)
    ImageView back;
    @BindView(R.id.lt_main_title)
    TextView barText;
    @BindView(R.id.tv_user_agreement)
    TextView user_agreement;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreed;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getvDelegate().visible(true,back);
        barText.setText(R.string.app_agreed_content);

        user_agreement.setText(R.string.tv_agreement);

    }

    @Override
    public PAgreedAct newP() {
        return null;
    }
    public static void launch(Activity context){
        Router.newIntent(context).to(AgreedAct.class).data(new Bundle()).launch();
    }

    @OnClick({R.id.nav_back})
    public void agreedActOnclick(View view) {
        int id = view.getId();
        // Only the back button is listed in the OnClick ids, so this check always passes now; any
        // id added to that list later would fall through and do nothing.
        if (id == R.id.nav_back) {
            finish();
        }

    }
}
