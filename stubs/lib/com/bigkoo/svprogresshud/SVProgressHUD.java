/** Stand-in for the SVProgressHUD library (not served here). */
package com.bigkoo.svprogresshud;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A small dark dialog in the middle of the
 * screen with an icon and a message; the info, success and error forms close themselves after a
 * short delay.
 */
public class SVProgressHUD {

    private static final long DISMISS_DELAY_MS = 1000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };
    private Dialog dialog;
    private ImageView iconView;
    private TextView statusView;

    public SVProgressHUD(Context context) {
        this.context = context;
    }

    public void showInfoWithStatus(String status) {
        showWithIcon(android.R.drawable.ic_dialog_info, status);
    }

    public void showSuccessWithStatus(String status) {
        showWithIcon(android.R.drawable.checkbox_on_background, status);
    }

    public void showErrorWithStatus(String status) {
        showWithIcon(android.R.drawable.ic_dialog_alert, status);
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        handler.removeCallbacks(dismissRunnable);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void showWithIcon(int iconRes, String status) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (dialog == null) {
            createDialog();
        }
        iconView.setImageResource(iconRes);
        statusView.setText(status);
        handler.removeCallbacks(dismissRunnable);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        handler.postDelayed(dismissRunnable, DISMISS_DELAY_MS);
    }

    private void createDialog() {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        box.setMinimumWidth((int) (100 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        box.setBackground(background);
        iconView = new ImageView(context);
        int iconSize = (int) (36 * density);
        box.addView(iconView, new LinearLayout.LayoutParams(iconSize, iconSize));
        statusView = new TextView(context);
        statusView.setTextColor(Color.WHITE);
        statusView.setGravity(Gravity.CENTER);
        statusView.setPadding(0, (int) (8 * density), 0, 0);
        box.addView(statusView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setGravity(Gravity.CENTER);
        }
    }
}
