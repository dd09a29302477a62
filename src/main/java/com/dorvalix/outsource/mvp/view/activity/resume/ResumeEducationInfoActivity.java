/*
 * Collects one education entry of a résumé (school, education level, major, start and end year)
 * and sends it through the presenter, in one of three modes given by the "type" extra: 0 adds an
 * entry, 1 edits or deletes an existing one, 2 modifies one. initData reads the mode and the
 * passed record, and initView fills the form and asks the presenter for education types. The
 * presenter reports back through the public show* callbacks, each of which closes the wait dialog
 * it pairs with. School and major come back from ChangeInfoActivity through onActivityResult,
 * while the education level and the years come from in-page pickers.
 */
package com.dorvalix.outsource.mvp.view.activity.resume;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.CommonResult;
import com.dorvalix.outsource.mvp.model.EduExperience;
import com.dorvalix.outsource.mvp.model.FeeTypeResult;
import com.dorvalix.outsource.mvp.present.PResumeEducationInfoActivity;
import com.dorvalix.outsource.timepickerdemo.DatePickerUtil;
import com.dorvalix.outsource.util.AppUtils;
import com.dorvalix.outsource.util.DialogThridUtils;
import com.dorvalix.outsource.util.StringUtil;
import com.dorvalix.outsource.widget.CustomDialog;
import com.dorvalix.outsource.widget.SelectedDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ResumeEducationInfoActivity extends XActivity<PResumeEducationInfoActivity> {

    @BindView(R.id.nav_back)
    ImageView mNavBack;
    @BindView(R.id.lt_main_title)
    TextView mTitleTextView;
    @BindView(R.id.tv_user_school)
    TextView mUserSchoolTextView;
    @BindView(R.id.tv_education)
    TextView mEducationTextView;
    @BindView(R.id.tv_user_mojar)
    TextView mUserMojarTextView;
    @BindView(R.id.tv_user_education_start_time)
    TextView mUserEducationStartTimeTextView;//开始时间
    @BindView(R.id.tv_user_education_end_time)
    TextView mUserEducationEndTimeTextView;//结束时间
    @BindView(R.id.tv_submit)
    TextView mSubmitTextView;
    @BindView(R.id.tool_right_text)
    TextView mRightText;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Wait dialog shown while a delete request runs; showDeleteSuccess and showDeleteError close
     * it.
     */
    private Dialog deleteDialog;
    /**
     * Set only when a start year is picked in this screen, not when the start time is prefilled
     * from an existing record, so the end-time picker refuses a choice until a start year has been
     * picked here.
     */
    private Date eduStartDate;//记录入学时间
    /**
     * resume_id and edu_experience_id stay 0 in add mode and are copied from the passed record in
     * modes 1 and 2, so submit sends 0 ids for a new entry.
     */
    private int resume_id=0;
    private int employee_id;
    private int edu_experience_id = 0;
    private int type;
    /**
     * The record passed in through the "experience" extra; it prefills the form and supplies the
     * id for deletion.
     */
    private EduExperience mEduExperience;
    /**
     * Rebuilt from scratch by every submit call, so nothing from an earlier failed attempt carries
     * over.
     */
    private EduExperience eduExperience;
    private Dialog sumbitDialog;
    /**
     * Education types from the last successful load; the picker indexes this list by position, so
     * it must stay in step with mEducationTypeStr.
     */
    private List<FeeTypeResult.ResultBean> mEducationType;
    private Dialog waitDialog;
    private String[] mEducationTypeStr;//选择学历的字符数组
    /**
     * Holds the English code (getEnDes) that is submitted, while the text view shows the Chinese
     * label (getChDes).
     */
    private String mSelectEducationType;



    @Override
    public int getLayoutId() {
        return R.layout.activity_resume_education_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 0 is the default, so a launch without the extra behaves as add mode.
        type = getIntent().getIntExtra("type", 0);
        // Falls back to 0 when no employee id has been stored.
        employee_id= SharedPref.getInstance(context).getInt("employee_id", 0);
        mEduExperience= (EduExperience) getIntent().getSerializableExtra("experience");
        initView();
    }

    private void initView() {
        getvDelegate().visible(true, mNavBack);
        getvDelegate().visible(true, mRightText);
        mTitleTextView.setText("教育经历");
        // Modes 1 and 2 both relabel the bottom button to save and prefill from the record; only
        // the right toolbar text differs, delete for 1 and save for 2.
        if (type== 1 || type==2){
            mRightText.setText(type==1?"删除":"保存");
            mSubmitTextView.setText("保存");
            if (mEduExperience!=null){
                resume_id=mEduExperience.getResume_id();
                edu_experience_id = mEduExperience.getEdu_experience_id();
                String school=mEduExperience.getSchool();
                if (StringUtil.isNotEmpty(school,true)){
                    mUserSchoolTextView.setText(school);
                }
                String education=mEduExperience.getEducation();
                String educationStr=mEduExperience.getEducation_str();
                // The code is copied only when the display label is present, so a record with a
                // code but an empty label leaves nothing selected and submit would ask for an
                // education level.
                if (StringUtil.isNotEmpty(educationStr,true)){
                    mSelectEducationType =education;
                    mEducationTextView.setText(educationStr);
                }
                String profession=mEduExperience.getProfession();
                if (StringUtil.isNotEmpty(profession,true)){
                    mUserMojarTextView.setText(profession);
                }
                String startTime=mEduExperience.getBegin_time();
                if (StringUtil.isNotEmpty(startTime,true)){
                    mUserEducationStartTimeTextView.setText(startTime);
                }
                String endTime=mEduExperience.getEnd_time();
                if (StringUtil.isNotEmpty(endTime,true)){
                    mUserEducationEndTimeTextView.setText(endTime);
                }
            }
        }else {
            // Add mode offers skipping to the expected-job screen and moves on to it after a
            // successful save.
            mRightText.setText("跳过");
            mSubmitTextView.setText("下一步");
        }
        initSwipeRefresh();
        // Closed by either showEducationType or showEducationTypeError, whichever callback the
        // presenter delivers.
        waitDialog=DialogThridUtils.showWaitDialog(context,"努力加载中...",false,true);
        //获取学历类型
        getP().checkEducationType();
    }

    private void initSwipeRefresh(){
        // 设置进度条颜色变化
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // A pull-to-refresh only reloads the education types; it does not reset the other fields.
        swipeRefreshLayout.setOnRefreshListener(() -> refresh());
    }

    private void refresh() {
        //获取学历类型
        getP().checkEducationType();
    }

    @Override
    public PResumeEducationInfoActivity newP() {
        return new PResumeEducationInfoActivity();
    }

    @OnClick({R.id.nav_back,R.id.tv_user_education_start_time, R.id.tv_user_education_end_time, R.id.tv_submit, R.id.tool_right_text,
            R.id.rl_user_school, R.id.rl_user_education, R.id.rl_user_mojar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.tv_user_education_start_time://开始时间
                chooseEducationStartTime();
                break;
            case R.id.tv_user_education_end_time:
                chooseEducationEndTime();
                break;
            case R.id.tv_submit://下一步
                // Submission runs only when AppUtils.isFastClick() returns true.
                if (AppUtils.isFastClick()) {
                    submit();
                }
                break;
            case R.id.tool_right_text:
                //保存（修改）
                // 跳过（添加）
                //删除（编辑）
                if (AppUtils.isFastClick()){
                    // The right toolbar action depends on the mode: 0 skips ahead without saving,
                    // 2 saves like the bottom button, 1 asks to confirm a delete.
                    switch (type) {
                        case 0://添加
                            Router.newIntent(context).putInt("type", type).to(ResumeExpectedJobActivity.class).launch();
                            break;
                        case 2://修改
                            submit();
                            break;
                        case 1://编辑
                            showSureDialog();
                            break;
                    }
                }

                break;
            //学校
            case R.id.rl_user_school:
                // Request codes 103 and 104 are matched in onActivityResult to decide whether the
                // returned name is a school or a major.
                ChangeInfoActivity.launch(context,"学校",15,103);
                break;
            //学历
            case R.id.rl_user_education:
                // Stays null until a non-empty type list has loaded, so the picker cannot open on
                // missing data.
                if (mEducationTypeStr==null){
                    getvDelegate().toastShort("数据失效，请下拉刷新数据");
                    return;
                }
                wheelView(mEducationTypeStr);
                break;
             //专业
            case R.id.rl_user_mojar:
                ChangeInfoActivity.launch(context,"专业",15,104);
                break;
        }
    }

    /**
     * Validates the fields in a fixed order (school, education, major, start, end) and stops at
     * the first empty one with a toast, so only one message appears per attempt.
     */
    private void submit() {
        eduExperience=new EduExperience();
        eduExperience.setResume_id(resume_id);
        eduExperience.setEmployee_id(employee_id);
        eduExperience.setEdu_experience_id(edu_experience_id);
        String school=mUserSchoolTextView.getText().toString();
        if (!StringUtil.isNotEmpty(school,true)){
            getvDelegate().toastShort("请输入学校");
            return;
        }
        eduExperience.setSchool(school);
        if (!StringUtil.isNotEmpty(mSelectEducationType,true)){
            getvDelegate().toastShort("请选择学历");
            return;
        }
        eduExperience.setEducation(mSelectEducationType);

        String profession=mUserMojarTextView.getText().toString();
        if (!StringUtil.isNotEmpty(profession,true)){
            getvDelegate().toastShort("请输入专业");
            return;
        }
        eduExperience.setProfession(profession);

        String startTime=mUserEducationStartTimeTextView.getText().toString();
        if (!StringUtil.isNotEmpty(startTime,true)){
            getvDelegate().toastShort("请选择学习开始时间");
            return;
        }
        eduExperience.setBegin_time(startTime);
        String endTime=mUserEducationEndTimeTextView.getText().toString();
        if (!StringUtil.isNotEmpty(endTime,true)){
            getvDelegate().toastShort("请选择学习结束时间");
            return;
        }
        eduExperience.setEnd_time(endTime);
        // Disabled until the presenter answers, and re-enabled by both
        // showUpLoadEduExperienceSuccess and showUpLoadEduExperienceError.
        mSubmitTextView.setEnabled(false);
        sumbitDialog=DialogThridUtils.showWaitDialog(context,"努力提交中...",false,true);
        //上传编辑的教育经历
        getP().uploadEduExperience(eduExperience);
    }

    /**
     * 选择结束时间
     */
    private void chooseEducationEndTime() {
        DatePickerUtil datePickerUtil = new DatePickerUtil();
        datePickerUtil.showTimeDialog(context,"学习结束时间",new boolean[]{true,false,false,false,false,false},
                1970,Calendar.getInstance().get(Calendar.YEAR),false);
        datePickerUtil.setOnSubmitListener(new DatePickerUtil.OnSubmitListener() {
            @Override
            public void onSubmit(Date date) {
                if(eduStartDate == null){
                    getvDelegate().toastShort("请选择开始时间");
                }else if(eduStartDate.getTime() >= date.getTime()){
                    getvDelegate().toastShort("结束时间不能小于开始时间");
                }else{
                    SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.CHINA);
                    // Only the year is kept; a picked date in 2019 shows as "2019", and that
                    // string is what submit sends as the end time.
                    String endYear = yearFormat.format(date);
                    mUserEducationEndTimeTextView.setText(endYear);
                }
            }

            @Override
            public void onCancle() {

            }
        });
    }

    /**
     * 选择开始时间
     * 精确到年
     */
    private void chooseEducationStartTime() {
        DatePickerUtil datePickerUtil = new DatePickerUtil();
        datePickerUtil.showTimeDialog(context,"学习开始时间",new boolean[]{true,false,false,false,false,false},
                1970,Calendar.getInstance().get(Calendar.YEAR),false);
        datePickerUtil.setOnSubmitListener(new DatePickerUtil.OnSubmitListener() {
            @Override
            public void onSubmit(Date date) {
                // Stored before formatting so the end-time picker can compare against the exact
                // Date that was chosen.
                eduStartDate = date;
                SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.CHINA);
                String startYear = yearFormat.format(date);
                mUserEducationStartTimeTextView.setText(startYear);
            }

            @Override
            public void onCancle() {

            }
        });
    }

    //删除的弹窗
    private void showSureDialog(){
        new CustomDialog(context, R.style.dialog, R.layout.dialog_custom, new CustomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // Cancel does nothing; deletion needs both a confirm and a passed record, so it
                // cannot happen in add mode.
                if (confirm) {
                    if (mEduExperience != null){
                        // The id is read from the passed record, not from the edu_experience_id
                        // field.
                        int rowId=mEduExperience.getEdu_experience_id();
                        deleteDialog=DialogThridUtils.showWaitDialog(context,"努力删除中...",false,true);
                        //删除教育经历
                        getP().deleteResumeItem("2",rowId);
                    }
                }
            }
        }).setDialogOContent("是否确认删除").setdialogImgStatus(View.VISIBLE).setdialogTitleStatus(View.GONE)
                .setdialogImgStatus(View.GONE).setSubmitText("确定").setCancelText("取消").setContentTStatus(View.GONE)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ChangeInfoActivity is expected to reply with result code 10 and the text in the "name"
        // extra; an empty name leaves the current value shown.
        if (requestCode==103&&resultCode==10){
            String school=data.getStringExtra("name");
            if (StringUtil.isNotEmpty(school,true)){
                mUserSchoolTextView.setText(school);
            }
        }else if (requestCode==104&&resultCode==10){
            String mojar=data.getStringExtra("name");
            if (StringUtil.isNotEmpty(mojar,true)){
                mUserMojarTextView.setText(mojar);
            }
        }
    }

    //上传教育经历
    public void showUpLoadEduExperienceSuccess(CommonResult result){
        DialogThridUtils.closeDialog(sumbitDialog);
        mSubmitTextView.setEnabled(true);
        // A null result only closes the dialog and re-enables the button, with no message.
        if (result != null) {
            if (result.getResultCode().equals("SUCCESS")) {
                // In add mode this screen stays on the back stack after moving on to the
                // expected-job screen, while modes 1 and 2 open the résumé screen and close this
                // one.
                if (type==0){
                    Router.newIntent(context).putInt("type",0).to(ResumeExpectedJobActivity.class).launch();
                }else if (type==1||type==2){
                    Router.newIntent(context).to(MineResumeActivity.class).launch();
                    finish();
                }
            }else {
                getvDelegate().toastShort(result.getMessage());
            }
        }
    }

    /**
     * The failure is not reported to the user here; the form is left as it was so the user can try
     * again.
     */
    public void showUpLoadEduExperienceError(NetError error){
        mSubmitTextView.setEnabled(true);
        DialogThridUtils.closeDialog(sumbitDialog);
    }

    //显示学历类型
    public void showEducationType(FeeTypeResult result){
        // Also stops the pull-to-refresh spinner, which is needed whether the load came from
        // initView or from a refresh.
        DialogThridUtils.closeDialog(waitDialog);
        swipeRefreshLayout.setRefreshing(false);
        if (result==null)
            return;
        mEducationType=result.getResult();
        if (mEducationType==null)
            return;
        // Cleared before the rebuild so that a reload returning an empty list disables the picker
        // again instead of leaving stale labels that no longer match mEducationType.
        mEducationTypeStr=null;
        // In modes 0 and 2 the first type is preselected, replacing whatever label and code were
        // shown, including values prefilled from the record; every refresh does this again.
        if ((type==0||type==2) && !mEducationType.isEmpty()) {
            mEducationTextView.setText(mEducationType.get(0).getChDes());
            mSelectEducationType = mEducationType.get(0).getEnDes();
        }
        List<String> strList=new ArrayList<>();
        // Labels are added in list order, so picker position n maps to mEducationType.get(n).
        for (FeeTypeResult.ResultBean educationType: mEducationType) {
            strList.add(educationType.getChDes());
        }
        if (strList.size() > 0) {
            mEducationTypeStr = strList.toArray(new String[strList.size()]);
        }

    }

    public void showEducationTypeError(NetError error){
        DialogThridUtils.closeDialog(waitDialog);
        swipeRefreshLayout.setRefreshing(false);
    }

    //选择学历弹窗
    private void wheelView(String[] sexList) {
        // The picker opens with index 0 preselected, not the current choice.
        SelectedDialog.getInstance(ResumeEducationInfoActivity.this).showView("选择学历", sexList, 0).setSelectedListener(new SelectedDialog.SelectedListener() {
            @Override
            public void selected(int position, String text) {
                // The position indexes mEducationType directly; for example choosing the second
                // label stores the code of the second loaded type.
                FeeTypeResult.ResultBean educationType = mEducationType.get(position);
                mSelectEducationType = educationType.getEnDes();
                mEducationTextView.setText(educationType.getChDes());
            }
        });
    }
    //显示删除失败
    public void showDeleteError(NetError netError) {
        DialogThridUtils.closeDialog(deleteDialog);
    }

    /**
     * Deletion is only offered in mode 1, so success always returns to the résumé screen and
     * closes this one; a non-success result shows the server message instead.
     */
    public void showDeleteSuccess(CommonResult result) {
        DialogThridUtils.closeDialog(deleteDialog);
        if (result!=null){
            if ("SUCCESS".equals(result.getResultCode())){
                getvDelegate().toastShort("删除成功");
                Router.newIntent(context).to(MineResumeActivity.class).launch();
                finish();
            }else {
                getvDelegate().toastShort(result.getMessage());
            }
        }
    }
}
