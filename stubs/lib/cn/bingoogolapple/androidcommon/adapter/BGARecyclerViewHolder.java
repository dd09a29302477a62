/** Stand-in for the BGAAdapter library's BGARecyclerViewHolder (bga-adapter 1.2.0 is served, but it is built on the support library's appcompat-v7, which this AndroidX build does not carry): a row holder with its view helper. */
package cn.bingoogolapple.androidcommon.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BGARecyclerViewHolder extends RecyclerView.ViewHolder {

    protected final BGAViewHolderHelper mViewHolderHelper;

    public BGARecyclerViewHolder(View itemView) {
        super(itemView);
        mViewHolderHelper = new BGAViewHolderHelper(itemView);
    }

    public BGAViewHolderHelper getViewHolderHelper() {
        return mViewHolderHelper;
    }
}
