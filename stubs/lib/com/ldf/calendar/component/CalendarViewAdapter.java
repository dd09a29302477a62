/** Stand-in for the ldf Calendar library's CalendarViewAdapter (not served here). */
package com.ldf.calendar.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.CustomerCalendar;
import com.ldf.calendar.view.DayView;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Feeds a MonthPager
 * with three reused calendar pages (page for position p is getPagers().get(p % 3)). The page at the
 * anchor position shows the anchor date's month (or week); each position to the right is one month
 * (or week) later. Keeps the selected day and the mark data ("yyyy-M-d" -> value) that the day views
 * show.
 */
public class CalendarViewAdapter extends PagerAdapter {

    private final OnSelectDateListener onSelectDateListener;
    private final ArrayList<CustomerCalendar> calendars = new ArrayList<>();
    private CalendarAttr.CalendayType calendarType;
    private DayView dayRenderer;
    private HashMap<String, String> markData = new HashMap<>();
    private HashMap<String, String> signType = new HashMap<>();
    private CalendarDate anchorDate = new CalendarDate();
    private int anchorPosition = MonthPager.CURRENT_DAY_INDEX;
    private int currentPosition = MonthPager.CURRENT_DAY_INDEX;
    private CalendarDate selectedDate = new CalendarDate();

    public CalendarViewAdapter(Context context, OnSelectDateListener onSelectDateListener,
                               CalendarAttr.CalendayType calendarType, DayView dayView) {
        this.onSelectDateListener = onSelectDateListener;
        this.calendarType = calendarType;
        this.dayRenderer = dayView;
        for (int i = 0; i < 3; i++) {
            calendars.add(new CustomerCalendar(context, this));
        }
    }

    public ArrayList<CustomerCalendar> getPagers() {
        return calendars;
    }

    public CalendarAttr.CalendayType getCalendarType() {
        return calendarType;
    }

    public DayView getDayRenderer() {
        return dayRenderer;
    }

    public CalendarDate getSelectedDate() {
        return selectedDate;
    }

    public String getMark(String date) {
        return markData == null ? null : markData.get(date);
    }

    public String getSignType(String date) {
        return signType == null ? null : signType.get(date);
    }

    /** Marks days: key "yyyy-M-d" (as CalendarDate.toString()), value shown by the day view. */
    public void setMarkData(HashMap<String, String> markData) {
        this.markData = markData;
    }

    public void setSignType(HashMap<String, String> signType) {
        this.signType = signType;
    }

    /** Redraws the pages, for example after new mark data. */
    public void invalidateCurrentCalendar() {
        refreshPages();
    }

    /** Selects the date and shows it on the current page. */
    public void notifyDataChanged(CalendarDate date) {
        selectedDate = date;
        anchorDate = date;
        anchorPosition = currentPosition;
        refreshPages();
    }

    public void setCustomDayRenderer(DayView dayRenderer) {
        this.dayRenderer = dayRenderer;
        refreshPages();
    }

    /** Shows one week per page, starting from the given row of the current month page. */
    public void switchToWeek(int rowIndex) {
        if (calendarType == CalendarAttr.CalendayType.WEEK) {
            return;
        }
        CustomerCalendar current = pageAt(currentPosition);
        CalendarDate weekStart = current != null ? current.getRowStart(rowIndex) : selectedDate;
        anchorDate = weekStart;
        anchorPosition = currentPosition;
        calendarType = CalendarAttr.CalendayType.WEEK;
        refreshPages();
    }

    /** Shows one month per page again: the month of the current week page (of its selected day if it holds it). */
    public void switchToMonth() {
        if (calendarType == CalendarAttr.CalendayType.MONTH) {
            return;
        }
        CustomerCalendar current = pageAt(currentPosition);
        CalendarDate date = current != null ? current.getSeedDate() : selectedDate;
        if (current != null && current.getRowOf(selectedDate) >= 0) {
            date = selectedDate;
        }
        anchorDate = date;
        anchorPosition = currentPosition;
        calendarType = CalendarAttr.CalendayType.MONTH;
        refreshPages();
    }

    /** The row of the current month page that holds the selected day, else 0. */
    public int getCurrentRowIndex() {
        CustomerCalendar current = pageAt(currentPosition);
        if (current == null) {
            return 0;
        }
        return Math.max(current.getRowOf(selectedDate), 0);
    }

    /** Called by a page when one of its days is tapped. */
    public void onDayClicked(CustomerCalendar calendar, CalendarDate date) {
        selectedDate = date;
        refreshPages();
        if (onSelectDateListener == null) {
            return;
        }
        onSelectDateListener.onSelectDate(date);
        CalendarDate seed = calendar.getSeedDate();
        if (calendarType == CalendarAttr.CalendayType.MONTH && !date.isSameMonth(seed)) {
            boolean earlier = date.getYear() < seed.getYear()
                    || (date.getYear() == seed.getYear() && date.getMonth() < seed.getMonth());
            onSelectDateListener.onSelectOtherMonth(earlier ? -1 : 1);
        }
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CustomerCalendar calendar = calendars.get(position % calendars.size());
        if (calendar.getParent() != null) {
            ((ViewGroup) calendar.getParent()).removeView(calendar);
        }
        calendar.setPosition(position);
        showPage(calendar);
        container.addView(calendar);
        return calendar;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        CustomerCalendar calendar = (CustomerCalendar) object;
        // A page already reused for another position stays where it is.
        if (calendar.getPosition() == position) {
            container.removeView(calendar);
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        currentPosition = position;
    }

    private CustomerCalendar pageAt(int position) {
        CustomerCalendar calendar = calendars.get(position % calendars.size());
        return calendar.getPosition() == position ? calendar : null;
    }

    private void refreshPages() {
        for (CustomerCalendar calendar : calendars) {
            if (calendar.getPosition() >= 0) {
                showPage(calendar);
            }
        }
    }

    private void showPage(CustomerCalendar calendar) {
        int offset = calendar.getPosition() - anchorPosition;
        boolean weekMode = calendarType == CalendarAttr.CalendayType.WEEK;
        CalendarDate seed;
        if (offset == 0) {
            seed = anchorDate;
        } else if (weekMode) {
            seed = anchorDate.addDays(7 * offset);
        } else {
            seed = anchorDate.firstOfMonth(offset);
        }
        calendar.show(seed, weekMode);
    }
}
