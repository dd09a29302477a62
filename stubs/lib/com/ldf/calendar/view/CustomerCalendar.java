/** Stand-in for the ldf Calendar library's Calendar page view (not served here). */
package com.ldf.calendar.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.model.CalendarDate;

/**
 * One page of the
 * MonthPager, a grid of 6 weeks (Sunday first) around its seed date's month, or a single week in
 * week mode.
 */
public class CustomerCalendar extends LinearLayout {

    static final int ROWS = 6;
    static final int CELL_HEIGHT_DP = 48;

    private final CalendarViewAdapter adapter;
    private final View[][] cells = new View[ROWS][7];
    private final CalendarDate[][] dates = new CalendarDate[ROWS][7];
    private int position = -1;
    private CalendarDate seedDate = new CalendarDate();
    private DayView builtWith;

    public CustomerCalendar(Context context, CalendarViewAdapter adapter) {
        super(context);
        this.adapter = adapter;
        setOrientation(VERTICAL);
    }

    /** The date the page was built around: in month mode the month it shows. */
    public CalendarDate getSeedDate() {
        return seedDate;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** The row (0-5) of a date in this page's month grid, or -1. */
    public int getRowOf(CalendarDate date) {
        for (int row = 0; row < ROWS; row++) {
            for (int col = 0; col < 7; col++) {
                if (date.equals(dates[row][col])) {
                    return row;
                }
            }
        }
        return -1;
    }

    /** The first (Sunday) date of a row of the page. */
    public CalendarDate getRowStart(int row) {
        return dates[Math.max(0, Math.min(row, ROWS - 1))][0];
    }

    /** Lays the page out around a seed date. */
    public void show(CalendarDate seed, boolean weekMode) {
        this.seedDate = seed;
        DayView renderer = adapter.getDayRenderer();
        if (builtWith != renderer) {
            buildCells(renderer);
        }
        CalendarDate first = weekMode ? seed : seed.firstOfMonth(0);
        int dayOfWeek = first.toCalendar().get(java.util.Calendar.DAY_OF_WEEK); // 1 = Sunday
        CalendarDate gridStart = first.addDays(1 - dayOfWeek);
        CalendarDate today = new CalendarDate();
        for (int row = 0; row < ROWS; row++) {
            getChildAt(row).setVisibility(weekMode && row > 0 ? GONE : VISIBLE);
            for (int col = 0; col < 7; col++) {
                CalendarDate date = gridStart.addDays(row * 7 + col);
                dates[row][col] = date;
                boolean inPage = weekMode || date.isSameMonth(seed);
                String key = date.toString();
                renderer.refreshContent(cells[row][col], date, inPage, date.equals(adapter.getSelectedDate()),
                        date.equals(today), adapter.getMark(key), adapter.getSignType(key));
            }
        }
    }

    private void buildCells(DayView renderer) {
        removeAllViews();
        int cellHeight = (int) (CELL_HEIGHT_DP * getResources().getDisplayMetrics().density);
        for (int row = 0; row < ROWS; row++) {
            LinearLayout rowView = new LinearLayout(getContext());
            rowView.setOrientation(HORIZONTAL);
            for (int col = 0; col < 7; col++) {
                final int r = row;
                final int c = col;
                View cell = renderer.createCell(rowView);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapter.onDayClicked(CustomerCalendar.this, dates[r][c]);
                    }
                });
                cells[row][col] = cell;
                rowView.addView(cell, new LayoutParams(0, cellHeight, 1));
            }
            addView(rowView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        builtWith = renderer;
    }
}
