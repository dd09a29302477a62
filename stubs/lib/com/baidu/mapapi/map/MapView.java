/** Stand-in for the Baidu map SDK's MapView (not served here): a plain view that draws the markers and the user's location of its BaiduMap on a blank background. */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ZoomControls;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class MapView extends FrameLayout {

    private BaiduMap baiduMap;
    private MapSurface surface;
    private ZoomControls zoomControls;
    private boolean scaleControlShown = true;
    private boolean paused;

    public MapView(Context context) {
        super(context);
        init(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        baiduMap = new BaiduMap(this);
        // Child 0 is the map surface (it takes the touches), child 1 the zoom buttons.
        surface = new MapSurface(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        zoomControls = new ZoomControls(context);
        zoomControls.setOnZoomInClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                baiduMap.setMapStatus(MapStatusUpdateFactory.zoomIn());
            }
        });
        zoomControls.setOnZoomOutClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                baiduMap.setMapStatus(MapStatusUpdateFactory.zoomOut());
            }
        });
        addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    public final BaiduMap getMap() {
        return baiduMap;
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    public void showScaleControl(boolean show) {
        scaleControlShown = show;
        redraw();
    }

    public void onResume() {
        paused = false;
        redraw();
    }

    public void onPause() {
        // Only the flag is set and drawing goes on as before, while the Baidu MapView stops
        // rendering the map until onResume.
        paused = true;
    }

    public boolean isPaused() {
        return paused;
    }

    void redraw() {
        if (surface != null) {
            surface.postInvalidate();
        }
    }

    /** Draws the map on a plain background: markers as coloured dots, the user as a blue dot. */
    private class MapSurface extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;

        /**
         * The surface handles no drag or pinch gestures, unlike the Baidu map: here only
         * setMapStatus calls, such as the zoom buttons make, move or zoom the view.
         */
        MapSurface(Context context) {
            super(context);
            density = context.getResources().getDisplayMetrics().density;
            paint.setTextSize(12 * density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE9));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1);
            paint.setColor(Color.rgb(0xDD, 0xD8, 0xCC));
            float step = 48 * density;
            for (float x = 0; x < w; x += step) {
                canvas.drawLine(x, 0, x, h, paint);
            }
            for (float y = 0; y < h; y += step) {
                canvas.drawLine(0, y, w, y, paint);
            }

            MapStatus status = baiduMap.getMapStatus();
            MyLocationData my = baiduMap.isMyLocationEnabled() ? baiduMap.getLocationData() : null;
            List<Marker> markers = baiduMap.getMarkers();
            LatLng centre = status.target;
            if (centre == null && my != null) {
                centre = new LatLng(my.latitude, my.longitude);
            }
            if (centre == null && !markers.isEmpty()) {
                centre = markers.get(0).getPosition();
            }
            if (centre == null) {
                return;
            }
            // Metres per screen pixel at this zoom (web-mercator scale, per density-independent pixel).
            double mpp = 156543.03392 * Math.cos(Math.toRadians(centre.latitude)) / Math.pow(2, status.zoom) / density;

            for (Marker marker : markers) {
                float[] p = project(marker.getPosition(), centre, mpp, w, h);
                int color = colourOf(marker.getIcon());
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color);
                canvas.drawCircle(p[0], p[1], 8 * density, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2 * density);
                paint.setColor(Color.DKGRAY);
                canvas.drawCircle(p[0], p[1], 8 * density, paint);
            }

            if (my != null) {
                float[] p = project(new LatLng(my.latitude, my.longitude), centre, mpp, w, h);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.argb(0x40, 0x1E, 0x88, 0xE5));
                canvas.drawCircle(p[0], p[1], (float) (my.accuracy / mpp), paint);
                MyLocationConfiguration config = baiduMap.getLocationConfiguration();
                if (config != null && config.enableDirection) {
                    double rad = Math.toRadians(my.direction);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(3 * density);
                    paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
                    canvas.drawLine(p[0], p[1], p[0] + (float) (Math.sin(rad) * 18 * density),
                            p[1] - (float) (Math.cos(rad) * 18 * density), paint);
                }
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.WHITE);
                canvas.drawCircle(p[0], p[1], 8 * density, paint);
                // A custom marker only tints the dot with the colour at its middle, where the
                // Baidu map draws the marker image itself.
                paint.setColor(config != null && config.customMarker != null
                        ? colourOf(config.customMarker) : Color.rgb(0x1E, 0x88, 0xE5));
                canvas.drawCircle(p[0], p[1], 6 * density, paint);
            }

            if (scaleControlShown) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2 * density);
                paint.setColor(Color.DKGRAY);
                float bar = 60 * density;
                float x0 = 12 * density;
                float y0 = h - 12 * density;
                canvas.drawLine(x0, y0, x0 + bar, y0, paint);
                paint.setStyle(Paint.Style.FILL);
                long metres = Math.round(bar * mpp);
                canvas.drawText(metres >= 1000 ? (metres / 1000.0) + "公里" : metres + "米", x0, y0 - 4 * density, paint);
            }
        }

        private float[] project(LatLng point, LatLng centre, double mpp, int w, int h) {
            double dx = (point.longitude - centre.longitude) * 111320.0 * Math.cos(Math.toRadians(centre.latitude));
            double dy = (point.latitude - centre.latitude) * 110574.0;
            return new float[]{(float) (w / 2.0 + dx / mpp), (float) (h / 2.0 - dy / mpp)};
        }

        /** The colour at the middle of the marker image, red when there is none. */
        private int colourOf(BitmapDescriptor icon) {
            Bitmap bitmap = icon == null ? null : icon.getBitmap();
            if (bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                int c = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                if (Color.alpha(c) != 0) {
                    return c | 0xFF000000;
                }
            }
            return Color.RED;
        }
    }
}
