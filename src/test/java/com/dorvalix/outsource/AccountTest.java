/*
 * Drives the account screens end to end: login by password, SMS code and social sign-in,
 * registration, password reset, company choice and switching, logout, and the form checks each
 * screen makes before it sends anything. Every test starts real activities, types into their
 * views, clicks, and then idles the main looper or waits with idleUntil until the app has answered
 * the shared SERVER. Navigation is followed by popping the intent an activity recorded and
 * building the next activity from that same intent, so extras carry over. Results are checked on
 * screen, in the app's preferences, in the push and analytics test hooks, and in SERVER's
 * accounts, codes and request log. Shared state survives between tests, which is why new phone
 * numbers come from freshMobile and the server clock is restored after it is moved.
 */
package com.dorvalix.outsource;

import static com.dorvalix.outsource.Backend.SERVER;
import static com.dorvalix.outsource.Backend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import com.dorvalix.outsource.mvp.model.PhoneLoginActivity;
import com.dorvalix.outsource.mvp.view.activity.BreadTreeAct;
import com.dorvalix.outsource.mvp.view.activity.SettingAct;
import com.dorvalix.outsource.mvp.view.activity.SplashAct;
import com.dorvalix.outsource.mvp.view.activity.WebAct;
import com.dorvalix.outsource.mvp.view.activity.changecompany.ChangeCompanyActivity;
import com.dorvalix.outsource.mvp.view.activity.login.AgreedAct;
import com.dorvalix.outsource.mvp.view.activity.login.ForgetPswAct;
import com.dorvalix.outsource.mvp.view.activity.login.LoginActivity;
import com.dorvalix.outsource.mvp.view.activity.login.LoginCompleteActivity;
import com.dorvalix.outsource.mvp.view.activity.login.RealLoginActivity;
import com.dorvalix.outsource.mvp.view.activity.login.RegisterAct;
import com.dorvalix.outsource.mvp.view.activity.login.RegisterInputTelPhoneAct;
import com.dorvalix.outsource.mvp.view.activity.login.SwitchAct;
import com.dorvalix.outsource.mvp.view.activity.login.ThirdLoginBindAct;
import com.dorvalix.outsource.mvp.view.fragment.PwdLoginFragment;
import com.dorvalix.outsource.mvp.view.fragment.ShortcutLoginFragment;
import com.dorvalix.outsource.server.Store;
import com.umeng.analytics.MobclickAgent;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Clock;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Account, login and company, driven from the screens against the server stand-in. */
public class AccountTest extends AppTest {

    /**
     * Counter behind freshMobile, seeded at random in 0..8999 so repeated runs against the same
     * SERVER tend to draw different numbers; it is static, so every test in the class draws from
     * one sequence.
     */
    private static final AtomicInteger NEXT_MOBILE = new AtomicInteger(new Random().nextInt(9000));

    @Before
    public void signedOutOfSocialPlatforms() {
        // Runs before each test so the social platforms start with no test account; with none set,
        // a social sign-in is cancelled, which socialLoginOfABoundAccount relies on.
        ShareSDK.clearTestAccounts();
    }

    // ---------------------------------------------------------------- helpers

    private static Context app() {
        return ApplicationProvider.getApplicationContext();
    }

    /** A mobile no account holds yet. */
    private static String freshMobile() {
        // Builds an 11-digit mobile from a fixed prefix and the next counter value taken modulo
        // 10000 and zero-padded, e.g. counter 4322 gives 13900004322 and counter 7 gives
        // 13900000007; it keeps drawing while SERVER already has an account under that number.
        String mobile;
        do {
            mobile = "1390000" + String.format("%04d", NEXT_MOBILE.incrementAndGet() % 10000);
        } while (SERVER.accounts().containsKey(mobile));
        return mobile;
    }

