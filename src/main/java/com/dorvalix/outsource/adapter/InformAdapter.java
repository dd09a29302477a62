/*
 * Lists push messages held in SimpleRecAdapter's data, one row per Push showing title, content,
 * time and an unread dot. Tap and long press both go to the same item callback, with the bound
 * position and TAG_VIEW.
 */
package com.dorvalix.outsource.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.Push;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 消息列表: 每行显示标题、内容、时间, 未读的消息有红点。
 * 点击回调 onItemClick, 长按回调 onItemLongClick (tag 都是 TAG_VIEW)。
 */
public class InformAdapter extends SimpleRecAdapter<Push, InformAdapter.ViewHolder> {

    public static final int TAG_VIEW = 0;

    /**
     * Push.getIs_read() 对未读消息返回的文字
     */
    private static final String UN_READ = "未读";

    public InformAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_inform;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Push push = data.get(position);
        holder.mTitleTextView.setText(push.getPush_title());
        holder.mContentTextView.setText(push.getPush_content());
        holder.mTimeTextView.setText(push.getPush_time());
        // Only the exact text UN_READ shows the dot. Any other value, including null, hides it.
        // INVISIBLE keeps the dot's space, so row text does not shift between read and unread.
        holder.mUnReadView.setVisibility(UN_READ.equals(push.getIs_read()) ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, push, TAG_VIEW, holder);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemLongClick(position, push, TAG_VIEW, holder);
                    return true;
                }
                return false;
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTitleTextView;
        TextView mContentTextView;
        TextView mTimeTextView;
        View mUnReadView;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            mTitleTextView = itemView.findViewById(R.id.tv_inform_title);
            mContentTextView = itemView.findViewById(R.id.tv_inform_content);
            mTimeTextView = itemView.findViewById(R.id.tv_inform_time);
            mUnReadView = itemView.findViewById(R.id.view_inform_unread);
        }
    }
}
