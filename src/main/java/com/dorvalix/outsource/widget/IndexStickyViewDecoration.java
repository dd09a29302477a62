/*
 * Draws a thin divider under a list row only when that row and the row after it are both non-index
 * rows. needDivider makes this decision for each row. getItemOffsets reserves dividerHeight pixels
 * under such rows, and onDraw paints into that same gap, so both must keep using the same test.
 */
package com.dorvalix.outsource.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 带索引的列表的分割线: 内容行之间画一条细线, 下一行是索引行时不画
 */
public class IndexStickyViewDecoration extends RecyclerView.ItemDecoration {

    /**
     * 索引行的 viewType (IndexStickyViewAdapter 中索引行为 0)
     */
    private static final int TYPE_INDEX = 0;

    private final Paint paint = new Paint();
    private final int dividerHeight;
    private final int dividerLeft;

    public IndexStickyViewDecoration(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // The divider is at least one pixel high: density 1.5 gives round(0.75) = 1, and density 3
        // gives round(1.5) = 2.
        dividerHeight = Math.max(1, Math.round(0.5f * density));
        dividerLeft = Math.round(16 * density);
        paint.setColor(0xFFE5E5E5);
        paint.setStyle(Paint.Style.FILL);
    }

    private boolean needDivider(RecyclerView parent, View view) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        // There is no divider without an adapter, for a view not bound to a position, or for the
        // last row, which has no next row to check.
        if (adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1) {
            return false;
        }
        // Example: view types 0,1,1,0,1 get a divider only under position 1, because position 2 is
        // followed by an index row and position 4 is last.
        return adapter.getItemViewType(position) != TYPE_INDEX && adapter.getItemViewType(position + 1) != TYPE_INDEX;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, needDivider(parent, view) ? dividerHeight : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Dividers start dividerLeft (16dp) to the right of the left padding and run to the right
        // padding edge.
        int left = parent.getPaddingLeft() + dividerLeft;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (needDivider(parent, child)) {
                int top = child.getBottom();
                c.drawRect(left, top, right, top + dividerHeight, paint);
            }
        }
    }
}
