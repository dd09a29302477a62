/*
 * Edits the personal part of a resume: name, birth month, start-of-work month, sex and avatar.
 * initData calls getData, which reads the mode and any resume from the intent and the employee
 * from cached JSON. initView then fills the fields from the employee (new resume) or the passed
 * resume (edit). onViewClicked opens pickers, a sex dialog, a name screen or photo selection, and
 * their results come back through listeners or onActivityResult. toSumbit validates the visible
 * text and hands a new Resume to the presenter, which reports through the showUpLoad* and
 * showUpDate* callbacks. Submitting and uploading a photo rely on employee having been loaded from
 * the cache.
 */
package com.dorvalix.outsource.mvp.view.activity.resume;

import android.Manifest.permission;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.CommonResult;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.Resume;
import com.dorvalix.outsource.mvp.model.UpdateEmpPhoto;
import com.dorvalix.outsource.mvp.present.PResumePersonalInfoActivity;
import com.dorvalix.outsource.timepickerdemo.DatePickerUtil;
import com.dorvalix.outsource.util.AppUtils;
import com.dorvalix.outsource.util.DialogThridUtils;
import com.dorvalix.outsource.util.GsonUtils;
import com.dorvalix.outsource.util.PhotoSelectedUtil;
import com.dorvalix.outsource.util.StringUtil;
import com.dorvalix.outsource.widget.CircleImageView;
import com.dorvalix.outsource.widget.SelectedDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 简历管理 - 个人信息
 */
public class ResumePersonalInfoActivity extends XActivity<PResumePersonalInfoActivity> {

    /**
     * The order matters: the sex dialog preselects by index into this array, and the displayed
     * text is matched against these values.
     */
    private String[] planetSex = new String[]{"男", "女", "保密"};
    @BindView(R.id.nav_back)
    ImageView mNavBack;
    @BindView(R.id.lt_main_title)
    TextView mTitle;
    @BindView(R.id.tool_right_text)
    TextView mRightText;
    @BindView(R.id.iv_user_img)
    CircleImageView mUserImageView;
    @BindView(R.id.tv_user_name)
    TextView mUserNameTextView;
    @BindView(R.id.tv_work_year)
    TextView mUserWorkYear;
    @BindView(R.id.tv_user_birthday)
    TextView mUserBirthdayTextView;
    @BindView(R.id.tv_user_sex)
    TextView mUserSexTextView;
    @BindView(R.id.tv_submit)
    TextView mSubmitTextView;

    //0 新建简历，1 修改已有简历
    private int type;
    /**
     * Passed in the intent and read only to prefill the fields in edit mode; submission builds a
     * fresh Resume instead.
     */
    private Resume mResume;
    /**
     * Parsed from the cached "employeeJson". It supplies the id for both uploads and is rewritten
     * to the cache after an avatar change.
     */
    private Employee employee;
    /**
     * Opened in toSumbit and closed by whichever upload callback the presenter calls.
     */
    private Dialog waitDialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        getvDelegate().visible(true, mNavBack);
        getvDelegate().visible(true, mUserImageView);
        getvDelegate().visible(true, mRightText);

