/*
 * Covers the activity with a full-screen dimmed layer, cuts a transparent hole around one target
 * view, and places hint images above or below that hole. A Builder configures one ShowcaseView at
 * a time. show waits until the target is laid out, then attach adds the view to the decor view and
 * fades it in. layoutContent, posted so that it runs once this view has its own size, works out
 * the hole and the image positions. A tap anywhere fades the view out, removes it and runs
 * afterDismiss, which the Builder's queue uses to show the next guide.
 */
package com.dorvalix.outsource.widget.showcaseview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 新手引导: 在界面上盖一层半透明的遮罩, 把目标控件露出来 (圆形或圆角矩形), 旁边放引导图片,
 * 点击任意处关闭。几个引导可以排队, 关掉一个后显示下一个。
 */
public class ShowcaseView extends FrameLayout {

    /**
     * 目标露出的形状: 圆形
     */
    public static final int SHAPE_CIRCLE = 1;
    /**
     * 目标露出的形状: 圆角矩形
     */
    public static final int SHAPE_ROUND_RECT = 2;

    /**
     * 图片位置: 在目标下方 (没有目标时从屏幕顶部往下)
     */
    public static final int IMAGE_BELOW = 5;
    /**
     * 图片位置: 在目标上方 (没有目标时从屏幕底部往上)
     */
    public static final int IMAGE_ABOVE = 6;

    private static final int MASK_COLOR = 0xB3000000;

    /**
     * 显示和关闭的回调
     */
    public interface ShowcaseListener {
        void onDisplay(ShowcaseView showcaseView);

        void onDismiss(ShowcaseView showcaseView);
    }

    private final Activity activity;
    private View target;
    /**
     * If addTarget is never called, target stays null and the layer has no hole.
     */
    private int shape = SHAPE_CIRCLE;
    private int targetPadding;
    /**
     * Both fades default to 0 ms, so without setDuration the layer appears and disappears at once.
     */
    private long fadeInMillis;
    private long fadeOutMillis;
    private final List<ImageSpec> images = new ArrayList<>();
    private ShowcaseListener showcaseListener;
    /**
     * 关闭后要做的事 (显示队列里的下一个)
     */
    private Runnable afterDismiss;

    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF hole = new RectF();
    /**
     * Set by layoutContent; until it runs, the whole view is masked.
     */
    private boolean hasHole;
    /**
     * Prevents a second tap from starting another fade-out while the first one is still running.
     */
    private boolean dismissing;

    private ShowcaseView(Activity activity) {
        super(activity);
        this.activity = activity;
        setWillNotDraw(false);
        // The layer takes touches itself, and onTouchEvent consumes all of them, so nothing
        // underneath reacts while a guide is shown.
        setClickable(true);
        // A CLEAR paint erases pixels, and dispatchDraw uses it to cut the hole out of the mask.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /**
     * 显示引导; 目标控件还没有布局时等它布局好再显示
     */
    public void show() {
        // A finishing activity gets no guide, and no listener is called.
        if (activity.isFinishing()) {
            return;
        }
        // A size of 0 x 0 means the target has not been laid out yet. Posting to the target runs
        // attach after that layout pass, so the positions are real.
        if (target != null && target.getWidth() == 0 && target.getHeight() == 0) {
            target.post(new Runnable() {
                @Override
                public void run() {
                    attach();
                }
            });
        } else {
            attach();
        }
    }

    private void attach() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // This view has no size until the decor view lays it out, so the hole and images are
        // computed in a later message.
        post(new Runnable() {
            @Override
            public void run() {
                layoutContent();
            }
        });
        setAlpha(0f);
        // The fade-in starts from alpha 0, and onDisplay is called immediately rather than when
        // the fade ends.
        animate().alpha(1f).setDuration(fadeInMillis).start();
        if (showcaseListener != null) {
            showcaseListener.onDisplay(this);
        }
    }

