/** Stand-in for the BadgeView library's QBadgeView (not served here). */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

/**
 * Draws a round count badge over
 * its target view (in the target's overlay, so it moves and hides with the target).
 */
public class QBadgeView implements Badge {

    private final Context context;
    private final float density;
    private final BadgeDrawable drawable = new BadgeDrawable();
    private View target;
    private int badgeNumber;
    private float offsetX;
    private float offsetY;
    private float padding;
    private int gravity = Gravity.END | Gravity.TOP;
    private int backgroundColor = Color.RED;
    private boolean showShadow = true;

    public QBadgeView(Context context) {
        this.context = context;
        this.density = context.getResources().getDisplayMetrics().density;
        this.padding = 5 * density;
    }

    /** Attaches the badge to a view; it shows once a non-zero number is set. */
    public Badge bindTarget(View targetView) {
        if (target != null) {
            target.getOverlay().remove(drawable);
        }
        target = targetView;
        target.getOverlay().add(drawable);
        target.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (v == target) {
                    updateBounds();
                }
            }
        });
        updateBounds();
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        updateBounds();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? offsetX * density : offsetX;
        this.offsetY = isDpValue ? offsetY * density : offsetY;
        updateBounds();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        this.padding = isDpValue ? padding * density : padding;
        updateBounds();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        updateBounds();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        this.backgroundColor = color;
        updateBounds();
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
        updateBounds();
        return this;
    }

    private String badgeText() {
        // A negative number is drawn here as its digits with a minus sign, while the BadgeView
        // library's QBadgeView shows a plain dot with no text for any number below zero.
        return badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
    }

    /** Sizes and places the badge in the target by gravity and offset, and redraws it. */
    private void updateBounds() {
        if (target == null) {
            return;
        }
        if (badgeNumber == 0) {
            drawable.setBounds(0, 0, 0, 0);
            target.invalidate();
            return;
        }
        drawable.textPaint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
        Paint.FontMetrics metrics = drawable.textPaint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        float height = textHeight + padding;
        float width = Math.max(height, drawable.textPaint.measureText(badgeText()) + padding * 1.5f);
        int targetWidth = target.getWidth();
        int targetHeight = target.getHeight();
        int horizontal = Gravity.getAbsoluteGravity(gravity, target.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        float left;
        if (horizontal == Gravity.LEFT) {
            left = offsetX;
        } else if (horizontal == Gravity.CENTER_HORIZONTAL) {
            left = (targetWidth - width) / 2 + offsetX;
        } else {
            left = targetWidth - width - offsetX;
        }
        float top;
        if (vertical == Gravity.BOTTOM) {
            top = targetHeight - height - offsetY;
        } else if (vertical == Gravity.CENTER_VERTICAL) {
            top = (targetHeight - height) / 2 + offsetY;
        } else {
            top = offsetY;
        }
        drawable.setBounds((int) left, (int) top, (int) (left + width), (int) (top + height));
        target.invalidate();
    }

    /** The badge itself: a rounded rectangle (a circle for one digit) with the number. */
    private class BadgeDrawable extends Drawable {

        final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        BadgeDrawable() {
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            if (badgeNumber == 0 || bounds.isEmpty()) {
                return;
            }
            backgroundPaint.setColor(backgroundColor);
            if (showShadow) {
                backgroundPaint.setShadowLayer(2 * density, 0, 1 * density, 0x55000000);
            } else {
                backgroundPaint.clearShadowLayer();
            }
            RectF rect = new RectF(bounds);
            float radius = rect.height() / 2;
            canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            float baseline = rect.centerY() - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(badgeText(), rect.centerX(), baseline, textPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            backgroundPaint.setAlpha(alpha);
            textPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            backgroundPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
