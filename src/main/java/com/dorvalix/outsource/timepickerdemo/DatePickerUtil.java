/*
 * Builds and shows a date-time picker dialog with a custom layout, then reports the chosen date or
 * a cancel to an OnSubmitListener. When the wheels report a value, the OnTimeSelectListener stores
 * it in selectDate. The finish button first calls returnData so that listener runs, then hands
 * selectDate on. The click handlers read onSubmitListener at click time, so setOnSubmitListener
 * must be called before the user taps a button.
 */
package com.dorvalix.outsource.timepickerdemo;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dorvalix.outsource.R;

import java.util.Calendar;
import java.util.Date;

/**
 * @description: Todo:时间选择控件
 */
public class DatePickerUtil {
    /**
     * The current dialog. Each showTimeDialog call replaces it, and the button handlers read it to
     * fetch the data and dismiss.
     */
    private TimePickerView pvCustomLunar;
    /**
     * Last date delivered by onTimeSelect; it stays null until returnData has run once.
     */
    private Date selectDate;

    public interface OnSubmitListener {
        void onSubmit(Date date);

        void onCancle();
    }


    private OnSubmitListener onSubmitListener = null;

    public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }

    /**
     * Todo:时间选择器
     *
     * @param  type 选择时间类型
     */
    public void showTimeDialog(Context context, final String selectName, boolean[] type, int sy, int ey, boolean blabel) {
        //默认选中当前时间
        Calendar selectedDate = Calendar.getInstance();
        //时间范围从哪天到哪天
        Calendar startDate = Calendar.getInstance();
        //开始年的1月1日
        startDate.set(sy, 0, 1);
        //设置结束年
        Calendar endDate = Calendar.getInstance();
        //结束年的12月1日
        endDate.set(ey, 11, 1);

        // Months passed to Calendar.set are zero-based (0 is January, 11 is December), and only
        // year, month and day change. So the selectable range runs from January 1 of sy to
        // December 1 of ey, and the initial selection is the current moment.
        pvCustomLunar = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                selectDate = date;
            }


        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.custom_date_picker_new, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        final TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                        // The dialog title is the caller's selectName, set each time the custom
                        // layout is inflated.
                        tvTitle.setText(selectName);

                        tvFinish.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Makes the picker call onTimeSelect with the wheels' current
                                // value, so selectDate is fresh before it is submitted.
                                pvCustomLunar.returnData();
                                if (onSubmitListener != null) {
                                    onSubmitListener.onSubmit(selectDate);
                                    pvCustomLunar.dismiss();
                                }
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onSubmitListener != null) {
                                    // Cancel reports no date; selectDate keeps whatever the last
                                    // finish stored.
                                    onSubmitListener.onCancle();
                                    pvCustomLunar.dismiss();
                                }

                            }
                        });
                    }
                })
                .setType(type)
                .setGravity(Gravity.CENTER)
                .isCenterLabel(blabel)
                .setTextColorCenter(Color.parseColor("#FE7D25"))//选中文本的颜色值
                .setTextColorOut(Color.BLACK)//分割线以外的文字颜色值
                .setDividerColor(Color.WHITE)
                .isCyclic(false)
                .build();
        pvCustomLunar.show();
    }


}
