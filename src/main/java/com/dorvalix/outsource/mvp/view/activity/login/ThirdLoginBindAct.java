/*
 * Finishes a third-party login by binding a phone number. Before launch, the caller puts a
 * listener and a platform name in static fields. initData moves them into the instance, clears the
 * statics, and builds a UserInfo from the platform's stored profile. The user requests a code,
 * which starts a 60-second countdown and the presenter request. Confirm then checks that the
 * number matches the one the code was sent to and passes userInfo, number and code to the
 * listener's onBind. The avatar is downloaded on a background thread and saved as a JPEG under the
 * app's external files directory.
 */
package com.dorvalix.outsource.mvp.view.activity.login;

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

/**
 * 第三方登录绑定页面
 */
public class ThirdLoginBindAct extends XActivity<PThirdLoginBindAct> implements Handler.Callback {

    private static final String PICTURE_NAME = "UserIcon.jpg";
    @BindView(R.id.reset_et_code)
    EditText etCode;
    @BindView(R.id.reset_et_mobile)
    EditText etMobile;
    @BindView(R.id.get_verification)
    TextView getVerification;
    @BindView(R.id.again_verification_code_time)
    AutoLinearLayout btnRestCode;
    @BindView(R.id.tv_send_again_time)
    TextView resetCodeTtime;
    @BindView(R.id.autoLinearLayout)
    AutoLinearLayout btnSendCode;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Seconds left in the resend countdown, counted down from 60 on the UI thread.
     */
    private int timess;
    /**
     * The number the last code was requested for; confirm refuses any other number.
     */
    private String VerificationCodeMobile;

    private static final int INTENT_ACTION_PICTURE = 0;
    private static final int INTENT_ACTION_CAREMA = 1;
    private static final int INTENT_ACTION_CROP = 2;
    private static final int LOAD_USER_ICON = 3;
    private String picturePath, code, confirmMobile;
    private UserInfo userInfo = new UserInfo();

    /**
     * The listener used by this instance, taken from bindThirdLogin in initData.
     */
    private static OnLoginListener registerListener;
    private static OnLoginListener bindThirdLogin;
    private static String tmpPlatform;
    private String securityCodeResult;
    private Platform platform;

    /**
     * Must be called before the activity starts, because initData reads the value once and clears
     * it.
     */
    public static final void setOnLoginListener(OnLoginListener listener) {
        ThirdLoginBindAct.bindThirdLogin = listener;
    }

