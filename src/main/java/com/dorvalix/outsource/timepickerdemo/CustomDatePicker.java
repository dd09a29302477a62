package com.dorvalix.outsource.timepickerdemo;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dorvalix.outsource.R;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间选择框: 年、月、日 (可选 时、分) 几列滚动选择, 只能选开始和结束时间之间的时间。
 * 确定时把选中的时间按 "yyyy-MM-dd HH:mm" 交给 ResultHandler.handle, 取消时调用 cancel。
 */
public class CustomDatePicker {

    private static final String PATTERN = "yyyy-MM-dd HH:mm";

    /**
     * 选择结果的回调
     */
    public interface ResultHandler {
        /**
         * @param time 选中的时间 yyyy-MM-dd HH:mm
         */
        void handle(String time);

        void cancel();
    }

    private final ResultHandler handler;
    private final Calendar startCalendar = Calendar.getInstance();
    private final Calendar endCalendar = Calendar.getInstance();
    private final Calendar selectedCalendar = Calendar.getInstance();

    private final Dialog datePickerDialog;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    private final View timeLayout;

    private boolean handled;

    /**
     * @param title     标题
     * @param startDate 最早可选的时间 (yyyy-MM-dd HH:mm, 也可以带秒)
     * @param endDate   最晚可选的时间
     */
    public CustomDatePicker(Context context, String title, ResultHandler resultHandler, String startDate, String endDate) {
        this.handler = resultHandler;
        Date start = parse(startDate);
        Date end = parse(endDate);
        if (start != null) {
            startCalendar.setTime(start);
        }
        if (end != null) {
            endCalendar.setTime(end);
        }
        startCalendar.set(Calendar.SECOND, 0);
        startCalendar.set(Calendar.MILLISECOND, 0);
        endCalendar.set(Calendar.SECOND, 0);
        endCalendar.set(Calendar.MILLISECOND, 0);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_date_picker, null);
        TextView titleView = view.findViewById(R.id.tv_title);
        titleView.setText(title);
        yearPicker = view.findViewById(R.id.np_year);
        monthPicker = view.findViewById(R.id.np_month);
        dayPicker = view.findViewById(R.id.np_day);
        hourPicker = view.findViewById(R.id.np_hour);
        minutePicker = view.findViewById(R.id.np_minute);
        timeLayout = view.findViewById(R.id.ll_time);

