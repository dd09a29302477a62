package com.dorvalix.outsource.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.dorvalix.outsource.R;

import java.util.ArrayList;

/**
 * Each row's model is a list of image paths, shown in a nine-photo grid.
 */
public class FileImageAdapter extends BGARecyclerViewAdapter<ArrayList<String>> {
    private Context context;

    public FileImageAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public FileImageAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, R.layout.file_image_item_layout);
        this.context = context;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ArrayList<String> model) {
        BGANinePhotoLayout ninePhotoLayout = helper.getView(R.id.npl_item_moment_photos);
        // The context passed to the two-argument constructor must implement
        // BGANinePhotoLayout.Delegate, or this cast throws ClassCastException on every bind.
        ninePhotoLayout.setDelegate((BGANinePhotoLayout.Delegate) context);
        ninePhotoLayout.setData(model);
    }
}
