package com.dorvalix.outsource.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gets the holder, its position and the view that was long-pressed.
 */
public interface OnItemLongClickListener {

    /**
     * item长按
     *
     * @param viewHolder
     * @param position
     * @param view
     */
    void onItemLongClick(RecyclerView.ViewHolder viewHolder, int position, View view);
}
