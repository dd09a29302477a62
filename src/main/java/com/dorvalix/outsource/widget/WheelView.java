/*
 * A ScrollView that holds one vertical column of TextViews of equal height: offset blank rows,
 * then the items, then offset more blank rows. The blank rows let the first and last items reach
 * the middle, so scrolling to selectedIndex * itemHeight always puts the selected item in the
 * centre row. The view is sized to exactly offset * 2 + 1 rows. After a touch ends, scrollerTask
 * waits for scrolling to stop and snaps to the nearest row. select is the single place that clamps
 * the index, recolours the rows, scrolls and notifies listeners.
 */
package com.dorvalix.outsource.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件: 竖直滚动的一列文字, 停下时对齐到最近的一行, 中间一行为选中项 (也可以直接点某一行)。
 * 选中项上下各显示 offset 行。
 */
public class WheelView extends ScrollView {

    private static final int COLOR_SELECTED = 0xFF0288CE;
    private static final int COLOR_NORMAL = 0xFFBBBBBB;
    private static final int COLOR_LINE = 0xFF83CDE6;
    private static final int DEFAULT_TEXT_SIZE = 16;
    /**
     * Polling period in ms used to detect that a fling has stopped.
     */
    private static final int SCROLL_CHECK_DELAY = 50;

    /**
     * 选中后的回调 (用户滚动或点击选中时)
     */
    public interface OnWheelViewListener {
        /**
         * @param selectedIndex 选中项在列表中的位置
         * @param item          选中项的文字
         */
        void onSelected(int selectedIndex, String item);
    }

    private LinearLayout views;
    private final List<String> items = new ArrayList<>();
    private int offset = 1;
    private int itemHeight = 0;
    private int selectedIndex = 0;
    private int textSize = DEFAULT_TEXT_SIZE;
    /**
     * Scroll position seen at the previous check; two equal readings 50 ms apart mean scrolling
     * has stopped.
     */
    private int lastScrollY;
    private final Paint linePaint = new Paint();
    private OnWheelViewListener onWheelViewListener;

