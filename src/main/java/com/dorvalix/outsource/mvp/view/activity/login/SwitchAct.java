/*
 * Hosts two login fragments in one container and switches between them by showing one and hiding
 * the other, so each keeps its state. The two toggle buttons restyle themselves and call
 * switchFragment, which delegates to loadFragment. A bus event with tag 10 takes the same path to
 * the password fragment. The visible type is saved in onSaveInstanceState and read back in
 * initFragment, which finds the surviving fragments by their tags "message" and "call" before
 * reloading. Pressing back sends the user to the home screen instead of closing the page.
 */
package com.dorvalix.outsource.mvp.view.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.event.ToPwsLoginEvent;
import com.dorvalix.outsource.mvp.present.SwitchActivityPresent;
import com.dorvalix.outsource.mvp.view.ISwitchActivityView;
import com.dorvalix.outsource.mvp.view.fragment.PwdLoginFragment;
import com.dorvalix.outsource.mvp.view.fragment.ShortcutLoginFragment;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 类似于登录作用
 */
public class SwitchAct extends XActivity<SwitchActivityPresent> implements ISwitchActivityView {

    private static final String THIS_FILE = "SwitchAct";
    public static final int MESSAGE_FRAGMENT_TYPE = 1;
    public static final int CALL_FRAGMENT_TYPE = 2;
    private FragmentTransaction transaction;
    private ShortcutLoginFragment shortcutLoginFragment;
    private PwdLoginFragment pwdLoginFragment;
    /**
     * Stays -1 until loadFragment first runs. It is written to the saved state, and initFragment
     * only reloads a fragment for a positive value, so a saved -1 restores nothing.
     */
    public int currentFragmentType = -1;

    @BindView(R.id.btn_psw_login)
    Button psw_login;
    @BindView(R.id.btn_shortcut_login)
    Button shortcut_login;

    @Override
    public void initData(Bundle savedInstanceState) {
        canSlideBack(false);
        initFragment(savedInstanceState);
        doSubscribe();
    }


