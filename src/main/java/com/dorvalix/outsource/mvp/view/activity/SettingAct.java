/*
 * Settings screen. On start it reads the saved monitor status, user id, company id and company
 * name from SharedPref, then shows the app version and the cache size. Every tapped row goes
 * through onClickEvent. Slow work returns either through the PSet presenter's callbacks
 * (showUpdateAppInfo, showSetMonitorMessageSuccess and their error variants) or from a worker
 * thread, and all of it reaches the UI through the single handler, whose message codes 0, 1 and 3
 * mean cache cleared, close the update wait dialog, and compare versions. Installing an update
 * waits on storage permission, and the chosen mode is kept in code so the permission result can
 * resume it.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.dorvalix.outsource.R;
import com.dorvalix.outsource.jpush.TagAliasOperatorHelper;
import com.dorvalix.outsource.mvp.model.MonitorMessageInfo;
import com.dorvalix.outsource.mvp.model.ResponseResult;
import com.dorvalix.outsource.mvp.model.UpdateAppInfo;
import com.dorvalix.outsource.mvp.present.PSet;
import com.dorvalix.outsource.mvp.view.activity.changecompany.ChangeCompanyActivity;
import com.dorvalix.outsource.mvp.view.activity.devices.MyDevicesActivity;
import com.dorvalix.outsource.mvp.view.activity.login.LoginActivity;
import com.dorvalix.outsource.mvp.view.activity.login.SwitchAct;
import com.dorvalix.outsource.mvp.view.activity.withdraw.IsBindWithDrawAct;
import com.dorvalix.outsource.net.Api;
import com.dorvalix.outsource.util.AppUtils;
import com.dorvalix.outsource.util.DataCleanManager;
import com.dorvalix.outsource.util.DialogThridUtils;
import com.dorvalix.outsource.util.StringUtil;
import com.dorvalix.outsource.widget.CustomDialog;
import com.dorvalix.outsource.widget.promptlibrary.PromptDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhy.autolayout.AutoRelativeLayout;

import customview.ConfirmDialog;

import feature.Callback;

import util.UpdateAppUtils;

/**
 * 设置
 */
public class SettingAct extends XActivity<PSet> {
  @BindView(R.id.mobile_checkbox) CheckBox jPushCheckbox;
  @BindView(R.id.short_message_image) ImageView sMSCheckbox;
  @BindView(R.id.lt_main_title) TextView title;
  @BindView(R.id.tv_current_company_name) TextView mCurrentCompanyName;//当前公司
  @BindView(R.id.al_my_company) AutoRelativeLayout myCompanyRelativeLayout;//当前公司
  @BindView(R.id.nav_back) ImageView back;
  @BindView(R.id.tv_version_number) TextView version_number;//版本号
  @BindView(R.id.tv_cache) TextView txtCacheSize;//显示缓存大小

  private PromptDialog promptDialog;
  private SVProgressHUD svProgressHUD;
  /**
   * Wait dialog for the version check; it is closed only by handler message 1, which every
   * success, ERROR, FAIL and network-error path sends.
   */
  private Dialog mDialog;
  /**
   * Wait dialog for the monitor toggle; both monitor callbacks close it, whatever the outcome.
   */
  private Dialog mSetMonitorDialog;
  /**
   * Installed version name that handler case 3 compares with the server's version_name.
   */
  private String versionName;//版本号
  private static final String THIS_FILE = "SettingAct";
  /**
   * content, version_name, version_code, downloadUrl and apkName are filled by showUpdateAppInfo
   * before message 3 is queued, so the update methods read values that are already set.
   */
  private String content;
  private String version_name;
  private String version_code;
  private String downloadUrl;//下载地址
  private String apkName;
  private String apkUrl;
  /**
   * Changed only after the server confirms a toggle, never when the request is sent.
   */
  private int monitor_status;//监控状态   1为开启  0为关闭
  private int employee_id;//个人用户id
  private int company_id;//公司id
  private String company_name;//公司名
  /**
   * Last requested update mode, kept so onRequestPermissionsResult can rerun the same mode after
   * the user grants access.
   */
  private int code = 0;
  private String loadurl = "http://help.example:8080/breadtree/resources/html/userhelp/index.html";//帮助中心网址

