package com.dorvalix.outsource.util;

import android.content.Context;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * @description: Todo:输入框工具
 */
public class EditTextUtil {

    /**
     * 限制输入框的字数: 超过 maxLength 时截掉多出的部分并提示
     *
     * @return 要加到输入框上的 TextWatcher
     */
    public static TextWatcher etContentLength(final Context context, final EditText editText, final int maxLength) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > maxLength) {
                    // 删除多出的字会再次回调 afterTextChanged, 那时长度已不超限
                    s.delete(maxLength, s.length());
                    editText.setSelection(s.length());
                    Toast.makeText(context, "最多只能输入" + maxLength + "个字", Toast.LENGTH_SHORT).show();
                }
            }
        };
    }

    /**
     * 输入框没有内容时显示提示文字, 有内容时隐藏提示, 让输入的文字从右边显示
     *
     * @param editText 输入框
     * @param hintView 输入框旁的提示文字
     */
    public static TextWatcher etFromRight(final EditText editText, final TextView hintView) {
        hintView.setVisibility(editText.getText().length() > 0 ? View.GONE : View.VISIBLE);
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                hintView.setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
            }
        };
    }

    /**
     * 输入框的内容是否超过一屏, 可以上下滚动
     */
    public static boolean canVerticalScroll(EditText editText) {
        Layout layout = editText.getLayout();
        if (layout == null) {
            return false;
        }
        int scrollY = editText.getScrollY();
        int scrollRange = layout.getHeight();
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        int scrollDifference = scrollRange - scrollExtent;
        if (scrollDifference == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }
}
