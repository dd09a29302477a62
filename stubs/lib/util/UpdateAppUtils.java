/** Stand-in for the update helper library's UpdateAppUtils (not served here). */
package util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.ProgressBar;

import customview.ConfirmDialog;
import feature.Callback;

/**
 * When the server's
 * version is newer than the installed one, asks with a ConfirmDialog whether to update; 确定 opens
 * the apk address with ACTION_VIEW (the browser downloads it). A forced update cannot be dismissed.
 */
public class UpdateAppUtils {

    /** Compare by version name: any other name counts as newer (the app's callers pass 1001). */
    public static final int CHECK_BY_VERSION_NAME = 1001;
    /** Compare by version code (the default). */
    public static final int CHECK_BY_VERSION_CODE = 1002;
    /** Download inside the app; here, as by browser, the address is opened with ACTION_VIEW. */
    public static final int DOWNLOAD_BY_APP = 1003;
    public static final int DOWNLOAD_BY_BROWSER = 1004;

    private final Activity activity;
    private int checkBy = CHECK_BY_VERSION_CODE;
    private int serverVersionCode;
    private String serverVersionName = "";
    private String apkPath;
    private String updateInfo = "";
    private boolean isForce;

    private UpdateAppUtils(Activity activity) {
        this.activity = activity;
    }

    public static UpdateAppUtils from(Activity activity) {
        return new UpdateAppUtils(activity);
    }

    public UpdateAppUtils checkBy(int checkBy) {
        this.checkBy = checkBy;
        return this;
    }

    /** Either way the address is opened with ACTION_VIEW. */
    public UpdateAppUtils downloadBy(int downloadBy) {
        return this;
    }

    public UpdateAppUtils serverVersionCode(int serverVersionCode) {
        this.serverVersionCode = serverVersionCode;
        return this;
    }

    public UpdateAppUtils serverVersionName(String serverVersionName) {
        this.serverVersionName = serverVersionName;
        return this;
    }

    /** The address of the new apk. */
    public UpdateAppUtils apkPath(String apkPath) {
        this.apkPath = apkPath;
        return this;
    }

    public UpdateAppUtils updateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
        return this;
    }

    /** A forced update keeps its dialog until the user updates. */
    public UpdateAppUtils isForce(boolean isForce) {
        this.isForce = isForce;
        return this;
    }

    /** Shows the update dialog if the server's version is newer; otherwise does nothing. */
    public void update() {
        PackageInfo info;
        try {
            info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        boolean newer = checkBy == CHECK_BY_VERSION_NAME
                ? serverVersionName != null && !serverVersionName.equals(info.versionName)
                : serverVersionCode > info.versionCode;
        if (!newer || activity.isFinishing()) {
            return;
        }
        String content = "发现新版本:" + serverVersionName + "\n是否下载更新?";
        if (updateInfo != null && !updateInfo.isEmpty()) {
            content = content + "\n\n" + updateInfo;
        }
        new ConfirmDialog(activity, new Callback() {
            @Override
            public void callback(int which, ProgressBar progressBar, ConfirmDialog dialog) {
                if (which != 1) {
                    return;
                }
                download();
                if (!isForce) {
                    dialog.dismiss();
                }
            }
        }).setContent(content).setForce(isForce).show();
    }

    private void download() {
        if (apkPath == null || apkPath.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(apkPath));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app on the device opens the address.
        }
    }
}
