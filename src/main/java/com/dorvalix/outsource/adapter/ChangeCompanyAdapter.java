/*
 * Lists the companies of a CheckAllCompanyModel in item_change_company rows. The constructor's
 * type fixes how each row's two icons show. Type 1 shows the next arrow and hides the current
 * mark. Type 2 hides the arrow and marks only the row whose company id matches the company_id that
 * was saved in SharedPref when the adapter was built. Type 0 leaves both icons as the layout
 * defines them. A row tap goes to the base adapter's item-click listener with TAG_VIEW.
 */
package com.dorvalix.outsource.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.CheckAllCompanyModel;
import com.zhy.autolayout.utils.AutoUtils;

public class ChangeCompanyAdapter extends SimpleRecAdapter<CheckAllCompanyModel.ResultBean.EmpCompanyBean, ChangeCompanyAdapter.ViewHolder> {

    private static final int TAG_VIEW = 1001;
    private Context context;
    private int type;//0全部显示，1显示更多，2显示当前
    private int mCompanyId ;

    public ChangeCompanyAdapter(Context context, int type) {
        super(context);
        this.context = context;
        // The saved company id is read once, with 0 when none is stored. A later change shows up
        // only in a newly built adapter.
        mCompanyId = SharedPref.getInstance(context).getInt("company_id", 0 );
        this.type = type;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final int i = position;
        CheckAllCompanyModel.ResultBean.EmpCompanyBean empCompanyBean = data.get(position);
        if (empCompanyBean != null) {
            final int companyId = empCompanyBean.getCompany_id();
            String companyName = empCompanyBean.getCompany_name();
            holder.mCompanyName.setText(companyName);

            // Any type other than 1 or 2 falls through like 0 and leaves visibility untouched.
            switch (type){
                //0为显示全部，无用
                case 0 :
                    break;
                //1显示更多
                case 1:
                    holder.mNextImageView.setVisibility(View.VISIBLE);
                    holder.mIsCurrentCompany.setVisibility(View.GONE);
                    break;
                //2显示当前
                case 2 :
                    holder.mNextImageView.setVisibility(View.GONE);
                    // Example: with saved id 7, only the row whose company_id is 7 shows the mark.
                    if (mCompanyId == companyId ){
                        holder.mIsCurrentCompany.setVisibility(View.VISIBLE);
                    }else{
                        // INVISIBLE rather than GONE keeps the mark's space, so names line up
                        // whether marked or not.
                        holder.mIsCurrentCompany.setVisibility(View.INVISIBLE);
                    }
                    break;
            }

            final CheckAllCompanyModel.ResultBean.EmpCompanyBean finalEmpCompanyBean = empCompanyBean;
            holder.itemView.setOnClickListener(view -> {
                // getRecItemClick() is called directly, so a listener has to be set before rows
                // can be tapped.
                getRecItemClick().onItemClick(i, finalEmpCompanyBean, TAG_VIEW, holder);
            });

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_change_company;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_next)
        ImageView mNextImageView;
        @BindView(R.id.iv_is_current)
        ImageView mIsCurrentCompany;
        @BindView(R.id.tv_company_name)
        TextView mCompanyName;

        public ViewHolder(View itemView) {
            super(itemView);
            // Scales the row's dimensions for the autolayout screen adaptation before ButterKnife
            // fills the fields.
            AutoUtils.autoSize(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

}
