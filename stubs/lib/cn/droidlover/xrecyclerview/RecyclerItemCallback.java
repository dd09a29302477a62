package cn.droidlover.xrecyclerview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the XRecyclerView library's RecyclerItemCallback (not served here): what an
 * adapter reports when a row (or a part of it, told apart by tag) is clicked or long-clicked.
 */
public abstract class RecyclerItemCallback<T, F extends RecyclerView.ViewHolder> {

    public void onItemClick(int position, T model, int tag, F holder) {
    }

    public void onItemLongClick(int position, T model, int tag, F holder) {
    }
}
