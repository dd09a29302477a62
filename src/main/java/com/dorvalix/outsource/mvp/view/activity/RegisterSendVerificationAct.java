/*
 * Screen for sending the registration verification code again. launch() opens it with an empty
 * bundle, newP supplies no presenter, and the only click handler matches btn_register_next but
 * does nothing in that case.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.present.RegisterSendVerificationPresent;

/**
 * 注册界面重新发送验证码界面
 */
public class RegisterSendVerificationAct extends XActivity<RegisterSendVerificationPresent>{


    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_send_code_again;
    }

    @Override
    public RegisterSendVerificationPresent newP() {
        // Returns null as the presenter. Nothing in this class calls getP().
        return null;
    }

    public static void launch(Activity activity){
        Router.newIntent(activity)
                .to(RegisterSendVerificationAct.class)
                .data(new Bundle())
                .launch();
    }



    @OnClick({R.id.btn_register_next})
    public void clickEvent(View view){
        switch (view.getId()){
            //下一步
            case R.id.btn_register_next:

                break;
        }
    }

}
