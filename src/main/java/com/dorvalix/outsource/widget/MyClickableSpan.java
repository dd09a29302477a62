/*
 * Makes a span clickable without changing how its text looks, and passes clicks to a no-argument
 * onClick.
 */
package com.dorvalix.outsource.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 可点击的文字: 保留文字原来的颜色, 不加下划线, 点击时回调 onClick()
 */
public abstract class MyClickableSpan extends ClickableSpan {

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // super.updateDrawState is not called, so the link color is never applied to the text.
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(@NonNull View widget) {
        onClick();
    }

    public abstract void onClick();
}
