/*
 * Shows a chapter list where each row holds the chapter title and two side views. view1 is hidden
 * on the first row and view2 on the last. Example: with three chapters, row 0 hides view1, row 2
 * hides view2, and row 1 shows both. A single chapter hides both. A row tap reports the position
 * and chapter with tag 1002. The views are looked up with findViewById rather than bound.
 */
package com.dorvalix.outsource.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.RuankoChapter;

public class ChapterListAdapter extends SimpleRecAdapter<RuankoChapter, ChapterListAdapter.ViewHolder> {

    private Context context;
    public ChapterListAdapter(Context context) {
        super(context);
        this.context = context;
    }
    @Override
    public ViewHolder newViewHolder(View view) {
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final RuankoChapter chapter = data.get(position);
        holder.updateView(chapter);
        holder.view1.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        // Both visibilities are set on every bind because recycled rows may move between the
        // first, middle and last places.
        holder.view2.setVisibility(position == data.size() -1 ? View.INVISIBLE : View.VISIBLE);
        holder.itemView.setOnClickListener(view -> {
            getRecItemClick().onItemClick(position, chapter, 1002, holder);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.recycler_item_chapter_list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvChapterName;
        private ImageView play;
        private View view1;
        private View view2;

        public ViewHolder(View itemView) {
            super(itemView);
            tvChapterName = (TextView) itemView.findViewById(R.id.tv_chapter_name);
            play = (ImageView) itemView.findViewById(R.id.icon);
            view1 = itemView.findViewById(R.id.view1);
            view2 = itemView.findViewById(R.id.view2);
        }

        public void updateView(RuankoChapter ruankoChapter) {
            tvChapterName.setText(ruankoChapter.getChapterTitle());
        }
    }
}
