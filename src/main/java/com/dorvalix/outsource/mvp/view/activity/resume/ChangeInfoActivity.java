/*
 * Shows a single text field whose title, hint and length limit come from the launching intent, and
 * returns the entered text to the caller. launch passes title and maxSize through the router with
 * a request code. initData reads them back in getData before initView uses them, so that order
 * matters. Both the toolbar's right text and the bottom submit text validate the input and finish
 * with a result, while the back icon finishes without one.
 */
package com.dorvalix.outsource.mvp.view.activity.resume;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.util.StringUtil;
import com.dorvalix.outsource.widget.EditTextLimitTextWatcher;

public class ChangeInfoActivity extends XActivity{
    @BindView(R.id.nav_back)
    ImageView mNavBack;
    @BindView(R.id.lt_main_title)
    TextView mTitleTextView;
    @BindView(R.id.tool_right_text)
    TextView mRightText;
    @BindView(R.id.et_user_info_name)
    EditText mUserInfoNameEditText;
    @BindView(R.id.tv_submit)
    TextView mSubmitTextView;
    /**
     * The title shown in the toolbar, also reused in the input hint and in the empty-input toast.
     */
    private String mTitle;
    /**
     * Character limit passed to the text watcher; it defaults to 15 when the intent carries no
     * "maxSize" extra.
     */
    private int maxSize;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_info;
    }

    @Override
    public Object newP() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run before initView, which reads mTitle and maxSize.
        getData();
        initView();
    }

    private void getData() {
        mTitle = context.getIntent().getStringExtra("title");
        maxSize = context.getIntent().getIntExtra("maxSize", 15);
    }

    private void initView() {
        getvDelegate().visible(true, mNavBack);
        getvDelegate().visible(true, mRightText);
        mTitleTextView.setText(mTitle);
        mRightText.setText("完成");
        mSubmitTextView.setText("完成");
        mUserInfoNameEditText.setHint("请输入" + mTitle);
        //设置输入框内字数限制
        EditTextLimitTextWatcher mWatcher = new EditTextLimitTextWatcher(context, mUserInfoNameEditText, maxSize, "字数超出限制了");
        mUserInfoNameEditText.addTextChangedListener(mWatcher);
    }

    /**
     * The caller receives the text in onActivityResult for the same requestCode, under the extra
     * "name" and with result code 10.
     */
    public static void launch(Activity activity, String title, int maxSize, int requestCode) {
        Router.newIntent(activity)
                .requestCode(requestCode)
                .to(ChangeInfoActivity.class)
                .putString("title", title)
                .putInt("maxSize", maxSize)
                .launch();
    }


    /**
     * All three views share this handler. Back finishes without calling setResult, so the caller
     * gets Android's default canceled result and no name.
     */
    @OnClick({R.id.nav_back, R.id.tool_right_text, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                context.finish();
                break;
            case R.id.tool_right_text:
            case R.id.tv_submit:
                //判断名字是否为空
                if(!StringUtil.isNotEmpty(mUserInfoNameEditText, true)){
                    getvDelegate().toastShort("请输入" + mTitle);
                    return;
                }
                //过滤回车
                String name = mUserInfoNameEditText.getText().toString().trim().replaceAll("\n|\r", "");
                // Example: input " Ann\nLee " is trimmed, and then its inner line break is
                // removed, giving "AnnLee".
                Intent intent = new Intent();
                intent.putExtra("name", name);
                // The result code is 10 rather than RESULT_OK, so the caller must compare against
                // 10 to pick up the name.
                context.setResult(10, intent);
                context.finish();
                break;
        }
    }
}