  @Override
  public void initData(Bundle savedInstanceState) {
    initView();
    getAppVersionName();
    getAppCache();
  }

  private void initView() {
    getvDelegate().visible(true, back);
    title.setText("设置");
    // A missing key reads as 0, so the toggle shows as off until a 1 has been saved.
    monitor_status = SharedPref.getInstance(context).getInt("monitor_status", 0);//返回0 为没有设置的时候的默认值
    employee_id = SharedPref.getInstance(context).getInt("employee_id", -1);
    company_id = SharedPref.getInstance(context).getInt("company_id", 0);
    company_name = SharedPref.getInstance(context).getString("company_name", "");
    mCurrentCompanyName.setText(company_name);
    promptDialog = new PromptDialog(context);
    svProgressHUD = new SVProgressHUD(context);
    // Company id 0, which is also the default when none is stored, hides the company-switch row.
    if (company_id == 0) {
      getvDelegate().gone(true, myCompanyRelativeLayout);
    } else {
      getvDelegate().visible(true, myCompanyRelativeLayout);
    }
    // The image's selected state stands for the toggle: selected only when the status is exactly
    // 1.
    sMSCheckbox.setSelected(monitor_status == 1);
  }

  /**
   * 获取缓存大小
   */
  private void getAppCache() {
    try {
      String cacheSize = DataCleanManager.getTotalCacheSize(context);
      // A "0.0Byte" result is shown as "0.0KB", the same text handler case 0 writes after
      // clearing, so both paths show one empty value.
      if (cacheSize.equals("0.0Byte")) {
        txtCacheSize.setText("0.0KB");
      } else {
        txtCacheSize.setText(cacheSize);
      }
      Log.e(THIS_FILE, "cacheSize----------" + cacheSize);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  //获取当前软件版本号 用于版本更新
  private void getAppVersionName() {
    String appPackageVersionName = AppUtils.getVersionName(context);
    // Stored even when empty; in that case the comparison in handler case 3 never matches and
    // always goes on to checkAndUpdate(4).
    versionName = appPackageVersionName;
    if (!TextUtils.isEmpty(appPackageVersionName)) {
      version_number.setText("v" + appPackageVersionName);
    }
  }

  @Override
  public PSet newP() {
    return new PSet();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_mine_setting;
  }

  public static void launch(Activity activity) {
    Router.newIntent(activity)
        .to(SettingAct.class)
        .data(new Bundle())
        .launch();
  }

  @OnClick({
      R.id.nav_back, R.id.ar_help_centre, R.id.al_login_out, R.id.al_cache, R.id.aur_update,
      R.id.al_is_bind, R.id.short_message_image, R.id.al_my_company, R.id.al_device, R.id.al_secret
  })
  public void onClickEvent(View view) {
    switch (view.getId()) {
      case R.id.nav_back:
        finish();
        break;
      case R.id.al_device:
        // Only this row has the extra AppUtils.isFastClick gate; the others rely on the debouncing
        // listener set up by the view binding.
        if (AppUtils.isFastClick()) {
          Router.newIntent(context)
              .to(MyDevicesActivity.class)
              .launch();
        }
        break;
      case R.id.al_my_company:
        Router.newIntent(context)
            .to(ChangeCompanyActivity.class)
            .putInt("type", 2)
            .launch();
        break;
      case R.id.al_is_bind:
        Router.newIntent(context)
            .to(IsBindWithDrawAct.class)
            .launch();
        break;
      case R.id.aur_update://版本更新
        updateApkInfo();
        break;
      case R.id.al_cache://清理缓存
        dataCleanCache();
        break;
      case R.id.ar_help_centre://帮助中心
        WebAct.launch(context, loadurl, "帮助中心", false);
        break;
      case R.id.al_login_out://注销登录
        LoginOut();
        break;
      case R.id.short_message_image://短信
        // The dialog opens before the request so the user waits for the reply, which closes it in
        // either monitor callback.
        mSetMonitorDialog = DialogThridUtils.showWaitDialog(context, "努力加载中", false, true);
        // Requests the opposite status: 1 sends 0 and any other value sends 1; the local status
        // stays as it is until the success callback.
        getP().setMonitorMessageInfo(employee_id, monitor_status == 1 ? 0 : 1);
        break;
      case R.id.al_secret:
        WebAct.launch(context, Api.API_IP + "breadtree/mobile/userAgreement", "面包树用户协议", false);
        break;
    }
  }

  /**
   * 获取版本更新
   */
  private void updateApkInfo() {
    // Shows the wait dialog before asking the presenter; the reply arrives in showUpdateAppInfo or
    // showUpdateAppInfoError.
    mDialog = DialogThridUtils.showWaitDialog(context, "正在检测版本更新...", false, true);
    getP().loadUpdateAppInfo();
  }

  //获取版本更新信息失败
  public void showUpdateAppInfoError(NetError error) {
    handler.sendEmptyMessage(1);
  }

  //获取版本更新信息
  public void showUpdateAppInfo(UpdateAppInfo updateAppInfo) {
    // Result codes other than SUCCESS, ERROR and FAIL take no branch.
    switch (updateAppInfo.getResultCode()) {
      case "SUCCESS": {
        // Closes the wait dialog before the null check, so a SUCCESS with no result still
        // dismisses it.
        handler.sendEmptyMessage(1);
        UpdateAppInfo.ResultBean result = updateAppInfo.getResult();
        if (result == null) return;
        content = result.getContent();
        downloadUrl = result.getDownloadUrl();
        version_name = result.getVersionName();
        version_code = result.getVersionCode();
        apkName = result.getApkName();
        apkUrl = downloadUrl + apkName;
        handler.sendEmptyMessage(3);
      }
      break;
      case "ERROR": {
        getvDelegate().toastShort("服务器数据报错");
        handler.sendEmptyMessage(1);
      }
      break;
      case "FAIL": {
        getvDelegate().toastShort(updateAppInfo.getMessage());
        handler.sendEmptyMessage(1);
      }
      break;
    }
  }

  private void checkAndUpdate(int code) {
    // Below API 23 storage permission is granted at install time, so the update runs at once. From
    // 23 on, a missing write grant triggers a request for both read and write, and the update
    // resumes in onRequestPermissionsResult.
    if (Build.VERSION.SDK_INT < 23) {
      realUpdate(code);
    } else {
      int checkCallPhonePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
      if (checkCallPhonePermission == PackageManager.PERMISSION_GRANTED) {
        realUpdate(code);
      } else {
        ActivityCompat.requestPermissions(context, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);  //申请权限
      }
    }
  }

  private void realUpdate(int code) {
    // Stores the mode before dispatching so a later permission grant can replay it.
    this.code = code;
    // Modes 0 and 1 both run updat1, the only variant that passes the update text. Any value
    // outside 0 to 4 does nothing. Within this class only mode 4 is ever requested, from handler
    // case 3.
    switch (code) {
      case 4:
        update4();
        break;
      case 3:
        update3();
        break;
      case 2:
        update2();
        break;
      case 1:
        updat1();
        break;
      case 0:
        updat1();
        break;
    }
  }

  private void updat1() {
    // version_code must be a decimal integer string, or Integer.parseInt throws
    // NumberFormatException; this applies to all four variants.
    UpdateAppUtils
        .from(this)
        .serverVersionCode(Integer.parseInt(version_code))
        .serverVersionName(version_name)
        .apkPath(apkUrl)
        .updateInfo(content)
        .update();
  }

  private void update2() {
    UpdateAppUtils
        .from(this)
        .serverVersionCode(Integer.parseInt(version_code))
        .serverVersionName(version_name)
        .apkPath(apkUrl)
        .downloadBy(1004)
        .update();
  }

  private void update3() {
    UpdateAppUtils
        .from(this)
        .serverVersionCode(Integer.parseInt(version_code))
        .serverVersionName(version_name)
        .apkPath(apkUrl)
        .isForce(true)
        .update();
  }

  private void update4() {
    UpdateAppUtils
        .from(this)
        .checkBy(1001)
        .serverVersionCode(Integer.parseInt(version_code))
        .serverVersionName(version_name)
        .apkPath(apkUrl)
        .isForce(false)
        .update();
  }

  /**
   * Request code matched in onRequestPermissionsResult to tell this request apart from others.
   */
  private static final int REQUEST_EXTERNAL_STORAGE = 1;
  private static String[] PERMISSIONS_STORAGE = {
      Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE};

  @Override
  public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == REQUEST_EXTERNAL_STORAGE) {
      // Only grantResults[0], the entry for READ_EXTERNAL_STORAGE, decides the outcome; a grant
      // replays the stored mode.
      if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        realUpdate(code);
      } else {
        // On denial, choice 1 of the confirm dialog opens this app's system settings page so the
        // user can grant storage; other choices do nothing here.
        new ConfirmDialog(this, new Callback() {
          @Override
          public void callback(int which, ProgressBar mProgressBar, ConfirmDialog dialog) {
            switch (which) {
              case 1:
                //打开系统设置允许权限界面
                Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                localIntent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(localIntent);
                dialog.dismiss();
                break;
            }
          }
        }).setContent("暂无读写SD卡权限\n是否前往设置？").show();
      }
    }
  }

  /**
   * 清除缓存
   */
  private void dataCleanCache() {
    // On confirm, the clearing runs on a new thread so deleting files stays off the UI thread;
    // cancelling does nothing.
    new CustomDialog(this, R.style.dialog, R.layout.dialog_custom, new CustomDialog.OnCloseListener() {
      @Override
      public void onClick(Dialog dialog, boolean confirm) {
        if (confirm) {
          //清理缓存
          new Thread(new clearCache()).start();
        }
      }
    }).setDialogOContent("请确认是否清理缓存?").setdialogImgStatus(View.VISIBLE)
        .setdialogTitleStatus(View.GONE).setSubmitText("确定").setCancelText("取消")
        .setContentTStatus(View.GONE).setDialog_Drawable(ContextCompat.getDrawable(context, R.drawable.ic_prompt_alert_warn))
        .show();
  }

  /**
   * 退出登录
   */
  private void LoginOut() {
    new CustomDialog(this, R.style.dialog, R.layout.dialog_custom, new CustomDialog.OnCloseListener() {
      @Override
      public void onClick(Dialog dialog, boolean confirm) {
        if (confirm) {
          // Logout works only on the device: it clears the login flag, push tags, the analytics
          // profile and the cached employee data, then opens LoginActivity.
          SharedPref.getInstance(context).putBoolean("IS_LOGIN_STATUS", false);
          //清空标签
          cleanTags();
          SharedPref.getInstance(context).putBoolean("isSetTag", false);
          MobclickAgent.onProfileSignOff();
          SharedPref.getInstance(context).putString("roleGrade", "");
          SharedPref.getInstance(context).putString("employee", "");
          SharedPref.getInstance(context).putString("employeeJson", "");
          SharedPref.getInstance(context).remove("autoApprover");
          Intent intent = new Intent(SettingAct.this.context, LoginActivity.class);
          intent.putExtra("app_exit", true);
          // NEW_TASK together with CLEAR_TASK removes every existing activity, so Back cannot
          // return to the signed-in screens.
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
          startActivity(intent);
          finish();

        } else {
          svProgressHUD.showInfoWithStatus("取消退出登录");
        }
      }
    }).setDialogOContent("请确认是否退出登录?").setdialogImgStatus(View.VISIBLE)
        .setdialogTitleStatus(View.GONE)
        .setSubmitText("确定").setSubmitTextColor(Color.RED)
        .setCancelText("取消").setCancleTextColor(Color.BLACK)
        .setContentTStatus(View.GONE)
        .setDialog_Drawable(ContextCompat.getDrawable(context, R.drawable.ic_prompt_alert_warn))
        .show();
  }

  //清空标签
  private void cleanTags() {
    TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
    tagAliasBean.action = 4; //清空Tag
    // The shared static sequence is incremented before handleAction, so each tag request carries a
    // new sequence number.
    TagAliasOperatorHelper.sequence++;
    tagAliasBean.isAliasAction = false;
    TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
  }

  //注销登录错误
  public void showErrorOut(NetError error) {
    // Presenter callback for a failed server logout; it only shows the error text.
    getvDelegate().toastShort(error.toString());
  }

  //注销登录
  public void showDateOut(ResponseResult responseResult) {
    // Any result code other than SUCCESS stores LOGIN_OUT false and stays on this screen.
    if (responseResult.getResultCode().equals("SUCCESS")) {
      SwitchAct.lunch(context);
      SharedPref.getInstance(context).putBoolean("LOGIN_OUT", true);
      finish();
    } else {
      SharedPref.getInstance(context).putBoolean("LOGIN_OUT", false);
      svProgressHUD.showInfoWithStatus("退出登录失败");
    }
  }

  /**
   * Runs on the worker thread, so it touches the UI only through the handler. Message 0 is posted
   * only when the size measured again reads exactly "0.0Byte"; otherwise the label and HUD stay
   * unchanged.
   */
  class clearCache implements Runnable {

    @Override
    public void run() {
      try {
        DataCleanManager.clearAllCache(context);
        Log.e(THIS_FILE, "-------------" + DataCleanManager.getTotalCacheSize(context));
        if (DataCleanManager.getTotalCacheSize(context).equals("0.0Byte")) {
          handler.sendEmptyMessage(0);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

    }
  }

  /**
   * Built with no Looper argument, so it binds to the thread that constructs the activity, the
   * main thread. That makes it safe for background results to update views through it.
   */
  private Handler handler = new Handler() {

    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case 0:
          try {
            txtCacheSize.setText("0.0KB");
            svProgressHUD.showSuccessWithStatus("清理完成");
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
        case 1://关闭弹窗
          DialogThridUtils.closeDialog(mDialog);
          break;
        case 3:
          // Equal, non-blank names, e.g. server "1.2.0" and installed "1.2.0", give the "latest
          // version" toast. Any difference, e.g. "1.2.1" against "1.2.0", or a blank server name,
          // goes to update mode 4, even when the server version is lower.
          if (StringUtil.isNotEmpty(version_name, true) && version_name.equals(versionName)) {
            getvDelegate().toastShort("当前版本是最新版本 v" + version_name);
          } else {
            checkAndUpdate(4);
          }
          break;
        default:
          break;
      }
    }
  };

  public void showErrorSetMonitor() {
    // On failure the dialog closes and both the status and the image stay as they were.
    DialogThridUtils.closeDialog(mSetMonitorDialog);
    getvDelegate().toastShort("更改围栏短信失败");
  }

  //更改围栏短信
  public void showSetMonitorMessageSuccess(MonitorMessageInfo monitorMessageInfo) {
    DialogThridUtils.closeDialog(mSetMonitorDialog);
    if (monitorMessageInfo != null && monitorMessageInfo.getResultCode().equals("SUCCESS")) {
      getvDelegate().toastShort("更改围栏短信成功");
      // The image, the field and the stored value flip together, e.g. 0 becomes 1 and is saved, so
      // the next tap requests 0.
      sMSCheckbox.setSelected(!sMSCheckbox.isSelected());
      monitor_status = monitor_status == 1 ? 0 : 1;
      SharedPref.getInstance(context).putInt("monitor_status", monitor_status);
    } else {
      getvDelegate().toastShort("更改围栏短信失败");
    }
  }
}
