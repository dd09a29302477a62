/*
 * Provides a screen with the activity_register_send_code_again layout, opened through launch. Its
 * click handler is wired to the next button but has no action for it.
 */
package com.dorvalix.outsource.mvp.view.activity.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.present.RegisterSendVerificationPresent;

public class RegisterSendVerificationAct extends XActivity<RegisterSendVerificationPresent> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_register_send_code_again;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public RegisterSendVerificationPresent newP() {
        return null;
    }

    /**
     * Passes an empty Bundle, so the screen receives no extras.
     */
    public static void launch(Activity activity) {
        Bundle bundle = new Bundle();
        Router.newIntent(activity)
                .to(RegisterSendVerificationAct.class)
                .data(bundle)
                .launch();
    }

    @OnClick({R.id.btn_register_next})
    public void clickEvent(View view) {
        // The single case is empty, so a tap on the next button leaves the screen unchanged.
        switch (view.getId()) {
            case R.id.btn_register_next:
                break;
        }
    }
}
