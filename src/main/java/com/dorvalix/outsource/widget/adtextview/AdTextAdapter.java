/*
 * Supplies the vertical ticker with one inflated row per recommendation, each showing the text
 * from getRunlampmsg. Tapping a row opens RecommendDetailAct with that recommendation's two ids as
 * extras.
 */
package com.dorvalix.outsource.widget.adtextview;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.RecommendModel;
import com.dorvalix.outsource.mvp.view.activity.recommend.RecommendDetailAct;

import java.util.List;

/**
 * 内推跑马灯的数据: 每条显示一条内推消息, 点击打开该内推的详情
 */
public class AdTextAdapter {

    private final List<RecommendModel.RecommendVo> list;
    private final Context context;

    public AdTextAdapter(List<RecommendModel.RecommendVo> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public int getCount() {
        // A null list counts as empty, so AdVerView shows nothing.
        return list == null ? 0 : list.size();
    }

    public RecommendModel.RecommendVo getItem(int position) {
        return list.get(position);
    }

    /**
     * 生成第 position 条的视图
     */
    public View getView(int position, ViewGroup parent) {
        // A new view is inflated on every call, and AdVerView asks for one each time it switches
        // rows.
        View view = LayoutInflater.from(context).inflate(R.layout.item_ad_text, parent, false);
        // The item is final so the click listener captures this row's item.
        final RecommendModel.RecommendVo item = getItem(position);
        TextView textView = view.findViewById(R.id.tv_ad_text);
        textView.setText(item.getRunlampmsg());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RecommendDetailAct.class);
                intent.putExtra("recommend_id", item.getRecommend_id());
                intent.putExtra("position_id", item.getPosition_id());
                context.startActivity(intent);
            }
        });
        return view;
    }
}
