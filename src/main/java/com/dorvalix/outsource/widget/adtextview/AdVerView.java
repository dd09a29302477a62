/*
 * Shows one adapter row at a time and, every INTERVAL ms, replaces it with the next row, wrapping
 * around at the end. setAdapter shows the first row without animation. start posts switchTask,
 * which calls showItem and posts itself again while running is true and there are at least two
 * rows. showItem slides the new row in from below and the old one out at the top, and removes the
 * old view only after its animation has ended.
 */
package com.dorvalix.outsource.widget.adtextview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * 竖直滚动的跑马灯: 一次显示一条, 每隔几秒向上滚出, 下一条从下方滚入, 循环显示
 */
public class AdVerView extends FrameLayout {

    /**
     * 每条停留的时间
     */
    private static final long INTERVAL = 3000;
    /**
     * Length of each slide, in ms.
     */
    private static final long ANIM_DURATION = 500;

    private AdTextAdapter adapter;
    private int current;
    private View currentView;
    private boolean running;

    private final Runnable switchTask = new Runnable() {
        @Override
        public void run() {
            // The task exits without posting itself again, so once this check fails the loop ends
            // until start() is called again.
            if (!running || adapter == null || adapter.getCount() < 2) {
                return;
            }
            // Example: with 3 rows and current at 2, (2 + 1) % 3 = 0 wraps back to the first row.
            showItem((current + 1) % adapter.getCount(), true);
            postDelayed(this, INTERVAL);
        }
    };

    public AdVerView(Context context) {
        super(context);
    }

    public AdVerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdVerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置数据, 显示第一条
     */
    public void setAdapter(AdTextAdapter adapter) {
        this.adapter = adapter;
        // Old rows are dropped; a running loop is not stopped and continues with the new adapter.
        removeAllViews();
        currentView = null;
        current = 0;
        if (adapter != null && adapter.getCount() > 0) {
            showItem(0, false);
        }
    }

    /**
     * 开始滚动
     */
    public void start() {
        // Clearing any pending task first means that calling start twice never runs two loops.
        stop();
        running = true;
        postDelayed(switchTask, INTERVAL);
    }

    /**
     * 停止滚动
     */
    public void stop() {
        running = false;
        removeCallbacks(switchTask);
    }

    private void showItem(int position, boolean animate) {
        final View oldView = currentView;
        View newView = adapter.getView(position, this);
        // The new view is added last, so the FrameLayout draws it above the old one.
        addView(newView);
        current = position;
        currentView = newView;
        // The first row appears with no animation and there is nothing to remove.
        if (oldView == null) {
            return;
        }
        // Without a measured height there is no distance to slide, so the old view is simply
        // removed.
        if (animate && getHeight() > 0) {
            TranslateAnimation in = new TranslateAnimation(0, 0, getHeight(), 0);
            in.setDuration(ANIM_DURATION);
            newView.startAnimation(in);
            TranslateAnimation out = new TranslateAnimation(0, 0, 0, -getHeight());
            out.setDuration(ANIM_DURATION);
            out.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Removal is posted rather than done inside the animation callback, so the
                    // view tree is not changed while the animation is still being handled.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            removeView(oldView);
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            oldView.startAnimation(out);
        } else {
            removeView(oldView);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping the loop leaves no task posted for a view that has left the window.
        stop();
        super.onDetachedFromWindow();
    }
}
