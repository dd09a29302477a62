/** Stand-in for the ldf Calendar library's OnSelectDateListener (not served here). */
package com.ldf.calendar.interf;

import com.ldf.calendar.model.CalendarDate;

public interface OnSelectDateListener {

    /** A day was tapped. */
    void onSelectDate(CalendarDate date);

    /** A day of the previous (-1) or next (1) month was tapped. */
    void onSelectOtherMonth(int offset);
}
