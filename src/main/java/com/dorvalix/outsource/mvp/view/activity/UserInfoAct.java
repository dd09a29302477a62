/*
 * Lets the signed-in employee view and edit a profile, change the avatar and reach the resignation
 * screens. initData fills the form from the employee JSON cached in SharedPref and requests the
 * resignation record, which is requested again on each onResume. The public show methods update
 * the screen from request results or a NetError. Saving goes through a confirm dialog, then
 * setLoadParameter validates and sends an EmployeeUserInfo; on success updateUserInfo rewrites the
 * cached JSON before the screen closes. A picked avatar is uploaded as multipart and, on success,
 * written into the cached JSON and into the result intent, while resignId decides which
 * resignation screen the title-bar text opens.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.jpush.TagAliasOperatorHelper;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.EmployeeUserInfo;
import com.dorvalix.outsource.mvp.model.EmployeeUserInfoResult;
import com.dorvalix.outsource.mvp.model.QuitRecordResult;
import com.dorvalix.outsource.mvp.model.UpdateEmpPhoto;
import com.dorvalix.outsource.mvp.model.UserAppToken;
import com.dorvalix.outsource.mvp.present.PUserInfoAct;
import com.dorvalix.outsource.mvp.view.activity.changemobile.ChangePhoneActivity;
import com.dorvalix.outsource.mvp.view.activity.login.LoginActivity;
import com.dorvalix.outsource.mvp.view.activity.resign.ApplyForResignActivity;
import com.dorvalix.outsource.mvp.view.activity.resign.ResignRecordActivity;
import com.dorvalix.outsource.util.GsonUtils;
import com.dorvalix.outsource.util.PhotoSelectedUtil;
import com.dorvalix.outsource.util.StringUtil;
import com.dorvalix.outsource.widget.CircleImageView;
import com.dorvalix.outsource.widget.CustomDialog;
import com.dorvalix.outsource.widget.GlideCircleTransform;
import com.dorvalix.outsource.widget.SelectedDialog;
import com.dorvalix.outsource.widget.WheelView;
import com.dorvalix.outsource.widget.promptlibrary.PromptDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.analytics.MobclickAgent;
import com.zhy.autolayout.utils.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 修改个人信息
 */
public class UserInfoAct extends XActivity<PUserInfoAct> {

    /**
     * Log tag for the lines that print the avatar path read from the cache and the one returned
     * after upload.
     */
    private static final String THIS_FILE = "UserInfoAct";
    /**
     * Request code handed to PhotoSelectedUtil.selectPhoto when the picker is opened.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2;
    /**
     * Created in initData; after a successful avatar upload it is passed to setResult and given an
     * "outfile" extra with the new photo path.
     */
    private Intent intent;

    @BindView(R.id.nav_back)
    ImageView back;

    @BindView(R.id.lt_main_title)
    TextView title;

    @BindView(R.id.user_picture)
    CircleImageView picture;

    @BindView(R.id.et_user_info_name)
    EditText etUserInfoName;

    @BindView(R.id.et_user_info_sex)
    TextView etUserInfoSex;

    @BindView(R.id.user_info_mobile)
    TextView etUserInfoMobile;

    @BindView(R.id.et_user_info_duty)
    EditText etUserInfoDuty;

    @BindView(R.id.et_user_info_mail)
    EditText etUserInfoMail;

    @BindView(R.id.et_user_info_company)
    TextView etUserInfoCompany;

    @BindView(R.id.et_user_info_department)
    TextView etUserInfoDepartment;