        mTitle.setText("个人信息");
        getData();
    }

    private void getData() {
        // A missing extra defaults to 0, so the screen falls back to new-resume mode.
        type = context.getIntent().getIntExtra("type", 0);
        mResume = (Resume) context.getIntent().getSerializableExtra("resume");
        String employeeString = SharedPref.getInstance(context).getString("employeeJson", null);
        // Without a cached employee, initView is skipped, the fields keep their layout text, and
        // employee stays null.
        if (employeeString != null) {
            employee = GsonUtils.parserJsonToArrayBean(SharedPref.getInstance(context).getString("employeeJson", null), Employee.class);
            initView(employee);
        }
    }

    private void initView(Employee employee) {

        if (employee != null) {
            String employee_pic = employee.getEmployee_pic();
            if (employee_pic != null) {
                // Backslashes become slashes so the path loads as a URL, e.g. "pic\a.png" becomes
                // "pic/a.png".
                setUserPhoto(employee_pic.replace("\\", "/"));
            }
        }
        // Any type other than 0 or 1 leaves the text fields as the layout set them.
        switch (type) {
            case 0:
                if (employee != null) {
                    String employeeName = employee.getEmployee_name();
                    String employeeSex = employee.getSex();
                    mUserNameTextView.setText(employeeName);
                    // The placeholder "请选择" is what toSumbit treats as "not yet chosen" for both
                    // dates.
                    mUserBirthdayTextView.setText("请选择");
                    mUserWorkYear.setText("请选择");
                    mUserSexTextView.setText(employeeSex);
                    mRightText.setText("下一步");
                    mSubmitTextView.setText("下一步");
                }

                break;
            case 1:
                if (mResume != null) {
                    mUserNameTextView.setText(mResume.getEmp_name());
                    mUserBirthdayTextView.setText(mResume.getBirthday());
                    mUserWorkYear.setText(mResume.getWork_time());
                    mUserSexTextView.setText(mResume.getEmp_sex());
                    mRightText.setText("保存");
                    mSubmitTextView.setText("保存");
                }

                break;
        }
    }

    private void setUserPhoto(String empPic) {
        //圆形显示头像
        if (empPic != null) {
            Glide.with(context).asBitmap().load(empPic).
                    error(R.drawable.user_img).placeholder(R.drawable.user_img).centerCrop().into(new BitmapImageViewTarget(mUserImageView) {
                @Override
                protected void setResource(Bitmap resource) {
                    // Overriding setResource wraps the decoded bitmap in a circular drawable
                    // instead of setting it directly.
                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    mUserImageView.setImageDrawable(circularBitmapDrawable);
                }
            });
        }
    }

    @Override
    public PResumePersonalInfoActivity newP() {
        return new PResumePersonalInfoActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_resume_personal_info;
    }

    @OnClick({R.id.nav_back, R.id.iv_user_img, R.id.rl_user_name, R.id.rl_user_birthday, R.id.rl_user_work_years, R.id.rl_user_sex, R.id.tool_right_text, R.id.tv_submit})
    public void onViewClicked(View view) {
        String currentSex = "";
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.tv_submit:
            case R.id.tool_right_text:
                // toSumbit runs only when AppUtils.isFastClick returns true.
                if (AppUtils.isFastClick()) {
                    toSumbit();
                }
                break;
            case R.id.iv_user_img:
                choicePhotoWrapper();
                break;
            case R.id.rl_user_name:
                // The last argument, 2, matches the requestCode that onActivityResult checks for
                // the returned name.
                ChangeInfoActivity.launch(context, "姓名", 5, 2);
                break;
            case R.id.rl_user_birthday:
                chooseBirthDay();
                break;
            case R.id.rl_user_work_years:
                chooseWorkYear();
                break;
            case R.id.rl_user_sex:
                // An empty sex label defaults to the first option. The loop finds the label's
                // index to preselect, e.g. "女" gives index 1. A label matching no option shows no
                // dialog.
                currentSex = StringUtil.isNotEmpty(mUserSexTextView, true) ? mUserSexTextView.getText().toString() : planetSex[0];
                for (int i = 0; i < planetSex.length; i++) {
                    if (planetSex[i].equals(currentSex)) {
                        SelectedDialog.getInstance(this).showView("性别选择", planetSex, i).setSelectedListener(new SelectedDialog.SelectedListener() {
                            @Override
                            public void selected(int position, String text) {
                                mUserSexTextView.setText(text);
                            }
                        });
                        // Returning here stops the loop once the dialog is shown.
                        return;
                    }
                }
                break;

        }
    }

    private void toSumbit() {
        // Only the employee id and the four visible fields are set on the new Resume.
        Resume mResume1 = new Resume();
        mResume1.setEmployee_id(employee.getEmployee_id());
        String empSex = mUserSexTextView.getText().toString();
        String empName = mUserNameTextView.getText().toString();
        String workTime = mUserWorkYear.getText().toString();
        String brithDay = mUserBirthdayTextView.getText().toString();
        // Checks run in the order sex, name, birth month, work month. The first failure shows a
        // toast and stops.
        if (!StringUtil.isNotEmpty(empSex, true)) {
            getvDelegate().toastShort("请选择性别");
            return;
        }
        mResume1.setEmp_sex(empSex);

        if (!StringUtil.isNotEmpty(empName, true)) {
            getvDelegate().toastShort("请填写姓名");
            return;
        }
        mResume1.setEmp_name(empName);

        if (!StringUtil.isNotEmpty(brithDay, true) || "请选择".equals(brithDay)) {
            getvDelegate().toastShort("请选择出生年月");
            return;
        }
        mResume1.setBirthday(brithDay);

        if (!StringUtil.isNotEmpty(workTime, true) || "请选择".equals(workTime)) {
            getvDelegate().toastShort("请选择参加工作时间");
            return;
        }
        mResume1.setWork_time(workTime);

        // Disabled so the button cannot be pressed again mid-request; both upload callbacks
        // re-enable it.
        mSubmitTextView.setEnabled(false);
        waitDialog = DialogThridUtils.showWaitDialog(context, "努力提交中...", false, true);
        getP().uploadResume(mResume1);
    }

    private void chooseBirthDay() {
        DatePickerUtil pickerUtil = new DatePickerUtil();
        pickerUtil.showTimeDialog(context, "出生年月", new boolean[]{true, true, false, false, false, false}, 1970, Calendar.getInstance().get(Calendar.YEAR), false);
        pickerUtil.setOnSubmitListener(new DatePickerUtil.OnSubmitListener() {
            @Override
            public void onSubmit(Date date) {
                // Formats as year and month, e.g. March 1990 becomes "1990-03", the same form the
                // work-month picker writes.
                String format = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(date);
                mUserBirthdayTextView.setText(format);
            }

            @Override
            public void onCancle() {

            }
        });
    }

    private void chooseWorkYear() {
        DatePickerUtil pickerUtil = new DatePickerUtil();
        pickerUtil.showTimeDialog(context, "工作开始时间", new boolean[]{true, true, false, false, false, false}, 1970, Calendar.getInstance().get(Calendar.YEAR), false);
        pickerUtil.setOnSubmitListener(new DatePickerUtil.OnSubmitListener() {
            @Override
            public void onSubmit(Date date) {
                // Uses the same "yyyy-MM" form as the birth month, so both fields pass the same
                // validation.
                String format = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(date);
                mUserWorkYear.setText(format);
            }

            @Override
            public void onCancle() {

            }
        });
    }

    private void choicePhotoWrapper() {
        // RxPermissions emits true only when all three permissions are granted.
        getRxPermissions().request(permission.WRITE_EXTERNAL_STORAGE, permission.READ_EXTERNAL_STORAGE, permission.CAMERA).subscribe(granted -> {
            if (granted) {
                // The chosen picture is delivered later through onActivityResult.
                PhotoSelectedUtil.selectPhoto(context, PictureMimeType.ofImage(), 1, true, null);
            } else {
                getvDelegate().toastShort("您拒绝了「图片选择」所需要的相关权限!");
            }
        });
    }

    private void updateEmpPhoto(String path) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // Sends the file as a multipart part named "file", carrying the file's own name,
            // alongside the employee id.
            MultipartBody.Part photo = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            getP().updateEmpPhotoLoad(employee.getEmployee_id(), photo);
        } else {
            getvDelegate().toastShort("获取图片失败！！");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The first selected item's compressed path is shown at once and also uploaded. The cached
        // avatar URL changes only when the server reply succeeds.
        if (resultCode == Activity.RESULT_OK && requestCode == 274) {
            // 结果回调
            List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
            String photoPath = mSelectList.get(0).getCompressPath();
            // 本地加载显示图片
            setUserPhoto(photoPath);
            //上传头像
            updateEmpPhoto(photoPath);
        } else if (requestCode == 2 && resultCode == 10) {
            // Returned from the name screen; a blank name is ignored, so the current text stays.
            String name = data.getStringExtra("name");
            if (StringUtil.isNotEmpty(name, true)) {
                mUserNameTextView.setText(name);
            }
        }
    }

    /**
     * Only restores the dialog and button state; no message is shown.
     */
    public void showUpLoadResumeError(NetError netError) {
        DialogThridUtils.closeDialog(waitDialog);
        mSubmitTextView.setEnabled(true);

    }

    public void showUpLoadResumeSuccess(CommonResult commonResult) {
        DialogThridUtils.closeDialog(waitDialog);
        mSubmitTextView.setEnabled(true);
        // In new mode, the strength screen opens with type 0 and this activity stays on the back
        // stack. Edit mode opens MineResumeActivity and closes this screen.
        if (commonResult != null && commonResult.getResultCode().equals("SUCCESS")) {
            if (type == 0) {
                Router.newIntent(context).putInt("type", 0).to(ResumeMyStrengthActivity.class).launch();
            } else if (type == 1) {
                Router.newIntent(context).to(MineResumeActivity.class).launch();
                finish();
            }
        } else {
            getvDelegate().toastShort(commonResult.getMessage());
        }
    }

    public void showUpDateUserImageError(NetError netError) {
        getvDelegate().toastShort("头像修改失败");
    }

    public void showUpDateUserImageData(UpdateEmpPhoto updateEmpPhoto) {
        // On success, the new icon URL is written back into the cached employee JSON, so later
        // screens see it. A code other than SUCCESS or FAIL shows no toast.
        if (updateEmpPhoto.getResultCode().equals("SUCCESS")) {
            UpdateEmpPhoto.UpdateEmpPhotoResult result = updateEmpPhoto.getResult();
            if (result != null) {
                String imgUrl = result.getIcon();
                if (imgUrl != null) {
                    String empPic = imgUrl.replace("\\", "/");
                    //sp缓存更新数据
                    employee.setEmployee_pic(empPic);
                    Gson mGson = new Gson();
                    String employeeString = mGson.toJson(employee);
                    SharedPref.getInstance(context).putString("employeeJson", employeeString);
                }
            }
            getvDelegate().toastShort(updateEmpPhoto.getMessage());
        } else if (updateEmpPhoto.getResultCode().equals("FAIL")) {
            getvDelegate().toastShort("头像修改失败");
        }
    }
}