    public static final void setPlatform(String platformName) {
        ThirdLoginBindAct.tmpPlatform = platformName;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The statics are read and then nulled, so only the next instance to start gets this
        // listener and platform, and a later launch does not reuse them.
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

    @OnClick({R.id.autoLinearLayout, R.id.btn_confirm, R.id.close_icon})
    public void confirmClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // Whitespace is removed from both inputs, so "138 0000 0000" compares equal to
                // "13800000000".
                code = StringUtils.deleteWhitespace(etCode.getText().toString());
                confirmMobile = StringUtils.deleteWhitespace(etMobile.getText().toString());
                // If no code was requested, VerificationCodeMobile is null, equals returns false,
                // and the user is asked to use the number the code was sent to.
                if (!confirmMobile.equals(VerificationCodeMobile)) {
                    getvDelegate().toastShort("请输入获取验证码的手机号码");
                    return;
                }
                if (!TextUtils.isEmpty(code)) {
                    // Success is reported only when onBind returns true. A null userInfo or a
                    // missing listener counts as failure.
                    if (userInfo != null && registerListener != null && registerListener.onBind(userInfo, confirmMobile, code))
                        getvDelegate().toastShort("获取用户信息成功");
                    else getvDelegate().toastShort("获取用户信息失败");
                } else getvDelegate().toastShort("请填写正确的验证码");
                break;
            case R.id.close_icon:
                finish();
                break;
            case R.id.autoLinearLayout:
                getVerificationCode();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getVerificationCode() {
        // The trimmed number is remembered here so confirm can check it later. An empty number
        // shows a toast and sends no request.
        VerificationCodeMobile = StringUtils.deleteWhitespace(etMobile.getText().toString());
        if (!TextUtils.isEmpty(VerificationCodeMobile)) {
            // The send area is made unclickable and its label is replaced by the countdown before
            // the request goes out, which blocks repeated requests for 60 seconds.
            btnRestCode.setEnabled(false);
            btnSendCode.setClickable(false);
            getvDelegate().gone(true, getVerification);
            getvDelegate().visible(true, btnRestCode);
            startTimer();
            getP().getVerificationCode(VerificationCodeMobile, CodeType.BIND_MOBILE.name());
        } else getvDelegate().toastShort("手机号码不能为空");

    }

    public void showDataError(NetError error) {

    }

    public void showDataCode(SecurityCode code) {
        if (code.getResultCode().equals("SUCCESS")) {
        }
    }

    /**
     * The first tick runs after one second, and each tick then runs one second later. The display
     * starts at "60s" and the ticks show 59 down to 1. The 60th tick reaches 0 and calls stopTimer
     * instead of updating the text.
     */
    private void startTimer() {
        timess = 60;
        resetCodeTtime.setText(timess + "s");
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
                                return;
                            }
                            resetCodeTtime.setText(timess + "s");
                        }
                    });
                }
            };
        }

        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(timerTask, 1000, 1000); // 1s后启动任务，每1s执行一次
    }

    private void stopTimer() {
        // Both references are nulled after cancelling, because a cancelled Timer or TimerTask
        // cannot be scheduled again. The next startTimer then creates fresh ones.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        // Makes the send area clickable again and restores the label in place of the countdown.
        btnSendCode.setClickable(true);
        getvDelegate().gone(true, btnRestCode);
        getvDelegate().visible(true, getVerification);

    }

    private void initUserinfo() {
        if (platform != null) {
            // Only "m" maps to MALE. Any other value, including null, becomes FEMALE.
            if ("m".equals(platform.getDb().getUserGender()))
                userInfo.setUserGender(UserInfo.Gender.MALE);
            else
                userInfo.setUserGender(UserInfo.Gender.FEMALE);

            userInfo.setUserIcon(platform.getDb().getUserIcon());
            userInfo.setUserName(platform.getDb().getUserName());
            // The platform user id is stored as the user note.
            userInfo.setUserNote(platform.getDb().getUserId());
        }


        // The download runs only when the platform gave an icon URL.
        if (!TextUtils.isEmpty(userInfo.getUserIcon())) {
            loadIcon();
        }

        //文件路径命名
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String path = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + getPackageName() + "/download";
            File pictureFileDir = new File(path);
            File pictureFile = new File(pictureFileDir, PICTURE_NAME);
            if (!pictureFileDir.exists()) {
                pictureFileDir.mkdirs();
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

    @Override
    public boolean handleMessage(Message msg) {
        // Each message falls through to a false return, so every message is reported as not
        // handled.
        switch (msg.what) {
            case LOAD_USER_ICON:
                break;
        }
        return false;
    }

    /**
     * 加载用户头像
     */
    private void loadIcon() {
        // The URL is read again from the platform database, not from userInfo.
        final String imageUrl = platform.getDb().getUserIcon();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Opening the URL stream blocks on the network, which is why this runs on a
                    // new thread.
                    Bitmap image = BitmapFactory.decodeStream(new URL(imageUrl).openStream());
                    FileOutputStream out = null;
                    try {
                        out = new FileOutputStream(picturePath);
                        // Written as a JPEG at quality 100, overwriting the file prepared by
                        // initUserinfo.
                        image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            out.flush();
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // After the write, userInfo points to the local file instead of the remote
                    // URL. This happens on the background thread.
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
