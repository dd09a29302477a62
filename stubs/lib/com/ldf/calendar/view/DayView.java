/** Stand-in for the ldf Calendar library's DayView (not served here). */
package com.ldf.calendar.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ldf.calendar.model.CalendarDate;

/**
 * Draws the day cells of the
 * calendar. Each cell is inflated from the given layout; refreshContent() writes the day number in
 * the cell's first TextView, marks a day that has mark data with a dot under the number, selects the
 * selected day (View.setSelected, for selector backgrounds) and fades days of other months. The app's
 * own day views subclass it and may override refreshContent().
 */
public class DayView {

    protected final Context context;
    protected final int layoutResource;

    public DayView(Context context, int layoutResource) {
        this.context = context;
        this.layoutResource = layoutResource;
    }

    /** Makes one day cell; it always holds a TextView for the day number. */
    public View createCell(ViewGroup parent) {
        View cell = layoutResource == 0 ? null : LayoutInflater.from(context).inflate(layoutResource, parent, false);
        if (cell != null && findText(cell) != null) {
            return cell;
        }
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        if (cell == null) {
            return text;
        }
        if (cell instanceof ViewGroup) {
            ((ViewGroup) cell).addView(text, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return cell;
        }
        FrameLayout frame = new FrameLayout(context);
        frame.addView(cell, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        frame.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return frame;
    }

    /**
     * Shows a day in a cell made by createCell.
     *
     * @param inMonth  whether the day belongs to the month (or week) the page shows
     * @param mark     the day's mark data (for example its attendance status), or null
     * @param signType the day's sign type data, or null
     */
    public void refreshContent(View cell, CalendarDate date, boolean inMonth, boolean selected,
                               boolean today, String mark, String signType) {
        TextView text = findText(cell);
        String day = String.valueOf(date.getDay());
        if (mark != null) {
            SpannableString shown = new SpannableString(day + "\n•");
            shown.setSpan(new ForegroundColorSpan(Color.parseColor("#FE7D25")), day.length() + 1, shown.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setText(shown);
        } else {
            text.setText(day);
        }
        text.setGravity(Gravity.CENTER);
        text.setTypeface(null, today || selected ? Typeface.BOLD : Typeface.NORMAL);
        cell.setSelected(selected);
        cell.setAlpha(inMonth ? 1f : 0.35f);
    }

    /** The first TextView in the cell, or null. */
    protected static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
