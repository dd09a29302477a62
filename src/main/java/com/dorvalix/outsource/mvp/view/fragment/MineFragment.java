/*
 * Shows the signed-in employee's profile card and a menu of shortcuts, reading the employee from
 * JSON cached in SharedPref under "employeeJson". initData checks whether the employee has a
 * nonzero company id: if so it shows the company sections, creates three count badges and
 * registers a broadcast receiver; if not it shows a standalone settings row. setCardInfo fills the
 * card and, for company employees, asks PMine for counts, which come back through
 * showChecherAllCount to update badges and fire the "some.action" broadcast. The isRefreshMark
 * flag stops onResume from refreshing right after initData. Clicks open other activities, a share
 * sheet or an external chat.
 */
package com.dorvalix.outsource.mvp.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.ChecherAllCount;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.SignInAndSignUpResult;
import com.dorvalix.outsource.mvp.present.PMine;
import com.dorvalix.outsource.mvp.view.activity.ApprovalForMeAct;
import com.dorvalix.outsource.mvp.view.activity.BreadTreeAct;
import com.dorvalix.outsource.mvp.view.activity.InformAct;
import com.dorvalix.outsource.mvp.view.activity.LeaveAct;
import com.dorvalix.outsource.mvp.view.activity.OutGoAct;
import com.dorvalix.outsource.mvp.view.activity.OverTime;
import com.dorvalix.outsource.mvp.view.activity.SettingAct;
import com.dorvalix.outsource.mvp.view.activity.UnusualHandleAct;
import com.dorvalix.outsource.mvp.view.activity.UserInfoAct;
import com.dorvalix.outsource.mvp.view.activity.UserInfoSettingAct;
import com.dorvalix.outsource.mvp.view.activity.advice.FeedBackAct;
import com.dorvalix.outsource.mvp.view.activity.fee.FeeActivity;
import com.dorvalix.outsource.mvp.view.activity.fee.ReimbursementActivity;
import com.dorvalix.outsource.mvp.view.activity.resume.MineResumeActivity;
import com.dorvalix.outsource.mvp.view.activity.withdraw.MineWalletAct;
import com.dorvalix.outsource.onekeyshare.OnekeyShare;
import com.dorvalix.outsource.onekeyshare.OnekeyShareTheme;
import com.dorvalix.outsource.util.AppUtils;
import com.dorvalix.outsource.util.GsonUtils;
import com.dorvalix.outsource.widget.showcaseview.ShowcaseView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.zhy.autolayout.AutoLinearLayout;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * XFragment supplies the presenter created by newP through getP() and the view helpers reached
 * through getvDelegate().
 */
public class MineFragment extends XFragment<PMine> {
    private static final String THIS_FILE = "MineFragment";

    @BindView(R.id.tv_company)
    TextView company;

    @BindView(R.id.mine_user_name)
    TextView user_name;

    @BindView(R.id.mine_user_position)
    TextView user_position;

    @BindView(R.id.tv_reimburse)
    TextView reimburse;

    @BindView(R.id.user_picture)
    ImageView picture;

    @BindView(R.id.al_approve)
    AutoLinearLayout al_approve;

    @BindView(R.id.al_handler)
    AutoLinearLayout al_handler;

    @BindView(R.id.inform_next_step)
    ImageView mInformNextStep;

    @BindView(R.id.view_line)
    View mLineView;

    @BindView(R.id.view_line2)
    View mLineViewSecond;

    @BindView(R.id.al_unusual)
    AutoLinearLayout al_unusual;

    @BindView(R.id.ll_company_handler)
    AutoLinearLayout mCompanyHandler;

    @BindView(R.id.ll_company_function)
    AutoLinearLayout mCompanyFunction;

    @BindView(R.id.al_setting_bottom)
    AutoLinearLayout mSettingLinearLayout;

