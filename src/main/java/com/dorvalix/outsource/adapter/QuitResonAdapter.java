/*
 * Lists quit reasons as text rows and marks a row as selected when its is_enable value is "1". Row
 * taps go to the base class's item-click listener with tag 1002. The holder finds its TextView
 * with findViewById instead of binding it through KnifeKit.
 */
package com.dorvalix.outsource.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.QuitReason;

public class QuitResonAdapter extends SimpleRecAdapter<QuitReason,QuitResonAdapter.ViewHolder>  {

    private Context context;

    public QuitResonAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final int positon=position;
        final QuitReason quitReason=data.get(position);
        final String content=quitReason.getReasonContent();
        String is_enable = quitReason.getIs_enable();
        holder.quitReasonTextView.setText(content);
        // "1".equals makes a null is_enable give false instead of throwing. Any value other than
        // "1" deselects the row, which also clears the selection a recycled holder had before.
        holder.quitReasonTextView.setSelected("1".equals(is_enable));
        holder.itemView.setOnClickListener(view -> {
            getRecItemClick().onItemClick(positon,quitReason,1002,holder);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.recycler_item_quit_reason;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView quitReasonTextView;
        public ViewHolder(View itemView) {
            super(itemView);
            quitReasonTextView = itemView.findViewById(R.id.tv_quit_reason);
        }
    }
}
