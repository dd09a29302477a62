/*
 * Lays out tag TextViews from left to right and starts a new row when the next tag would pass the
 * available width. setTags replaces the children and hides the whole view when no tags are left.
 * onMeasure walks the tags to find the widest row and the total height, and onLayout walks them
 * again with the same break rule to place each tag. The two passes must stay in step, or tags
 * would be drawn outside the measured size.
 */
package com.dorvalix.outsource.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 标签云: 一组文字标签从左到右排列, 一行放不下时换行
 */
public class TagCloudView extends ViewGroup {

    private static final int TAG_TEXT_COLOR = 0xFFFD7E23;

    private final int tagSpacing;
    private final int lineSpacing;
    private final int tagPaddingH;
    private final int tagPaddingV;

    public TagCloudView(Context context) {
        this(context, null);
    }

    public TagCloudView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagCloudView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // Spacing and padding are dp values converted to pixels once here; at density 2, 6dp is 12
        // px.
        tagSpacing = Math.round(6 * density);
        lineSpacing = Math.round(6 * density);
        tagPaddingH = Math.round(8 * density);
        tagPaddingV = Math.round(2 * density);
    }

    /**
     * 显示这些标签 (替换原来的标签); 空白的标签不显示
     */
    public void setTags(List<String> tags) {
        removeAllViews();
        if (tags != null) {
            for (String tag : tags) {
                // Null and blank tags are skipped and the rest are trimmed, so "  a " is shown as
                // "a".
                if (tag == null || tag.trim().isEmpty()) {
                    continue;
                }
                addView(createTagView(tag.trim()));
            }
        }
        // With no tags the view becomes GONE and takes no space in its parent.
        setVisibility(getChildCount() > 0 ? VISIBLE : GONE);
    }

    private TextView createTagView(String tag) {
        TextView textView = new TextView(getContext());
        textView.setText(tag);
        textView.setSingleLine(true);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(TAG_TEXT_COLOR);
        textView.setPadding(tagPaddingH, tagPaddingV, tagPaddingH, tagPaddingV);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // The border is half the vertical padding but at least 1 px: density 2 gives a tagPaddingV
        // of 4 and a 2 px border. The corner radius reuses the 8dp horizontal padding.
        background.setStroke(Math.max(1, tagPaddingV / 2), TAG_TEXT_COLOR);
        background.setCornerRadius(tagPaddingH);
        textView.setBackground(background);
        textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return textView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width means there is no limit, so all tags stay on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A tag wider than a whole row is clamped to the row width and sits on a row by
            // itself.
            int childWidth = Math.min(child.getMeasuredWidth(), maxWidth);
            int childHeight = child.getMeasuredHeight();
            // The first tag of a row never wraps, and spacing goes only between tags. Example:
            // with a row width of 100 and spacing of 6, tags of 40, 40 and 30 behave like this:
            // the second fits at 40 + 6 + 40 = 86, but the third would need 86 + 6 + 30 = 122, so
            // it starts a new row.
            if (lineWidth > 0 && lineWidth + tagSpacing + childWidth > maxWidth) {
                // 换行
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight + lineSpacing;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += (lineWidth > 0 ? tagSpacing : 0) + childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // The last row is never closed inside the loop, so its width and height are added here.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;
        // resolveSize keeps the content size within the parent's limits; with wrap_content the
        // width becomes the widest row plus padding.
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // This is the same clamp as in onMeasure, applied to this view's final inner width.
            int childWidth = Math.min(child.getMeasuredWidth(), maxRight - getPaddingLeft());
            int childHeight = child.getMeasuredHeight();
            // x already includes the spacing after the previous tag, so this test matches
            // lineWidth + tagSpacing + childWidth > maxWidth in onMeasure.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + lineSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + childWidth, y + childHeight);
            x += childWidth + tagSpacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }
}
