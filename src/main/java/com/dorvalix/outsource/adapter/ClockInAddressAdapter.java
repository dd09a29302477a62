/*
 * Lists SignLocation entries as rows of location name plus a radio button. A row's button is
 * checked when its sign_location_id equals the employee's sign_location_id. Tapping the button,
 * not the row, reports the position and location to the item-click listener with SELECTOR_ADDRESS.
 * The check marks are worked out only when rows bind. Moving the selection therefore means
 * updating the employee or data and refreshing the list.
 */
package com.dorvalix.outsource.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.SignLocation;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

public class ClockInAddressAdapter extends SimpleRecAdapter<SignLocation, ClockInAddressAdapter.ViewHolder> {

    private int SELECTOR_ADDRESS = 1001;
    private Employee employee;

    /**
     * employee must not be null, because every bind reads its sign_location_id.
     */
    public ClockInAddressAdapter(Context context,Employee employee) {
        super(context);
        this.employee = employee;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
       final SignLocation signLocation = data.get(position);
        holder.tvAddressLocation.setText(signLocation.getLocation_name());

        holder.selector_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap is ignored.
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, signLocation, SELECTOR_ADDRESS, holder);
                    Log.e("ClockInAddressAdapter","------"+signLocation.getSign_location_id());
                }
            }
        });

        // Both branches set the check state so a recycled row never keeps a mark from its previous
        // location.
        if(employee.getSign_location_id() == signLocation.getSign_location_id()){
            holder.selector_address.setChecked(true);
        }else{
            holder.selector_address.setChecked(false);
        }

    }

    @Override
    public ViewHolder newViewHolder(View view) {
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.clockin_address_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ar_address)
        AutoRelativeLayout ar_address;
        @BindView(R.id.address_icon_location)
        ImageView addressIconLocation;
        @BindView(R.id.tv_address_location)
        TextView tvAddressLocation;
        @BindView(R.id.id_select)
        RadioButton selector_address;


        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this,itemView);
            AutoUtils.autoSize(itemView);
        }

    }

}
