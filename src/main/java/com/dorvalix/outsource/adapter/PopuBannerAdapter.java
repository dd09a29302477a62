/*
 * Feeds an indicator ViewPager from a list of popup pictures: each page is an ImageView showing
 * the server picture with rounded corners, and each tab is an indicator view inflated from
 * tab_guide. Tapping a page calls closePopupPicture on p with the employee id and the picture's
 * advertisement id, then opens WebAct when the picture has a detail link. setData swaps the list,
 * and getItemPosition makes the pager rebuild its pages afterwards.
 */
package com.dorvalix.outsource.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.PopupPictureListModel;
import com.dorvalix.outsource.mvp.present.PClockIn;
import com.dorvalix.outsource.mvp.view.activity.WebAct;
import com.dorvalix.outsource.net.Api;
import com.dorvalix.outsource.util.StringUtil;
import com.dorvalix.outsource.util.SystemUtil;
import com.dorvalix.outsource.widget.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.List;

public class PopuBannerAdapter extends IndicatorViewPager.IndicatorViewPagerAdapter {

    private List<PopupPictureListModel.PopuPicture> images;
    private Activity context;
    private LayoutInflater inflate;
    private PClockIn p;
    private int employee_id;
    /**
     * The inflater comes from the application context, while the Activity itself is kept for
     * Glide, dip2px and launching WebAct.
     */
    public PopuBannerAdapter( Activity context, List<PopupPictureListModel.PopuPicture> images,
                             int employee_id, PClockIn p) {
        this.context=context;
        this.images=images;
        inflate = LayoutInflater.from(context.getApplicationContext());
        this.employee_id = employee_id;
        this.p = p;
    }

    @Override
    public View getViewForTab(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = inflate.inflate(R.layout.tab_guide, viewGroup, false);
        }

        // With exactly one picture the indicator is hidden but still takes up its space
        // (INVISIBLE, not GONE); with two or more it is shown.
        if (images.size() == 1) {
            convertView.setVisibility(View.INVISIBLE);
        } else {
            convertView.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public View getViewForPage(final int position, View convertView, ViewGroup viewGroup) {
        // A recycled page view is reused as it is, and only a new view gets match-parent layout
        // params; the cast below relies on every page view being an ImageView.
        if (convertView == null) {
            convertView = new ImageView(context.getApplicationContext());
            convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        ImageView imageView = (ImageView) convertView;
        // 10dp, converted to pixels, pads the left, right and bottom, which leaves the top edge
        // flush.
        int padding = SystemUtil.dip2px(context, 10);
        imageView.setPadding(padding, 0, padding, padding);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        Glide.with(context)
                .load(Api.API_IP + images.get(position).getAdvertisementPic().replace("\\", "/"))
                .placeholder(R.drawable.zhanwei)
                .error(R.drawable.zhanwei)
                .transform(new GlideRoundTransform(context,5))
                .into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs on every tap, whether or not the picture has a detail link.
                p.closePopupPicture(employee_id, images.get(position).getAdvertisementId());
                // Only a non-empty detail link opens WebAct. The link gets the same API_IP prefix
                // and slash rewriting as the picture, and it is passed with the picture's title
                // and false.
                if (StringUtil.isNotEmpty(images.get(position).getAdvertisementDetail(), true)) {
                    WebAct.launch(context, Api.API_IP + images.get(position).getAdvertisementDetail().replace("\\", "/"), images.get(position).getTitle(), false);
                }
            }
        });

        return convertView;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return images == null ? 0 : images.size();
    }

    public void setData(List<PopupPictureListModel.PopuPicture> images) {
        this.images=images;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: pages are rebuilt on every notifyDataSetChanged
        return -2;
    }

}
