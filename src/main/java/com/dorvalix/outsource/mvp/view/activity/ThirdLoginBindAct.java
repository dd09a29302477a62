/*
 * Lets a user link a third-party login account to a mobile number by verifying an SMS code. Before
 * launch, the static setters store a login listener and a platform name. initData copies them into
 * this instance, clears the statics and reads the platform's stored profile into a UserInfo. A
 * background thread then downloads the avatar into a file on external storage. Requesting a code
 * starts a 60-second countdown and calls the presenter. Confirming checks that the typed mobile is
 * the one the code was sent to, then hands the profile, mobile and code to the listener's onBind.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.listener.OnLoginListener;
import com.dorvalix.outsource.mvp.model.CodeType;
import com.dorvalix.outsource.mvp.model.SecurityCode;
import com.dorvalix.outsource.mvp.model.UserInfo;
import com.dorvalix.outsource.mvp.present.PThirdLoginBindAct;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;

public class ThirdLoginBindAct extends XActivity<PThirdLoginBindAct> implements Handler.Callback {

    /**
     * Value put in msg.what by loadIcon and matched in handleMessage.
     */
    private static final int LOAD_USER_ICON = 3;
    /**
     * Fixed file name, so each downloaded avatar overwrites the previous one in the same folder.
     */
    private static final String PICTURE_NAME = "UserIcon.jpg";

    @BindView(R.id.get_verification)
    TextView getVerification;
    @BindView(R.id.tv_send_again_time)
    TextView resetCodeTtime;
    @BindView(R.id.again_verification_code_time)
    AutoLinearLayout btnRestCode;
    @BindView(R.id.autoLinearLayout)
    AutoLinearLayout btnSendCode;
    @BindView(R.id.reset_et_code)
    EditText etCode;
    @BindView(R.id.reset_et_mobile)
    EditText etMobile;

    /**
     * Static, so every instance shares it; confirmClick calls its onBind.
     */
    private static OnLoginListener registerListener;
    /**
     * Whitespace-stripped mobile from the last code request; confirm only goes ahead when the
     * typed mobile equals it.
     */
    private String VerificationCodeMobile;
    private String confirmMobile;

    /**
     * Filled by the static setters and read once in initData, which then sets it back to null.
     */
    private static OnLoginListener bindThirdLogin;
    private static String tmpPlatform;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Seconds left in the countdown; only changed on the UI thread.
     */
    private int timess;
    private String code;
    private UserInfo userInfo;
    private String securityCodeResult;
    private Platform platform;
    private String picturePath;

    /**
     * Created up front so initUserinfo and loadIcon can always write into it, even when no
     * platform is found.
     */
    public ThirdLoginBindAct() {
        userInfo = new UserInfo();
    }

    /**
     * Must be called before each launch, because initData clears the value after copying it.
     */
    public static final void setOnLoginListener(OnLoginListener login) {
        bindThirdLogin = login;
    }

    public static final void setPlatform(String platName) {
        tmpPlatform = platName;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: the statics are copied before they are cleared, so a later launch that
        // skips the setters gets a null listener and a null platform name.
        registerListener = bindThirdLogin;
        platform = ShareSDK.getPlatform(tmpPlatform);
        bindThirdLogin = null;
        tmpPlatform = null;
        initUserinfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_third_login;
    }

    @Override
    public PThirdLoginBindAct newP() {
        return new PThirdLoginBindAct();
    }


    @OnClick({R.id.btn_confirm, R.id.autoLinearLayout,R.id.close_icon})
    public void confirmClick(View v) {
        switch (v.getId()) {
            case R.id.close_icon:
                finish();
                break;
            case R.id.autoLinearLayout:
                getVerificationCode();
                break;
            case R.id.btn_confirm:
                // deleteWhitespace removes every whitespace character, not just the ends, so "138
                // 0013 8000" becomes "13800138000" before the comparison below.
                code = org.apache.commons.lang3.StringUtils.deleteWhitespace(etCode.getText().toString());
                confirmMobile = org.apache.commons.lang3.StringUtils.deleteWhitespace(etMobile.getText().toString());
                // If no code has been requested yet, VerificationCodeMobile is null and equals
                // returns false, so the user is asked for the number that received the code.
                if (!confirmMobile.equals(VerificationCodeMobile)) {
                    getvDelegate().toastShort("请输入获取验证码的手机号码");
                    return;
                }
                if (!TextUtils.isEmpty(code)) {
                    // A missing profile, a missing listener and onBind returning false all lead to
                    // the same failure toast.
                    if (userInfo != null && registerListener != null && registerListener.onBind(userInfo, confirmMobile, code)) {
                        getvDelegate().toastShort("获取用户信息成功");
                    } else {
                        getvDelegate().toastShort("获取用户信息失败");
                    }
                } else {
                    getvDelegate().toastShort("请填写正确的验证码");
                }
                break;
        }
    }

    /**
     * Only checks that the number is non-empty; any format check is left to the presenter or the
     * server.
     */
    private void getVerificationCode() {
        VerificationCodeMobile = org.apache.commons.lang3.StringUtils.deleteWhitespace(etMobile.getText().toString());
        if (!TextUtils.isEmpty(VerificationCodeMobile)) {
            btnRestCode.setEnabled(false);
            // Blocks repeat requests until stopTimer makes the layout clickable again.
            btnSendCode.setClickable(false);
            getvDelegate().gone(true, getVerification);
            getvDelegate().visible(true, btnRestCode);
            startTimer();
            getP().getVerificationCode(VerificationCodeMobile, CodeType.BIND_MOBILE.name());
        } else {
            getvDelegate().toastShort("手机号码不能为空");
        }

    }

    public void showDataError(NetError error) {
    }

    public void showDataCode(SecurityCode securityCode) {
        if (securityCode.getResultCode().equals("SUCCESS")) {
        }
    }

    /**
     * TimerTask runs on the Timer's own thread, so each tick is posted to the UI thread before it
     * touches timess or the views. Example: the label shows "60s" at once, "59s" after one second
     * and "1s" after 59 seconds; on the 60th tick timess reaches 0 and stopTimer runs.
     */
    private void startTimer() {
        timess = 60;
        resetCodeTtime.setText(timess + "s");
        // stopTimer sets both fields to null, and a cancelled Timer cannot be scheduled again, so
        // each countdown gets a new Timer and task.
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            timess--;
                            if (timess <= 0) {
                                stopTimer();
                            } else {
                                resetCodeTtime.setText(timess + "s");
                            }
                        }
                    });

                }
            };
        }

        if (timer == null) {
            timer = new Timer();
        }

        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * Runs on the UI thread from the last tick. It restores the send button and swaps the
     * countdown layout back for the original label.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        btnSendCode.setClickable(true);
        getvDelegate().gone(true, btnRestCode);
        getvDelegate().visible(true, getVerification);
    }

    /**
     * Gender "m" maps to MALE; any other value, including null, maps to FEMALE. The platform user
     * id is stored as the note.
     */
    private void initUserinfo() {
        if (platform != null) {
            String gender = platform.getDb().getUserGender();
            if ("m".equals(gender)) {
                userInfo.setUserGender(UserInfo.Gender.MALE);
            } else {
                userInfo.setUserGender(UserInfo.Gender.FEMALE);
            }
            userInfo.setUserIcon(platform.getDb().getUserIcon());
            userInfo.setUserName(platform.getDb().getUserName());
            userInfo.setUserNote(platform.getDb().getUserId());
        }

        if (!TextUtils.isEmpty(userInfo.getUserIcon())) {
            loadIcon();
        }
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Resolves to <external storage>/<package name>/download/UserIcon.jpg.
            String thumPicture = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getPackageName() + "/" + "download";
            File pictureParent = new File(thumPicture);
            File pictureFile = new File(pictureParent, PICTURE_NAME);
            // Parent folders are created first because createNewFile fails when the parent is
            // missing. A failure is only printed, and picturePath is still set.
            if (!pictureParent.exists()) {
                pictureParent.mkdirs();
            }
            try {
                if (!pictureFile.exists()) {
                    pictureFile.createNewFile();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            picturePath = pictureFile.getAbsolutePath();
        }

    }

    /**
     * Returning false lets the Handler also run its own handleMessage for every message.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case LOAD_USER_ICON:
                break;
            default:
                break;
        }
        return false;
    }


    /**
     * Network I/O may not run on Android's main thread, so the download runs on a new thread. When
     * it succeeds, the avatar URL in userInfo is replaced by the local file path. If any exception
     * occurs, it is printed and the URL stays as it was.
     */
    private void loadIcon() {
        final String imageUrl = platform.getDb().getUserIcon();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(imageUrl);
                    Bitmap bitmap = BitmapFactory.decodeStream(url.openStream());
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(picturePath);
                        // 100 is the highest JPEG quality setting, so the image is saved with the
                        // least compression.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            fos.flush();
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    userInfo.setUserIcon(picturePath);
                    Message msg = new Message();
                    msg.what = LOAD_USER_ICON;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }
}
