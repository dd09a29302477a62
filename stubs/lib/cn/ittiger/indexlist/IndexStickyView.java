/** Stand-in for the IndexStickyView library's IndexStickyView (not served here). */
package cn.ittiger.indexlist;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ittiger.indexlist.adapter.IndexStickyViewAdapter;

import java.util.List;

/**
 * A vertical list of
 * grouped rows, the current group's index row pinned on top, and a bar of the index letters on the
 * right that scrolls to a group when touched.
 */
public class IndexStickyView extends FrameLayout {

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final LinearLayout sideBar;
    private IndexStickyViewAdapter<?> adapter;
    private RecyclerView.ViewHolder stickyHolder;

    public IndexStickyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        sideBar = new LinearLayout(context);
        sideBar.setOrientation(LinearLayout.VERTICAL);
        sideBar.setGravity(Gravity.CENTER);
        addView(sideBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        sideBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scrollToLetterAt(event.getY());
                return true;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                updateSticky();
            }
        });
    }

    public void setAdapter(IndexStickyViewAdapter<?> adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        if (stickyHolder != null) {
            removeView(stickyHolder.itemView);
            stickyHolder = null;
        }
        if (adapter.getItemCount() > 0) {
            stickyHolder = adapter.onCreateIndexViewHolder(this);
            addView(stickyHolder.itemView, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        buildSideBar();
        updateSticky();
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        recyclerView.addItemDecoration(decor);
    }

    private void buildSideBar() {
        sideBar.removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (String index : adapter.getIndexes()) {
            TextView letter = new TextView(getContext());
            letter.setText(index);
            letter.setTextSize(12);
            letter.setTextColor(Color.DKGRAY);
            letter.setGravity(Gravity.CENTER);
            letter.setPadding((int) (6 * density), (int) (2 * density), (int) (6 * density), (int) (2 * density));
            sideBar.addView(letter);
        }
    }

    private void scrollToLetterAt(float y) {
        for (int i = 0; i < sideBar.getChildCount(); i++) {
            View letter = sideBar.getChildAt(i);
            if (y < letter.getBottom() || i == sideBar.getChildCount() - 1) {
                int row = adapter.getIndexRow(((TextView) letter).getText().toString());
                if (row >= 0) {
                    layoutManager.scrollToPositionWithOffset(row, 0);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            updateSticky();
                        }
                    });
                }
                return;
            }
        }
    }

    /** Shows the group of the first visible row in the pinned index row. */
    private void updateSticky() {
        if (stickyHolder == null || adapter == null) {
            return;
        }
        int first = Math.max(layoutManager.findFirstVisibleItemPosition(), 0);
        String index = adapter.getIndexAt(first);
        if (index == null) {
            stickyHolder.itemView.setVisibility(GONE);
            return;
        }
        stickyHolder.itemView.setVisibility(VISIBLE);
        List<String> indexes = adapter.getIndexes();
        adapter.onBindIndexViewHolder(stickyHolder, indexes.indexOf(index), index);
    }
}
