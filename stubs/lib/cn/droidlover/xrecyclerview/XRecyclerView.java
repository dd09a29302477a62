package cn.droidlover.xrecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Stand-in for the XRecyclerView library's XRecyclerView (not served here): a RecyclerView that
 * pages. After setPage(current, total), scrolling the last row into view calls the listener's
 * onLoadMore(current + 1) while pages remain; onRefresh comes from the SwipeRefreshLayout of an
 * XRecyclerContentLayout. useDefLoadMoreView() shows the paging state under the last row.
 */
public class XRecyclerView extends RecyclerView {
    private OnRefreshAndLoadMoreListener onRefreshAndLoadMoreListener;
    private int currentPage = 1;
    private int totalPage = 1;
    private boolean loadingMore;
    private LoadMoreView loadMoreView;

    public XRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public XRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    public XRecyclerView verticalLayoutManager(Context context) {
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        return this;
    }

    public XRecyclerView horizontalLayoutManager(Context context) {
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        return this;
    }

    public void setOnRefreshAndLoadMoreListener(OnRefreshAndLoadMoreListener listener) {
        this.onRefreshAndLoadMoreListener = listener;
    }

    /** The page just shown and the number of pages there are. */
    public void setPage(int currentPage, int totalPage) {
        this.currentPage = currentPage;
        this.totalPage = totalPage;
        loadingMore = false;
        invalidateItemDecorations();
    }

    /** Shows "加载更多" / "正在加载..." / "没有更多了" under the last row. */
    public void useDefLoadMoreView() {
        if (loadMoreView == null) {
            loadMoreView = new LoadMoreView();
            addItemDecoration(loadMoreView);
        }
    }

    /** Turns pull-to-refresh of the surrounding SwipeRefreshLayout on or off. */
    public void setRefreshEnabled(boolean enabled) {
        ViewParent parent = getParent();
        if (parent instanceof SwipeRefreshLayout) {
            ((SwipeRefreshLayout) parent).setEnabled(enabled);
        }
    }

    /** Called by XRecyclerContentLayout when the user pulls to refresh. */
    void onRefresh() {
        loadingMore = false;
        if (onRefreshAndLoadMoreListener != null) {
            onRefreshAndLoadMoreListener.onRefresh();
        }
    }

    private void checkLoadMore() {
        if (onRefreshAndLoadMoreListener == null || loadingMore || currentPage >= totalPage) {
            return;
        }
        Adapter adapter = getAdapter();
        LayoutManager layoutManager = getLayoutManager();
        if (adapter == null || adapter.getItemCount() == 0 || !(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (lastVisible >= adapter.getItemCount() - 1) {
            loadingMore = true;
            invalidateItemDecorations();
            onRefreshAndLoadMoreListener.onLoadMore(currentPage + 1);
        }
    }

    public interface OnRefreshAndLoadMoreListener {
        void onRefresh();

        void onLoadMore(int page);
    }

    /** The default load-more view: the paging state drawn in a strip under the last row. */
    private class LoadMoreView extends ItemDecoration {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int height;

        LoadMoreView() {
            float density = getResources().getDisplayMetrics().density;
            height = (int) (40 * density);
            paint.setColor(Color.GRAY);
            paint.setTextSize(13 * density);
            paint.setTextAlign(Paint.Align.CENTER);
        }

        private String text() {
            if (loadingMore) {
                return "正在加载...";
            }
            if (currentPage < totalPage) {
                return "加载更多";
            }
            return totalPage > 1 ? "没有更多了" : null;
        }

        private boolean isLast(View child, RecyclerView parent) {
            Adapter adapter = parent.getAdapter();
            int position = parent.getChildAdapterPosition(child);
            return adapter != null && position != NO_POSITION && position == adapter.getItemCount() - 1;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            if (text() != null && isLast(view, parent)) {
                outRect.bottom = height;
            }
        }

        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull State state) {
            String text = text();
            if (text == null) {
                return;
            }
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (isLast(child, parent)) {
                    float y = child.getBottom() + height / 2f - (paint.descent() + paint.ascent()) / 2f;
                    c.drawText(text, parent.getWidth() / 2f, y, paint);
                }
            }
        }
    }
}
