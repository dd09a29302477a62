/*
 * Feeds a banner carousel built on IndicatorViewPager. Each list item becomes one full-size,
 * padded ImageView page whose picture Glide loads with rounded corners, and each page's tab is
 * inflated from tab_guide. Tapping a page opens WebAct with the item's detail URL and title.
 * setData swaps the list and notifies the pager. getItemPosition then makes the pager rebuild
 * every page from the new list. Backslashes in both the image URL and the detail URL are turned
 * into forward slashes before use.
 */
package com.dorvalix.outsource.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.ListOperationakActivitiesModel;
import com.dorvalix.outsource.mvp.view.activity.WebAct;
import com.dorvalix.outsource.util.StringUtil;
import com.dorvalix.outsource.util.SystemUtil;
import com.dorvalix.outsource.widget.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.List;

public class BannerAdatpter extends IndicatorViewPager.IndicatorViewPagerAdapter {

    private LayoutInflater inflate;
    private Activity context;
    private List<ListOperationakActivitiesModel.ResultBean.ListBean> images;

    public BannerAdatpter(Activity context, List<ListOperationakActivitiesModel.ResultBean.ListBean> images) {
        this.context = context;
        this.images = images;
        // Tabs are inflated from the application context; pages are built in getViewForPage
        // without this inflater.
        inflate = LayoutInflater.from(context.getApplicationContext());
    }

    //indicator的　ｔａｂ
    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = inflate.inflate(R.layout.tab_guide, container, false);
        }
        // With exactly one banner the tab stays in the layout but is hidden. Both branches set
        // visibility because a reused convertView may carry the other state.
        if (images.size() == 1) {
            convertView.setVisibility(View.INVISIBLE);
        }else {
            convertView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public View getViewForPage(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = new ImageView(context.getApplicationContext());
            convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        ImageView imageview = (ImageView) convertView;
        // 设置图片的间隙
        int padding = SystemUtil.dip2px(context, 15);
        imageview.setPadding(padding
                , padding, padding, padding);
        imageview.setScaleType(ImageView.ScaleType.FIT_XY);


        // The Java literal "\\" is one backslash, so a URL like img\a.png is loaded as img/a.png.
        // The same placeholder shows while loading and stays if loading fails.
        Glide.with(context).load(images.get(position).getUrl().replace("\\","/"))
                .placeholder(R.drawable.zhanwei)
                .error(R.drawable.zhanwei)
                .transform(new GlideRoundTransform(context, 5))
                .into(imageview);
                // The listener is set again on every bind, so a reused view always opens the item
                // at the position it was last bound to.
                imageview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap does nothing unless the detail URL passes StringUtil.isNotEmpty.
                        if (StringUtil.isNotEmpty(images.get(position).getDetailUrl(), true)) {
                            WebAct.launch(context, images.get(position).getDetailUrl().replace("\\","/"), images.get(position).getTitle(),false);
                        }
                    }
                });

        return convertView;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the tab and page methods are not asked for any
        // position.
        return images == null ? 0 : images.size();
    }

    public void setData(List<ListOperationakActivitiesModel.ResultBean.ListBean> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    /**
     * 这是ViewPager适配器的特点,有两个值 POSITION_NONE，POSITION_UNCHANGED，默认就是POSITION_UNCHANGED，
     * 表示数据没变过。当然不能刷新啦~ 所以适配器在刷新的时候，重写此方法很重要~
     */
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }


}