    /**
     * Starts the activity with a plain explicit intent and no extras.
     */
    private static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(app(), cls));
    }

    /**
     * setup() runs the activity through create, start and resume until it is visible, so its views
     * and fragments exist when the method returns.
     */
    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The screen the activity started last, checked for its class and started. */
    private static <T extends Activity> T startNext(Activity from, Class<T> cls) {
        // Pops the intent `from` started last, asserts it targets `cls`, and returns the set-up
        // activity built from that intent.
        return nextScreen(from, cls).get();
    }

    /**
     * Returns the controller rather than the activity so a caller can pass it to destroyFinished
     * afterwards; the activity is built from the recorded intent itself, so the extras the
     * previous screen put in reach the new one.
     */
    private static <T extends Activity> ActivityController<T> nextScreen(Activity from, Class<T> cls) {
        Intent next = nextStarted(from);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup();
    }

    private static Intent nextStarted(Activity from) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // screen can be taken only once; tests that need to wait without consuming it use
        // peekNextStartedActivity instead.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        return next;
    }

    private static void assertStarted(Activity from, Class<?> cls) {
        // Like startNext but only checks the target class, for screens the test doesn't go on to
        // use.
        assertEquals(cls.getName(), nextStarted(from).getComponent().getClassName());
    }

    /**
     * Sets the text directly with no key events; the cast fails if the id names a view that isn't
     * an EditText.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    /**
     * Idling the main looper after the click runs whatever the click handler posted (dialogs,
     * fragment transactions, countdown ticks already due), so assertions see its effect; work that
     * waits on a network reply still needs idleUntil.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Text of the most recent toast, or null when none has been shown.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text. */
    private static void toastShown(String text) {
        // toast() may be null, and text.equals(null) is false, so the wait simply goes on until
        // the expected toast appears.
        idleUntil(() -> text.equals(toast()));
    }

    /** Every text shown in the latest dialog (the SVProgressHUD message, a confirm dialog's content). */
    private static List<String> dialogTexts() {
        // Returns an empty list when no dialog has been shown or the latest one has no window, so
        // callers' contains checks fail instead of throwing.
        List<String> texts = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.getWindow() != null) {
            collectTexts(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    /**
     * Depth-first walk that adds every TextView's text, including buttons and edit texts since
     * they extend TextView, in layout order.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Confirms the latest CustomDialog. */
    private static void confirmDialog() {
        // Takes the latest dialog, which must still be showing, and clicks its R.id.submit view;
        // the idle lets the confirm handler's posted work run.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first fragment of the given class in the fragment manager's list, hidden or
     * shown, and fails the test when none is attached.
     */
    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName() + " in " + activity);
    }

    /** The row of a company in ChangeCompanyActivity's list, once the list has loaded. */
    private static View companyRow(ChangeCompanyActivity activity, String companyName) {
        // The list is asynchronous: the wait needs an adapter, at least one item and at least one
        // laid-out child, because only children already laid out can be searched by their name
        // view.
        RecyclerView list = ((XRecyclerContentLayout) activity.findViewById(R.id.recycler_content_layout)).getRecyclerView();
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        // Only rows currently attached as children are searched, so a company that hasn't been
        // laid out isn't found and the method throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (companyName.equals(((TextView) row.findViewById(R.id.tv_company_name)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row for " + companyName);
    }

    private static void advance(Duration duration) {
        // idleFor moves the main looper's clock forward by the duration and runs every task that
        // falls due on the way, which is how the splash delay and the back-press window are passed
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    // ---------------------------------------------------------------- jobs

    /** The login screen shows the cached company name and the logo the server names. */
    @Test
    public void loginScreenShowsTheCompanysLogoAndName() throws IOException {
        // With no company cached in preferences the login screen shows its default name.
        LoginActivity plain = start(LoginActivity.class);
        assertEquals("面包树", text(plain, R.id.tv_commpany_name));

        // commit() writes synchronously, so the next LoginActivity already reads company 12 when
        // it is created.
        prefs().edit().putInt("company_id", 12).putString("company_name", "海川物流有限公司").commit();
        LoginActivity login = start(LoginActivity.class);
        assertEquals("海川物流有限公司", text(login, R.id.tv_commpany_name));
        String logoUrl = SERVER.baseUrl() + SERVER.companies().get(12).LOGO;
        // The logo address reaches preferences only after the server replies, so the test waits
        // until the stored URL equals SERVER.baseUrl() plus the logo path SERVER has for company
        // 12.
        idleUntil(() -> logoUrl.equals(prefs().getString("logoUrl", "")));
        // Opens the stored address directly to prove it points at a real image that SERVER serves
        // as PNG.
        HttpURLConnection logo = (HttpURLConnection) new URL(logoUrl).openConnection();
        assertEquals("image/png", logo.getContentType());
        assertEquals("海川物流有限公司", text(login, R.id.tv_commpany_name));
    }

    /** Phone + password from the login screen to the employee card; push tags, alias and analytics set. */
    @Test
    public void passwordLoginFromTheLoginScreen() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.btn_login);
        PhoneLoginActivity phone = startNext(login, PhoneLoginActivity.class);
        // Selecting the password option here decides the login type passed on, which is why
        // RealLoginActivity below shows the password block and hides the verification block.
        click(phone, R.id.ll_pwd_login);
        type(phone, R.id.et_tel, "13800000001");
        click(phone, R.id.btn_login_next);
        RealLoginActivity real = startNext(phone, RealLoginActivity.class);
        assertEquals(View.VISIBLE, real.findViewById(R.id.rl_pwd_login).getVisibility());
        assertEquals(View.GONE, real.findViewById(R.id.rl_verification).getVisibility());

        type(real, R.id.et_pwd_code, "worker123");
        click(real, R.id.btn_real_login);
        // Checked straight after the click, before any waiting, while the login request is still
        // pending and its progress dialog is showing.
        assertTrue(dialogTexts().contains("努力登录中..."));
        // The login screen finishes only after the server has answered, so waiting for isFinishing
        // also waits for the response to be stored.
        idleUntil(real::isFinishing);
        LoginCompleteActivity card = startNext(real, LoginCompleteActivity.class);

        assertEquals("张三", text(card, R.id.mine_user_name));
        assertEquals("晨星物业服务有限公司", text(card, R.id.tv_company_name));
        assertTrue(prefs().getBoolean("IS_LOGIN_STATUS", false));
        // Employee 1001 belongs to company 11 here; the push tag N11 and the alias N11mbs1001
        // below combine that company id with the employee id.
        assertEquals(1001, prefs().getInt("employee_id", 0));
        assertEquals(11, prefs().getInt("company_id", 0));
        assertEquals("0", prefs().getString("roleGrade", null));
        assertTrue(JPushInterface.currentTags().contains("N11"));
        assertEquals("N11mbs1001", JPushInterface.currentAlias());
        assertEquals("1001", MobclickAgent.currentProfileId());
    }

    /** Phone + SMS code: the code is sent, the 60 s countdown runs, the code logs in once. */
    @Test
    public void smsCodeLoginWithCountdown() {
        // loginType 1 opens RealLoginActivity in SMS-code mode for the given phone without passing
        // through PhoneLoginActivity.
        RealLoginActivity real = start(RealLoginActivity.class, new Intent(app(), RealLoginActivity.class)
                .putExtra("loginType", 1).putExtra("phoneNumber", "13800000001"));
        assertEquals(View.VISIBLE, real.findViewById(R.id.rl_verification).getVisibility());
        click(real, R.id.btn_verification_code);
        // The countdown text appears only after the send request has been made, so this waits for
        // 60s, then for 59s to prove the timer ticks.
        idleUntil(() -> "60s".equals(text(real, R.id.tv_send_again_time)));
        // The send button stays unclickable while the countdown runs, so a second code can't be
        // requested during it.
        assertFalse(real.findViewById(R.id.btn_verification_code).isClickable());
        idleUntil(() -> "59s".equals(text(real, R.id.tv_send_again_time)));

        // SERVER keeps the last code per phone and purpose; the test reads it there instead of
        // receiving an SMS.
        String code = SERVER.lastCode("13800000001", "LOGIN_ONLY_MOBILE");
        assertNotNull(code);
        type(real, R.id.et_verification_code, code);
        click(real, R.id.btn_real_login);
        idleUntil(real::isFinishing);
        assertStarted(real, LoginCompleteActivity.class);
        assertEquals(1001, prefs().getInt("employee_id", 0));
        // After a successful login SERVER no longer returns the code, so the same code can't log
        // in twice.
        assertNull("the code is used up", SERVER.lastCode("13800000001", "LOGIN_ONLY_MOBILE"));
    }

    /** The manager of two companies logs in, picks the second company and gets its card. */
    @Test
    public void employeeOfTwoCompaniesPicksOne() {
        // This phone has employees in two companies, so the password login ends in the company
        // picker rather than on the employee card.
        RealLoginActivity real = start(RealLoginActivity.class, new Intent(app(), RealLoginActivity.class)
                .putExtra("loginType", 0).putExtra("phoneNumber", "13800000002"));
        type(real, R.id.et_pwd_code, "manager123");
        click(real, R.id.btn_real_login);
        // peek waits for the next screen without consuming its intent, leaving it for startNext;
        // the intent's type extra of 1 marks the picker as opened from login.
        idleUntil(() -> shadowOf(real).peekNextStartedActivity() != null);
        assertEquals(1, shadowOf(real).peekNextStartedActivity().getIntExtra("type", 0));
        ChangeCompanyActivity companies = startNext(real, ChangeCompanyActivity.class);
        // The login is held back until a company is chosen: nothing is marked logged in while the
        // picker is open.
        assertFalse("nothing is kept before a company is picked", prefs().getBoolean("IS_LOGIN_STATUS", false));
        assertEquals("选择企业", text(companies, R.id.lt_main_title));

        // Looking up the first row makes sure the list has loaded before the second row is tapped.
        companyRow(companies, "晨星物业服务有限公司");
        companyRow(companies, "海川物流有限公司").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping a company other than the current one opens a confirm dialog that names that
        // company.
        assertTrue(dialogTexts().contains("进入企业"));
        assertTrue(dialogTexts().contains("海川物流有限公司"));
        confirmDialog();
        idleUntil(companies::isFinishing);
        LoginCompleteActivity card = startNext(companies, LoginCompleteActivity.class);

        assertEquals("海川物流有限公司", text(card, R.id.tv_company_name));
        assertEquals("区域主管", text(card, R.id.mine_user_position));
        assertEquals(1003, prefs().getInt("employee_id", 0));
        assertEquals(12, prefs().getInt("company_id", 0));
        assertTrue(prefs().getBoolean("IS_LOGIN_STATUS", false));
        // Picking the company also changes the account's current employee on the server, not only
        // in local preferences.
        assertEquals(1003, SERVER.accounts().get("13800000002").currentEmployeeId);
        assertEquals("N12mbs1003", JPushInterface.currentAlias());
    }

    /** The employee card shares through Android's share sheet and enters the company. */
    @Test
    public void employeeCardSharesAndEntersTheCompany() {
        // logIn is given an employee id and the card reads who is logged in from there, so it is
        // started with no extras.
        logIn(1001);
        LoginCompleteActivity card = start(LoginCompleteActivity.class);
        assertEquals("保洁员", text(card, R.id.mine_user_position));

        click(card, R.id.iv_share);
        Intent chooser = nextStarted(card);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share goes through a chooser; the actual ACTION_SEND intent is wrapped in its
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("张三", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text begins with the company name, a line break and the position; anything
        // after that isn't checked.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("晨星物业服务有限公司\n保洁员"));

        click(card, R.id.btn_to_company);
        assertStarted(card, BreadTreeAct.class);
        // Entering the company finishes the card, so back from the main tabs doesn't return to it.
        assertTrue(card.isFinishing());
        assertTrue(prefs().getBoolean("IS_COMPANY_STATUS", false));
    }

    /** Quick login by SMS in SwitchAct's first tab opens the main tabs. */
    @Test
    public void quickSmsLoginInSwitchAct() {
        SwitchAct switchAct = start(SwitchAct.class);
        // The quick-login tab is a fragment, so its views are found under the fragment's root, not
        // the activity's.
        View tab = fragment(switchAct, ShortcutLoginFragment.class).getView();
        type(tab, R.id.et_mobile_phone, "13800000001");
        click(tab, R.id.tv_get_verification_code);
        // The toast appears only when the server has accepted the send, so waiting for it also
        // waits for the code to exist on SERVER.
        toastShown("验证码已发送");
        assertEquals(View.VISIBLE, tab.findViewById(R.id.reset_code_time).getVisibility());
        assertEquals("60s", ((TextView) tab.findViewById(R.id.reset_code_time)).getText().toString());

        type(tab, R.id.et_input_code, SERVER.lastCode("13800000001", "LOGIN_ONLY_MOBILE"));
        click(tab, R.id.btn_login);
        idleUntil(switchAct::isFinishing);
        assertStarted(switchAct, BreadTreeAct.class);
        assertTrue(prefs().getBoolean("IS_LOGIN_STATUS", false));
        assertEquals(1001, prefs().getInt("employee_id", 0));
    }

    /** The tab shown survives the screen being recreated, and switching adds no second page. */
    @Test
    public void loginTabsAreRestoredWhenTheScreenIsRecreated() {
        // The controller is kept so recreate() can rebuild the same activity with its saved state.
        ActivityController<SwitchAct> screen = Robolectric.buildActivity(SwitchAct.class).setup();
        click(screen.get(), R.id.btn_psw_login);
        screen.recreate();
        SwitchAct again = screen.get();
        // After recreation the password tab that was chosen before is the one still shown.
        assertTrue(fragment(again, PwdLoginFragment.class).isVisible());
        click(again, R.id.btn_shortcut_login);
        // Switching back must reuse the restored quick-login fragment; a second instance would
        // mean the tab was added again on top of the restored one.
        assertEquals(1, again.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShortcutLoginFragment).count());
        assertTrue(fragment(again, ShortcutLoginFragment.class).isVisible());
        assertTrue(fragment(again, PwdLoginFragment.class).isHidden());
    }

    /** Social sign-in is cancelled without an account; a bound account logs straight in, then again after its authorization is removed. */
    @Test
    public void socialLoginOfABoundAccount() {
        SwitchAct switchAct = start(SwitchAct.class);
        View tab = fragment(switchAct, ShortcutLoginFragment.class).getView();
        // Request count before the tap; unchanged afterwards proves the cancelled sign-in made no
        // server call.
        int before = SERVER.requests().size();
        click(tab, R.id.img_login_weixin);
        assertFalse(switchAct.isFinishing());
        assertEquals("a cancelled sign-in asks nothing", before, SERVER.requests().size());

        // A fresh mobile makes the open id unique, so no earlier run's binding under the same key
        // interferes.
        String openId = "wx-" + freshMobile();
        // Bindings are keyed by platform name and open id joined with a slash, and map to the
        // phone of the bound account.
        SERVER.store().socialBindings.put(Wechat.NAME + "/" + openId, "13800000001");
        ShareSDK.setTestAccount(Wechat.NAME, openId, "微信张三", null);
        click(tab, R.id.img_login_weixin);
        idleUntil(switchAct::isFinishing);
        assertStarted(switchAct, BreadTreeAct.class);
        assertEquals("登录成功", toast());
        assertEquals(1001, prefs().getInt("employee_id", 0));
        // The analytics profile records which platform the sign-in came from.
        assertEquals(Wechat.NAME, MobclickAgent.currentProfileProvider());

        // A still-valid authorization is removed at the next tap; the tap after it logs in.
        SwitchAct again = start(SwitchAct.class);
        View againTab = fragment(again, ShortcutLoginFragment.class).getView();
        // This tap only clears the authorization left from the first sign-in, so the screen must
        // stay open; the extra idle lets any work it posted finish before that is checked.
        click(againTab, R.id.img_login_weixin);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(again.isFinishing());
        click(againTab, R.id.img_login_weixin);
        idleUntil(again::isFinishing);
        assertStarted(again, BreadTreeAct.class);
    }

    /** A new social account binds a phone with a BIND_MOBILE code, then enters the main tabs. */
    @Test
    public void bindAPhoneToANewSocialAccount() {
        String mobile = freshMobile();
        String openId = "qq-" + mobile;
        // The avatar URL points at a company logo on SERVER so that fetching the social avatar
        // also succeeds.
        ShareSDK.setTestAccount(QQ.NAME, openId, "QQ新用户", SERVER.baseUrl() + SERVER.companies().get(11).LOGO);
        SwitchAct switchAct = start(SwitchAct.class);
        click(fragment(switchAct, ShortcutLoginFragment.class).getView(), R.id.img_login_qq);
        idleUntil(() -> shadowOf(switchAct).peekNextStartedActivity() != null);
        ThirdLoginBindAct bind = startNext(switchAct, ThirdLoginBindAct.class);
        // An open id with no binding sends the user to the bind screen with a prompt toast.
        assertEquals("该账号尚未绑定手机号，请先绑定", toast());

        type(bind, R.id.reset_et_mobile, mobile);
        click(bind, R.id.autoLinearLayout);
        // The countdown starts right away on the click, before the code has reached SERVER, hence
        // the separate wait for the code next.
        assertEquals("60s", text(bind, R.id.tv_send_again_time));
        idleUntil(() -> SERVER.lastCode(mobile, "BIND_MOBILE") != null);
        type(bind, R.id.reset_et_code, SERVER.lastCode(mobile, "BIND_MOBILE"));
        click(bind, R.id.btn_confirm);
        // SwitchAct is the activity that finishes and starts the main tabs once the bind screen
        // reports success.
        idleUntil(switchAct::isFinishing);
        assertStarted(switchAct, BreadTreeAct.class);
        assertEquals("绑定成功", toast());

        assertEquals(mobile, SERVER.store().socialBindings.get(QQ.NAME + "/" + openId));
        // A new account created by binding takes the social nickname as its user name.
        assertEquals("QQ新用户", SERVER.accounts().get(mobile).username);
        assertEquals(mobile, prefs().getString("mobile", ""));
        assertTrue(prefs().getBoolean("IS_LOGIN_STATUS", false));
    }

    /** Register a new phone, land in SwitchAct, log in with it on the password tab. */
    @Test
    public void registerThenLogInWithTheNewAccount() {
        String mobile = freshMobile();
        // The controller is kept so this screen can be handed to destroyFinished once RegisterAct
        // has been started from it.
        ActivityController<RegisterInputTelPhoneAct> inputScreen = Robolectric.buildActivity(RegisterInputTelPhoneAct.class).setup();
        RegisterInputTelPhoneAct input = inputScreen.get();
        type(input, R.id.et_tel, mobile);
        click(input, R.id.btn_security_code);
        // The countdown text is set only after the send request, so this also waits for the
        // REGISTER code to be on SERVER.
        idleUntil(() -> "60s".equals(text(input, R.id.tv_send_again_time)));
        assertFalse(input.findViewById(R.id.btn_security_code).isClickable());
        type(input, R.id.et_verification_code, SERVER.lastCode(mobile, "REGISTER"));
        click(input, R.id.btn_register_next);
        RegisterAct register = startNext(input, RegisterAct.class);
        destroyFinished(inputScreen);

        type(register, R.id.et_username, "赵六");
        type(register, R.id.et_psw, "newpass123");
        click(register, R.id.check_display_psw);
        // The checkbox switches the password field to a visible-password text type; both flags
        // must be set exactly.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                ((EditText) register.findViewById(R.id.et_psw)).getInputType());
        click(register, R.id.btn_confirm);
        idleUntil(register::isFinishing);
        assertEquals("注册成功", toast());
        assertEquals("newpass123", SERVER.accounts().get(mobile).password);
        // A finished registration goes to SwitchAct, not straight into the app.
        SwitchAct switchAct = startNext(register, SwitchAct.class);

        click(switchAct, R.id.btn_psw_login);
        PwdLoginFragment pwdTab = fragment(switchAct, PwdLoginFragment.class);
        assertTrue(pwdTab.isVisible());
        // Switching tabs hides the quick-login fragment rather than removing it.
        assertTrue(fragment(switchAct, ShortcutLoginFragment.class).isHidden());
        type(pwdTab.getView(), R.id.et_tel_phone, mobile);
        type(pwdTab.getView(), R.id.et_input_psw, "newpass123");
        click(pwdTab.getView(), R.id.btn_login);
        idleUntil(switchAct::isFinishing);
        assertStarted(switchAct, BreadTreeAct.class);
        assertEquals(mobile, prefs().getString("mobile", ""));
        // The new account's employee id is whatever SERVER assigned, so it is compared with the
        // account rather than with a fixed number.
        assertEquals(SERVER.accounts().get(mobile).currentEmployeeId, prefs().getInt("employee_id", 0));
    }

    /** Reset a forgotten password by SMS; the new password logs in, the old one no longer. */
    @Test
    public void resetAForgottenPasswordThenLogIn() {
        String mobile = freshMobile();
        // The account is created directly in SERVER's store with a known old password, so both
        // passwords can be tried after the reset.
        SERVER.store().createAccount(mobile, "oldpass123", "王五");
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_forget_psw_login);
        ActivityController<ForgetPswAct> forgetScreen = nextScreen(login, ForgetPswAct.class);
        ForgetPswAct forget = forgetScreen.get();

        type(forget, R.id.reset_et_mobile, mobile);
        click(forget, R.id.autoLinearLayout);
        // The toast comes only after the send succeeds, so the FIND_PASSWORD code can be read from
        // SERVER next.
        toastShown("验证码已发送");
        type(forget, R.id.reset_et_code, SERVER.lastCode(mobile, "FIND_PASSWORD"));
        type(forget, R.id.et_newPwd, "newpass456");
        click(forget, R.id.btn_confirm);
        idleUntil(forget::isFinishing);
        assertEquals("密码修改成功", toast());
        // The reset screen has finished, so its controller is handed to destroyFinished.
        destroyFinished(forgetScreen);
        assertEquals("newpass456", SERVER.accounts().get(mobile).password);

        RealLoginActivity old = start(RealLoginActivity.class, new Intent(app(), RealLoginActivity.class)
                .putExtra("loginType", 0).putExtra("phoneNumber", mobile));
        type(old, R.id.et_pwd_code, "oldpass123");
        click(old, R.id.btn_real_login);
        // A wrong password leaves the screen open with a toast, so the same activity can be used
        // for the retry.
        toastShown("密码错误");
        type(old, R.id.et_pwd_code, "newpass456");
        click(old, R.id.btn_real_login);
        idleUntil(old::isFinishing);
        assertStarted(old, LoginCompleteActivity.class);
        assertEquals(mobile, prefs().getString("mobile", ""));
    }

    /** The user agreement (login screen) and the help centre (settings) open in WebAct at their addresses. */
    @Test
    public void agreementAndHelpPagesOpenInWebAct() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.app_agreed_content);
        WebAct agreement = startNext(login, WebAct.class);
        assertEquals("面包树用户协议", text(agreement, R.id.lt_main_title));
        // The web view's last loaded URL proves the agreement is served from SERVER's base
        // address.
        String agreementUrl = shadowOf((WebView) agreement.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(SERVER.baseUrl() + "breadtree/mobile/userAgreement", agreementUrl);

        // The help centre is reached from settings, which needs a logged-in employee.
        logIn(1001);
        SettingAct settings = start(SettingAct.class);
        click(settings, R.id.ar_help_centre);
        WebAct help = startNext(settings, WebAct.class);
        assertEquals("帮助中心", text(help, R.id.lt_main_title));
        String helpUrl = shadowOf((WebView) help.findViewById(R.id.web_view)).getLastLoadedUrl();
        // Unlike the agreement, the help address doesn't follow SERVER.baseUrl(); it is a fixed
        // host.
        assertEquals("http://help.example:8080/breadtree/resources/html/userhelp/index.html", helpUrl);
    }

    /** Switch company from Settings; the current company does nothing, the other restarts the app in it. */
    @Test
    public void switchCompanyFromSettings() {
        // Employee 1002 belongs to company 11; the same account also has employee 1003 in company
        // 12, the id that appears after the switch.
        logIn(1002);
        SettingAct settings = start(SettingAct.class);
        assertEquals("晨星物业服务有限公司", text(settings, R.id.tv_current_company_name));
        click(settings, R.id.al_my_company);
        ChangeCompanyActivity companies = startNext(settings, ChangeCompanyActivity.class);
        // Opened from settings the picker shows a different title from the one shown when it is
        // opened after login.
        assertEquals("切换企业", text(companies, R.id.lt_main_title));

        View current = companyRow(companies, "晨星物业服务有限公司");
        assertEquals(View.VISIBLE, current.findViewById(R.id.iv_is_current).getVisibility());
        // Kept to prove that tapping the current company opens no new dialog: the latest dialog
        // must stay this same object.
        Dialog before = ShadowDialog.getLatestDialog();
        current.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("tapping the current company does nothing", before, ShadowDialog.getLatestDialog());

        companyRow(companies, "海川物流有限公司").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirmDialog();
        idleUntil(companies::isFinishing);
        Intent restart = nextStarted(companies);
        assertEquals(BreadTreeAct.class.getName(), restart.getComponent().getClassName());
        // Both flags are masked out and compared together, so the restart must set NEW_TASK and
        // CLEAR_TASK and may set others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                restart.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertEquals(12, prefs().getInt("company_id", 0));
        assertEquals(1003, prefs().getInt("employee_id", 0));
        assertEquals("海川物流有限公司", prefs().getString("company_name", ""));
        assertTrue(JPushInterface.currentTags().contains("N12"));
    }

    /** Log out from Settings (cancel keeps the session); the next start goes to login. */
    @Test
    public void logOutThenTheNextStartGoesToLogin() {
        logIn(1001);
        // IS_FIRST_START false lets the splash run its normal start at the end of the test;
        // autoApprover is set only so its removal at logout can be checked.
        prefs().edit().putBoolean(SplashAct.IS_FIRST_START, false).putBoolean("autoApprover", true).commit();
        // A push tag is set first so that logout can be seen to clear it.
        JPushInterface.setTags(app(), 1, Collections.singleton("N11"));
        SettingAct settings = start(SettingAct.class);

        click(settings, R.id.al_login_out);
        assertTrue(dialogTexts().contains("请确认是否退出登录?"));
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling shows a follow-up dialog and keeps the login status.
        assertTrue(dialogTexts().contains("取消退出登录"));
        assertTrue(prefs().getBoolean("IS_LOGIN_STATUS", false));

        click(settings, R.id.al_login_out);
        confirmDialog();
        Intent intent = nextStarted(settings);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // CLEAR_TASK must be among the flags so back from the login screen can't return to the
        // logged-out session.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(settings.isFinishing());
        // The default true means the assertion only passes if logout stored false, not if it
        // removed the key.
        assertFalse(prefs().getBoolean("IS_LOGIN_STATUS", true));
        // Role grade and employee JSON are overwritten with empty strings rather than removed; the
        // null default would fail if they were missing.
        assertEquals("", prefs().getString("roleGrade", null));
        assertEquals("", prefs().getString("employeeJson", null));
        assertFalse(prefs().contains("autoApprover"));
        assertTrue(JPushInterface.currentTags().isEmpty());
        assertNull(MobclickAgent.currentProfileId());

        SplashAct splash = start(SplashAct.class);
        // The splash screen moves on after its delay; two seconds of looper time is enough for it
        // to start the login screen.
        advance(Duration.ofSeconds(2));
        assertStarted(splash, LoginActivity.class);
    }

    /** Back once in the main tabs only warns; back twice within 2 s leaves the app. */
    @Test
    public void backTwiceLeavesTheApp() {
        logIn(1001);
        BreadTreeAct main = start(BreadTreeAct.class);
        // onKeyDown is called directly with one ACTION_DOWN back event, reused for every press.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次返回键退出程序", toast());
        // Three seconds passes the two-second window, so the next press only warns again and
        // starts a new window.
        advance(Duration.ofSeconds(3));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse("the warning times out after 2 s", main.isFinishing());

        // This press comes within the window opened by the previous one, so the app finishes.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
        // Leaving by back keeps the session; only logout clears the login status.
        assertTrue(prefs().getBoolean("IS_LOGIN_STATUS", false));
    }

    // ---------------------------------------------------------------- rules and error paths

    /** The login screens' own checks: phone empty / malformed, password and code empty. */
    @Test
    public void loginFormChecks() {
        // Each screen checks its fields in order and stops at the first failure, so every click
        // below adds one field and expects the next message.
        PhoneLoginActivity phone = start(PhoneLoginActivity.class);
        click(phone, R.id.btn_login_next);
        assertEquals("请输入手机号码", toast());
        type(phone, R.id.et_tel, "12345");
        click(phone, R.id.btn_login_next);
        assertEquals("手机号码格式不正确", toast());
        // A phone that fails the format check starts no screen.
        assertNull(shadowOf(phone).getNextStartedActivity());

        RealLoginActivity pwd = start(RealLoginActivity.class, new Intent(app(), RealLoginActivity.class)
                .putExtra("loginType", 0).putExtra("phoneNumber", "13800000001"));
        click(pwd, R.id.btn_real_login);
        assertEquals("请输入登录密码", toast());
        RealLoginActivity sms = start(RealLoginActivity.class, new Intent(app(), RealLoginActivity.class)
                .putExtra("loginType", 1).putExtra("phoneNumber", "13800000001"));
        click(sms, R.id.btn_real_login);
        assertEquals("请输入验证码", toast());

        SwitchAct switchAct = start(SwitchAct.class);
        View shortcut = fragment(switchAct, ShortcutLoginFragment.class).getView();
        // Login on the quick tab checks the phone first, with a message different from the one the
        // send-code link uses.
        click(shortcut, R.id.btn_login);
        assertEquals("输入的手机号码不能为空", toast());
        click(shortcut, R.id.tv_get_verification_code);
        assertEquals("请输入手机号码", toast());
        type(shortcut, R.id.et_mobile_phone, "13800000001");
        click(shortcut, R.id.btn_login);
        assertEquals("请输入验证码", toast());
        // The password tab is reached through the activity's tab button and keeps its own checks.
        click(switchAct, R.id.btn_psw_login);
        View pwdTab = fragment(switchAct, PwdLoginFragment.class).getView();
        click(pwdTab, R.id.btn_login);
        assertEquals("请输入手机号码", toast());
        type(pwdTab, R.id.et_tel_phone, "13800000001");
        click(pwdTab, R.id.btn_login);
        assertEquals("请输入密码", toast());
        assertFalse(switchAct.isFinishing());
    }

    /** Registration and reset checks: phone, code, user name, and the 8-16 letters-and-digits password rule. */
    @Test
    public void registerAndResetFormChecks() {
        RegisterInputTelPhoneAct input = start(RegisterInputTelPhoneAct.class);
        click(input, R.id.btn_register_next);
        assertEquals("请输入手机号码", toast());
        // Seven digits fail the format check; the send-code button gives its own message for the
        // same phone.
        type(input, R.id.et_tel, "1380000");
        click(input, R.id.btn_register_next);
        assertEquals("手机号码格式不正确", toast());
        click(input, R.id.btn_security_code);
        assertEquals("手机号码不正确，请重新输入", toast());
        type(input, R.id.et_tel, freshMobile());
        click(input, R.id.btn_register_next);
        assertEquals("请输入验证码", toast());
        assertFalse(input.isFinishing());

        // RegisterAct is launched directly with a placeholder code so its form checks can be tried
        // without a real code; none of them reaches the server.
        RegisterAct.launch(input, freshMobile(), "000000");
        RegisterAct register = startNext(input, RegisterAct.class);
        int before = SERVER.requests().size();
        click(register, R.id.btn_confirm);
        assertEquals("请输入用户名", toast());
        type(register, R.id.et_username, "赵六");
        click(register, R.id.btn_confirm);
        assertEquals("请输入密码", toast());
        // Each rejected password breaks the rule one way: too short, letters only, digits only,
        // too long, and a character that is neither letter nor digit.
        for (String bad : new String[]{"abc123", "abcdefgh", "12345678", "abc1234567890abcd", "abc_12345"}) {
            type(register, R.id.et_psw, bad);
            click(register, R.id.btn_confirm);
            assertEquals(bad, "密码为8-16位数组字母组合", toast());
        }
        // The request count proves every rejection above was decided on the device.
        assertEquals("no request for a rejected form", before, SERVER.requests().size());

        ForgetPswAct forget = start(ForgetPswAct.class);
        click(forget, R.id.btn_confirm);
        assertEquals("手机号码不能为空", toast());
        click(forget, R.id.autoLinearLayout);
        assertEquals("手机号码不能为空", toast());
        // Eleven digits but the wrong leading digit: both the send-code link and confirm reject
        // it, each with its own message.
        type(forget, R.id.reset_et_mobile, "23800000001");
        click(forget, R.id.autoLinearLayout);
        assertEquals("请输入正确的手机号号码", toast());
        click(forget, R.id.btn_confirm);
        assertEquals("输入手机正确的手机号码", toast());
        type(forget, R.id.reset_et_mobile, "13800000001");
        click(forget, R.id.btn_confirm);
        assertEquals("输入验证码不能为空", toast());
        type(forget, R.id.reset_et_code, "123456");
        click(forget, R.id.btn_confirm);
        assertEquals("输入密码不能为空", toast());
        type(forget, R.id.et_newPwd, "short1");
        click(forget, R.id.btn_confirm);
        assertEquals("密码为8-16位数组字母组合", toast());
        // Still the count taken before the registration checks, so it covers the reset screen's
        // rejections too.
        assertEquals(before, SERVER.requests().size());
    }

    /** The bind screen's checks: empty phone, a phone other than the one the code went to, empty code. */
    @Test
    public void bindFormChecks() {
        // A fresh open id with no binding, so the QQ sign-in lands on the bind screen.
        ShareSDK.setTestAccount(QQ.NAME, "qq-" + freshMobile(), "QQ用户", SERVER.baseUrl() + SERVER.companies().get(11).LOGO);
        SwitchAct switchAct = start(SwitchAct.class);
        click(fragment(switchAct, ShortcutLoginFragment.class).getView(), R.id.img_login_qq);
        idleUntil(() -> shadowOf(switchAct).peekNextStartedActivity() != null);
        ThirdLoginBindAct bind = startNext(switchAct, ThirdLoginBindAct.class);

        click(bind, R.id.autoLinearLayout);
        assertEquals("手机号码不能为空", toast());
        type(bind, R.id.reset_et_mobile, "13800000001");
        // Confirm before any code has been sent: the screen needs the phone that received a code.
        click(bind, R.id.btn_confirm);
        assertEquals("请输入获取验证码的手机号码", toast());
        click(bind, R.id.autoLinearLayout);
        idleUntil(() -> SERVER.lastCode("13800000001", "BIND_MOBILE") != null);
        // Changing the phone after the code went to another one is refused the same way.
        type(bind, R.id.reset_et_mobile, "13800000002");
        click(bind, R.id.btn_confirm);
        assertEquals("请输入获取验证码的手机号码", toast());
        type(bind, R.id.reset_et_mobile, "13800000001");
        click(bind, R.id.btn_confirm);
        // Back to the phone that received the code, with the code still empty, so the code check
        // is the one that fails.
        assertEquals("请填写正确的验证码", toast());
        assertFalse(switchAct.isFinishing());
    }

    /** The server refuses wrong and stale codes, unknown phones, taken phones and wrong codes at registration; the screens show its message. */
    @Test
    public void serverRefusalsAreShown() {
        RealLoginActivity sms = start(RealLoginActivity.class, new Intent(app(), RealLoginActivity.class)
                .putExtra("loginType", 1).putExtra("phoneNumber", "13800000001"));
        click(sms, R.id.btn_verification_code);
        idleUntil(() -> SERVER.lastCode("13800000001", "LOGIN_ONLY_MOBILE") != null);
        String code = SERVER.lastCode("13800000001", "LOGIN_ONLY_MOBILE");
        // Whichever of the two fixed codes differs from the real one is typed, so the code is
        // always wrong.
        type(sms, R.id.et_verification_code, code.equals("000000") ? "111111" : "000000");
        click(sms, R.id.btn_real_login);
        toastShown("验证码错误");
        // Moving SERVER's clock one minute past the code lifetime makes the real code stale;
        // finally resets it because SERVER is shared with every other test.
        SERVER.store().setClock(Clock.offset(Clock.systemDefaultZone(), Store.CODE_LIFETIME.plusMinutes(1)));
        try {
            type(sms, R.id.et_verification_code, code);
            click(sms, R.id.btn_real_login);
            toastShown("验证码已过期，请重新获取");
        } finally {
            SERVER.store().setClock(Clock.systemDefaultZone());
        }
        assertFalse(sms.isFinishing());
        assertFalse(prefs().getBoolean("IS_LOGIN_STATUS", false));

        String unknown = freshMobile();
        RealLoginActivity stranger = start(RealLoginActivity.class, new Intent(app(), RealLoginActivity.class)
                .putExtra("loginType", 1).putExtra("phoneNumber", unknown));
        click(stranger, R.id.btn_verification_code);
        toastShown("该手机号未注册");
        // A refused send leaves the send control visible so the user can try again.
        assertEquals(View.VISIBLE, stranger.findViewById(R.id.tv_verification_code).getVisibility());

        RegisterInputTelPhoneAct taken = start(RegisterInputTelPhoneAct.class);
        type(taken, R.id.et_tel, "13800000001");
        click(taken, R.id.btn_security_code);
        toastShown("该手机号已注册");

        String mobile = freshMobile();
        RegisterInputTelPhoneAct input = start(RegisterInputTelPhoneAct.class);
        type(input, R.id.et_tel, mobile);
        click(input, R.id.btn_security_code);
        idleUntil(() -> SERVER.lastCode(mobile, "REGISTER") != null);
        // As above, a code guaranteed to differ from the one SERVER holds for this phone.
        RegisterAct.launch(input, mobile, SERVER.lastCode(mobile, "REGISTER").equals("000000") ? "111111" : "000000");
        RegisterAct register = startNext(input, RegisterAct.class);
        type(register, R.id.et_username, "赵六");
        type(register, R.id.et_psw, "newpass123");
        click(register, R.id.btn_confirm);
        // The server's refusal at registration appears in a dialog rather than a toast, and no
        // account is created.
        idleUntil(() -> dialogTexts().contains("验证码错误"));
        assertFalse(register.isFinishing());
        assertFalse(SERVER.accounts().containsKey(mobile));

        SwitchAct switchAct = start(SwitchAct.class);
        View shortcut = fragment(switchAct, ShortcutLoginFragment.class).getView();
        type(shortcut, R.id.et_mobile_phone, unknown);
        type(shortcut, R.id.et_input_code, "123456");
        click(shortcut, R.id.btn_login);
        // Quick login with an unregistered phone shows the server's message in a dialog and keeps
        // the screen open.
        idleUntil(() -> dialogTexts().contains("该手机号未注册"));
        assertFalse(switchAct.isFinishing());
    }

    /** AgreedAct: nothing opens it; opened directly, it shows the user agreement. */
    @Test
    public void unreachedAgreementScreenShowsTheAgreement() {
        AgreedAct agreed = start(AgreedAct.class);
        // Title and agreement text both come from string resources, so the test compares them with
        // the resources instead of fixed text.
        assertEquals(agreed.getString(R.string.app_agreed_content), text(agreed, R.id.lt_main_title));
        assertEquals(agreed.getString(R.string.tv_agreement), text(agreed, R.id.tv_user_agreement));
    }
}
