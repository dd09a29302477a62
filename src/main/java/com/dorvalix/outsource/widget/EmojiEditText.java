/*
 * Makes sure the field's input filters always include one EmojiFilter, which strips code points in
 * emoji-like ranges from typed or pasted text. Each constructor passes the filters set up by the
 * superclass back through the overridden setFilters. Later setFilters calls go through the same
 * check.
 */
package com.dorvalix.outsource.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 不能输入表情符号的输入框
 */
public class EmojiEditText extends AppCompatEditText {

    public EmojiEditText(Context context) {
        super(context);
        // Passing the current filters back appends the emoji filter and keeps any filters the
        // layout set, such as a length limit.
        setFilters(getFilters());
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(getFilters());
    }

    public EmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFilters(getFilters());
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        // 布局或代码另设过滤器时仍保留表情过滤
        for (InputFilter filter : filters) {
            if (filter instanceof EmojiFilter) {
                super.setFilters(filters);
                return;
            }
        }
        // The new array keeps the given filters in their order and puts the emoji filter last.
        InputFilter[] newFilters = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, newFilters, 0, filters.length);
        newFilters[filters.length] = new EmojiFilter();
        super.setFilters(newFilters);
    }

    /**
     * 去掉输入内容里的表情符号
     */
    private static class EmojiFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder builder = null;
            int i = start;
            while (i < end) {
                int codePoint = Character.codePointAt(source, i);
                int count = Character.charCount(codePoint);
                if (isEmoji(codePoint)) {
                    if (builder == null) {
                        // The builder starts only at the first emoji and copies the text before
                        // it, so input without emoji allocates nothing and returns null.
                        builder = new StringBuilder(source.subSequence(start, i));
                    }
                } else if (builder != null) {
                    builder.appendCodePoint(codePoint);
                }
                // Advancing by charCount steps over both halves of a surrogate pair. Example: "a",
                // one emoji, then "b" returns "ab".
                i += count;
            }
            // null 表示原样接受
            return builder == null ? null : builder.toString();
        }

        private static boolean isEmoji(int codePoint) {
            return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)   // 表情、符号、交通、旗帜等
                    || (codePoint >= 0x2600 && codePoint <= 0x27BF)  // 杂项符号和装饰符号
                    || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)  // 变体选择符
                    || codePoint == 0x200D                           // 零宽连接符
                    || (codePoint >= 0xE000 && codePoint <= 0xF8FF); // 私有区 (旧输入法的表情)
        }
    }
}
