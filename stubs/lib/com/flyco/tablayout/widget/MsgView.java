/** Stand-in for the FlycoTabLayout library's MsgView (not served here): a round red count badge. */
package com.flyco.tablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

public class MsgView extends TextView {

    private final GradientDrawable background = new GradientDrawable();

    public MsgView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        background.setCornerRadius(9 * density);
        background.setColor(Color.parseColor("#FE3824"));
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(11);
        setGravity(Gravity.CENTER);
        setMinWidth((int) (18 * density));
        setMinHeight((int) (18 * density));
        int padding = (int) (4 * density);
        setPadding(padding, 0, padding, 0);
    }

    /** Recolours the badge and keeps its round shape. */
    @Override
    public void setBackgroundColor(int color) {
        background.setColor(color);
        invalidate();
    }
}
