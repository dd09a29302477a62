/*
 * Drives the settings screen through MineKit against the shared SERVER backend: each test creates
 * a new employee, opens SettingAct and checks what the screen, the server records and the
 * preferences show after clicks. The update test raises the server's app version for a while and
 * puts the saved copy back in a finally block, so tests that run later still see the original
 * version. The cache test writes a real file into the app's cache directory before the screen
 * opens, so the size shown on opening already counts it.
 */
package com.dorvalix.outsource;

import static com.dorvalix.outsource.Backend.SERVER;
import static com.dorvalix.outsource.Backend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import com.dorvalix.outsource.mvp.view.activity.SettingAct;
import com.dorvalix.outsource.server.Store;
import com.dorvalix.outsource.util.DataCleanManager;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Settings, i.e. the update check, clearing the cache and the geofence SMS switch. */
public class SettingTest extends AppTest {

    /**
     * Runs before every test, so each test's first click meets the same MineKit fast-click state
     * whatever test ran before it.
     */
    @Before
    public void resetFastClick() throws Exception {
        MineKit.resetFastClick();
    }

    private static SettingAct settings() {
        // Each call builds a new SettingAct from an explicit intent; the SMS test relies on this
        // to open a second screen after changing the stored employee id.
        return MineKit.open(SettingAct.class, new Intent(ApplicationProvider.getApplicationContext(), SettingAct.class));
    }

    @Test
    public void theUpdateCheckSaysUpToDateOrOffersTheNewVersion() {
        MineKit.newEmployee("钟更新", "0");
        SettingAct screen = settings();
        // The shown version matches the server's current one, which is why the first check only
        // toasts that it is up to date.
        assertEquals("v2.7.5", MineKit.text(screen, R.id.tv_version_number));
        MineKit.click(screen, R.id.aur_update);
        MineKit.awaitToast("当前版本是最新版本 v2.7.5");

        // A separate copy of the live version map, taken before it is changed; the finally block
        // writes it back even when an assertion fails.
        Map<String, String> current = new LinkedHashMap<>(SERVER.store().appVersion);
        try {
            // A higher versionName and versionCode make the next check find an update.
            SERVER.store().appVersion.put("versionName", "2.8.0");
            SERVER.store().appVersion.put("versionCode", "24");
            // Without the storage permission the app asks for it; a refusal offers the settings.
            MineKit.click(screen, R.id.aur_update);
            // The permission request follows the server's answer, so the looper is run until
            // Robolectric has recorded a request.
            idleUntil(() -> shadowOf(screen).getLastRequestedPermission() != null);
            assertTrue(Arrays.asList(shadowOf(screen).getLastRequestedPermission().requestedPermissions)
                    .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
            // Feeds back a refusal of both storage permissions with request code 1, which makes
            // the app show the dialog about the missing SD card permission instead of downloading.
            screen.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED,
                    PackageManager.PERMISSION_DENIED});
            assertTrue(MineKit.dialogText().contains("暂无读写SD卡权限"));
            // Closes the refusal dialog before the next click, so it is not left open under the
            // update dialog.
            ShadowDialog.getLatestDialog().dismiss();

            // With the permission granted to the application, the same click goes straight on to
            // the version comparison.
            shadowOf((Application) ApplicationProvider.getApplicationContext())
                    .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            MineKit.click(screen, R.id.aur_update);
            idleUntil(() -> MineKit.dialogText().contains("发现新版本:2.8.0"));
            Dialog update = ShadowDialog.getLatestDialog();
            assertEquals(View.VISIBLE, MineKit.find(update.getWindow().getDecorView(), "取消").getVisibility());
            MineKit.tap("确定");
            // Confirming starts an ACTION_VIEW intent whose data is the APK path under the
            // server's base URL, and it also closes the dialog.
            Intent download = MineKit.startedAction(screen, Intent.ACTION_VIEW);
            assertEquals(SERVER.baseUrl() + "download/outsource.apk", download.getDataString());
            assertTrue(!update.isShowing());
        } finally {
            SERVER.store().appVersion.putAll(current);
        }
    }

    @Test
    public void clearingTheCacheShowsItsSizeBeforeAndAfter() throws Exception {
        MineKit.newEmployee("曹缓存", "0");
        Context app = ApplicationProvider.getApplicationContext();
        File dir = new File(app.getCacheDir(), "picture_cache");
        // A 3000-byte file under picture_cache makes the cache non-empty and well under 1 MB, so
        // its size is expected in KB.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "a.jpg"))) {
            out.write(new byte[3000]);
        }
        SettingAct screen = settings();
        // The expected label comes from DataCleanManager rather than a fixed string, so it stays
        // correct whatever the directory itself adds to the size.
        String size = DataCleanManager.getTotalCacheSize(app);
        assertTrue(size.endsWith("KB"));
        assertEquals(size, MineKit.text(screen, R.id.tv_cache));

        MineKit.click(screen, R.id.al_cache);
        assertTrue(MineKit.dialogText().contains("请确认是否清理缓存?"));
        MineKit.confirm();
        // Clearing finishes asynchronously; 0.0KB is the label for an empty cache, so it is polled
        // for.
        idleUntil(() -> "0.0KB".equals(MineKit.text(screen, R.id.tv_cache)));
        assertTrue(MineKit.dialogText().contains("清理完成"));
        // Everything is removed, the picture_cache directory included, not just the file inside
        // it.
        assertEquals(0, app.getCacheDir().listFiles().length);
    }

    @Test
    public void theGeofenceSmsSwitchFollowsTheServer() {
        // The server's record for this employee is kept, so changes to monitor_status can be read
        // from it directly.
        Store.Employee me = MineKit.newEmployee("袁短信", "0");
        SettingAct screen = settings();
        View sms = screen.findViewById(R.id.short_message_image);
        assertTrue(!sms.isSelected());
        MineKit.click(screen, R.id.short_message_image);
        MineKit.awaitToast("更改围栏短信成功");
        assertTrue(sms.isSelected());
        assertEquals(1, me.monitor_status);
        // The defaults passed to getInt are the opposite of the expected value, so a missing key
        // fails the assertion instead of passing by chance.
        assertEquals(1, prefs().getInt("monitor_status", 0));

        MineKit.click(screen, R.id.short_message_image);
        // The switch is polled because the second change is observed only through the view state,
        // not through a toast.
        idleUntil(() -> !sms.isSelected());
        assertEquals(0, me.monitor_status);
        assertEquals(0, prefs().getInt("monitor_status", 1));

        // An employee the server does not know keeps the switch as it is.
        prefs().edit().putInt("employee_id", 999999).commit();
        // A new screen is opened so that its click runs under the overwritten employee_id.
        SettingAct stranger = settings();
        MineKit.click(stranger, R.id.short_message_image);
        MineKit.awaitToast("更改围栏短信失败");
        assertTrue(!stranger.findViewById(R.id.short_message_image).isSelected());
    }
}
