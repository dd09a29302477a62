/*
 * Runs one screen in three modes picked by the int extra "tag": 0 submits a risk warning or
 * suggestion, 1 submits a violation report with a body and theme, and 2 shows a sent email
 * read-only. initData disables submit, limits the content to 500 characters, and calls fechData,
 * which sets up the layout and asks the PBossEmail presenter for email types or for the history
 * detail while a wait dialog shows. The presenter answers through showData, showDetailData,
 * showSubmitData or showError. showData enables submit and fills the content-type list the picker
 * uses. submit checks the input, completes the shared managerEmail (whose email type showData set
 * earlier) and sends it.
 */
package com.dorvalix.outsource.mvp.view.activity;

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

import com.bigkoo.svprogresshud.SVProgressHUD;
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

/**
 * 风险提示及建议、违规事件举报activity
 */
public class ReportOnViolationsAct extends XActivity<PBossEmail> implements IBossEmailV {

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
    @BindView(R.id.al_emay_type)
    AutoLinearLayout emailTypeLlayout;
    @BindView(R.id.et_email_content)
    EditText mEmailContentEditText;   //邮件内容
    @BindView(R.id.et_body_violation)
    EditText mViolationBodyEditText;  //违规主体
    @BindView(R.id.et_theme_violation)
    EditText mViolationThemeEditText;  //违规主题
    @BindView(R.id.tv_bonus)
    TextView mBonusTextView;
    @BindView(R.id.btn_submit)
    Button mSubmitButton;
    @BindView(R.id.tv_is_no_name)
    TextView isNoNameTextView;
    @BindView(R.id.al_body_and_theme)
    AutoLinearLayout bodyAndThemeLlayout;
    @BindView(R.id.al_button_submit)
    AutoLinearLayout submitButtonLlayout;


    private static final int LOAD_COMPLETE = 0;
    private static final int SUBMIT_COMPLETE = 1;

    /**
     * "0" pairs with a selected isNoNameTextView and "1" with an unselected one; the value is sent
     * unchanged as email_noname.
     */
    private String isNoName = "0";  //是否以匿名
    /**
     * Filled in two stages, the email type in showData and the other fields in submit; the same
     * object is reused if submit runs again.
     */
    ManagerEmail managerEmail = new ManagerEmail();
    private Employee employee;
    private String employeeJson;
    private SVProgressHUD progressHUD;
    /**
     * Index chosen in the picker, passed to EmailContentType.get in submit; -1 means nothing is
     * chosen yet and blocks submission.
     */
    private int selected = -1;  //选择的邮件内容类型
    /**
     * Picker labels built in showData; until that runs the picker receives null.
     */
    private String[] planets;
    private Dialog dialog;
    /**
     * 0, 1 or 2 from the intent, or -1 when the extra is missing, in which case fechData matches
     * no case and changes no layout.
     */
    private int tag;
    private int email_id;

    @Override
    public void initData(Bundle savedInstanceState) {


        getvDelegate().visible(true, navBack);

        progressHUD = new SVProgressHUD(context);
        // Stays disabled until showData gets a non-null result, so nothing can be submitted before
        // the content-type list exists.
        mSubmitButton.setEnabled(false);
        // 邮件内容限制字符 500
        EditTextLimitTextWatcher textWatcher = new EditTextLimitTextWatcher(context, mEmailContentEditText, 500, "字数超出限制了");
        mEmailContentEditText.addTextChangedListener(textWatcher);


        fechData();

        // Runs after fechData has started the request; it makes the toggle match the default "0",
        // so it starts selected.
        initIsNoName();
    }