    /**
     * 更新单页登录
     */
    private void doSubscribe() {
        // Only ToPwsLoginEvent is received. The error action has an empty body, so stream errors
        // are dropped silently.
        Subscription sub = BusProvider.getBus().doSubscribe(ToPwsLoginEvent.class, new Action1<ToPwsLoginEvent>() {
            @Override
            public void call(ToPwsLoginEvent topswlogin) {
                // Only tag 10 switches to password login; any other tag is ignored.
                if (topswlogin.getTag() == 10) {

                    // The buttons are set to null by SwitchAct_ViewBinding.unbind, so an event
                    // arriving after unbinding must not touch them.
                    if (psw_login == null || shortcut_login == null) {
                        return;
                    }
                    psw_login.setTextColor(Color.parseColor("#FD7E23"));
                    shortcut_login.setTextColor(Color.WHITE);
                    shortcut_login.setBackgroundResource(R.drawable.button_bg_left_touming);
                    psw_login.setBackgroundResource(R.drawable.button_bg_right_white);
                    switchFragment(CALL_FRAGMENT_TYPE);//刷新到再次密码登录
                    Log.e(THIS_FILE, "-------------" + topswlogin.getTag());
                }

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        });
        BusProvider.getBus().addSubscription(this, sub);
    }

    private void initFragment(Bundle savedInstanceState) {

        FragmentManager fm = getSupportFragmentManager();
        // After recreation the FragmentManager already holds both fragments. They are looked up by
        // tag so loadFragment shows and hides them instead of adding duplicates. For example, a
        // saved type of 2 shows the password fragment and hides the shortcut one.
        if (savedInstanceState != null) {
            int fragmentType = savedInstanceState.getInt("currentFragmentType");
            shortcutLoginFragment = (ShortcutLoginFragment) fm.findFragmentByTag("message");
            pwdLoginFragment = (PwdLoginFragment) fm.findFragmentByTag("call");
            if (fragmentType > 0) {
                loadFragment(fragmentType);
            }
        } else {
            FragmentTransaction ft = fm.beginTransaction();
            // On a normal first start no "message" fragment exists yet, so loadFragment creates
            // it. The transaction begun above is committed only in the else branch.
            Fragment messageFragment = fm.findFragmentByTag("message");
            if (messageFragment == null) {
                loadFragment(MESSAGE_FRAGMENT_TYPE);
            } else {
                ft.replace(R.id.fl_content, messageFragment);
                ft.commit();
            }
        }
    }

    /**
     * Creates the requested fragment on first use, adding it under its tag, and otherwise just
     * shows it. It then hides the other fragment if one exists and records the type. Any tag other
     * than 1 is treated as password login.
     */
    private void loadFragment(int tag) {
        // 开启一个Fragement事务
        transaction = getSupportFragmentManager().beginTransaction();

        if (tag == MESSAGE_FRAGMENT_TYPE) {
            // 第一步：如果当前fragment不存在，创建出来
            if (shortcutLoginFragment == null) {
                shortcutLoginFragment = new ShortcutLoginFragment();
                // 同时把创建出来的页面添加到fragemnt事务里面
                transaction.add(R.id.fl_content, shortcutLoginFragment, "message");
            } else {
                //把当前fragment对应的页面显示出来
                transaction.show(shortcutLoginFragment);
            }

            // 第二步：隐藏其他的fragment
            if (pwdLoginFragment != null) {
                transaction.hide(pwdLoginFragment);
            }
            currentFragmentType = MESSAGE_FRAGMENT_TYPE;
        } else {
            // 第一步：如果当前fragment不存在，创建出来
            if (pwdLoginFragment == null) {
                pwdLoginFragment = new PwdLoginFragment();
                transaction.add(R.id.fl_content, pwdLoginFragment, "call");
            } else {
                //把当前fragment对应的页面显示出来
                transaction.show(pwdLoginFragment);
            }


            // 第二步：隐藏其他的fragment
            if (shortcutLoginFragment != null) {
                transaction.hide(shortcutLoginFragment);
            }
            currentFragmentType = CALL_FRAGMENT_TYPE;
        }

        //第三步，提交事务
        transaction.commitAllowingStateLoss();


    }

    /**
     * The chosen button gets orange text and the white background, and the other gets white text
     * and the alternate background. The shortcut button uses the left-side drawables and the
     * password button the right-side ones.
     */
    @OnClick({R.id.btn_psw_login, R.id.btn_shortcut_login, R.id.tv_register})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.btn_psw_login:
                psw_login.setTextColor(Color.parseColor("#FD7E23"));
                shortcut_login.setTextColor(Color.WHITE);
                shortcut_login.setBackgroundResource(R.drawable.button_bg_left_touming);
                psw_login.setBackgroundResource(R.drawable.button_bg_right_white);
                switchFragment(CALL_FRAGMENT_TYPE);
                break;
            case R.id.btn_shortcut_login:
                shortcut_login.setTextColor(Color.parseColor("#FD7E23"));
                psw_login.setTextColor(Color.WHITE);
                shortcut_login.setBackgroundResource(R.drawable.button_bg_left_white);
                psw_login.setBackgroundResource(R.drawable.button_bg_right_touming);
                switchFragment(MESSAGE_FRAGMENT_TYPE);
                break;
            case R.id.tv_register:
                RegisterInputTelPhoneAct.launch(context);
                break;
        }
    }

    /**
     * Values other than 1 and 2 are ignored here, while loadFragment itself maps every non-1 value
     * to password login.
     */
    public void switchFragment(int fragmentType) {
        switch (fragmentType) {
            case MESSAGE_FRAGMENT_TYPE:
                loadFragment(MESSAGE_FRAGMENT_TYPE);
                break;
            case CALL_FRAGMENT_TYPE:
                loadFragment(CALL_FRAGMENT_TYPE);
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that initFragment reads on recreation.
        outState.putInt("currentFragmentType", currentFragmentType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_switch;
    }

    @Override
    public SwitchActivityPresent newP() {
        return new SwitchActivityPresent();
    }

    public static void lunch(Activity activity) {
        Router.newIntent(activity).to(SwitchAct.class).launch();
    }


    @Override
    public void onBackPressed() {

        // Starts the launcher home screen and does not call super. The activity is never finished
        // by back; the app just goes to the background.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);

    }


}
