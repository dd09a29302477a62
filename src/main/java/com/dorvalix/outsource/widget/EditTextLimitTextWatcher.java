/*
 * Keeps an EditText at no more than maxLength characters by cutting the end of its text after each
 * change; only afterTextChanged does any work.
 */
package com.dorvalix.outsource.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

/**
 * 限制输入框的字数: 超出 maxLength 时删掉多出的部分, 并提示 tip
 */
public class EditTextLimitTextWatcher implements TextWatcher {

    private final Context context;
    private final EditText editText;
    private final int maxLength;
    private final String tip;

    public EditTextLimitTextWatcher(Context context, EditText editText, int maxLength, String tip) {
        this.context = context;
        this.editText = editText;
        this.maxLength = maxLength;
        this.tip = tip;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxLength) {
            // Deleting here makes the editor call this watcher again, but the length is then
            // exactly maxLength, so the tip shows only once. Example: with maxLength 10, a
            // 15-character paste keeps the first 10.
            s.delete(maxLength, s.length());
            // The cursor is moved to the end because the deleted range may have held it.
            editText.setSelection(s.length());
            Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
        }
    }
}
