/** Stand-in for the Android-PickerView library's OptionsPickerView (not served here). */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

/**
 * A bottom dialog
 * with a title bar (取消 / title / 确定) and up to three linked NumberPicker columns; 确定 reports the
 * picked indexes to onOptionsSelect. An item shows its getPickerViewText() when it has one, else its
 * toString().
 */
public class OptionsPickerView {

    private final OptionsPickerBuilder builder;
    private final Dialog dialog;
    private final View contentView;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<?> options1Items = Collections.emptyList();
    private List<? extends List<?>> options2Items;
    private List<? extends List<? extends List<?>>> options3Items;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(builder.bgColor != null ? builder.bgColor : 0xFFFFFFFF);

        float density = builder.context.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);
        LinearLayout titleBar = new LinearLayout(builder.context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        if (builder.titleBgColor != null) {
            titleBar.setBackgroundColor(builder.titleBgColor);
        }
        TextView cancel = new TextView(builder.context);
        cancel.setText("取消");
        cancel.setPadding(padding, padding, padding, padding);
        if (builder.cancelColor != null) {
            cancel.setTextColor(builder.cancelColor);
        }
        TextView title = new TextView(builder.context);
        title.setText(builder.titleText);
        title.setGravity(Gravity.CENTER);
        if (builder.titleColor != null) {
            title.setTextColor(builder.titleColor);
        }
        TextView submit = new TextView(builder.context);
        submit.setText("确定");
        submit.setPadding(padding, padding, padding, padding);
        if (builder.submitColor != null) {
            submit.setTextColor(builder.submitColor);
        }
        titleBar.addView(cancel);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(submit);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheelRow = new LinearLayout(builder.context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < wheels.length; i++) {
            final int column = i;
            NumberPicker wheel = new NumberPicker(builder.context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            // Text colour and size are applied only from API level Q on, because NumberPicker
            // gains setTextColor and setTextSize there; Android-PickerView applies them on every
            // version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (builder.textColorCenter != null) {
                    wheel.setTextColor(builder.textColorCenter);
                }
                if (builder.contentTextSize > 0) {
                    wheel.setTextSize(builder.contentTextSize * builder.context.getResources().getDisplayMetrics().scaledDensity);
                }
            }
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (column < 2) {
                        refreshColumns(column + 1);
                    }
                }
            });
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheelRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        contentView = root;

        // This is always a dialog at the bottom of the screen; by default Android-PickerView adds
        // the picker to the activity's decor view and uses a dialog only when asked to.
        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dialog.dismiss();
            }
        });
    }

    /** Three linked columns: options2Items.get(i) belongs to options1Items.get(i), and so on. */
    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        this.options1Items = options1Items == null ? Collections.emptyList() : options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheels[1].setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheels[2].setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        refreshColumns(0);
    }

    public void show() {
        dialog.show();
    }

    /** Reports the picked indexes to onOptionsSelect. */
    public void returnData() {
        if (builder.optionsSelectListener != null) {
            builder.optionsSelectListener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(),
                    wheels[2].getValue(), contentView);
        }
    }

    /** Refills the column and the ones after it from the values picked before it. */
    private void refreshColumns(int from) {
        for (int column = from; column < wheels.length; column++) {
            List<?> items = itemsOf(column);
            // Here true keeps the lower wheel's position and false resets it to 0. This is the
            // reverse of Android-PickerView, where isRestoreItem(true) resets the lower columns to
            // their first item.
            int keep = builder.restoreItem ? wheels[column].getValue() : 0;
            setItems(wheels[column], items, keep);
        }
    }

    private List<?> itemsOf(int column) {
        int option1 = wheels[0].getValue();
        int option2 = wheels[1].getValue();
        if (column == 0) {
            return options1Items;
        }
        if (column == 1) {
            return options2Items != null && option1 < options2Items.size()
                    ? options2Items.get(option1) : Collections.emptyList();
        }
        if (options3Items != null && option1 < options3Items.size()) {
            List<? extends List<?>> areas = options3Items.get(option1);
            if (areas != null && option2 < areas.size()) {
                return areas.get(option2);
            }
        }
        return Collections.emptyList();
    }

    private static void setItems(NumberPicker wheel, List<?> items, int value) {
        int size = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(size, 1)];
        texts[0] = "";
        for (int i = 0; i < size; i++) {
            texts[i] = textOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.min(value, texts.length - 1));
    }

    private static String textOf(Object item) {
        if (item == null) {
            return "";
        }
        try {
            // Any class with a public no-argument getPickerViewText is used here, whereas
            // Android-PickerView calls it only on items that implement its IPickerViewData
            // interface.
            Method method = item.getClass().getMethod("getPickerViewText");
            Object text = method.invoke(item);
            return text == null ? "" : text.toString();
        } catch (ReflectiveOperationException e) {
            return item.toString();
        }
    }
}
