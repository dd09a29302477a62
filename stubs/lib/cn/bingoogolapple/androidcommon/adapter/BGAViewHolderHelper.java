/** Stand-in for the BGAAdapter library's BGAViewHolderHelper (bga-adapter 1.2.0 is served, but it is built on the support library's appcompat-v7, which this AndroidX build does not carry): finds and fills the views of one list row. */
package cn.bingoogolapple.androidcommon.adapter;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class BGAViewHolderHelper {

    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    public BGAViewHolderHelper(View convertView) {
        this.convertView = convertView;
    }

    /** The row's view with this id (found once, then remembered). */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BGAViewHolderHelper setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BGAViewHolderHelper setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = getView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }
}
