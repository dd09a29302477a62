/*
 * Turns an EditText into a decimal amount field. A watcher passes each edit through fix, and only
 * text that fix leaves unchanged reaches the listener.
 */
package com.dorvalix.outsource.widget;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 金额输入框: 最多两位小数, 以 "." 开头时补成 "0.", 整数部分不能以多余的 0 开头
 */
public class EditTextWatchHelper {

    /**
     * 小数点后最多几位
     */
    private static final int DECIMAL_DIGITS = 2;

    /**
     * 输入内容改变 (已按金额格式修正) 后的回调
     */
    public interface EditTextListener {
        void onAfterChanger(Editable s);
    }

    /**
     * 把输入框设为金额输入
     */
    public void setPricePoint(final EditText editText, final EditTextListener listener) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                String fixed = fix(text);
                if (!fixed.equals(text)) {
                    // 替换会再次回调 afterTextChanged, 那时内容已合格
                    s.replace(0, s.length(), fixed);
                    // The cursor goes to the end because the fixed text may be shorter than the
                    // old cursor position.
                    editText.setSelection(s.length());
                    return;
                }
                if (listener != null) {
                    // Reached only when the text needs no change, so the listener never sees a
                    // value that was rejected.
                    listener.onAfterChanger(s);
                }
            }
        });
    }

    /**
     * 按金额格式修正: ".5" → "0.5", "05" → "5", "1.234" → "1.23", 第二个小数点去掉
     */
    private static String fix(String text) {
        String s = text;
        if (s.startsWith(".")) {
            s = "0" + s;
        }
        int point = s.indexOf('.');
        if (point >= 0) {
            // Dots after the first are removed before the digits are counted: "1.2.3" gives
            // decimals "23" and the result "1.23".
            String decimals = s.substring(point + 1).replace(".", "");
            if (decimals.length() > DECIMAL_DIGITS) {
                decimals = decimals.substring(0, DECIMAL_DIGITS);
            }
            s = s.substring(0, point + 1) + decimals;
        }
        // Leading zeros are dropped one at a time until a dot follows or only one character is
        // left: "007" becomes "7", "00.5" becomes "0.5", and "0" stays.
        while (s.length() > 1 && s.charAt(0) == '0' && s.charAt(1) != '.') {
            s = s.substring(1);
        }
        return s;
    }
}
