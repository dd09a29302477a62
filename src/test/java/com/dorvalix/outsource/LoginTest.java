package com.dorvalix.outsource;

import static com.dorvalix.outsource.Backend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import androidx.test.core.app.ApplicationProvider;
import com.dorvalix.outsource.mvp.view.activity.login.LoginCompleteActivity;
import com.dorvalix.outsource.mvp.view.activity.login.RealLoginActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Area A: account and login against the server stand-in. */
public class LoginTest extends AppTest {

    private RealLoginActivity passwordStep(String mobile) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), RealLoginActivity.class)
                .putExtra("loginType", 0)
                .putExtra("phoneNumber", mobile);
        return Robolectric.buildActivity(RealLoginActivity.class, intent).setup().get();
    }

    private static SharedPreferences prefs() {
        return ApplicationProvider.getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    @Test
    public void passwordLoginSignsInAndOpensTheEmployeeCard() {
        RealLoginActivity activity = passwordStep("13800000001");
        ((EditText) activity.findViewById(R.id.et_pwd_code)).setText("worker123");
        activity.findViewById(R.id.btn_real_login).performClick();

        idleUntil(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginCompleteActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(prefs().getBoolean("IS_LOGIN_STATUS", false));
        assertEquals(1001, prefs().getInt("employee_id", 0));
        assertEquals("晨星物业服务有限公司", prefs().getString("company_name", ""));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        RealLoginActivity activity = passwordStep("13800000001");
        ((EditText) activity.findViewById(R.id.et_pwd_code)).setText("wrong-pass");
        activity.findViewById(R.id.btn_real_login).performClick();

        idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!activity.isFinishing());
        assertTrue(!prefs().getBoolean("IS_LOGIN_STATUS", false));
    }
}
