/*
 * One segment of the control; it stores only the name given to its constructor.
 */
package com.dorvalix.outsource.widget.sagcontrolvew;

/**
 * 分段选择控件的一段
 */
public class SegmentedControlItem {

    private String name;

    public SegmentedControlItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
