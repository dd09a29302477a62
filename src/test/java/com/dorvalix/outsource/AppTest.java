package com.dorvalix.outsource;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import androidx.test.core.app.ApplicationProvider;
import butterknife.internal.DebouncingOnClickListener;
import com.dorvalix.outsource.mvp.view.activity.login.RealLoginActivity;
import com.dorvalix.outsource.server.Store;
import com.google.gson.Gson;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Tests run the app under Robolectric against the server stand-in, started before App.onCreate. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @BeforeClass
    public static void backend() {
        Backend.SERVER.port();
    }

    /** The app's SharedPref file. */
    protected static SharedPreferences prefs() {
        return ApplicationProvider.getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /** Writes the session prefs a login writes (RealLoginActivity.saveUserInfo) for an employee of the stand-in. */
    protected static Store.Employee logIn(int employeeId) {
        Store.Employee e = Backend.SERVER.employees().get(employeeId);
        prefs().edit()
                .putBoolean("IS_LOGIN_STATUS", true)
                .putInt("employee_id", e.employee_id)
                .putString("employee_name", e.employee_name)
                .putString("mobile", e.mobile)
                .putInt("company_id", e.company_id)
                .putString("company_name", e.company_name)
                .putString("employeeJson", new Gson().toJson(e))
                .putInt("monitor_status", e.monitor_status)
                .putString("roleGrade", e.roleGrade)
                .commit();
        return e;
    }

    /** Signs in through the password login screen, which stores the session as the app does. */
    protected static void signIn(String mobile, String password) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), RealLoginActivity.class)
                .putExtra("loginType", 0)
                .putExtra("phoneNumber", mobile);
        RealLoginActivity login = Robolectric.buildActivity(RealLoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.et_pwd_code)).setText(password);
        login.findViewById(R.id.btn_real_login).performClick();
        Backend.idleUntil(login::isFinishing);
    }

    /**
     * Destroys a screen the app has finished, as the host does after finish(), then runs the main
     * looper for two seconds of the timers it leaves running: a throw from them fails the test.
     */
    protected static void destroyFinished(ActivityController<?> screen) {
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
        long end = System.currentTimeMillis() + 2_200;
        Backend.idleUntil(() -> System.currentTimeMillis() >= end);
    }

    /** ButterKnife re-enables clicks from a posted message, which a test that ends early never runs. */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Lets the replies to this test's requests land in this test, not in the next test's setup. */
    @After
    public void awaitReplies() {
        Backend.awaitRequests();
    }
}
