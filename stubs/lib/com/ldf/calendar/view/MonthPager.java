/** Stand-in for the ldf Calendar library's MonthPager (not served here). */
package com.ldf.calendar.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;

/**
 * A ViewPager of calendar
 * pages, one month (or week) per page, that is as tall as its pages.
 */
public class MonthPager extends ViewPager {

    /** The pager position of the page first shown; pages to its left are earlier months. */
    public static final int CURRENT_DAY_INDEX = 1000;

    /** The pager's page change listener, under the name the calendar's users know it by. */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public MonthPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Turns to the previous (-1) or next (1) page. */
    public void selectOtherMonth(int offset) {
        setCurrentItem(getCurrentItem() + offset, true);
    }

    /** The row of the current page that holds the selected day (else the first row). */
    public int getRowIndex() {
        return getAdapter() instanceof CalendarViewAdapter ? ((CalendarViewAdapter) getAdapter()).getCurrentRowIndex() : 0;
    }

    /** Without an exact height the pager is as tall as its pages: 6 rows of days, or 1 in week mode. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            boolean weekMode = getAdapter() instanceof CalendarViewAdapter
                    && ((CalendarViewAdapter) getAdapter()).getCalendarType() == CalendarAttr.CalendayType.WEEK;
            int rows = weekMode ? 1 : CustomerCalendar.ROWS;
            int rowHeight = (int) (CustomerCalendar.CELL_HEIGHT_DP * getResources().getDisplayMetrics().density);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(rows * rowHeight + getPaddingTop() + getPaddingBottom(),
                    MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