    /**
     * Any value other than "0" or "1" leaves the toggle as it is.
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

    private void fechData() {

        // submit later reads employee_id from this object, so this screen depends on the employee
        // JSON saved under "employeeJson".
        employeeJson = SharedPref.getInstance(context).getString("employeeJson", null);
        employee = GsonUtils.parserJsonToArrayBean(employeeJson, Employee.class);

        tag = getIntent().getIntExtra("tag", -1);
        switch (tag) {
            case 0:  // 风险提示与建议
                mTitle.setText("风险提示及建议");
                mEmailContentEditText.setHint("该信件用于员工对公司现行信息安全制度、办公流程环节、场地软硬件环境、信息安全培训教材内容等方面进行漏洞提示或对不足工作的个人建议。请输入建议内容");
                getvDelegate().gone(true, bodyAndThemeLlayout);
                getvDelegate().visible(true, submitButtonLlayout);
                getvDelegate().gone(true, emailTypeLlayout);
                // The answer arrives in showData, which sets the email type and the picker labels.
                getP().getEmailType(tag);
                break;
            case 1:  // 违规举报
                mTitle.setText("违规事件举报");
                mEmailContentEditText.setHint("请输入违规事件内容，*注意不可以使用拍照、摄像或者登录他人电脑、邮件、文件等方式去获取违规证据，这些行为本身就是信息安全违规行为");
                getvDelegate().visible(true, bodyAndThemeLlayout);
                getvDelegate().visible(true, submitButtonLlayout);
                getvDelegate().gone(true, emailTypeLlayout);
                getP().getEmailType(tag);
                break;
            case 2:  //  历史详情
                mTitle.setText("历史详情");
                mEmailContentEditText.setHint("");

                // The id may come as "email_id" or as "noticeId"; "email_id" wins, and the detail
                // request is made only when one of them is present.
                email_id = getIntent().getIntExtra("email_id", -1);
                int noticeId = getIntent().getIntExtra("noticeId", -1);
                if (email_id == -1) {
                    email_id = noticeId;
                }
                if (email_id != -1)
                    getP().getSendHistoryDetail(email_id);
                // 控件设置不可点
                mEmailContentEditText.setEnabled(false);
                isNoNameTextView.setEnabled(false);

                getvDelegate().gone(true, submitButtonLlayout);
                getvDelegate().visible(true, emailTypeLlayout);
                // Hides the content-type picker row, so the type cannot be changed in history
                // mode.
                getvDelegate().gone(true, mEmailTypeLlayout);

                isNoNameTextView.setEnabled(false); //设置不可点

                break;
        }
        // Opened after the request is sent; showData, showDetailData and showError close it, but
        // showSubmitData does not.
        dialog = DialogThridUtils.showWaitDialog(context, "数据加载中...", true, true);
    }


    /**
     * Single handler for the four views that the ViewBinding class wires up with debounced
     * listeners.
     */
    @OnClick({R.id.nav_back, R.id.tv_is_no_name, R.id.all_email_type, R.id.btn_submit})
    public void onRiskWarningOnClick(final View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submit();
                break;
            case R.id.nav_back:
                finish();
                break;
            case R.id.tv_is_no_name:
                toggleIsNoName();
                break;
            case R.id.all_email_type:
                // On a pick, the index goes to the selected field and the label to the
                // content-type text view.
                SelectedDialog.getInstance(this)
                        .showView("邮件类型", planets, 0)
                        .setSelectedListener(new SelectedDialog.SelectedListener() {
                            @Override
                            public void selected(int selected, String data) {
                                ReportOnViolationsAct.this.selected = selected;
                                mEmailContentTypeTextView.setText(data);
                            }
                        });
                break;
        }
    }

    /**
     * 提交
     */
    private void submit() {

        //邮件内容
        String emailContent = mEmailContentEditText.getText().toString();

        // Checks run in this order: content, content type, and then for tag 1 only the body, the
        // theme and the network. Example: with tag 0, content "abc" and selected 2, the tag 1
        // block is skipped and the email goes out with EmailContentType.get(2).
        if (!StringUtil.isNotEmpty(emailContent, true)) {
            getvDelegate().toastShort("邮件内容不能为空");
        } else if (selected == -1) {
            getvDelegate().toastShort("请先选择邮件类型");

        } else {
            if (1 == tag) {
                // 违规主体
                String violationBody = mViolationBodyEditText.getText().toString();
                if (!StringUtil.isNotEmpty(violationBody, true)) {
                    getvDelegate().toastShort("请先填写违规主体");

                    return;
                }

                // 违规主题
                String violationTheme = mViolationThemeEditText.getText().toString();
                if (!StringUtil.isNotEmpty(violationTheme, true)) {
                    getvDelegate().toastShort("请先填写违规主题");
                    return;
                }
                if (!NetWorkUtils.isNetworkConnected(context)) {  // 网络
                    progressHUD.showInfoWithStatus("亲，请连接网络");
                    return;
                }


                // Title and object are set only in report mode; in tag 0 they are never set by
                // this screen.
                managerEmail.setEmail_title(violationTheme);
                managerEmail.setEmail_object(violationBody);
            }

            managerEmail.setEmployee_id(employee.getEmployee_id());
            managerEmail.setEmail_content_type(EmailContentType.get(selected));
            managerEmail.setEmail_content(emailContent);
            managerEmail.setEmail_noname(isNoName);

            // The result goes to showSubmitData, which closes the screen on SUCCESS.
            getP().emailSumit(managerEmail);
            progressHUD.showInfoWithStatus("正在努力提交中...");

        }
    }

    /**
     * 是否以匿名提交选择
     */
    private void toggleIsNoName() {

        // Flips the selection first and then derives the flag from it: the initially selected
        // toggle becomes unselected on the first tap, giving "1".
        isNoNameTextView.setSelected(!isNoNameTextView.isSelected());
        if (isNoNameTextView.isSelected()) {
            isNoName = "0";
        } else {
            isNoName = "1";
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_report_on_violations;
    }

    @Override
    public PBossEmail newP() {
        return new PBossEmail();
    }

    @Override
    public void showError(Exception e) {
        DialogThridUtils.closeDialog(dialog);
        // The wait dialog is closed, but submit stays disabled if the type list never loaded.
        getvDelegate().toastShort("网络信号差，请重试");
    }

    @Override
    public void showData(EmailTypeModel model) {
        DialogThridUtils.closeDialog(dialog);
        if (model != null) {
            if (model.getResult() != null) {
                mSubmitButton.setEnabled(true);
                EmailTypeModel.ResultBean resultBean = model.getResult();

                int bonus = resultBean.getBonus();
                List<EmailContentTypeBean> email_content_type = resultBean.getEmail_content_type();
                // The integer bonus is shown with a fixed ".00" suffix, e.g. 5 becomes "5.00".
                mBonusTextView.setText(bonus + ".00");

                String email_type = resultBean.getEmail_type();
                // Maps the server code to EmailType index 0 or 1; any other code leaves
                // managerEmail's email type unset.
                switch (email_type) {
                    case "RISK_WARNING_SUGGESTION":
                        managerEmail.setEmail_type(EmailType.get(0));
                        break;
                    case "VIOLATION_REPORT":
                        managerEmail.setEmail_type(EmailType.get(1));
                        break;
                }

                // submit sends EmailContentType.get(selected) rather than an entry of this list,
                // so the order of these labels decides which content type a pick sends.
                List<String> planetList = new ArrayList<>();
                for (int i = 0; i < email_content_type.size(); i++) {
                    planetList.add(i, email_content_type.get(i).getChType());
                }
                planets = planetList.toArray(new String[planetList.size()]);
            }
        }


    }

    @Override
    public void showSubmitData(EmailSubmitResult model) {
        // On a code other than SUCCESS the screen stays open for a retry, and a null model does
        // nothing.
        if (model != null) {
            if (model.getResultCode().equals("SUCCESS"))
                finish();
            else
                getvDelegate().toastShort("网络异常请重试");
        }
    }

    @Override
    public void showDetailData(SendHistoryDetialModel model) {

        DialogThridUtils.closeDialog(dialog);
        if (model != null) {
            if (model.getResultCode().equals("SUCCESS")) {
                if (model.getResult() != null) {
                    SendHistoryDetialModel.ResultBean resultBean = model.getResult();
                    String email_type = resultBean.getEmail_type();
                    // The server returns the type as a display label, which both fills the text
                    // view and drives the switch below.
                    mEmailTypeTextView.setText(email_type);
                    mEmailContentEditText.setText(resultBean.getEmail_content());
                    String email_object = resultBean.getEmail_object(); // 邮件主体
                    String email_title = resultBean.getEmail_title(); //邮件主题
                    String email_noname = resultBean.getEmail_noname();

                    // Uses the same "0"/"1" to selection mapping as initIsNoName.
                    switch (email_noname) {  // 是否为匿名
                        case "0":
                            isNoNameTextView.setSelected(true);
                            break;
                        case "1":
                            isNoNameTextView.setSelected(false);
                            break;
                    }

                    // Matches on the Chinese labels, not on the codes used in showData; for any
                    // other label the body and theme row keeps its layout default.
                    switch (email_type) {   // 需要根据类型改变ui
                        case "风险提示及建议":
                            getvDelegate().gone(true, bodyAndThemeLlayout);
                            break;

                        case "违规举报":
                            getvDelegate().visible(true, bodyAndThemeLlayout);
                            mViolationThemeEditText.setText(email_title);
                            mViolationBodyEditText.setText(email_object);

                            // Only these two fields are disabled here; fechData already disabled
                            // the content field and the toggle for history mode.
                            mViolationBodyEditText.setEnabled(false);
                            mViolationThemeEditText.setEnabled(false);
                            break;
                    }

                }
            }
        }
    }
}
