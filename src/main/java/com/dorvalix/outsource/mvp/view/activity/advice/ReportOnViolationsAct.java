/*
 * Screen that either composes a letter of one of two kinds or shows a sent one read-only, chosen
 * by the int extra "tag". With tag 0 or 1 it asks the presenter for that kind's category list and
 * bonus. With tag 2 it loads one sent letter by id. Presenter replies come back through showData,
 * showDetailData, showSubmitData or showError, and all but showSubmitData close the wait dialog
 * opened at the end of fechData. showData fills planets, the chooser dialog stores the picked
 * index in selected, and submit copies the form, that index and the anonymity flag into
 * managerEmail before passing it to the presenter.
 */
package com.dorvalix.outsource.mvp.view.activity.advice;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.EmailContentType;
import com.dorvalix.outsource.mvp.model.EmailContentTypeBean;
import com.dorvalix.outsource.mvp.model.EmailSubmitResult;
import com.dorvalix.outsource.mvp.model.EmailType;
import com.dorvalix.outsource.mvp.model.EmailTypeModel;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.ManagerEmail;
import com.dorvalix.outsource.mvp.model.SendHistoryDetialModel;
import com.dorvalix.outsource.mvp.present.PBossEmail;
import com.dorvalix.outsource.mvp.view.IBossEmailV;
import com.dorvalix.outsource.util.DialogThridUtils;
import com.dorvalix.outsource.util.GsonUtils;
import com.dorvalix.outsource.util.NetWorkUtils;
import com.dorvalix.outsource.util.StringUtil;
import com.dorvalix.outsource.widget.EditTextLimitTextWatcher;
import com.dorvalix.outsource.widget.SelectedDialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ReportOnViolationsAct extends XActivity<PBossEmail> implements IBossEmailV {
    private Employee employee;
    private String employeeJson;
    /**
     * Anonymity flag sent as email_noname: "0" goes with a selected isNoNameTextView and "1" with
     * an unselected one; it starts at "0".
     */
    private String isNoName = "0";
    /**
     * Category display names in the order showData received them, so a dialog index is also a
     * position in that list.
     */
    private String[] planets;
    /**
     * Id of the sent letter shown when tag is 2; stays -1 when neither id extra was supplied.
     */
    private int email_id;
    private Dialog dialog;

    private int tag;//0风险提示及建议，1：违规事件举报

    private static final int LOAD_COMPLETE = 0;
    private static final int SUBMIT_COMPLETE = 1;

    /**
     * Request object filled across two callbacks: showData sets its email type and submit sets the
     * rest. Submit stays disabled until showData has run, so the type is set first whenever the
     * server code is recognised.
     */
    ManagerEmail managerEmail = new ManagerEmail();

    @BindView(R.id.nav_back)
    ImageView navBack;
    @BindView(R.id.lt_main_title)
    TextView mTitle;
    @BindView(R.id.tv_email_type_risk)
    TextView mEmailContentTypeTextView;
    @BindView(R.id.tv_email_type)
    TextView mEmailTypeTextView;
    @BindView(R.id.all_email_type)
    AutoLinearLayout mEmailTypeLlayout;
    @BindView(R.id.et_email_content)
    EditText mEmailContentEditText;
    @BindView(R.id.et_body_violation)
    EditText mViolationBodyEditText;
    @BindView(R.id.et_theme_violation)
    EditText mViolationThemeEditText;
    @BindView(R.id.btn_submit)
    Button mSubmitButton;
    @BindView(R.id.tv_is_no_name)
    TextView isNoNameTextView;
    @BindView(R.id.al_body_and_theme)
    AutoLinearLayout bodyAndThemeLlayout;
    @BindView(R.id.al_button_submit)
    AutoLinearLayout submitButtonLlayout;
    @BindView(R.id.al_emay_type)
    AutoLinearLayout emailTypeLlayout;
    @BindView(R.id.tv_bonus)
    TextView mBonusTextView;

    /**
     * Index picked in the category dialog; -1 until a choice is made, and submit refuses to send
     * while it is -1.
     */
    private int selected = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_on_violations;
    }

    @Override
    public PBossEmail newP() {
        return new PBossEmail();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getvDelegate().visible(true, navBack);
        // Enabled only in showData once a non-null category result arrives, so nothing can be sent
        // before the list is known.
        mSubmitButton.setEnabled(false);
        //设置输入字数
        EditTextLimitTextWatcher textWatcher = new EditTextLimitTextWatcher(context,
                mEmailContentEditText, 500, "字数超出限制了");//限制输入字数
        mEmailContentEditText.addTextChangedListener(textWatcher);
        // Runs after the views are bound because it sets titles, hints and visibility, and it
        // reads tag, which submit depends on.
        fechData();
        initIsNoName();
    }

    /**
     * Any value other than "0" or "1" leaves the toggle's selected state unchanged.
     */
    private void initIsNoName() {
        switch (isNoName) {
            case "0":
                isNoNameTextView.setSelected(true);
                break;
            case "1":
                isNoNameTextView.setSelected(false);
                break;
        }
    }


    /**
     * Restores the employee from the JSON cached under "employeeJson", then configures the screen
     * by tag. Any tag other than 0, 1 or 2 (the default is -1) sets no title and sends no request,
     * yet the wait dialog still opens.
     */
    private void fechData() {

        employeeJson = SharedPref.getInstance(context).getString("employeeJson", null);
        employee = GsonUtils.parserJsonToArrayBean(employeeJson, Employee.class);

        tag = getIntent().getIntExtra("tag", -1);
        switch (tag) {
            case 0:
                mTitle.setText("风险提示及建议");
                mEmailContentEditText.setHint("该信件用于员工对公司现行信息安全制度、办公流程环节、场地软硬件环境、信息安全培训教材内容等方面进行漏洞提示或对不足工作的个人建议。请输入建议内容");
                getvDelegate().gone(true, bodyAndThemeLlayout);
                getvDelegate().visible(true, submitButtonLlayout);
                getvDelegate().gone(true, emailTypeLlayout);
                // Reply arrives in showData, which enables submit and fills planets.
                getP().getEmailType(tag);
                break;
            case 1:
                mTitle.setText("违规事件举报");
                mEmailContentEditText.setHint("请输入违规事件内容，*注意不可以使用拍照、摄像或者登录他人电脑、邮件、文件等方式去获取违规证据，这些行为本身就是信息安全违规行为");
                getvDelegate().visible(true, bodyAndThemeLlayout);
                getvDelegate().visible(true, submitButtonLlayout);
                getvDelegate().gone(true, emailTypeLlayout);
                getP().getEmailType(tag);
                break;
            case 2:
                mTitle.setText("历史详情");
                mEmailContentEditText.setHint("");
                email_id = getIntent().getIntExtra("email_id", -1);
                int noticeId = getIntent().getIntExtra("noticeId", -1);

                // Falls back to noticeId, e.g. email_id -1 and noticeId 42 loads letter 42; if
                // both are -1 no request is made.
                if (email_id == -1)
                    email_id = noticeId;

                if (email_id != -1)
                    getP().getSendHistoryDetail(email_id);
                // Read-only mode: content and the anonymity toggle are disabled and the submit row
                // is hidden.
                mEmailContentEditText.setEnabled(false);
                isNoNameTextView.setEnabled(false);
                getvDelegate().gone(true, submitButtonLlayout);
                getvDelegate().visible(true, emailTypeLlayout);
                getvDelegate().gone(true, mEmailTypeLlayout);
                isNoNameTextView.setEnabled(false);
                break;
        }
        // Opened after the request is issued, so the reply callbacks are what close it.
        dialog = DialogThridUtils.showWaitDialog(context, "数据加载中...", true, true);
    }

    @OnClick({R.id.tv_is_no_name, R.id.all_email_type, R.id.btn_submit, R.id.nav_back})
    public void onRiskWarningOnClick(View v) {
        switch (v.getId()) {
            case R.id.all_email_type:
                showSingleChoiceDialog();
                break;
            case R.id.tv_is_no_name:
                toggleIsNoName();
                break;
            case R.id.btn_submit:
                submit();
                break;
            case R.id.nav_back:
                finish();
                break;
        }
    }

    /**
     * Checks in order: content has text, a category is chosen, and for tag 1 also the subject and
     * theme, then connectivity. The first failure shows a toast and returns. Only tag 1 checks the
     * network.
     */
    private void submit() {

        //邮件内容
        String content = mEmailContentEditText.getText().toString();
        // empty holds isNotEmpty's result, so !empty means the text failed the check.
        boolean empty = StringUtil.isNotEmpty(content, true);
        if (!empty) {
            getvDelegate().toastShort("邮件内容不能为空");
            return;
        }

        if (selected == -1) {
            getvDelegate().toastShort("请先选择邮件类型");
            return;
        }
        if (1 == tag) {
            //违规主体
            String body = mViolationBodyEditText.getText().toString();
            empty = StringUtil.isNotEmpty(body, true);
            if (!empty) {
                getvDelegate().toastShort("请先填写违规主体");
                return;
            }
            //违规主题
            String theme = mViolationThemeEditText.getText().toString();
            empty = StringUtil.isNotEmpty(theme, true);
            if (!empty) {
                getvDelegate().toastShort("请先填写违规主题");
                return;
            }

            boolean networkConnected = NetWorkUtils.isNetworkConnected(context);
            if (networkConnected) {
                managerEmail.setEmail_title(theme);
                managerEmail.setEmail_object(body);
            } else {
                getvDelegate().toastShort("亲，请连接网络");
                return;
            }
        }

        managerEmail.setEmployee_id(employee.getEmployee_id());
        // selected is a position in the list from showData, so EmailContentType.get receives the
        // same position the user picked.
        managerEmail.setEmail_content_type(EmailContentType.get(selected));//类型
        managerEmail.setEmail_content(content);
        managerEmail.setEmail_noname(isNoName);

        // Result arrives later in showSubmitData; the toast below appears at once, before any
        // reply.
        getP().emailSumit(managerEmail);

        getvDelegate().toastShort("正在努力提交中...");
    }

    /**
     * 切换是否匿名状态
     */
    private void toggleIsNoName() {
        // Flips the view's state first, then derives the flag from it: selected gives "0",
        // unselected "1", the same pairing as initIsNoName.
        isNoNameTextView.setSelected(!isNoNameTextView.isSelected());
        if (isNoNameTextView.isSelected()) {
            isNoName = "0";
        } else {
            isNoName = "1";
        }
    }

    private void showSingleChoiceDialog() {
        // Lists planets with item 0 preselected; the listener stores the chosen index and shows
        // the chosen name.
        SelectedDialog.getInstance(this).showView("邮件类型", planets, 0).setSelectedListener(new SelectedDialog.SelectedListener() {
            @Override
            public void selected(int selected, String s) {
                ReportOnViolationsAct.this.selected = selected;
                mEmailContentTypeTextView.setText(s);
            }
        });
    }

    @Override
    public void showError(Exception e) {
        // Closes the wait dialog before reporting, so the screen is not left blocked after a
        // failed request.
        DialogThridUtils.closeDialog(dialog);
        getvDelegate().toastShort("网络信号差，请重试");
    }

    @Override
    public void showData(EmailTypeModel emailTypeModel) {
        // The dialog closes even for a null reply, but only a non-null result enables submit.
        DialogThridUtils.closeDialog(dialog);
        if (emailTypeModel!=null&& emailTypeModel.getResult()!=null){
            mSubmitButton.setEnabled(true);
            EmailTypeModel.ResultBean result = emailTypeModel.getResult();
            int bonus = result.getBonus();
            List<EmailContentTypeBean> emailContentTypeBeen = result.getEmail_content_type();
            // Bonus is shown with a fixed ".00" suffix, e.g. 50 displays as "50.00".
            mBonusTextView.setText(bonus + ".00");
            // Maps the server's type code to EmailType index 0 or 1; any other code leaves
            // managerEmail's type as it was.
            switch (result.getEmail_type()) {
                case "RISK_WARNING_SUGGESTION":
                    managerEmail.setEmail_type(EmailType.get(0));
                    break;
                case "VIOLATION_REPORT":
                    managerEmail.setEmail_type(EmailType.get(1));
                    break;
            }
            List<String> list = new ArrayList<>();
            for (int i = 0; i < emailContentTypeBeen.size(); i++) {
                list.add(i, emailContentTypeBeen.get(i).getChType());
            }
            planets = list.toArray(new String[list.size()]);
        }
    }

    @Override
    public void showSubmitData(EmailSubmitResult result) {
        // A null result does nothing; SUCCESS closes the screen and any other code shows a retry
        // toast.
        if (result != null) {
            if (result.getResultCode().equals("SUCCESS")) {
                finish();
            } else {
                getvDelegate().toastShort("网络异常请重试");
            }
        }
    }

    @Override
    public void showDetailData(SendHistoryDetialModel sendHistoryDetialModel) {
        DialogThridUtils.closeDialog(dialog);
        // Fills nothing unless the reply is non-null, reports SUCCESS and carries a result.
        if (sendHistoryDetialModel != null &&
                sendHistoryDetialModel.getResultCode().equals("SUCCESS") && sendHistoryDetialModel.getResult() != null) {
            SendHistoryDetialModel.ResultBean result = sendHistoryDetialModel.getResult();
            String email_type = result.getEmail_type();
            //邮件类型：风险提示或违规举报
            mEmailTypeTextView.setText(email_type);
            //邮件内容
            mEmailContentEditText.setText(result.getEmail_content());
            //违规事件主体、主题
            String object = result.getEmail_object();
            String title = result.getEmail_title();

            //是否匿名
            String noName = result.getEmail_noname();
            // Same mapping as initIsNoName, applied to the stored letter's flag.
            switch (noName) {
                case "0":
                    isNoNameTextView.setSelected(true);
                    break;
                case "1":
                    isNoNameTextView.setSelected(false);
                    break;
            }

            // Matches the type's display label rather than a code; only a violation report shows
            // subject and theme, filled and locked.
            switch (email_type) {
                case "风险提示及建议":
                    getvDelegate().gone(true, bodyAndThemeLlayout);
                    break;
                case "违规举报":
                    getvDelegate().visible(true, bodyAndThemeLlayout);
                    mViolationThemeEditText.setText(title);
                    mViolationBodyEditText.setText(object);
                    mViolationBodyEditText.setEnabled(false);
                    mViolationThemeEditText.setEnabled(false);
                    break;
            }
        }
    }
}
