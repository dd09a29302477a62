/*
 * Enables a SwipeRefreshLayout only while its RecyclerView is scrolled to the top, and checks this
 * again after every scroll of the list.
 */
package com.dorvalix.outsource.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 解决下拉刷新和列表滑动的冲突: 列表滚到顶部时才允许下拉刷新
 */
public class SolveSwipeRefreshClash {

    /**
     * The enabled state changes only inside onScrolled, so until the list first scrolls the layout
     * keeps whatever state it already had.
     */
    public static void solveSwipeRefreshClash(RecyclerView recyclerView, final SwipeRefreshLayout swipeRefreshLayout) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 不能再向上滚动即已在顶部
                swipeRefreshLayout.setEnabled(!recyclerView.canScrollVertically(-1));
            }
        });
    }
}