    @BindView(R.id.tv_department)
    TextView tv_department;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.tool_right_text)
    TextView mRightTextView;

    /**
     * One object reused for every save; setLoadParameter overwrites its fields before each update
     * request.
     */
    private EmployeeUserInfo employeeUserInfo;
    /**
     * Parsed from the cached "employeeJson"; when it is null the form stays empty and both cache
     * rewrites are skipped.
     */
    private Employee employee;

    /**
     * Whitespace-stripped copies of the form fields, filled by setLoadParameter just before
     * validation.
     */
    private String userName;
    private String userSex;
    private String userMobile;
    private String userDuty;
    private String userEmail;
    private ArrayList<String> employeePics = new ArrayList<>();

    /**
     * Read from SharedPref with -1 as the default when no id is stored, and sent with the
     * resignation, profile and photo requests.
     */
    private int employee_id;

    /**
     * Parsed from the "userAppToken" preference and attached to each profile update request.
     */
    private UserAppToken userAppToken;
    private String userAppTokenJson;

    private PromptDialog promptDialog;

    private String userDepartment;
    private String parentName;
    /**
     * Result code given to setResult after a successful avatar upload, together with the intent
     * that carries "outfile".
     */
    private int RESULT_CODE = 10086;
    /**
     * Choices for the sex picker; the picker opens only when the field's current text equals one
     * of these entries.
     */
    private String[] planetSex = {"男", "女", "保密"};

    /**
     * Resignation state: -1 until a record has been loaded, 0 when the loaded record has id 0,
     * otherwise the record id passed to ResignRecordActivity.
     */
    private int resignId = -1;

    @Override
    public void initData(Bundle savedInstanceState) {

        title.setText(R.string.user_info);
        // Starts as the apply label; showQuitInfo switches it to the record label once a non-zero
        // id arrives.
        mRightTextView.setText("离职申请");
        getvDelegate().visible(true, back);
        getvDelegate().visible(true, mRightTextView);
        getvDelegate().visible(true, picture);
        employeeUserInfo = new EmployeeUserInfo();

        // The id must be read before initSwipeRefreshLayout, because that method sends the first
        // resignation request with it.
        employee_id = SharedPref.getInstance(context).getInt("employee_id", -1);

        userAppTokenJson = SharedPref.getInstance(context).getString("userAppToken", "-1");
        userAppToken = GsonUtils.parserJsonToArrayBean(userAppTokenJson, UserAppToken.class);

        // A null default means no cached employee, which leaves employee null and the form empty.
        String employeeJson = SharedPref.getInstance(context).getString("employeeJson", null);
        employee = GsonUtils.parserJsonToArrayBean(employeeJson, Employee.class);

        SharedPref.getInstance(context).getString("outfile", null);


        initSwipeRefreshLayout();

        if (employee != null) {
            etUserInfoName.setText(employee.getEmployee_name());
            etUserInfoSex.setText(employee.getSex());
            etUserInfoMobile.setText(employee.getMobile());
            etUserInfoDuty.setText(employee.getStation());
            etUserInfoMail.setText(employee.getEmail());
            etUserInfoCompany.setText(employee.getCompany_name());
            etUserInfoDepartment.setText(employee.getDepartment_name());
            tv_department.setText(employee.getParent_name());
            // Backslashes in the stored path become slashes before loading, so "a\b.jpg" is loaded
            // as "a/b.jpg".
            String picPathOne = employee.getEmployee_pic();
            if (picPathOne != null) {
                String picPath = picPathOne.replace("\\", "/");
                Log.e(THIS_FILE, "获取的用户头像地址--------" + picPath);
                if (picPath != null) {
                    setUserPhoto(picPath);
                }
            }
        }

        intent = new Intent();
        promptDialog = new PromptDialog(context);
    }

    /**
     * Pull-to-refresh and the immediate call at the end both go through getResignData, so the
     * record is requested as soon as the screen is set up.
     */
    private void initSwipeRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        mSwipeRefreshLayout.setOnRefreshListener(this::getResignData);

        getResignData();
    }

    /**
     * Both the success and the error handler stop the refresh spinner, so a pull always ends once
     * a reply or error is handled.
     */
    private void getResignData() {
        getP().getQuitJobByEmployeeId(employee_id);//获取离职申请记录或者状态

    }

    /**
     * Glide center-crops the image, makes it circular and shows the user_img drawable if loading
     * fails; a null path loads nothing.
     */
    private void setUserPhoto(String picPath) {
        if(picPath!=null){
            Glide.with(this)
                    .load(picPath)
                    .transform(new CenterCrop(), new GlideCircleTransform())
                    .error(R.drawable.user_img)
                    .into(picture);
        }
    }

    /**
     * Every whitespace character is removed, not only the ends, so "a b" is sent as "ab"; checks
     * run in order (empty name, empty mobile, StringUtil.isPhone) and the first failure toasts and
     * returns without a request.
     */
    private void setLoadParameter() {
        userName = StringUtils.deleteWhitespace(etUserInfoName.getText().toString());
        userSex = StringUtils.deleteWhitespace(etUserInfoSex.getText().toString());
        userMobile = StringUtils.deleteWhitespace(etUserInfoMobile.getText().toString());
        userDuty = StringUtils.deleteWhitespace(etUserInfoDuty.getText().toString());
        userEmail = StringUtils.deleteWhitespace(etUserInfoMail.getText().toString());

        if (TextUtils.isEmpty(userName)) {
            getvDelegate().toastShort("用户名不能为空");
            return;
        }
        if (TextUtils.isEmpty(userMobile)) {
            getvDelegate().toastShort("手机号不能为空");
            return;
        }
        if (!StringUtil.isPhone(userMobile)) {
            getvDelegate().toastShort("手机号格式不正确");
            return;
        }
        // Email, sex and duty are sent unchecked and may be empty; only name and mobile are
        // validated above.
        employeeUserInfo.setEmployee_name(userName);
        employeeUserInfo.setEmail(userEmail);
        employeeUserInfo.setSex(userSex);
        employeeUserInfo.setMobile(userMobile);
        employeeUserInfo.setStation(userDuty);
        employeeUserInfo.setEmployee_id(employee_id);
        employeeUserInfo.setUserAppToken(userAppToken);
        // The request carries the employee id and cached token with the edited fields; the screen
        // is closed only by showUserInfoData on a "SUCCESS" reply.
        getP().updateEmpLoadData(employeeUserInfo);
    }

    /**
     * Stops the spinner and shows the NetError message; resignId keeps its previous value, so -1
     * still blocks the title-bar action.
     */
    public void showErrorQuitnfo(NetError error) {
        mSwipeRefreshLayout.setRefreshing(false);
        getvDelegate().toastShort(error.getMessage());
    }

    /**
     * A null result only stops the spinner; "SUCCESS" with a null bean leaves resignId unchanged,
     * and any other code shows the server message.
     */
    public void showQuitInfo(QuitRecordResult result) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (result != null) {
            if ("SUCCESS".equals(result.getResultCode())) {
                QuitRecordResult.ResultBean bean = result.getResult();
                if (bean != null) {
                    resignId = bean.getId();
                    // Id 0 keeps the apply label and routes to ApplyForResignActivity, any other
                    // id shows the record label and opens that record.
                    mRightTextView.setText(resignId == 0 ? "离职申请" : "离职申请记录");
                }
            } else {
                getvDelegate().toastShort(result.getMessage());
            }
        }
    }

    /**
     * Re-fetching here keeps the label and resignId current after returning from the apply or
     * record screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getP().getQuitJobByEmployeeId(employee_id);
    }

    @OnClick({R.id.nav_back, R.id.al_change_phone, R.id.tool_right_text, R.id.ar_user_icon, R.id.al_confirm, R.id.al_selector_sex})
    public void userInfoClick(View v) {
        switch (v.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.al_change_phone:
                // Request code 102 pairs with result code 103 in onActivityResult, which reads
                // "newMobile" into the mobile field.
                Router.newIntent(UserInfoAct.this)
                        .to(ChangePhoneActivity.class)
                        .requestCode(102)
                        .launch();
                break;
            case R.id.tool_right_text:
                // -1 means no record has been loaded yet, so the user is asked to pull to refresh
                // instead of being sent to either screen.
                if (-1 == resignId) {
                    getvDelegate().toastShort("请刷新获取离职信息");
                    return;
                }
                if (resignId == 0) {
                    Router.newIntent(context)
                            .to(ApplyForResignActivity.class)
                            .launch();
                } else {
                    Router.newIntent(context)
                            .putInt("id", resignId)
                            .to(ResignRecordActivity.class)
                            .launch();
                }
                break;
            case R.id.ar_user_icon:
                choicePhotoWrapper();
                break;
            case R.id.al_confirm:// 提交修改信息
                isSaveUserInfo();
                break;
            // The picker opens with the current text preselected; if the text matches none of
            // planetSex, for example when empty, the loop ends and no dialog appears.
            case R.id.al_selector_sex: {// 性别选择
                String sex = etUserInfoSex.getText().toString();
                for (int i = 0; i < planetSex.length; i++) {
                    if (planetSex[i].equals(sex)) {
                        SelectedDialog.getInstance(this)
                                .showView("性别选择", planetSex, i)
                                .setSelectedListener(new SelectedDialog.SelectedListener() {
                                    @Override
                                    public void selected(int position, String data) {
                                        // The choice is written to the field only; it reaches the
                                        // server on the next confirmed save.
                                        etUserInfoSex.setText(data);
                                    }
                                });
                        // Leaves the handler after the first match so the dialog is shown once.
                        return;
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Only a confirmed dialog calls setLoadParameter, and that method can still stop on a
     * validation failure without sending anything.
     */
    private void isSaveUserInfo() {
        new CustomDialog(this, R.style.dialog, R.layout.dialog_custom, new CustomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    setLoadParameter();
                }
            }
        }).setDialogOContent("是保存修改个人信息?")
                .setdialogImgStatus(View.VISIBLE)
                .setdialogTitleStatus(View.GONE)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setContentTStatus(View.GONE)
                .setDialog_Drawable(ContextCompat.getDrawable(context, R.drawable.ic_prompt_alert_warn)).show();
    }


    @Override
    public PUserInfoAct newP() {
        return new PUserInfoAct();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    /**
     * 提示用户性别类型
     */
    private void wheelView(String[] items) {

        View view = LayoutInflater.from(context).inflate(R.layout.wheel_view, null);
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle("性别选择");
        alertDialog.setView(view);
        alertDialog.show();

        //修改Dialog大小
        int screenSize[] = ScreenUtils.getScreenSize(context, false);
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        params.width = screenSize[0] / 5 * 4;
        params.height = screenSize[1] / 3;
        alertDialog.getWindow().setAttributes(params);

        WheelView wheelView = (WheelView) view.findViewById(R.id.wheel_view_wv);
        wheelView.setOffset(1);//前后显示个数
        wheelView.setItems(Arrays.asList(items));
        wheelView.setSeletion(1);
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                etUserInfoSex.setText(item);
            }
        });
    }

    /**
     * On "SUCCESS" the edits are written to the cache and the screen closes 1000 ms later; any
     * other code only shows the server message.
     */
    public void showUserInfoData(EmployeeUserInfoResult result) {
        if (result.getResultCode().equals("SUCCESS")) {
            getvDelegate().toastShort(result.getMessage());
            updateUserInfo();
            // The delayed finish lets the success toast appear before the screen closes.
            new Handler().postDelayed(() -> finish(), 1000);
        } else {
            getvDelegate().toastShort(result.getMessage());
        }
    }

    /**
     * Does nothing without employee, which was parsed from "employeeJson" in initData. The edited
     * fields are written back so the next reading of "employeeJson" shows the saved values.
     */
    private void updateUserInfo() {
        if (employee == null) {
            return;
        }
        // Uses the same whitespace stripping as setLoadParameter, so the cache matches the values
        // just sent; company and department are left as cached.
        employee.setEmployee_name(StringUtils.deleteWhitespace(etUserInfoName.getText().toString()));
        employee.setSex(StringUtils.deleteWhitespace(etUserInfoSex.getText().toString()));
        employee.setMobile(StringUtils.deleteWhitespace(etUserInfoMobile.getText().toString()));
        employee.setEmail(StringUtils.deleteWhitespace(etUserInfoMail.getText().toString()));
        employee.setStation(StringUtils.deleteWhitespace(etUserInfoDuty.getText().toString()));
        Gson gson = new Gson();
        String oderJson = gson.toJson(employee);
        SharedPref.getInstance(context).putString("employeeJson", oderJson);
    }

    /**
     * Shows a fixed failure toast and keeps the form as it is, so the user can confirm the save
     * again.
     */
    public void showNetError(NetError error) {
        getvDelegate().toastShort("数据请求失败");
    }

    /**
     * A null or empty path toasts and sends nothing; otherwise the file goes out as a multipart
     * part named "file" with its own file name.
     */
    private void updateEmpPhoto(String realFilePath) {
        if (!TextUtils.isEmpty(realFilePath)) {
            File file = new File(realFilePath);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part photo = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            getP().updateEmpPhotoLoad(employee_id, photo);
        } else {
            getvDelegate().toastShort("获取图片失败！！");
        }
    }

    /**
     * On "SUCCESS" the avatar is reloaded from the returned icon path, "FAIL" shows the server
     * message, and any other code shows nothing.
     */
    public void showData(UpdateEmpPhoto updateEmpPhotoResult) {
        if (updateEmpPhotoResult.getResultCode().equals("SUCCESS")) {
            // The result is set before the extra is added; both use the same intent object created
            // in initData.
            setResult(RESULT_CODE, intent);
            getvDelegate().visible(true, picture);
            UpdateEmpPhoto.UpdateEmpPhotoResult result = updateEmpPhotoResult.getResult();
            if (result != null) {
                String photo = result.getIcon();
                if (photo != null) {
                    // The returned path gets the same backslash-to-slash rewrite as the cached one
                    // before it is loaded and stored.
                    String picPath = photo.replace("\\", "/");
                    setUserPhoto(picPath);
                    Log.e(THIS_FILE, "存入的用户头像地址--------" + picPath);
                    intent.putExtra("outfile", picPath);
                    // The new photo path is also stored in the cached employee, when one exists, so
                    // the next start of this screen shows it without a network call.
                    if (employee != null) {
                        employee.setEmployee_pic(picPath);
                        Gson gson = new Gson();
                        String stiffJson = gson.toJson(employee);
                        SharedPref.getInstance(context).putString("employeeJson", stiffJson);
                    }
                }
            }
            // The success message is shown even when the result or its icon is null, in which case
            // the avatar and cache stay unchanged.
            getvDelegate().toastShort(updateEmpPhotoResult.getMessage());
        } else if (updateEmpPhotoResult.getResultCode().equals("FAIL")) {
            getvDelegate().toastShort(updateEmpPhotoResult.getMessage());
        }
    }

    private void toKenTimeOutToLogin() {
        new CustomDialog(this, R.style.dialog, R.layout.dialog_custom, new CustomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    SharedPref.getInstance(context).putBoolean("IS_LOGIN_STATUS", false);//重新登录
                    cleanTags();
                    SharedPref.getInstance(context).putBoolean("isSetTag", false);//是否设置过标签
                    MobclickAgent.onProfileSignOff();
                    SharedPref.getInstance(context).putString("roleGrade", "");
                    SharedPref.getInstance(context).putString("employee", "");
                    SharedPref.getInstance(context).putString("employeeJson", "");

                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("app_exit", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    dialog.dismiss();
                }

            }
        }).setdialogImgStatus(View.VISIBLE)
                .setContentTStatus(View.VISIBLE)
                .setdialogTitleStatus(View.GONE)
                .setDialogOContent("用户登录信息过期,请确认")
                .setDialogTContent("是否去登录")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setDialog_Drawable(ContextCompat.getDrawable(context, R.drawable.ic_prompt_alert_warn)).show();

    }

    // 清除极光推送的标签
    private void cleanTags() {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 4;
        TagAliasOperatorHelper.sequence++;
        tagAliasBean.isAliasAction = false;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    /**
     * Toast for a failed avatar upload; the old avatar stays on screen and nothing is cached.
     */
    public void showError(NetError error) {
        getvDelegate().toastShort("修改图片失败");
    }

    /**
     * The picker opens only when storage read, write and camera permissions are all granted; if
     * any is refused a toast explains why nothing opened.
     */
    private void choicePhotoWrapper() {
        getRxPermissions().request("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
                .subscribe(granted -> {
                    if (granted) {
                        PhotoSelectedUtil.selectPhoto(context, PictureMimeType.ofImage(), REQUEST_CODE_CHOOSE_PHOTO, true, null);
                    } else {
                        getvDelegate().toastShort("您拒绝了「图片选择」所需要的相关权限!");
                    }
                });
    }

    /**
     * Entry point for other screens; opens this screen without extras or a request code.
     */
    public static void launch(Activity activity) {
        Router.newIntent(activity)
                .to(UserInfoAct.class)
                .launch();
    }

    /**
     * Two results are handled: RESULT_OK with request code 274 supplies picked media for upload,
     * and request 102 with result 103 supplies the new mobile number; all others are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 274) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                // Only the first selected item is used; if its compressed path is null or empty,
                // updateEmpPhoto shows the failure toast.
                String compressPath = selectList.get(0).getCompressPath();
                updateEmpPhoto(compressPath);
            }
        }else if (requestCode == 102&&resultCode==103) {
            // The new number is only shown in the field; it is sent to the server and cached on
            // the next confirmed save.
            String newMobile = data.getStringExtra("newMobile");
            etUserInfoMobile.setText(newMobile);
        }
    }

}
