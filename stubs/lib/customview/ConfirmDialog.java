/** Stand-in for the update helper library's ConfirmDialog (not served here). */
package customview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import feature.Callback;

/**
 * A message with 取消 and
 * 确定 buttons and a hidden progress bar; the buttons report 0 / 1 to the Callback, and 取消 closes it.
 */
public class ConfirmDialog extends Dialog {

    private final TextView contentView;
    private final ProgressBar progressBar;
    private final Button cancelButton;

    public ConfirmDialog(Context context, final Callback callback) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding / 2);
        contentView = new TextView(context);
        contentView.setTextSize(16);
        root.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(View.GONE);
        root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        cancelButton = new Button(context);
        cancelButton.setText("取消");
        Button confirmButton = new Button(context);
        confirmButton.setText("确定");
        buttons.addView(cancelButton);
        buttons.addView(confirmButton);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.callback(0, progressBar, ConfirmDialog.this);
                }
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.callback(1, progressBar, ConfirmDialog.this);
                }
            }
        });
    }

    public ConfirmDialog setContent(String content) {
        contentView.setText(content);
        return this;
    }

    /** Hides 取消 (and back) so that only 确定 answers the dialog. */
    public ConfirmDialog setForce(boolean force) {
        cancelButton.setVisibility(force ? View.GONE : View.VISIBLE);
        setCancelable(!force);
        return this;
    }
}