        NumberPicker.OnValueChangeListener changeListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                readPickers();
                updatePickers();
            }
        };
        yearPicker.setOnValueChangedListener(changeListener);
        monthPicker.setOnValueChangedListener(changeListener);
        dayPicker.setOnValueChangedListener(changeListener);
        hourPicker.setOnValueChangedListener(changeListener);
        minutePicker.setOnValueChangedListener(changeListener);

        datePickerDialog = new Dialog(context, R.style.WaitDialogStyle);
        datePickerDialog.setCancelable(true);
        datePickerDialog.setContentView(view);
        Window window = datePickerDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
        }

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog.cancel();
            }
        });
        view.findViewById(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readPickers();
                handled = true;
                handler.handle(new SimpleDateFormat(PATTERN, Locale.CHINA).format(selectedCalendar.getTime()));
                datePickerDialog.dismiss();
            }
        });
        datePickerDialog.setOnCancelListener(new android.content.DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(android.content.DialogInterface dialog) {
                if (!handled) {
                    handler.cancel();
                }
            }
        });

        showSpecificTime(false);
        setIsLoop(true);
    }

    private static Date parse(String time) {
        if (time == null) {
            return null;
        }
        return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(time.trim(), new ParsePosition(0));
    }

    /**
     * 是否显示 时、分 两列
     */
    public void showSpecificTime(boolean show) {
        timeLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 所有列是否循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        yearPicker.setWrapSelectorWheel(isLoop);
        monthPicker.setWrapSelectorWheel(isLoop);
        dayPicker.setWrapSelectorWheel(isLoop);
        hourPicker.setWrapSelectorWheel(isLoop);
        minutePicker.setWrapSelectorWheel(isLoop);
    }

    /**
     * 日这一列是否循环滚动
     */
    public void setDayIsLoop(boolean isLoop) {
        dayPicker.setWrapSelectorWheel(isLoop);
    }

    /**
     * 月这一列是否循环滚动
     */
    public void setMonIsLoop(boolean isLoop) {
        monthPicker.setWrapSelectorWheel(isLoop);
    }

    /**
     * 显示选择框, 选中给定的时间 (超出范围时取最近的边界)
     *
     * @param time yyyy-MM-dd HH:mm (也可以带秒)
     */
    public void show(String time) {
        Date date = parse(time);
        selectedCalendar.setTime(date == null ? new Date() : date);
        selectedCalendar.set(Calendar.SECOND, 0);
        selectedCalendar.set(Calendar.MILLISECOND, 0);
        updatePickers();
        handled = false;
        datePickerDialog.show();
    }

    /**
     * 把各列的值读入 selectedCalendar (日超出该月天数时取该月最后一天)
     */
    private void readPickers() {
        int year = yearPicker.getValue();
        int month = monthPicker.getValue() - 1;
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month, 1);
        int day = Math.min(dayPicker.getValue(), first.getActualMaximum(Calendar.DAY_OF_MONTH));
        selectedCalendar.set(year, month, day, hourPicker.getValue(), minutePicker.getValue(), 0);
    }

    /**
     * 先把选中时间限制在范围内, 再按选中的年月日设置各列的范围和值
     */
    private void updatePickers() {
        if (selectedCalendar.before(startCalendar)) {
            selectedCalendar.setTime(startCalendar.getTime());
        }
        if (selectedCalendar.after(endCalendar)) {
            selectedCalendar.setTime(endCalendar.getTime());
        }
        int year = selectedCalendar.get(Calendar.YEAR);
        int month = selectedCalendar.get(Calendar.MONTH) + 1;
        int day = selectedCalendar.get(Calendar.DAY_OF_MONTH);
        int hour = selectedCalendar.get(Calendar.HOUR_OF_DAY);

        boolean startYear = year == startCalendar.get(Calendar.YEAR);
        boolean endYear = year == endCalendar.get(Calendar.YEAR);
        boolean startMonth = startYear && month == startCalendar.get(Calendar.MONTH) + 1;
        boolean endMonth = endYear && month == endCalendar.get(Calendar.MONTH) + 1;
        boolean startDay = startMonth && day == startCalendar.get(Calendar.DAY_OF_MONTH);
        boolean endDay = endMonth && day == endCalendar.get(Calendar.DAY_OF_MONTH);
        boolean startHour = startDay && hour == startCalendar.get(Calendar.HOUR_OF_DAY);
        boolean endHour = endDay && hour == endCalendar.get(Calendar.HOUR_OF_DAY);

        setRange(yearPicker, startCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.YEAR), year);
        setRange(monthPicker, startYear ? startCalendar.get(Calendar.MONTH) + 1 : 1,
                endYear ? endCalendar.get(Calendar.MONTH) + 1 : 12, month);
        setRange(dayPicker, startMonth ? startCalendar.get(Calendar.DAY_OF_MONTH) : 1,
                endMonth ? endCalendar.get(Calendar.DAY_OF_MONTH) : selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH), day);
        setRange(hourPicker, startDay ? startCalendar.get(Calendar.HOUR_OF_DAY) : 0,
                endDay ? endCalendar.get(Calendar.HOUR_OF_DAY) : 23, hour);
        setRange(minutePicker, startHour ? startCalendar.get(Calendar.MINUTE) : 0,
                endHour ? endCalendar.get(Calendar.MINUTE) : 59, selectedCalendar.get(Calendar.MINUTE));
    }

    private static void setRange(NumberPicker picker, int min, int max, int value) {
        boolean wrap = picker.getWrapSelectorWheel();
        // 先放宽再收紧, 避免新旧范围不相交时出错
        picker.setMinValue(Math.min(min, picker.getMinValue()));
        picker.setMaxValue(Math.max(max, picker.getMaxValue()));
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setWrapSelectorWheel(wrap);
    }
}
