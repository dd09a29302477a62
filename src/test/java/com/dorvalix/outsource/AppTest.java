package com.dorvalix.outsource;

import android.content.Intent;
import android.widget.EditText;
import androidx.test.core.app.ApplicationProvider;
import butterknife.internal.DebouncingOnClickListener;
import com.dorvalix.outsource.mvp.view.activity.login.RealLoginActivity;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Tests run the app under Robolectric against the server stand-in, started before App.onCreate. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @BeforeClass
    public static void backend() {
        Backend.SERVER.port();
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

    /** ButterKnife re-enables clicks from a posted message, which a test that ends early never runs. */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }
}
