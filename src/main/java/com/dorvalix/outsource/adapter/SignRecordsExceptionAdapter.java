/*
 * Shows a list of sign-in results: rows with a sign record get the full item layout, and rows
 * without one get an empty-state layout. getItemViewType picks type 1 when the record is null and
 * 0 otherwise, and onCreateViewHolder inflates the matching layout. The ViewHolder binds its views
 * only for type 0. onBindViewHolder then fills in the time and place text and toggles paired icons
 * for the location and time checks.
 */
package com.dorvalix.outsource.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.kit.KnifeKit;
import cn.droidlover.xrecyclerview.RecyclerAdapter;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.SignList;
import com.dorvalix.outsource.mvp.model.SignListResult;
import com.zhy.autolayout.utils.AutoUtils;

public class SignRecordsExceptionAdapter extends RecyclerAdapter<SignListResult.ResultBean,SignRecordsExceptionAdapter.ViewHolder> {
    private  int TAG_VIEW =1002;
    private  int TAG_VIEW2 =1003;


    public SignRecordsExceptionAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType 0 inflates the record layout; any other value, here only 1, inflates the empty
        // layout.
        View item=viewType==0?
            LayoutInflater.from(parent.getContext()).inflate(R.layout.sign_record_exception_item_layout,parent,false):
                LayoutInflater.from(parent.getContext()).inflate(R.layout.sign_record_exception_empty_layout,parent,false);
        return new ViewHolder(item,viewType);
    }


    @Override
    public int getItemViewType(int position) {
        // A null sign list maps to type 1, so its holder is never view-bound; for example, an
        // entry with no sign list gets the empty layout.
        if(  data.get(position).getSignList()==null){
            return 1;
        }
        return 0;
    }

    //绑定数据
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SignListResult.ResultBean  item=data.get(position);
        if(item!=null){
            SignList signList=item.getSignList();
            // This null check matters: type 1 holders have null view fields, and they only ever
            // hold rows whose sign list is null.
            if(signList!=null){
                holder.tv_sign_up_time.setText(signList.getSign_time());
                holder.signUpAddress.setText(signList.getLocationName());
                //地点
                String istMapRange=signList.getIsMapRange();
                String istTimeRange=signList.getIsTimeRange();
                // "2" shows the unusual icon and hides the usual one, and "1" does the reverse;
                // any other value, including null, leaves both icons as a reused holder last set
                // them.
                if("2".equals(istMapRange)){
                    holder.signUpAddressUsual.setVisibility(View.INVISIBLE);
                    holder.signUpAddressUnusual.setVisibility(View.VISIBLE);
                }else if("1".equals(istMapRange)){
                    holder.signUpAddressUsual.setVisibility(View.VISIBLE);
                    holder.signUpAddressUnusual.setVisibility(View.INVISIBLE);
                }
                //时间
                if("2".equals(istTimeRange)){
                    holder.signUpTimeUsual.setVisibility(View.INVISIBLE);
                    holder.signUpTimeUnusual.setVisibility(View.VISIBLE);
                }else if("1".equals(istTimeRange)){
                    holder.signUpTimeUsual.setVisibility(View.VISIBLE);
                    holder.signUpTimeUnusual.setVisibility(View.INVISIBLE);
                }
            }

        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.qian_tui_check_address)
        ImageView signUpAddressUsual;
        @BindView(R.id.qian_tui_check_address_unusual)
        ImageView signUpAddressUnusual;
        @BindView(R.id.qian_tui_check_time)
        ImageView signUpTimeUsual;
        @BindView(R.id.qian_tui_check_time_img)
        ImageView signUpTimeUnusual;
        @BindView(R.id.tv_sign_up_address)
        TextView signUpAddress;
        @BindView(R.id.qintui_work_time)
        TextView tv_sign_up_time;

        public ViewHolder(@NonNull View itemView, int viewTag) {
            super(itemView);

            // Only the record layout is bound; the empty layout's holder keeps all six fields
            // null.
            if(viewTag==0){
                KnifeKit.bind(this, itemView);
            }
            AutoUtils.autoSize(itemView);
        }
    }
}
