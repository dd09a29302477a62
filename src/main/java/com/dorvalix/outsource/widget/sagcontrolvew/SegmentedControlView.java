/*
 * Only declares the callback that receives a tapped segment and its position.
 */
package com.dorvalix.outsource.widget.sagcontrolvew;

/**
 * 分段选择控件: 只留下 ExerciseFragment 实现的点击回调
 */
public class SegmentedControlView {

    /**
     * 点击某一段的回调
     */
    public interface OnSegItemClickListener {
        void onItemClick(SegmentedControlItem item, int position);
    }
}
