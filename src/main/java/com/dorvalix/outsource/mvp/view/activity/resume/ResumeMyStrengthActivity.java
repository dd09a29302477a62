/*
 * Edits the "my strength" text of a resume, limited to 500 characters with a live character count,
 * and uploads it through the presenter. The intent's "type" picks the flow: 1 edits an existing
 * resume and returns to MineResumeActivity after saving, any other value labels the buttons
 * "跳过"/"下一步", and 0 is the one that moves on to ResumeWorkHistoryActivity. toSumbit sends only the
 * text and employee_id, and the presenter calls back showUpLoadResumeSuccess or
 * showUpLoadResumeError, which close the wait dialog and re-enable the button.
 */
package com.dorvalix.outsource.mvp.view.activity.resume;

import android.app.Dialog;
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
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.Resume;
import com.dorvalix.outsource.mvp.present.PResumeMyStrengthActivity;
import com.dorvalix.outsource.util.AppUtils;
import com.dorvalix.outsource.util.DialogThridUtils;
import com.dorvalix.outsource.util.StringUtil;
import com.dorvalix.outsource.util.ToastUtil;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 简历——输入【我的优势】
 */
public class ResumeMyStrengthActivity extends XActivity<PResumeMyStrengthActivity> {


    @BindView(R.id.nav_back)
    ImageView mNavBack;
    @BindView(R.id.lt_main_title)
    TextView mTitle;
    @BindView(R.id.tool_right_text)
    TextView mRightText;
    @BindView(R.id.et_user_strength)
    EditText mUserStrengthEditText;
    @BindView(R.id.tv_strength_length)
    TextView mStrengthLengthTextView;
    @BindView(R.id.tv_strength_submit)
    TextView submint;
    @BindView(R.id.rl_nei_tui)
    AutoRelativeLayout rlNeiTui;
    /**
     * Mode from the intent extra "type", default 0; it picks the button labels, the action of the
     * right text and where a successful upload leads.
     */
    private int type;
    /**
     * Read only when type is 1, so that mode needs the "resume" extra in the intent.
     */
    private Resume mResume;


    private int employee_id;
    private Dialog waitDialog;
    private Employee employee;

    /**
     * Keeps the text at 500 characters at most and shows the current length in
     * mStrengthLengthTextView.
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


            // Pasting text that makes 520 characters keeps the first 500; setText fires this
            // watcher again, and on that second pass nothing is cut and the count shows 500.
            if (editable.toString().length() > 500) {//最多输入500个字符
                //提示用户字符超过限制
                ToastUtil.showToast(context, "字数已经超出限制");
                //截取前500个字符
                CharSequence newCharSequence = editable.subSequence(0, 500);
                //重新设置文本内容
                mUserStrengthEditText.setText(newCharSequence);
                //设置光标在此次的位置
                mUserStrengthEditText.setSelection(mUserStrengthEditText.length());
            }

            // The length is read back from the EditText after any cut, so the counter never shows
            // more than 500.
            String messageText = mUserStrengthEditText.getText().toString();
            int workHistoryLength = messageText.length();

            mStrengthLengthTextView.setText("" + workHistoryLength);


        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_resume_my_strength;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        employee_id = SharedPref.getInstance(context).getInt("employee_id", 0);


        mResume = (Resume) getIntent().getSerializableExtra("resume");

        initView();
        setListener();
    }

    private void initView() {
        getvDelegate().visible(true, mNavBack);
        getvDelegate().visible(true, mRightText);
        mTitle.setText("我的优势");
        if (type == 1) {
            // Fills the text and counter from the stored strength only when it is not blank.
            String advantage = mResume.getAdvantage();
            if (StringUtil.isNotEmpty(advantage, true)) {
                mUserStrengthEditText.setText(advantage);
                mStrengthLengthTextView.setText("" + advantage.length());
            }

            mRightText.setText("保存");
            submint.setText("保存");
        } else {
            mRightText.setText("跳过");
            submint.setText("下一步");
        }

    }

    private void setListener() {
        mUserStrengthEditText.addTextChangedListener(mTextWatcher);


    }

    @Override
    public PResumeMyStrengthActivity newP() {
        return new PResumeMyStrengthActivity();
    }

    @OnClick({R.id.nav_back, R.id.tool_right_text, R.id.tv_strength_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            // In mode 0 the right text skips to the work-history step without uploading and leaves
            // this screen open; in mode 1 it saves like the bottom button.
            case R.id.tool_right_text:
                if (AppUtils.isFastClick()) {
                    switch (type) {
                        case 0://跳过
                            Router.newIntent(context).putInt("type", 0).to(ResumeWorkHistoryActivity.class).launch();
                            break;
                        case 1://保存
                            toSumbit();
                            break;
                    }
                }
                break;
            case R.id.tv_strength_submit:
                if (AppUtils.isFastClick()) {
                    toSumbit();
                }
                break;
        }
    }

    /**
     * Blank text only shows a toast; otherwise the button is disabled and a Resume with just the
     * strength text and employee_id is uploaded.
     */
    private void toSumbit() {


        String strength = mUserStrengthEditText.getText().toString();

        if (StringUtil.isNotEmpty(strength, true)) {
            submint.setEnabled(false);
            waitDialog = DialogThridUtils.showWaitDialog(context, "努力提交中...", false, true);
            Resume resume = new Resume();
            resume.setAdvantage(strength);
            resume.setEmployee_id(employee_id);
            getP().uploadResume(resume);
        } else {

            getvDelegate().toastShort("请输入个人优势");
        }
    }

    /**
     * 简历提交错误信息
     *
     * @param error
     */
    public void showUpLoadResumeError(NetError error) {
        // Re-enabling the button allows the user to submit again after a failure.
        submint.setEnabled(true);
        DialogThridUtils.closeDialog(waitDialog);
    }

    /**
     * 简历提交成功
     *
     * @param commonResult
     */
    public void showUpLoadResumeSuccess(CommonResult commonResult) {
        DialogThridUtils.closeDialog(waitDialog);
        submint.setEnabled(true);
        // Success requires resultCode "SUCCESS"; mode 0 goes on to the work-history step, mode 1
        // returns to MineResumeActivity, and both close this screen.
        if (commonResult != null && commonResult.getResultCode().equals("SUCCESS")) {

            switch (type) {
                case 0://下一步
                    Router.newIntent(context).putInt("type", 0).to(ResumeWorkHistoryActivity.class).launch();
                    finish();
                    break;
                case 1://保存

                    Router.newIntent(context).to(MineResumeActivity.class).launch();
                    finish();
                    break;
            }
        } else {
            getvDelegate().toastShort(commonResult.getMessage());
        }
    }
}
