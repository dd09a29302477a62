/** Stand-in for the ImageZoom library's ImageZoom (not served here). */
package com.liji.imagezoom.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * A full-screen dialog that pages
 * through the pictures (loaded with Glide), each zoomable by pinch or double tap and movable when
 * zoomed; a single tap closes it.
 */
public class ImageZoom {

    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2.5f;

    /** Opens the pictures at the one tapped (url); urls may be null for just that picture. */
    public static void show(Context context, String url, List<String> urls) {
        final List<String> pictures = new ArrayList<>();
        if (urls != null) {
            pictures.addAll(urls);
        }
        int start = pictures.indexOf(url);
        if (start < 0) {
            pictures.add(0, url);
            start = 0;
        }
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(context);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView counter = new TextView(context);
        counter.setTextColor(Color.WHITE);
        int margin = (int) (24 * context.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams counterParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        counterParams.bottomMargin = margin;
        root.addView(counter, counterParams);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pictures.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                makeZoomable(image, dialog);
                Glide.with(container.getContext()).load(pictures.get(position)).into(image);
                container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                counter.setText((position + 1) + "/" + pictures.size());
            }
        });
        pager.setCurrentItem(start, false);
        counter.setText((start + 1) + "/" + pictures.size());
        dialog.setContentView(root);
        dialog.show();
    }

    /** Pinch or double tap zooms the view, a drag moves it while zoomed, a single tap closes the dialog. */
    private static void makeZoomable(final ImageView image, final Dialog dialog) {
        final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(image.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float scale = Math.max(1f, Math.min(MAX_SCALE, image.getScaleX() * detector.getScaleFactor()));
                        setScale(image, scale);
                        return true;
                    }
                });
        final GestureDetector gestureDetector = new GestureDetector(image.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        dialog.dismiss();
                        return true;
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        setScale(image, image.getScaleX() > 1f ? 1f : DOUBLE_TAP_SCALE);
                        return true;
                    }

                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                        if (image.getScaleX() <= 1f) {
                            return false;
                        }
                        moveBy(image, -distanceX, -distanceY);
                        return true;
                    }
                });
        image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scaleDetector.onTouchEvent(event);
                gestureDetector.onTouchEvent(event);
                // While zoomed the pager must not take the drag for a page turn.
                v.getParent().requestDisallowInterceptTouchEvent(image.getScaleX() > 1f || event.getPointerCount() > 1);
                return true;
            }
        });
    }

    private static void setScale(ImageView image, float scale) {
        image.setScaleX(scale);
        image.setScaleY(scale);
        moveBy(image, 0, 0);
    }

    /** Moves the zoomed view, keeping its edges from coming inside the screen. */
    private static void moveBy(ImageView image, float dx, float dy) {
        float maxX = image.getWidth() * (image.getScaleX() - 1f) / 2f;
        float maxY = image.getHeight() * (image.getScaleY() - 1f) / 2f;
        image.setTranslationX(Math.max(-maxX, Math.min(maxX, image.getTranslationX() + dx)));
        image.setTranslationY(Math.max(-maxY, Math.min(maxY, image.getTranslationY() + dy)));
    }
}