    private SVProgressHUD svProgressHUD;
    private String station;
    private String company_name;
    /**
     * Inserted as the uin parameter of the chat URL that ToQQ opens.
     */
    private String qqNum = "12345678";
    private Employee employee;
    /**
     * Tags the UserInfoAct launch; onActivityResult acts only when this code and RESULT_CODE both
     * match.
     */
    private int REQUEST_CODE = 10010;
    private int RESULT_CODE = 10086;
    private String photoPath;
    /**
     * Created and registered only in initData's company branch, so it stays null for employees
     * without a company.
     */
    private BreadTreeAct.MyReceiver receiver;
    /**
     * Reused by showChecherAllCount for its broadcast; it is set under the same nonzero company id
     * test that makes setCardInfo request the counts.
     */
    private Intent intent;

    private Dialog waitDialog;

    /**
     * Starts true, but initData sets it false because initData already calls setCardInfo; the next
     * onResume skips one refresh and sets it back to true.
     */
    private boolean isRefreshMark = true;
    private Badge exceptBadgeView, puchBadgeView, approveBadgeView;
    /**
     * These counts are overwritten by each successful showChecherAllCount and feed the badges.
     */
    private int exceptCount = 0;
    private int puchCount = 0;
    private int myTaskCount = 0;
    //待审批数量
    private int approvalCount = 0;
    /**
     * Only the value "1" shows the approval row; an empty value makes initData ask the presenter
     * for it.
     */
    private String roleGrade;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Log.e(THIS_FILE, "MineFragment--------initData");
        svProgressHUD = new SVProgressHUD(context);
        // Clearing the flag here pairs with onResume, so the card is not loaded twice when the
        // fragment first appears.
        isRefreshMark = false;
        // Without cached JSON nothing is toggled and the sections keep their layout defaults;
        // setCardInfo then returns without changes.
        if (SharedPref.getInstance(context).getString("employeeJson", null) != null) {
            String employeeJson = SharedPref.getInstance(context).getString("employeeJson", null);
            employee = GsonUtils.parserJsonToArrayBean(employeeJson, Employee.class);
            if (employee != null) {
                // A company id of 0 means no company, so the company sections and divider lines
                // are hidden and only the bottom settings row is shown.
                if (employee.getCompany_id() != 0) {
                    getvDelegate().visible(true, mCompanyFunction);
                    getvDelegate().visible(true, mCompanyHandler);
                    getvDelegate().visible(true, mLineView);
                    getvDelegate().visible(true, mLineViewSecond);
                    getvDelegate().gone(true, mSettingLinearLayout);

                    // Must run before isShowApproval, which calls approveBadgeView.setBadgeNumber
                    // when the role grade is "1".
                    initMark();
                    //注册广播
                    receiver = new BreadTreeAct.MyReceiver(new Handler());
                    context.registerReceiver(receiver, new IntentFilter("some.action"));
                    intent = new Intent("some.action");
                    roleGrade = SharedPref.getInstance(context).getString("roleGrade", "");
                    isShowApproval();
                    // The reply arrives in showCheckSignStaus, which caches the grade and calls
                    // isShowApproval again.
                    if (TextUtils.isEmpty(roleGrade))
                        getP().loadDatacheckSignStaus(employee.getEmployee_id());
                } else {
                    getvDelegate().gone(true, mCompanyFunction);
                    getvDelegate().gone(true, mCompanyHandler);
                    getvDelegate().gone(true, mLineView);
                    getvDelegate().gone(true, mLineViewSecond);
                    getvDelegate().visible(true, mSettingLinearLayout);
                }
            }
        }
        setCardInfo();
    }

    /**
     * With grade "1" the approval row is shown, its padding is reset and its badge shows
     * approvalCount. Otherwise a measured row is shifted up by a negative top padding equal to its
     * own height before being hidden. For example, a height of 120 px gives a top padding of -120.
     * An unmeasured row, with height 0, keeps its padding.
     */
    private void isShowApproval() {
        if ("1".equals(roleGrade)) {
            al_approve.setVisibility(View.VISIBLE);
            al_approve.setPadding(0, 0, 0, 0);
            approveBadgeView.setBadgeNumber(approvalCount);
        } else {
            Log.i(THIS_FILE, "al_approvehight==" + al_approve.getHeight());
            if (al_approve.getHeight() != 0)
                al_approve.setPadding(0, -al_approve.getHeight(), 0, 0);
            al_approve.setVisibility(View.GONE);
        }
    }

    private void initMark() {
        // Each badge is bound to its row and drawn at the right edge, vertically centred, offset
        // 42 units inward with padding 6, on a red background and without a shadow.
        exceptBadgeView = new QBadgeView(context).bindTarget(al_handler);
        exceptBadgeView.setGravityOffset(42, 0, true).setBadgePadding(6, true)
                .setBadgeGravity(Gravity.END | Gravity.CENTER_VERTICAL)//显示在右侧并向右移动
                .setBadgeBackgroundColor(Color.parseColor("#FE3824")).setShowShadow(false);

        puchBadgeView = new QBadgeView(context).bindTarget(al_unusual);
        puchBadgeView.setGravityOffset(42, 0, true).setBadgeGravity(Gravity.END | Gravity.CENTER_VERTICAL)
                .setBadgePadding(6, true).setBadgeBackgroundColor(Color.parseColor("#FE3824"))
                .setShowShadow(false);

        approveBadgeView = new QBadgeView(context).bindTarget(al_approve);
        approveBadgeView.setGravityOffset(42, 0, true).setBadgePadding(6, true)
                .setBadgeGravity(Gravity.END | Gravity.CENTER_VERTICAL)
                .setBadgeBackgroundColor(Color.parseColor("#FE3824")).setShowShadow(false);
    }

    @Override
    public PMine newP() {
        return new PMine();
    }

    /**
     * The String switch needs a non-null result code. Codes other than SUCCESS, FAIL and ERROR are
     * ignored, and a SUCCESS with a null result changes nothing.
     */
    public void showChecherAllCount(ChecherAllCount resultPagerBean) {
        switch (resultPagerBean.getResultCode()) {
            case "SUCCESS":
                ChecherAllCount.ResultBean result = resultPagerBean.getResult();
                if (result != null) {
                    exceptCount = result.getExceptCount();
                    puchCount = result.getPuchCount();
                    myTaskCount = result.getMyTaskCount();
                    approvalCount = result.getApprovalCount();
                    // The task count is stored in preferences for later reads rather than shown on
                    // a badge here.
                    SharedPref.getInstance(context).putInt("myTaskCount", myTaskCount);
                    exceptBadgeView.setBadgeNumber(exceptCount);
                    puchBadgeView.setBadgeNumber(puchCount);
                    //待审批数目
                    isShowApproval();

                    // The receiver registered in initData listens for "some.action", so it is
                    // notified after every successful count update.
                    context.sendBroadcast(intent);


                }
                break;
            case "FAIL":
                getvDelegate().toastShort(resultPagerBean.getMessage());
                break;
            case "ERROR":
                getvDelegate().toastShort("服务器数据报错");
                break;
        }
    }

    public void showSignStausError(NetError error) {

    }

    /**
     * 获得用户的岗位信息
     */
    public void showCheckSignStaus(SignInAndSignUpResult signInAndSignUp) {
        // Only a SUCCESS reply is used; the grade, the autoApprover flag and autoWorkOverTime are
        // cached so later launches can skip this request.
        if (signInAndSignUp != null) {
            if (signInAndSignUp.getResultCode().equals("SUCCESS")) {
                roleGrade = signInAndSignUp.getResult().getRoleGrade();
                SharedPref.getInstance(context).putString("roleGrade", roleGrade);
                SharedPref.getInstance(context).putBoolean("autoApprover", signInAndSignUp.getResult().isAutoApprover());
                SharedPref.getInstance(context).putInt("autoWorkOverTime", signInAndSignUp.getResult().getAutoWorkOverTime());
                Log.i("test", "roleGrade ==" + roleGrade);
                isShowApproval();
            }
        }
    }

    public void showChecherAllCountError(NetError error) {

    }


    /**
     * Returns a new instance on every call, so each host activity gets its own fragment.
     */
    public static MineFragment getInstance() {
        return new MineFragment();
    }

    @Override
    protected void lazyLoad() {
        // Forces the "isMineShow" preference back to true whenever this tab is lazily loaded.
        if (!SharedPref.getInstance(context).getBoolean("isMineShow", true)) {
            SharedPref.getInstance(context).putBoolean("isMineShow", true);
        }
        // Reloads the card and counts, then broadcasts the same action that showChecherAllCount
        // sends, so the receiver also reacts to tab visits.
        setCardInfo();
        context.sendBroadcast(new Intent("some.action"));
        Log.i("test", "lazyLoad: 调用lazyLoad");
    }

    /**
     * Parses the cached employee again on each call, so edits saved elsewhere show up on the next
     * refresh. A null parse blanks the company text and stops there. The name line joins name and
     * number, e.g. name "A" and number "7" give "A (7)".
     */
    private void setCardInfo() {
        if (SharedPref.getInstance(context).getString("employeeJson", null) != null) {
            String employeeJson = SharedPref.getInstance(context).getString("employeeJson", null);
            employee = GsonUtils.parserJsonToArrayBean(employeeJson, Employee.class);
            company.setText(employee == null ? "" : employee.getCompany_name());
            if (employee == null)
                return;
            String employee_name = employee.getEmployee_name() + " (" + employee.getEmployee_no() + ")";
            user_name.setText(employee_name);
            user_position.setText(employee.getStation());
            // station and company_name keep their last non-null values, which showShare later uses
            // as share text.
            if (employee.getStation() != null) {
                station = employee.getStation();
            }
            if (employee.getCompany_name() != null) {
                company_name = employee.getCompany_name();
            }
            String photo = employee.getEmployee_pic();
            if (photo != null) {
                // Backslashes become forward slashes before loading, e.g. img\a.png becomes
                // img/a.png, and the result is kept for the share image.
                photoPath = photo.replace("\\", "/");
                setUserPhoto(photoPath);
            }
            // Counts are requested only for company employees, matching the branch in initData
            // that creates the badges the reply updates.
            if (employee.getCompany_id() != 0)
                getP().loadChecherAllCount(employee.getEmployee_id());

        }
    }

    @OnClick({R.id.user_info, R.id.al_wallet, R.id.al_reimbursement, R.id.al_outgo,
            R.id.al_fee, R.id.al_approve, R.id.al_leave, R.id.al_overtime, R.id.al_feed_back, R.id.al_handler,
            R.id.al_setting, R.id.al_unusual, R.id.mine_share, R.id.mine_setting, R.id.al_online, R.id.al_resume, R.id.al_setting_bottom})
    public void onclivEvent(View view) {
        // Each clickable row maps to one destination; ids not handled in the switch do nothing.
        switch (view.getId()) {
            case R.id.al_wallet:
                Router.newIntent(context).to(MineWalletAct.class).launch();
                break;
            case R.id.al_reimbursement:
                Router.newIntent(context).to(ReimbursementActivity.class).launch();
                break;
            case R.id.al_approve:
                Router.newIntent(context).to(ApprovalForMeAct.class).launch();
                break;
            case R.id.al_leave:
                LeaveAct.lunch(context);
                break;
            case R.id.al_outgo:
                OutGoAct.launch(context);
                break;
            case R.id.al_overtime:
                OverTime.launch(context);
                break;
            case R.id.al_handler:
                UnusualHandleAct.launch(context);
                break;
            case R.id.al_unusual:
                InformAct.luanch(context);
                break;
            case R.id.al_feed_back:
                Router.newIntent(context).to(FeedBackAct.class).launch();
                break;
            case R.id.al_fee://新增费用报销
                Router.newIntent(context).to(FeeActivity.class).launch();
                break;
            case R.id.al_setting://我的设置
            // The top settings entry and the bottom row shown for employees without a company both
            // open SettingAct.
            case R.id.al_setting_bottom:
                SettingAct.launch(context);
                break;
            case R.id.mine_share://分享
                showShare(context, null, true);
                break;
            case R.id.user_info:
                // Started for a result so that a new photo path returned by UserInfoAct can
                // replace the avatar without a full reload.
                startActivityForResult(new Intent(context, UserInfoAct.class), REQUEST_CODE);
                break;
            case R.id.mine_setting://信息设置
                UserInfoSettingAct.launch(context, employee);
                break;
            case R.id.al_online:
                ToQQ();
                break;
            case R.id.al_resume://我的简历
                // The resume screen opens only when AppUtils.isFastClick returns true.
                if (AppUtils.isFastClick()) {
                    Router.newIntent(context).to(MineResumeActivity.class).launch();

                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Badges are reset to zero before the view goes away, so stale numbers are not kept with
        // it.
        if (exceptBadgeView != null) {
            exceptBadgeView.setBadgeNumber(0);
        }
        if (puchBadgeView != null) {
            puchBadgeView.setBadgeNumber(0);
        }
        if (approveBadgeView != null) {
            approveBadgeView.setBadgeNumber(0);
        }
        // The fragment is a singleton that outlives its activity, so the receiver is dropped once
        // unregistered; a later company-less attach then has nothing to unregister.
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }

        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When both codes match, data is expected to be non-null; the photo changes only if the
        // extras contain a non-null "outfile".
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String path = bundle.getString("outfile");
                if (path != null)
                    setUserPhoto(path);
            }
        }
    }

    /**
     * Glide, tied to this fragment's lifecycle, loads the path as a bitmap and shows the user_img
     * drawable while loading and on error. The image is centre-cropped, and setResource wraps it
     * in a circular RoundedBitmapDrawable before placing it in the avatar view.
     */
    private void setUserPhoto(String path) {
        if (path != null) {
            Glide.with(this)
                    .asBitmap()
                    .load(path)
                    .error(R.drawable.user_img)
                    .placeholder(R.drawable.user_img)
                    .centerCrop()
                    .into(new BitmapImageViewTarget(picture) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            picture.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }
    }

    /**
     * Opens a chat with qqNum through a view intent only when the package com.tencent.mobileqq is
     * found; otherwise a HUD message is shown.
     */
    private void ToQQ() {
        if (checkApkExist(context, "com.tencent.mobileqq")) {
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNum + "&version=1";
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
            svProgressHUD.showInfoWithStatus("还未安装QQ最新版");
        }

    }

    /**
     * 检测跟是否获取app信息
     *
     * @param context
     * @param packageName
     * @return
     */
    public boolean checkApkExist(Context context, String packageName) {
        // A null or empty name returns false without querying. Otherwise the result is true when
        // PackageManager knows the package, also asking about uninstalled packages, and false on
        // NameNotFoundException.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            context.getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void showUserInfo() {

        // Builds a guide overlay from one image with empty show and dismiss callbacks, then shows
        // it at once.
        ShowcaseView showcaseView = new ShowcaseView.Builder(context)
                .addImage(R.drawable.home_wode_info, 5, (float) 3.5, 1, true)
                .addShowcaseListener(new ShowcaseView.ShowcaseListener() {
                    @Override
                    public void onDismiss(ShowcaseView showcaseView) {

                    }

                    @Override
                    public void onDisplay(ShowcaseView showcaseView) {

                    }
                }).build();
        showcaseView.show();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the card and resends the broadcast on every resume except the first one after
        // initData.
        if (isRefreshMark) {
            setCardInfo();
            context.sendBroadcast(new Intent("some.action"));
        }
        isRefreshMark = true;

    }

    // 分享功能
    public void showShare(Context context, String platformToShare,
                          boolean showContentEdit) {
        OnekeyShare oks = new OnekeyShare();
        // The share editor is shown when showContentEdit is true, and sharing is silent when it is
        // false. A null platform leaves the choice to the user in the dialog.
        oks.setSilent(!showContentEdit);
        if (platformToShare != null) {
            oks.setPlatform(platformToShare);
        }
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        oks.setDialogMode();
        oks.disableSSOWhenAuthorize();
        // The title is set only for a non-empty employee name, and the text is company name over
        // station from the values setCardInfo last stored.
        if (employee != null && !TextUtils.isEmpty(employee.getEmployee_name())) {
            oks.setTitle(employee.getEmployee_name());
        }
        String info = company_name + "\n" + station;
        if (!TextUtils.isEmpty(info)) {
            oks.setText(info);
        }
        oks.setUrl("http://www.share-site.example");
        oks.setComment(context.getString(R.string.app_share_comment));
        oks.setTitleUrl("http://www.share-site.example");
        // Uses the normalised photo path, which stays null if the employee had no picture.
        oks.setImageUrl(photoPath);
        oks.setUrl("http://www.share-site.example");
        oks.setComment("评论");
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl("http://www.share-site.example");
        // 启动分享GUI
        oks.show(context);
    }

}
