/*
 * Lets the user create or edit one work-experience entry and sends it through the
 * PResumeWorkHistoryActivity presenter. initData reads the mode, the employee id from SharedPref
 * and an optional passed entry, then initView fills the screen before the description watcher is
 * attached. Company and position come back from ChangeInfoActivity through onActivityResult. The
 * dates come from DatePickerUtil dialogs that update workStartDate and the two labels, and
 * submit() rebuilds a WorkExperience from the screen. The presenter answers through the public
 * show* callbacks, which close the matching wait dialog and then navigate or show the server
 * message.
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
import com.dorvalix.outsource.mvp.model.WorkExperience;
import com.dorvalix.outsource.mvp.present.PResumeWorkHistoryActivity;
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

/**
 * Screen for adding or editing one work experience entry. The "type" extra picks the mode: 0 is
 * the creation flow, where the toolbar skips ahead and submit leads to the project step. 1 edits
 * a passed entry and offers delete in the toolbar. 2 adds an entry from the resume overview and
 * offers save in the toolbar.
 */
public class ResumeWorkHistoryActivity extends XActivity<PResumeWorkHistoryActivity> {

    @BindView(R.id.nav_back)
    ImageView mNavBack;
    @BindView(R.id.lt_main_title)
    TextView mTitle;
    @BindView(R.id.tool_right_text)
    TextView mRightText;
    @BindView(R.id.tv_user_company_name)
    TextView mCompanyNameTextView;
    @BindView(R.id.tv_work_start_time)
    TextView mWorkStartTimeTextView;
    @BindView(R.id.tv_work_end_time)
    TextView mWorkEndTimeTextView;
    @BindView(R.id.tv_work_position)
    TextView mPositionTextView;
    @BindView(R.id.et_work_description)
    EditText mWorkDescriptionEditText;
    @BindView(R.id.tv_description_length)
    TextView mContentLengthTextView;
    @BindView(R.id.tv_submit)
    TextView mSubmitTextView;

    /**
     * itemType of a work experience for deleteResumeItem (project is "1", education "2").
     */
    private static final String WORK_ITEM_TYPE = "0";
    /**
     * Cap enforced by mTextWatcher; a paste that brings the text to 1520 characters is cut back to
     * the first 1500.
     */
    private static final int MAX_DESCRIPTION = 1500;
    /**
     * Mode from the "type" extra, 0 when absent.
     */
    private int type;
    /**
     * Separate dialogs for upload and delete, so each presenter callback closes only the one its
     * own request opened.
     */
    private Dialog waitDialog;
    private Dialog deleteDialog;
    /**
     * Rebuilt from the screen on every submit.
     */
    private WorkExperience workExperience;
    /**
     * 传进来的workExperience
     */
    private WorkExperience mWorkExperience;
    /**
     * The chosen or loaded start month as a Date. submit() sends this value rather than the label
     * text, and the end picker compares against it. It stays null until a start is loaded or
     * picked.
     */
    private Date workStartDate;
    /**
     * Both ids stay 0 unless a passed entry supplies them in modes 1 and 2, and they are copied
     * into every upload.
     */
    private int resume_id = 0;
    private int work_experience_id = 0;
    /**
     * Read from SharedPref in initData, 0 when nothing is stored.
     */
    private int employee_id;

    @Override
    public void initData(Bundle bundle) {
        type = getIntent().getIntExtra("type", 0);
        employee_id = SharedPref.getInstance(context).getInt("employee_id", 0);
        // Null when the extra is absent; modes 1 and 2 then show empty fields with the save
        // labels.
        mWorkExperience = (WorkExperience) getIntent().getSerializableExtra("experience");
        // initView runs before setListener, so filling in a stored description does not go through
        // the watcher.
        initView();
        setListener();
    }

    private void initView() {
        getvDelegate().visible(true, mNavBack);
        getvDelegate().visible(true, mRightText);
        mTitle.setText("工作经历");
        if (type == 1 || type == 2) {
            // Mode 1 offers delete in the toolbar and mode 2 offers save; both turn the submit
            // button into save.
            mRightText.setText(type == 1 ? "删除" : "保存");
            mSubmitTextView.setText("保存");
            if (mWorkExperience != null) {
                resume_id = mWorkExperience.getResume_id();
                work_experience_id = mWorkExperience.getWork_experience_id();
                String companyName = mWorkExperience.getCompany_name();
                if (StringUtil.isNotEmpty(companyName, true)) {
                    mCompanyNameTextView.setText(companyName);
                }
                String startTime = mWorkExperience.getBegin_time();
                if (StringUtil.isNotEmpty(startTime, true)) {
                    // Setting workStartDate here lets an unchanged loaded entry pass the
                    // start-time check in submit().
                    workStartDate = TimeUtil.yearMothToDate(startTime);
                    mWorkStartTimeTextView.setText(TimeUtil.dateToYearAndMonth(workStartDate));
                } else {
                    // Placeholder text that submit() treats as no start time.
                    mWorkStartTimeTextView.setText("选择时间");
                }
                String endTime = mWorkExperience.getEnd_time();
                // An empty stored end time is shown as "至今", which submit() later sends back
                // unchanged.
                mWorkEndTimeTextView.setText(StringUtil.isNotEmpty(endTime, true) ? endTime : "至今");
                String position = mWorkExperience.getPosition_type();
                if (StringUtil.isNotEmpty(position, true)) {
                    mPositionTextView.setText(position);
                }
                String description = mWorkExperience.getWork_description();
                if (StringUtil.isNotEmpty(description, true)) {
                    mWorkDescriptionEditText.setText(description);
                    // The counter is set by hand because the watcher is not attached yet.
                    mContentLengthTextView.setText("" + description.length());
                }
            }
        } else {
            // Any type other than 1 or 2, including the default 0, takes the creation labels.
            mRightText.setText("跳过");
            mSubmitTextView.setText("下一步");
        }
    }

