/*
 * Supplies a wheel with the count and display text of an array's items, plus a text size in sp.
 */
package com.dorvalix.outsource.widget.Wheel.adapters;

import android.content.Context;

/**
 * 数组数据的滚轮适配器
 *
 * @param <T> 选项类型, 显示其 toString()
 */
public class ArrayWheelAdapter<T> {

    /**
     * 默认文字大小 (sp)
     */
    public static final int DEFAULT_TEXT_SIZE = 16;

    private final Context context;
    private final T[] items;
    private int textSize = DEFAULT_TEXT_SIZE;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    /**
     * 文字大小 (sp)
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getItemsCount() {
        // A null array counts as empty.
        return items == null ? 0 : items.length;
    }

    /**
     * 某一项显示的文字
     */
    public CharSequence getItemText(int index) {
        // An out-of-range index gives null while a null element gives "", so callers can tell the
        // two cases apart.
        if (items == null || index < 0 || index >= items.length) {
            return null;
        }
        T item = items[index];
        return item == null ? "" : item.toString();
    }
}
