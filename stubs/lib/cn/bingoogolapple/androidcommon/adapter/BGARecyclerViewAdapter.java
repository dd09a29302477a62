/** Stand-in for the BGAAdapter library's BGARecyclerViewAdapter (bga-adapter 1.2.0 is served, but it is built on the support library's appcompat-v7, which this AndroidX build does not carry). */
package cn.bingoogolapple.androidcommon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView
 * adapter over a list of models whose rows are inflated from one layout and filled by fillData().
 */
public abstract class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter<BGARecyclerViewHolder> {

    protected final Context mContext;
    protected final RecyclerView mRecyclerView;
    protected final int mItemLayoutId;
    protected List<M> mData = new ArrayList<>();

    public BGARecyclerViewAdapter(RecyclerView recyclerView, int itemLayoutId) {
        this.mRecyclerView = recyclerView;
        this.mContext = recyclerView.getContext();
        this.mItemLayoutId = itemLayoutId;
    }

    protected abstract void fillData(BGAViewHolderHelper helper, int position, M model);

    @Override
    public BGARecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
        return new BGARecyclerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BGARecyclerViewHolder holder, int position) {
        fillData(holder.getViewHolderHelper(), position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /** Replaces the rows; null empties the list. */
    public void setData(List<M> data) {
        mData = data == null ? new ArrayList<M>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    /** Appends rows at the end. */
    public void addMoreData(List<M> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        int start = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }
}
