/*
 * An ImageView that, whenever a non-null drawable is set, rewrites its layout params so the width
 * is the current measured width and the height keeps the drawable's aspect ratio. It only resizes
 * after the view has been measured; before that the measured width is 0 and the params are left
 * alone. A static helper converts dp to pixels.
 */
package com.dorvalix.outsource.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

public class FullImageView extends ImageView {
	private Context context;

	public FullImageView(Context context) {
		super(context, null);
	}

	public FullImageView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}

	public FullImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		if (drawable != null) {
			int width = getMeasuredWidth();
			int pictureWidth = drawable.getMinimumWidth();
			int pictrueHeight = drawable.getMinimumHeight();
			// Example: a 400x200 drawable gives scale 0.5, so at a measured width of 1080 the
			// height becomes 540.
			float scale = (float) pictrueHeight / (float) pictureWidth;
			Log.i("test","pictureWidth =="+pictureWidth+",pictrueHeight =="+pictrueHeight+",scale =="+scale);
			ViewGroup.LayoutParams params = this.getLayoutParams();
			if (null != params && width > 0) {
				params.width = width;
				params.height = (int)(scale * width);
			}
		}
		super.setImageDrawable(drawable);
	}


	/**
	 * 根据手机的分辨率将dp的单位转成为px
	 *
	 * @param context
	 * @param dpValue
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to nearest, e.g. 10dp at density 2.75 is 27.5 +
		// 0.5, giving 28px.
		return (int) (dpValue * scale + 0.5f);
	}
}
