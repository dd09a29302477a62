/** Stand-in for the IndexStickyView library's OnItemClickListener (not served here): a tap on a content row. */
package cn.ittiger.indexlist.listener;

import android.view.View;

public interface OnItemClickListener<T> {

    /** position is the item's place in the list given to the adapter. */
    void onItemClick(View view, int position, T data);
}
