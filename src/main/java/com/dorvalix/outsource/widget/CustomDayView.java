/*
 * Restyles each calendar day cell after the base DayView has filled it. The visibility of the
 * selected background follows the selection. The text colour is chosen from the selection, month
 * and today flags.
 */
package com.dorvalix.outsource.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dorvalix.outsource.R;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.DayView;

/**
 * 考勤日历的日期格子 (布局 custom_day): 选中的日期显示 selected_background 底、白色文字,
 * 今天用橙色, 其他月份的日期用灰色
 */
public class CustomDayView extends DayView {

    private static final int COLOR_TODAY = 0xFFFD7E23;
    private static final int COLOR_NORMAL = 0xFF333333;
    private static final int COLOR_OTHER_MONTH = 0xFFBBBBBB;

    public CustomDayView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    @Override
    public void refreshContent(View cell, CalendarDate date, boolean inMonth, boolean selected,
                               boolean today, String mark, String signType) {
        // The base class fills the cell first, so the visibility and colour set below override
        // whatever it applied.
        super.refreshContent(cell, date, inMonth, selected, today, mark, signType);
        View selectedBackground = cell.findViewById(R.id.selected_background);
        if (selectedBackground != null) {
            selectedBackground.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
        TextView text = findText(cell);
        if (text != null) {
            // The first matching case wins. White is used only when the layout has a selected
            // background to show behind the text, and a today date outside the shown month is grey
            // like any other-month date.
            if (selected && selectedBackground != null) {
                text.setTextColor(Color.WHITE);
            } else if (!inMonth) {
                text.setTextColor(COLOR_OTHER_MONTH);
            } else if (today) {
                text.setTextColor(COLOR_TODAY);
            } else {
                text.setTextColor(COLOR_NORMAL);
            }
        }
    }
}
