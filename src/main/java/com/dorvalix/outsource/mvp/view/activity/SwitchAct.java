/*
 * Login screen that hosts two fragments in fl_content, shortcut login under tag "wenda" and
 * password login under tag "zhishi", and shows one while hiding the other. initFragment picks the
 * starting fragment, either restoring the type saved by onSaveInstanceState or defaulting to
 * shortcut login, and loadFragment does all later adding, showing and hiding. Tab buttons and a
 * ToPwsLoginEvent on the bus both restyle the buttons and call switchFragment. Back sends the user
 * to the home screen instead of leaving this activity.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.Button;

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

public class SwitchAct extends XActivity<SwitchActivityPresent>
        implements ISwitchActivityView {
    private static final String THIS_FILE = "SwitchAct";

    /**
     * Codes kept in currentFragmentType and the saved state: 1 selects the shortcut-login
     * fragment, 2 the password-login fragment.
     */
    public static final int MESSAGE_FRAGMENT_TYPE = 1;
    public static final int CALL_FRAGMENT_TYPE = 2;

    /**
     * Stays -1 until loadFragment first runs; a restored value not above 0 makes initFragment load
     * nothing.
     */
    public int currentFragmentType = -1;

    /**
     * Reassigned by every loadFragment call.
     */
    private FragmentTransaction transaction;

    @BindView(R.id.btn_shortcut_login)
    Button shortcut_login;


    @BindView(R.id.btn_psw_login)
    Button psw_login;

    private ShortcutLoginFragment shortcutLoginFragment;
    private PwdLoginFragment pwdLoginFragment;


    @Override
    public void initData(Bundle savedInstanceState) {
        //登录界面不需要侧滑
        canSlideBack(false);
        initFragment(savedInstanceState);
        doSubscribe();

    }

    /**
     * 初始化Fragment
     */
    private void initFragment(Bundle savedInstanceState) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        //判断activity是否由于内存紧张而被系统强制"回收"
        if (savedInstanceState != null) {
            //app是从回收中重生的，所以先找之前的Fragment，再赋值给最新这个，而不是新建一个
            int type = savedInstanceState.getInt("currentFragmentType");
            // After recreation the fragment manager restores the fragments itself; fetching them
            // by tag fills the fields so loadFragment shows or hides them instead of adding
            // duplicates, since it only adds when a field is null.
            shortcutLoginFragment = (ShortcutLoginFragment) fragmentManager.findFragmentByTag("wenda");
            pwdLoginFragment = (PwdLoginFragment) fragmentManager.findFragmentByTag("zhishi");
            if (type > 0) {
                //中断前显示的是已显示有的fragment
                loadFragment(type);
            }
        } else {
            //如果没有从内存清理中重生，则直接冲创建一个新的处理，即判断是否有缓存的Fragment，没有则创建，有则直接显示
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment mainFragment = fragmentManager.findFragmentByTag("wenda");
            if (mainFragment != null) {
                //如果由Fragment，则直接显示
                transaction.replace(R.id.fl_content, mainFragment);
                transaction.commit();
            } else {
                loadFragment(MESSAGE_FRAGMENT_TYPE);
            }
        }
    }

    private void doSubscribe() {
        Subscription sub = BusProvider.getBus()
                .doSubscribe(ToPwsLoginEvent.class, new Action1<ToPwsLoginEvent>() {
                    @Override
                    public void call(ToPwsLoginEvent toPwsLoginEventMsg) {
                        // Only tag 10 reacts; the null checks skip events arriving once the
                        // buttons are no longer bound. The restyling matches the password-button
                        // click.
                        if (toPwsLoginEventMsg.getTag() == 10 && psw_login != null && shortcut_login != null) {
                            psw_login.setTextColor(Color.parseColor("#FD7E23"));
                            shortcut_login.setTextColor(Color.WHITE);
                            shortcut_login.setBackgroundResource(R.drawable.button_bg_left_touming);
                            psw_login.setBackgroundResource(R.drawable.button_bg_right_white);
                            switchFragment(2);
                            Log.e(THIS_FILE, "-------------" + toPwsLoginEventMsg.getTag());
                        }


                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
        // Registers the subscription against this activity with the bus provider.
        BusProvider.getBus().addSubscription(this, sub);
    }

    private void loadFragment(int type) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        // Any type other than MESSAGE_FRAGMENT_TYPE falls to the password-login branch.
        switch (type) {
            case MESSAGE_FRAGMENT_TYPE:
                if (shortcutLoginFragment == null) {
                    //Fragment为空，则添加
                    shortcutLoginFragment = new ShortcutLoginFragment();
                    // These tags must match the ones initFragment looks up after recreation.
                    transaction.add(R.id.fl_content, shortcutLoginFragment, "wenda");
                } else {
                    //Fragment已经创建，只需要显示出来即可
                    transaction.show(shortcutLoginFragment);
                }
                if (pwdLoginFragment != null) {
                    //隐藏另一个Fragment
                    transaction.hide(pwdLoginFragment);
                }
                currentFragmentType = MESSAGE_FRAGMENT_TYPE;
                break;
            default:
                if (pwdLoginFragment == null) {
                    //Fragment为空，则添加
                    pwdLoginFragment = new PwdLoginFragment();
                    transaction.add(R.id.fl_content, pwdLoginFragment, "zhishi");
                } else {
                    //Fragment已经创建，只需要显示出来即可
                    transaction.show(pwdLoginFragment);
                }
                if (shortcutLoginFragment != null) {
                    //隐藏另一个Fragment
                    transaction.hide(shortcutLoginFragment);
                }
                currentFragmentType = CALL_FRAGMENT_TYPE;
                break;
        }
        // commitAllowingStateLoss does not throw if state was already saved, for example when a
        // bus event arrives after onSaveInstanceState; such a change may be missing after
        // restoration.
        transaction.commitAllowingStateLoss();
    }

    @OnClick({R.id.btn_shortcut_login,
            R.id.btn_psw_login, R.id.tv_register})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.btn_shortcut_login:
                // The selected tab gets orange text on a white background; the other gets white
                // text on a transparent background.
                shortcut_login.setTextColor(Color.parseColor("#FD7E23"));
                psw_login.setTextColor(Color.WHITE);
                shortcut_login.setBackgroundResource(R.drawable.button_bg_left_white);
                psw_login.setBackgroundResource(R.drawable.button_bg_right_touming);
                switchFragment(1);
                break;
            case R.id.btn_psw_login:
                psw_login.setTextColor(Color.parseColor("#FD7E23"));
                shortcut_login.setTextColor(Color.WHITE);
                shortcut_login.setBackgroundResource(R.drawable.button_bg_left_touming);
                psw_login.setBackgroundResource(R.drawable.button_bg_right_white);
                switchFragment(2);
                break;
            case R.id.tv_register:
                RegisterInputTelPhoneAct.launch(context);
                break;
        }
    }

    /**
     * 设置Fragment的显示状态
     * 1 快捷登录
     * 2 密码登录
     */
    public void switchFragment(int pageStatus) {
        // Only 1 and 2 load a fragment; any other value does nothing.
        switch (pageStatus) {
            case MESSAGE_FRAGMENT_TYPE:
                loadFragment(MESSAGE_FRAGMENT_TYPE);
                break;
            case CALL_FRAGMENT_TYPE:
                loadFragment(CALL_FRAGMENT_TYPE);
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_switch;
    }


    /**
     * 下次重建恢复的时候保留当前fragment的类型
     *
     * @param outState 保存实例的状态Bundle
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in initFragment to show the same fragment after recreation.
        outState.putInt("currentFragmentType", currentFragmentType);
    }


    @Override
    public SwitchActivityPresent newP() {
        return new SwitchActivityPresent();
    }


    public static void lunch(Activity activity) {
        Router.newIntent(activity)
                .to(SwitchAct.class)
                .launch();
    }

    @Override
    public void onBackPressed() {
        // Starts the home screen in a new task rather than finishing, so this activity stays in
        // its task and back never returns to an earlier screen.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
    }


}
