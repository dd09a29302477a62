/*
 * Shows a list of photo path strings, one image per row. The base SimpleRecAdapter inflates the
 * layout named by getLayoutId and wraps it via newViewHolder. onBindViewHolder then loads the path
 * with Glide and routes taps to the registered item-click callback.
 */
package com.dorvalix.outsource.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.dorvalix.outsource.R;
import com.bumptech.glide.Glide;
import com.zhy.autolayout.utils.AutoUtils;

public class WaitForMyApprovalVoAdapter extends SimpleRecAdapter<String,WaitForMyApprovalVoAdapter.ViewHolder> {


    private String THIS_FILE = WaitForMyApprovalVoAdapter.class.getSimpleName();

    /**
     * Passed as the tag argument of every onItemClick call made by this adapter.
     */
    private final static int WAIT_FOR_MY_APPROVALVO = 0;


    public WaitForMyApprovalVoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wait_for_my_approvalvo_photo;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final String photoPath = data.get(position);
        // A null path skips loading, leaving the image from an earlier binding in place. A failed
        // load shows simpledraweeview.
        if(photoPath!=null){
            Glide.with( context ).load( photoPath ).error( R.drawable.simpledraweeview ).into( holder.photo );
        }
        
        holder.photo.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position and path are the ones captured when this row was bound.
                getRecItemClick().onItemClick(position ,  photoPath , WAIT_FOR_MY_APPROVALVO , holder);
            }
        } );

        Log.e(THIS_FILE, "photoPath------------" + photoPath);

    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView( R.id.img_photo )
        ImageView photo;

        public ViewHolder( View itemView) {
            super( itemView );

            AutoUtils.autoSize( itemView );
            KnifeKit.bind( this , itemView );

        }
    }
}