    private void setListener() {
        mWorkDescriptionEditText.addTextChangedListener(mTextWatcher);
    }

    @Override
    public PResumeWorkHistoryActivity newP() {
        return new PResumeWorkHistoryActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_resume_work_history;
    }

    @OnClick({R.id.nav_back, R.id.rl_user_company_name, R.id.tv_work_start_time, R.id.tv_work_end_time,
            R.id.rl_user_work_position, R.id.tv_submit, R.id.tool_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.rl_user_company_name:
                // Request codes 110 and 111 tell onActivityResult which field the returned text
                // belongs to.
                ChangeInfoActivity.launch(context, "公司名称", 20, 110);
                break;
            case R.id.tv_work_start_time:
                chooseWorkStartYear();
                break;
            case R.id.tv_work_end_time:
                chooseWorkEndYear();
                break;
            case R.id.rl_user_work_position:
                ChangeInfoActivity.launch(context, "职位名称", 15, 111);
                break;
            case R.id.tv_submit:
                // Upload starts only when AppUtils.isFastClick() returns true.
                if (AppUtils.isFastClick()) {
                    submit();
                }
                break;
            case R.id.tool_right_text:
                if (AppUtils.isFastClick()) {
                    // Toolbar action by mode: mode 1 asks before deleting, and mode 2 saves
                    // exactly as the submit button does.
                    if (type == 1) {
                        showSureDialog();
                    } else if (type == 2) {
                        submit();
                    } else if (type == 0) {
                        // Skipping saves nothing and moves straight to the project step.
                        Router.newIntent(context).putInt("type", type).to(ResumeProjectExperienceActivity.class).launch();
                    }
                }
                break;
        }
    }

    /**
     * Checks the fields in screen order and stops at the first empty one with a toast.
     */
    private void submit() {
        // A fresh object per attempt keeps values from an earlier rejected attempt out of the
        // request.
        workExperience = new WorkExperience();
        workExperience.setResume_id(resume_id);
        workExperience.setEmployee_id(employee_id);
        workExperience.setWork_experience_id(work_experience_id);
        String companyName = mCompanyNameTextView.getText().toString();
        if (StringUtil.isNotEmpty(companyName, true)) {
            workExperience.setCompany_name(companyName);
        } else {
            getvDelegate().toastShort("请输入公司名称");
            return;
        }
        String startTime = mWorkStartTimeTextView.getText().toString();
        String endTime = mWorkEndTimeTextView.getText().toString();
        // Needs both a parsed date and a label other than the placeholder, so a loaded entry
        // without a start time fails here until a start is picked.
        if (workStartDate != null && StringUtil.isNotEmpty(startTime, true) && !"选择时间".equals(startTime)) {
            workExperience.setBegin_time(TimeUtil.dateToYearMonth(workStartDate));
            // The end label is sent as shown, so a current job is uploaded as "至今".
            workExperience.setEnd_time(endTime);
        } else {
            getvDelegate().toastShort("请选择工作开始时间");
            return;
        }
        String position = mPositionTextView.getText().toString();
        if (StringUtil.isNotEmpty(position, true)) {
            workExperience.setPosition_type(position);
        } else {
            getvDelegate().toastShort("请填写职位名称");
            return;
        }
        String description = mWorkDescriptionEditText.getText().toString();
        if (StringUtil.isNotEmpty(description, true)) {
            workExperience.setWork_description(description);
        } else {
            getvDelegate().toastShort("请填写工作内容");
            return;
        }
        // The button stays disabled until showUpLoadWorkExperienceSuccess or
        // showUpLoadWorkExperienceError re-enables it.
        mSubmitTextView.setEnabled(false);
        waitDialog = DialogThridUtils.showWaitDialog(context, "努力提交中...", false, true);
        getP().uploadWorkExperience(workExperience);
    }