    /**
     * 按目标的位置算出露出的区域, 摆放引导图片
     */
    private void layoutContent() {
        int[] self = new int[2];
        // Both positions are taken in window coordinates and subtracted, so the hole is relative
        // to this view.
        getLocationInWindow(self);
        float density = getResources().getDisplayMetrics().density;
        hasHole = target != null;
        float centerX = getWidth() / 2f;
        float holeTop = 0;
        float holeBottom = 0;
        if (hasHole) {
            int[] location = new int[2];
            target.getLocationInWindow(location);
            float left = location[0] - self[0] - targetPadding;
            float top = location[1] - self[1] - targetPadding;
            float right = left + target.getWidth() + targetPadding * 2;
            float bottom = top + target.getHeight() + targetPadding * 2;
            if (shape == SHAPE_CIRCLE) {
                float cx = (left + right) / 2f;
                float cy = (top + bottom) / 2f;
                // Example: with this view at (0,0) and a target at (100,200) that is 80 x 40 with
                // padding 10, the box runs from 90,190 to 190,250. The circle's centre is
                // (140,220) and its radius is max(100,60)/2 = 50, giving 90,170 to 190,270. The
                // circle covers the longer side, so it extends past the box on the shorter side.
                float radius = Math.max(right - left, bottom - top) / 2f;
                hole.set(cx - radius, cy - radius, cx + radius, cy + radius);
            } else {
                hole.set(left, top, right, bottom);
            }
            centerX = hole.centerX();
            holeTop = hole.top;
            holeBottom = hole.bottom;
        } else {
            // With no target, IMAGE_BELOW measures from the top edge and IMAGE_ABOVE from the
            // bottom edge.
            holeBottom = 0;
            holeTop = getHeight();
        }
        for (ImageSpec spec : images) {
            ImageView imageView = spec.view;
            Drawable drawable = imageView.getDrawable();
            // The image size is the drawable's own size times scale; a missing drawable gives 0 x
            // 0.
            int width = drawable == null ? 0 : Math.round(drawable.getIntrinsicWidth() * spec.scale);
            int height = drawable == null ? 0 : Math.round(drawable.getIntrinsicHeight() * spec.scale);
            // offset is in steps of 10dp, so an offset of 2 at density 3 is 60 px.
            float offset = spec.offset * 10 * density;
            float x = spec.centerOnTarget ? centerX - width / 2f : (getWidth() - width) / 2f;
            // The image is kept inside the left and right edges; vertically it is only kept from
            // going above the top.
            x = Math.max(0, Math.min(x, getWidth() - width));
            float y = spec.position == IMAGE_ABOVE ? holeTop - offset - height : holeBottom + offset;
            LayoutParams lp = new LayoutParams(width, height);
            lp.leftMargin = Math.round(x);
            lp.topMargin = Math.round(Math.max(0, y));
            imageView.setLayoutParams(lp);
        }
        // Redraws so the mask shows the new hole.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing into a separate layer means CLEAR erases only the mask, not the activity drawn
        // beneath it.
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(MASK_COLOR);
        if (hasHole) {
            if (shape == SHAPE_CIRCLE) {
                canvas.drawOval(hole, clearPaint);
            } else {
                // Rounded rectangles always use an 8dp corner radius.
                float radius = 8 * getResources().getDisplayMetrics().density;
                canvas.drawRoundRect(hole, radius, radius, clearPaint);
            }
        }
        canvas.restoreToCount(save);
        // Children are drawn after the layer is merged, so the hint images appear above the mask.
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The guide is dismissed on finger up, and every event returns true, so touches never
        // reach the views below.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            dismiss();
        }
        return true;
    }

    /**
     * 关闭引导
     */
    public void dismiss() {
        if (dismissing) {
            return;
        }
        dismissing = true;
        animate().alpha(0f).setDuration(fadeOutMillis).withEndAction(new Runnable() {
            @Override
            public void run() {
                // The view may already have no parent, in which case removal is skipped.
                ViewGroup parent = (ViewGroup) getParent();
                if (parent != null) {
                    parent.removeView(ShowcaseView.this);
                }
                if (showcaseListener != null) {
                    showcaseListener.onDismiss(ShowcaseView.this);
                }
                // This runs after removal and after onDismiss, so the next queued guide appears
                // only once this one is gone.
                if (afterDismiss != null) {
                    afterDismiss.run();
                }
            }
        }).start();
    }

    private static class ImageSpec {
        ImageView view;
        int position;
        float offset;
        float scale;
        boolean centerOnTarget;
    }

    private static Activity findActivity(Context context) {
        Context c = context;
        // Walks down the wrapper chain until it finds an Activity, for example through a themed
        // wrapper; a chain without one throws.
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        throw new IllegalArgumentException("ShowcaseView needs an Activity context");
    }

    /**
     * 引导的构造器
     */
    public static class Builder {

        private final Activity activity;
        /**
         * The guide currently being configured; every Builder setter writes into this instance.
         */
        private ShowcaseView showcaseView;
        /**
         * 排队的引导, 第一个是正在显示的
         */
        private final LinkedList<ShowcaseView> queue = new LinkedList<>();

        public Builder(Context context) {
            this.activity = findActivity(context);
            // Throws IllegalArgumentException when the context is not backed by an Activity.
            this.showcaseView = new ShowcaseView(activity);
        }

        /**
         * 要露出的目标控件
         *
         * @param shape SHAPE_CIRCLE (1) 圆形, SHAPE_ROUND_RECT (2) 圆角矩形
         */
        public Builder addTarget(View target, int shape) {
            showcaseView.target = target;
            showcaseView.shape = shape;
            return this;
        }

        /**
         * 淡入和淡出的时长 (毫秒)
         */
        public Builder setDuration(long fadeInMillis, long fadeOutMillis) {
            showcaseView.fadeInMillis = fadeInMillis;
            showcaseView.fadeOutMillis = fadeOutMillis;
            return this;
        }

        /**
         * 露出区域比目标大出的距离 (px)
         */
        public Builder setTargetPadding(int padding) {
            showcaseView.targetPadding = padding;
            return this;
        }

        /**
         * 加一张引导图片
         *
         * @param resId          图片
         * @param position       IMAGE_BELOW (5) 在目标下方, IMAGE_ABOVE (6) 在目标上方
         * @param offset         与目标的距离, 以 10dp 为单位
         * @param scale          图片的缩放比例
         * @param centerOnTarget true 时图片水平居中对准目标, 否则在屏幕水平居中
         */
        public Builder addImage(int resId, int position, float offset, float scale, boolean centerOnTarget) {
            ImageSpec spec = new ImageSpec();
            // The image view is added as a child immediately, and its size and position are set
            // later in layoutContent.
            spec.view = new ImageView(activity);
            spec.view.setScaleType(ImageView.ScaleType.FIT_XY);
            spec.view.setImageDrawable(ContextCompat.getDrawable(activity, resId));
            spec.position = position;
            spec.offset = offset;
            spec.scale = scale;
            spec.centerOnTarget = centerOnTarget;
            showcaseView.images.add(spec);
            showcaseView.addView(spec.view);
            return this;
        }

        public Builder addShowcaseListener(ShowcaseListener listener) {
            showcaseView.showcaseListener = listener;
            return this;
        }

        /**
         * 生成当前配置的引导 (调用 show() 显示)
         */
        public ShowcaseView build() {
            ShowcaseView built = showcaseView;
            // A fresh instance takes its place, so later setter calls no longer change the guide
            // that was built.
            showcaseView = new ShowcaseView(activity);
            return built;
        }

        /**
         * 把当前配置的引导放进队列, 接着配置下一个。队列里的引导依次显示, 第一个马上显示。
         */
        public Builder addShowcaseQueue() {
            final ShowcaseView built = build();
            queue.add(built);
            // When this guide closes, it leaves the queue and the new first guide, if there is
            // one, is shown.
            built.afterDismiss = new Runnable() {
                @Override
                public void run() {
                    queue.remove(built);
                    if (!queue.isEmpty()) {
                        queue.getFirst().show();
                    }
                }
            };
            // A guide is shown immediately only if it is the only one in the queue; later ones
            // wait for the previous guide to be dismissed. Example: after three calls, the first
            // guide shows now, the second after the first closes, and then the third.
            if (queue.size() == 1) {
                built.show();
            }
            return this;
        }
    }
}
