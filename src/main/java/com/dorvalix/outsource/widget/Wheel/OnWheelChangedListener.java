package com.dorvalix.outsource.widget.Wheel;

/**
 * 滚轮选中项改变的监听
 */
public interface OnWheelChangedListener {
    /**
     * @param wheel    滚轮
     * @param oldValue 原来选中的位置
     * @param newValue 现在选中的位置
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
