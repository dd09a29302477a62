/*
 * Screen for adding, editing or deleting one project-experience entry of a resume, driven by the
 * integer "type" intent extra. With 0 it is the creation flow, and the right toolbar text skips
 * ahead to the education step. With 1 or 2 the form is prefilled from the serialized "experience"
 * extra, and the right text becomes delete (1) or save (2). The name and role come back from
 * ChangeInfoActivity through onActivityResult, dates come from DatePickerUtil dialogs, and a
 * TextWatcher caps the description. submit checks four fields in order and hands a new
 * ProjectExperience to the presenter, whose upload and delete callbacks close the matching wait
 * dialog and route onward.
 */
package com.dorvalix.outsource.mvp.view.activity.resume;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.CommonResult;
import com.dorvalix.outsource.mvp.model.ProjectExperience;
import com.dorvalix.outsource.mvp.present.PResumeProjectExperienceActivity;
import com.dorvalix.outsource.timepickerdemo.DatePickerUtil;
import com.dorvalix.outsource.util.AppUtils;
import com.dorvalix.outsource.util.DialogThridUtils;
import com.dorvalix.outsource.util.StringUtil;
import com.dorvalix.outsource.util.TimeUtil;
import com.dorvalix.outsource.util.ToastUtil;
import com.dorvalix.outsource.widget.CustomDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ResumeProjectExperienceActivity extends XActivity<PResumeProjectExperienceActivity> {

    @BindView(R.id.nav_back)
    ImageView mNavBack;
    @BindView(R.id.lt_main_title)
    TextView mTitle;
    @BindView(R.id.tool_right_text)
    TextView mRightText;
    @BindView(R.id.tv_user_project_name)
    TextView mUserProjectNameTextView;
    @BindView(R.id.tv_project_start_time)
    TextView mProjectStartTimeTextView;
    @BindView(R.id.tv_project_end_time)
    TextView mProjectEndTimeTextView;
    @BindView(R.id.tv_project_position)
    TextView mPositionTextView;
    @BindView(R.id.et_project_introduce)
    EditText mProjectIntroduceEditText;
    @BindView(R.id.tv_introduce_length)
    TextView mContentLengthTextView;
    @BindView(R.id.tv_submit)
    TextView mSubmitTextView;
    /**
     * Mode read from the intent in initData, 0 unless the caller passes another value; it sets the
     * button labels, the right-text action and where a successful upload navigates.
     */
    private int type;
    private Dialog waitDialog;
    private Dialog deleteDialog;
    /**
     * Built fresh on every submit call and only ever sent to the presenter, unlike
     * mProjectExperience, which holds the passed-in entry used for prefilling and for deletion.
     */
    private ProjectExperience projectExperience;
    /**
     * 传进来的projectExperience
     */
    private ProjectExperience mProjectExperience;
    /**
     * Start month, either picked in the dialog or parsed from the passed-in begin time; submit
     * formats this Date rather than the label text, and the end picker refuses any date while it
     * is null.
     */
    private Date projectStartDate;
    /**
     * Both ids stay 0 for a new entry; in modes 1 and 2 initView copies them from the passed-in
     * entry, so submit sends the existing ids back.
     */
    private int resume_id = 0;
    private int project_experience_id = 0;
    /**
     * Read from SharedPref under "employee_id", defaulting to 0 when nothing is stored.
     */
    private int employee_id;


    @Override
    public void initData(Bundle bundle) {
        type = getIntent().getIntExtra("type", 0);
        employee_id = SharedPref.getInstance(context).getInt("employee_id", 0);
        mProjectExperience = (ProjectExperience) getIntent().getSerializableExtra("experience");
        // initView depends on type and mProjectExperience, so both are read before it runs.
        initView();
        setListener();
    }


    private void initView() {
        //界面初始化
        getvDelegate().visible(true, mNavBack);
        getvDelegate().visible(true, mRightText);
        mTitle.setText("项目经验");
        // Only modes 1 and 2 prefill; any other type value, not just 0, falls through to the
        // creation labels in the else branch.
        if (type == 1 || type == 2) {
            mRightText.setText(type == 1 ? "删除" : "保存");
            mSubmitTextView.setText("保存");
            if (mProjectExperience != null) {
                resume_id = mProjectExperience.getResume_id();
                project_experience_id = mProjectExperience.getProject_experience_id();
                String projectName = mProjectExperience.getProject_name();
                if (StringUtil.isNotEmpty(projectName, true)) {
                    mUserProjectNameTextView.setText(projectName);
                }
                String startTime = mProjectExperience.getBegin_time();
                if (StringUtil.isNotEmpty(startTime, true)) {
                    // The begin time is parsed into projectStartDate and reformatted for display,
                    // so the end-date check and submit work from the Date; the end time, by
                    // contrast, is shown as the raw string.
                    projectStartDate = TimeUtil.yearMothToDate(startTime);
                    mProjectStartTimeTextView.setText(TimeUtil.dateToYearAndMonth(projectStartDate));
                } else {
                    mProjectStartTimeTextView.setText("选择时间");
                }
                String endTime = mProjectExperience.getEnd_time();
                if (StringUtil.isNotEmpty(endTime, true)) {
                    mProjectEndTimeTextView.setText(endTime);
                } else {
                    // A blank end time shows the same open-ended text the end picker uses for the
                    // current month, and submit later sends whatever the end label holds.
                    mProjectEndTimeTextView.setText("至今");
                }
                String itemFunction = mProjectExperience.getItem_function();
                if (StringUtil.isNotEmpty(itemFunction, true)) {
                    mPositionTextView.setText(itemFunction);
                }
                String projectIntroduce = mProjectExperience.getIntroduction();
                if (StringUtil.isNotEmpty(projectIntroduce, true)) {
                    mProjectIntroduceEditText.setText(projectIntroduce);
                    // The length is set here because the watcher is attached only afterwards in
                    // setListener, so this setText does not reach it.
                    mContentLengthTextView.setText("" + projectIntroduce.length());
                }
            }
        } else {
            mRightText.setText("跳过");
            mSubmitTextView.setText("下一步");
        }
    }

    private void setListener() {
        mProjectIntroduceEditText.addTextChangedListener(mTextWatcher);
    }

    @Override
    public PResumeProjectExperienceActivity newP() {
        return new PResumeProjectExperienceActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_resume_project_experience;
    }


    @OnClick({R.id.nav_back, R.id.rl_user_project_name, R.id.tv_project_start_time, R.id.tv_project_end_time, R.id.rl_user_position
            , R.id.tv_submit, R.id.tool_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.rl_user_project_name:
                // Request codes 110 and 111 tell onActivityResult which label receives the
                // returned name.
                ChangeInfoActivity.launch(context, "项目名称", 15, 110);
                break;
            case R.id.tv_project_start_time:
                chooseWorkStartYear();
                break;
            case R.id.tv_project_end_time:
                chooseWorkEndYear();
                break;
            case R.id.rl_user_position:
                ChangeInfoActivity.launch(context, "担任角色", 15, 111);
                break;
            case R.id.tv_submit:
                // Submit runs only when AppUtils.isFastClick returns true; the right-text actions
                // below use the same gate.
                if (AppUtils.isFastClick()) {
                    submit();
                }
                break;
            case R.id.tool_right_text:
                if (AppUtils.isFastClick()) {
                    // In mode 2 the right text saves exactly like the bottom button; in mode 0 it
                    // opens the education step with type 0 without saving and without finishing
                    // this screen.
                    if (type == 1) {
                        //删除
                        showSureDialog();
                    } else if (type == 2) {
                        submit();
                    } else if (type == 0) {
                        Router.newIntent(context).putInt("type", type).to(ResumeEducationInfoActivity.class).launch();
                    }
                }
                break;

        }
    }

    private void submit() {
        projectExperience = new ProjectExperience();
        projectExperience.setResume_id(resume_id);
        projectExperience.setEmployee_id(employee_id);
        projectExperience.setProject_experience_id(project_experience_id);
        String projectName = mUserProjectNameTextView.getText().toString();
        if (StringUtil.isNotEmpty(projectName, true)) {
            projectExperience.setProject_name(projectName);
        } else {
            getvDelegate().toastShort("请输入项目名称");
            return;
        }
        // The start check looks at the label text, so a prefilled or picked month passes and the
        // placeholder does not; the end label is copied as is, including the open-ended text.
        String leaveTime = mProjectStartTimeTextView.getText().toString();
        String goinTime = mProjectEndTimeTextView.getText().toString();
        if (StringUtil.isNotEmpty(leaveTime, true) && !"选择时间".equals(leaveTime)) {
            projectExperience.setBegin_time(TimeUtil.dateToYearMonth(projectStartDate));
            projectExperience.setEnd_time(goinTime);
        } else {
            getvDelegate().toastShort("请选择工作开始时间");
            return;
        }
        String positionTV = mPositionTextView.getText().toString();
        if (StringUtil.isNotEmpty(positionTV, true)) {
            projectExperience.setItem_function(positionTV);
        } else {
            getvDelegate().toastShort("请填写担任角色");
            return;
        }
        String projectIntroduce = mProjectIntroduceEditText.getText().toString();
        if (StringUtil.isNotEmpty(projectIntroduce, true)) {
            projectExperience.setIntroduction(projectIntroduce);
        } else {
            getvDelegate().toastShort("请填写项目描述");
            return;
        }
        // The button stays disabled until one of the upload callbacks re-enables it, so a second
        // upload cannot start while the wait dialog is open.
        mSubmitTextView.setEnabled(false);
        waitDialog = DialogThridUtils.showWaitDialog(context, "努力提交中...", false, true);
        getP().uploadProjectExperience(projectExperience);

    }

    /**
     * 选择工作起始年份
     */
    private void chooseWorkStartYear() {
        DatePickerUtil datePickerUtil = new DatePickerUtil();
        // The flags array has only its first two entries set, and the year range runs from 1970 to
        // the current year.
        datePickerUtil.showTimeDialog(context, "开始时间", new boolean[]{true, true, false, false, false, false}, 1970, Calendar.getInstance().get(Calendar.YEAR), false);
        datePickerUtil.setOnSubmitListener(new DatePickerUtil.OnSubmitListener() {
            @Override
            public void onSubmit(Date date) {
                projectStartDate = date;
                SimpleDateFormat yearformat = new SimpleDateFormat("yyyy.MM", Locale.CHINA);
                String year = yearformat.format(date);
                mProjectStartTimeTextView.setText(year);
                // Picking a new start resets the end label to the open-ended text, so an end
                // chosen against an earlier start has to be picked again.
                mProjectEndTimeTextView.setText("至今");
            }

            @Override
            public void onCancle() {

            }
        });

    }

    /**
     * 选择工作结束年份
     */
    private void chooseWorkEndYear() {
        DatePickerUtil datePickerUtil = new DatePickerUtil();

        datePickerUtil.showTimeDialog(context, "结束时间", new boolean[]{true, true, false, false, false, false}, 1970, Calendar.getInstance().get(Calendar.YEAR), false);
        datePickerUtil.setOnSubmitListener(new DatePickerUtil.OnSubmitListener() {
            @Override
            public void onSubmit(Date date) {
                if (projectStartDate == null) {
                    getvDelegate().toastShort("请选择工作开始时间");
                    return;
                }
                // An end equal to or earlier than the start is rejected with a toast, and the
                // label keeps its previous value.
                if (projectStartDate.getTime() >= date.getTime()) {
                    getvDelegate().toastShort("工作结束时间不能小于开始时间");
                    return;
                }
                Date curDate = new Date();
                SimpleDateFormat formatY = new SimpleDateFormat("yyyy.MM", Locale.CHINA);
                String year = formatY.format(date);
                String curYearMouth = formatY.format(curDate);
                // An end in the current month is shown as the open-ended text rather than as a
                // month; any earlier month is shown as yyyy.MM, for example 2019.07.
                mProjectEndTimeTextView.setText(curYearMouth.equals(year) ? "至今" : year);
            }

            @Override
            public void onCancle() {

            }
        });

    }

    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Text over 1500 characters is cut back to its first 1500, and the cursor moves to the
            // end. The setText call re-enters this watcher with exactly 1500 characters, which
            // passes the check. For example, pasting up to 1520 characters leaves 1500.
            if (editable.toString().length() > 1500) {
                ToastUtil.showToast(context, "字数已经超出限制");
                CharSequence charSequence = editable.subSequence(0, 1500);
                mProjectIntroduceEditText.setText(charSequence);
                mProjectIntroduceEditText.setSelection(mProjectIntroduceEditText.length());
            }
            // The count is read from the EditText rather than from editable, so after truncation
            // it shows the trimmed length.
            int length = mProjectIntroduceEditText.getText().toString().length();
            mContentLengthTextView.setText("" + length);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10 is handled, and a blank returned name leaves the current label
        // unchanged.
        if (requestCode == 110 && resultCode == 10) {
            String s = data.getStringExtra("name");
            if (StringUtil.isNotEmpty(s, true)) {
                mUserProjectNameTextView.setText(s);
            }
        } else if (requestCode == 111 && resultCode == 10) {
            String s = data.getStringExtra("name");
            if (StringUtil.isNotEmpty(s, true)) {
                mPositionTextView.setText(s);
            }
        }
    }

    private void showSureDialog() {
        new CustomDialog(context, R.style.dialog, R.layout.dialog_custom, new CustomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // Deletion needs the passed-in entry; without it, confirming does nothing. The
                // presenter receives "1" together with the entry's id.
                if (confirm && mProjectExperience != null) {
                    int experience_id = mProjectExperience.getProject_experience_id();
                    deleteDialog = DialogThridUtils.showWaitDialog(context, "努力删除中...", false, true);
                    getP().deleteResumeItem("1", experience_id);
                }
            }
        }).setDialogOContent("是否确认删除").setdialogImgStatus(0).setdialogTitleStatus(View.GONE).setdialogImgStatus(View.GONE)
                .setSubmitText("确定").setCancelText("取消").setContentTStatus(View.GONE).show();
    }

    /**
     * Both upload callbacks close the wait dialog and re-enable the button. On SUCCESS, mode 0
     * moves on to the education step without finishing, while modes 1 and 2 open
     * MineResumeActivity and finish. Any other result shows the server message, and a null result
     * does nothing more.
     */
    public void showUpLoadProjectExperienceSuccess(CommonResult result) {
        DialogThridUtils.closeDialog(waitDialog);
        mSubmitTextView.setEnabled(true);
        if (result != null && result.getResultCode().equals("SUCCESS")) {
            if (type == 0) {
                Router.newIntent(context).putInt("type", 0).to(ResumeEducationInfoActivity.class).launch();
            } else if (type == 1 || type == 2) {
                Router.newIntent(context).to(MineResumeActivity.class).launch();
                finish();
            }
        } else if (result != null) {
            getvDelegate().toastShort(result.getMessage());
        }
    }

    /**
     * A network error only restores the button and closes the dialog; no message is shown.
     */
    public void showUpLoadProjectExperienceError(NetError error) {
        mSubmitTextView.setEnabled(true);
        DialogThridUtils.closeDialog(waitDialog);

    }

    /**
     * A failed delete only closes the delete wait dialog and leaves the screen open.
     */
    public void showDeleteError(NetError error) {
        DialogThridUtils.closeDialog(deleteDialog);
    }

    /**
     * Only a SUCCESS code leaves the screen, by opening MineResumeActivity; any other code shows
     * the server message, and a null result does nothing.
     */
    public void showDeleteSuccess(CommonResult commonResult) {
        DialogThridUtils.closeDialog(deleteDialog);
        if (commonResult != null) {
            if ("SUCCESS".equals(commonResult.getResultCode())) {
                getvDelegate().toastShort("删除成功");
                Router.newIntent(context).to(MineResumeActivity.class).launch();
                finish();
            } else {
                getvDelegate().toastShort(commonResult.getMessage());
            }
        }
    }


}
