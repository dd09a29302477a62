/*
 * Adapts the base scroll wheel to an API built on visible rows, an adapter and a current item.
 * Every selection change, including ones made in code, is forwarded to the registered
 * OnWheelChangedListeners.
 */
package com.dorvalix.outsource.widget.Wheel;

import android.content.Context;
import android.util.AttributeSet;

import com.dorvalix.outsource.widget.Wheel.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 用适配器提供选项的滚轮: 在 widget.WheelView 上按 可见行数 / 适配器 / 当前项 的方式使用,
 * 选中项改变时通知 OnWheelChangedListener
 */
public class WheelView extends com.dorvalix.outsource.widget.WheelView {

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 可见的行数 (选中行上下各显示一半)
     */
    public void setVisibleItems(int count) {
        // The number of visible rows is offset * 2 + 1, so a count of 5 gives offset 2, a count of
        // 4 gives 1 (three rows), and counts of 1 or 2 still give 1.
        setOffset(Math.max(1, (count - 1) / 2));
    }

    /**
     * 用适配器的选项和文字大小
     */
    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        // Setting the text size and the items each rebuilds the rows, and setItems resets the
        // selection to 0, so call setCurrentItem after this method.
        setItemTextSize(adapter.getTextSize());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            CharSequence text = adapter.getItemText(i);
            // Null texts, such as those from an index outside the adapter's range, become empty
            // rows.
            texts.add(text == null ? "" : text.toString());
        }
        setItems(texts);
    }

    /**
     * 选中某一项
     */
    public void setCurrentItem(int index) {
        setSeletion(index);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    /**
     * This runs only when the index actually changes, and listeners are called in the order they
     * were added.
     */
    @Override
    protected void onSelectionChanged(int oldIndex, int newIndex) {
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, oldIndex, newIndex);
        }
    }
}
