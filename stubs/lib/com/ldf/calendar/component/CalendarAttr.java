/** Stand-in for the ldf Calendar library's CalendarAttr (not served here): the calendar's display mode. */
package com.ldf.calendar.component;

public class CalendarAttr {

    /** MONTH shows a whole month per page, WEEK one week per page. */
    public enum CalendayType {
        WEEK, MONTH
    }
}
