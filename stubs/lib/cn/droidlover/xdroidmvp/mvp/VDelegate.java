package cn.droidlover.xdroidmvp.mvp;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Stand-in for the XDroidMvp library's view delegate (not served here): short toasts and
 * visibility switches for a screen.
 */
public class VDelegate {
    private final Context context;

    public VDelegate(Context context) {
        this.context = context;
    }

    public void toastShort(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** Shows the view when flag is true. */
    public void visible(boolean flag, View view) {
        if (flag && view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /** Removes the view from the layout when flag is true. */
    public void gone(boolean flag, View view) {
        if (flag && view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /** Hides the view but keeps its space. */
    public void inVisible(View view) {
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
    }
}
