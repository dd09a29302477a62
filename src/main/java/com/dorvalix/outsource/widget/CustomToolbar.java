/*
 * Toolbar that takes theme styling like a plain Toolbar and then sets both content insets to zero.
 */
package com.dorvalix.outsource.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/**
 * 主页的标题栏: 不留左边的内容缩进, 标题和按钮由布局里的子控件提供
 */
public class CustomToolbar extends Toolbar {

    public CustomToolbar(Context context) {
        this(context, null);
    }

    public CustomToolbar(Context context, AttributeSet attrs) {
        // Passing toolbarStyle as the default attribute keeps the theme's toolbar styling when the
        // view is inflated from XML, and the constructor below then zeroes the insets.
        this(context, attrs, androidx.appcompat.R.attr.toolbarStyle);
    }

    public CustomToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContentInsetsAbsolute(0, 0);
    }
}
