/*
 * Holds the Context it was created with and has no other behaviour.
 */
package com.dorvalix.outsource.widget.promptlibrary;

import android.content.Context;

/**
 * 提示框: 绑定在一个界面上, 供该界面显示提示
 */
public class PromptDialog {

    private final Context context;

    public PromptDialog(Context context) {
        this.context = context;
    }
}