    /**
     * 手指离开后检查滚动是否停下, 停下则对齐到最近的一行
     */
    private final Runnable scrollerTask = new Runnable() {
        @Override
        public void run() {
            int newY = getScrollY();
            // The view is still moving, as it does during a fling, so the check runs again later.
            if (newY != lastScrollY) {
                lastScrollY = newY;
                postDelayed(this, SCROLL_CHECK_DELAY);
                return;
            }
            if (itemHeight > 0) {
                // Example: an itemHeight of 40 and a scrollY of 130 give 3.25, which rounds to row
                // 3; the view then scrolls to 120.
                int index = Math.round((float) newY / itemHeight);
                select(index, true);
            }
        }
    };

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        // All rows live in this one LinearLayout, which is the ScrollView's single child.
        addView(views);
        linePaint.setColor(COLOR_LINE);
        // Divider lines are 1dp wide but never thinner than 1 px.
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
    }

    /**
     * 选中项上下各显示几行
     */
    public void setOffset(int offset) {
        // A negative offset counts as 0, and rebuild recreates the blank rows while keeping the
        // current selection.
        this.offset = Math.max(0, offset);
        rebuild();
    }

    /**
     * 设置所有选项, 选中第一项
     */
    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // The selection is reset before rebuild, so both the row colours and the scroll in
        // onLayout use the first item.
        selectedIndex = 0;
        rebuild();
    }

    /**
     * 文字大小 (sp)
     */
    protected void setItemTextSize(int textSize) {
        this.textSize = textSize;
        rebuild();
    }

    /**
     * 选中某一项并滚动到它 (不回调 OnWheelViewListener)
     */
    public void setSeletion(int position) {
        select(position, false);
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    /**
     * 选中项改变后调用 (包括代码设置的), 子类可以在这里通知自己的监听
     */
    protected void onSelectionChanged(int oldIndex, int newIndex) {
    }

    private void select(int index, boolean fromUser) {
        if (items.isEmpty()) {
            return;
        }
        // The index is clamped to the list: with 5 items, -2 becomes 0 and 9 becomes 4. With an
        // empty list the call is ignored.
        int newIndex = Math.max(0, Math.min(index, items.size() - 1));
        int oldIndex = selectedIndex;
        selectedIndex = newIndex;
        refreshItemColors();
        // 还没有测量时由 onLayout 滚动到选中项
        if (itemHeight > 0) {
            smoothScrollTo(0, newIndex * itemHeight);
        }
        // Subclasses hear only real changes, while the user listener below also fires when the
        // user picks the same row again.
        if (oldIndex != newIndex) {
            onSelectionChanged(oldIndex, newIndex);
        }
        if (fromUser && onWheelViewListener != null) {
            onWheelViewListener.onSelected(newIndex, items.get(newIndex));
        }
    }

    private void rebuild() {
        views.removeAllViews();
        // Padding rows get index -1, so they have no click listener and never match a selection.
        for (int i = 0; i < offset; i++) {
            views.addView(createItemView("", -1));
        }
        for (int i = 0; i < items.size(); i++) {
            views.addView(createItemView(items.get(i), i));
        }
        for (int i = 0; i < offset; i++) {
            views.addView(createItemView("", -1));
        }
        refreshItemColors();
        requestLayout();
    }

    private TextView createItemView(String text, final int index) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        // Every row has the same text size and padding, which is why onMeasure can use one row's
        // height for all rows.
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        tv.setPadding(padding, padding, padding, padding);
        if (index >= 0) {
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index, true);
                }
            });
        }
        return tv;
    }

    private void refreshItemColors() {
        // Child i shows item i - offset, so blank rows (at negative positions or past the end)
        // always get COLOR_NORMAL.
        for (int i = 0; i < views.getChildCount(); i++) {
            View child = views.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i - offset == selectedIndex ? COLOR_SELECTED : COLOR_NORMAL);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (views.getChildCount() > 0) {
            // The first child is a blank row when offset > 0. If there are no rows at all,
            // itemHeight keeps its old value.
            itemHeight = views.getChildAt(0).getMeasuredHeight();
        }
        if (itemHeight > 0) {
            // Example: an offset of 2 and rows 40 px high give a height of 200 px, which is five
            // rows.
            setMeasuredDimension(getMeasuredWidth(), itemHeight * (offset * 2 + 1));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Applies a selection made before measuring, and restores the position without animation
        // after a relayout.
        if (itemHeight > 0 && getScrollY() != selectedIndex * itemHeight) {
            scrollTo(0, selectedIndex * itemHeight);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Rows are coloured by the current scroll position rather than selectedIndex, so the
        // highlight can differ from the selection until the wheel settles.
        if (itemHeight > 0) {
            // 滚动中随时高亮中间的一行
            int center = Math.round((float) t / itemHeight);
            for (int i = 0; i < views.getChildCount(); i++) {
                View child = views.getChildAt(i);
                if (child instanceof TextView) {
                    ((TextView) child).setTextColor(i - offset == center ? COLOR_SELECTED : COLOR_NORMAL);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // Records the release position and restarts polling; removing any earlier task keeps
            // only one check loop running.
            lastScrollY = getScrollY();
            removeCallbacks(scrollerTask);
            postDelayed(scrollerTask, SCROLL_CHECK_DELAY);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The canvas here uses scrolled content coordinates, so adding getScrollY keeps the lines
        // fixed around the middle row. With an offset of 2 and 40 px rows, they sit 80 and 120 px
        // from the top of the view.
        if (itemHeight > 0) {
            // 选中行的上下两条线
            float top = getScrollY() + offset * itemHeight;
            float bottom = top + itemHeight;
            canvas.drawLine(0, top, getWidth(), top, linePaint);
            canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
        }
    }
}
