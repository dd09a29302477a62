/*
 * Immutable event. getType returns the type passed to the constructor, and every instance carries
 * tag 20.
 */
package com.dorvalix.outsource.event;

/**
 * 内推页 招聘 / 内推 切换: type 0 招聘, 1 内推
 */
public class SwitchTypeEvent {

    public static final int TAG = 20;

    private int type;

    public SwitchTypeEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getTag() {
        return TAG;
    }
}