    /**
     * 选择工作起始年份
     */
    private void chooseWorkStartYear() {
        DatePickerUtil datePickerUtil = new DatePickerUtil();
        // Both pickers are opened with the same arguments apart from the title.
        datePickerUtil.showTimeDialog(context, "开始时间", new boolean[]{true, true, false, false, false, false}, 1970, Calendar.getInstance().get(Calendar.YEAR), false);
        datePickerUtil.setOnSubmitListener(new DatePickerUtil.OnSubmitListener() {
            @Override
            public void onSubmit(Date date) {
                // Stores the Date for submit() and for the comparison in chooseWorkEndYear().
                workStartDate = date;
                SimpleDateFormat yearformat = new SimpleDateFormat("yyyy.MM", Locale.CHINA);
                mWorkStartTimeTextView.setText(yearformat.format(date));
                // A new start resets the end, so an earlier end cannot outlive a later start.
                mWorkEndTimeTextView.setText("至今");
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
                // An end cannot be chosen before a start, since the comparison below needs
                // workStartDate.
                if (workStartDate == null) {
                    getvDelegate().toastShort("请选择工作开始时间");
                    return;
                }
                // Whole timestamps are compared, so an end that is not strictly later than the
                // start is refused and the label keeps its old text.
                if (workStartDate.getTime() >= date.getTime()) {
                    getvDelegate().toastShort("工作结束时间不能小于开始时间");
                    return;
                }
                SimpleDateFormat formatY = new SimpleDateFormat("yyyy.MM", Locale.CHINA);
                String year = formatY.format(date);
                String curYearMouth = formatY.format(new Date());
                // An end in the current month is shown as "至今".
                mWorkEndTimeTextView.setText(curYearMouth.equals(year) ? "至今" : year);
            }

            @Override
            public void onCancle() {

            }
        });
    }

    /**
     * Keeps the description within MAX_DESCRIPTION and keeps the counter in step with the text.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.toString().length() > MAX_DESCRIPTION) {
                ToastUtil.showToast(context, "字数已经超出限制");
                CharSequence charSequence = editable.subSequence(0, MAX_DESCRIPTION);
                // setText fires this watcher again, but the second pass sees exactly 1500
                // characters and only updates the counter, so there is no loop.
                mWorkDescriptionEditText.setText(charSequence);
                // Puts the cursor at the end of the shortened text.
                mWorkDescriptionEditText.setSelection(mWorkDescriptionEditText.length());
            }
            // Read from the field rather than from editable, so the count reflects any truncation
            // just made.
            int length = mWorkDescriptionEditText.getText().toString().length();
            mContentLengthTextView.setText("" + length);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10 carries a usable "name" extra.
        if (requestCode == 110 && resultCode == 10) {
            String s = data.getStringExtra("name");
            // An empty returned value leaves the current label untouched.
            if (StringUtil.isNotEmpty(s, true)) {
                mCompanyNameTextView.setText(s);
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
                // Deletion uses the id of the passed entry, so mode 1 without an "experience"
                // extra does nothing on confirm.
                if (confirm && mWorkExperience != null) {
                    deleteDialog = DialogThridUtils.showWaitDialog(context, "努力删除中...", false, true);
                    // The answer arrives in showDeleteSuccess or showDeleteError.
                    getP().deleteResumeItem(WORK_ITEM_TYPE, mWorkExperience.getWork_experience_id());
                }
            }
        }).setDialogOContent("是否确认删除").setdialogTitleStatus(View.GONE).setdialogImgStatus(View.GONE)
                .setSubmitText("确定").setCancelText("取消").setContentTStatus(View.GONE).show();
    }

    /**
     * Mode 0 opens the project step and keeps this screen open. The other modes open the resume
     * overview and finish.
     */
    public void showUpLoadWorkExperienceSuccess(CommonResult result) {
        // The dialog is closed and the button re-enabled before the result is examined, so every
        // outcome leaves the screen usable.
        DialogThridUtils.closeDialog(waitDialog);
        mSubmitTextView.setEnabled(true);
        // A null result stops after the dialog is closed, with no navigation and no message.
        if (result != null && "SUCCESS".equals(result.getResultCode())) {
            if (type == 0) {
                Router.newIntent(context).putInt("type", 0).to(ResumeProjectExperienceActivity.class).launch();
            } else {
                Router.newIntent(context).to(MineResumeActivity.class).launch();
                finish();
            }
        } else if (result != null) {
            getvDelegate().toastShort(result.getMessage());
        }
    }

    /**
     * No message is shown on a network error; the re-enabled button allows another try.
     */
    public void showUpLoadWorkExperienceError(NetError error) {
        mSubmitTextView.setEnabled(true);
        DialogThridUtils.closeDialog(waitDialog);
    }

    /**
     * Only the dialog is closed; the screen stays open with the entry as it was.
     */
    public void showDeleteError(NetError error) {
        DialogThridUtils.closeDialog(deleteDialog);
    }

    public void showDeleteSuccess(CommonResult commonResult) {
        DialogThridUtils.closeDialog(deleteDialog);
        // A null result closes the dialog without any message.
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
