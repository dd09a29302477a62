/*
 * Draws a calendar day cell the way the parent class does, then sets the text to COLOR_SELECTED if
 * the day is selected.
 */
package com.dorvalix.outsource.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ldf.calendar.model.CalendarDate;

/**
 * 点过"今天"后的日历样式 (布局 custom_day_focus): 与 CustomDayView 相同, 但选中的日期保留
 * 原来的文字颜色 (选中底是空心圆)
 */
public class ThemeDayView extends CustomDayView {

    private static final int COLOR_SELECTED = 0xFFFD7E23;

    public ThemeDayView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    @Override
    public void refreshContent(View cell, CalendarDate date, boolean inMonth, boolean selected,
                               boolean today, String mark, String signType) {
        // The parent styles the cell first, so the color set below is the one that remains for
        // selected days; nothing changes when findText returns null.
        super.refreshContent(cell, date, inMonth, selected, today, mark, signType);
        TextView text = findText(cell);
        if (text != null && selected) {
            text.setTextColor(COLOR_SELECTED);
        }
    }
}
