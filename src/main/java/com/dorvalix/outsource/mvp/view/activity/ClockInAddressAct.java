/*
 * Shows the employee's saved clock-in locations in a list and lets the user make one of them the
 * default. initData sets up the toolbar and builds the list from the employee JSON cached in
 * SharedPref. Tapping a row sends the employee id and the chosen location id through the
 * presenter, which answers through showData or showError. On success the cached employee JSON is
 * rewritten with the new location id and the screen closes shortly after. The toolbar's right-hand
 * text opens the add-address screen.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.ClockInAddressAdapter;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.ResponseResult;
import com.dorvalix.outsource.mvp.model.SignLocation;
import com.dorvalix.outsource.mvp.present.PClockInAddressAct;
import com.dorvalix.outsource.util.GsonUtils;
import com.google.gson.Gson;

import java.util.List;

/**
 * 打卡地址管理
 */

public class ClockInAddressAct extends XActivity<PClockInAddressAct> {
    @BindView(R.id.contentLayout)
    XRecyclerView mRecyclerView;
    @BindView(R.id.tool_right_text)
    TextView right_text;
    @BindView(R.id.lt_main_title)
    TextView title;
    @BindView(R.id.nav_back)
    ImageView nav_back_iocn;

    private ClockInAddressAdapter clockInAddressAdapter;
    private String THIS_FILE = "ClockInAddressAct";
    private int pos_selector; //保存当前CheckBox 的位置

    private List<SignLocation> signLocationList;

    private Employee employee;

    private SVProgressHUD svProgressHUD;

    private static boolean isExit;

    private String location_name;

    private int sign_location_id; // 员工切换打卡地址id
    private int clocIn_id;

    @Override
    public void initData(Bundle savedInstanceState) {

        getvDelegate().visible(true, right_text);
        getvDelegate().visible(true, nav_back_iocn);
        title.setText("打卡地址管理");
        right_text.setText("新增地址");

        //初始化信息弹框
        svProgressHUD = new SVProgressHUD(context);

        initAdapter();
    }

    /**
     * 初始化 适配器
     */
    private void initAdapter() {
        // The employee is parsed from the JSON cached under "employeeJson". Both the adapter and
        // the row-click handler read this employee, so initAdapter must run before any row can be
        // tapped.
        String employeeJson = SharedPref.getInstance(context).getString("employeeJson", null);
        employee = GsonUtils.parserJsonToArrayBean(employeeJson, Employee.class);
        signLocationList = employee.getSignLocationList();

        // With no locations, the adapter gets no data and the stored "selector_position" key is
        // removed, so no stale selection survives into an empty list.
        if (signLocationList == null || signLocationList.isEmpty()) {
            svProgressHUD.showInfoWithStatus("打卡地址为空");
            //没有打卡地址时清除记录的CheckBox选中位置
            SharedPref.getInstance(context).remove("selector_position");
        } else
            getAdapter().setData(signLocationList);

        setLayoutManager(mRecyclerView);
        mRecyclerView.setAdapter(getAdapter());
    }

    @Override
    public int getLayoutId() {
        return R.layout.clockin_address_activity;
    }

    @Override
    public PClockInAddressAct newP() {
        return new PClockInAddressAct();
    }

    /**
     * Creates the adapter once and hands it the employee and the click callback. Every later call
     * only calls notifyDataSetChanged, so each call after the first redraws the list.
     */
    public ClockInAddressAdapter getAdapter() {
        if (clockInAddressAdapter == null) {
            clockInAddressAdapter = new ClockInAddressAdapter(context, employee);
            clockInAddressAdapter.setRecItemClick(checkBoxItemClick);
        } else {
            clockInAddressAdapter.notifyDataSetChanged();
        }
        return clockInAddressAdapter;
    }


    private RecyclerItemCallback<SignLocation, ClockInAddressAdapter.ViewHolder> checkBoxItemClick = new RecyclerItemCallback<SignLocation, ClockInAddressAdapter.ViewHolder>() {
        @Override
        public void onItemClick(int position, SignLocation model, int tag, ClockInAddressAdapter.ViewHolder holder) {
            super.onItemClick(position, model, tag, holder);
            //获取点击的checkBox位置
            pos_selector = position;
            getAdapter().notifyDataSetChanged();
            sign_location_id = model.getSign_location_id(); //获取当前选中的打卡地点id
            //员工当前的地址就是打卡地址不能直接调接口改变
            if (sign_location_id == employee.getSign_location_id()) {
                svProgressHUD.showInfoWithStatus("该地址已经是默认地址");
                return;
            }
            //员工ID取自保存的员工信息， 打卡地点ID=当前的position的对象id
            getP().loadData(employee.getEmployee_id(), sign_location_id);
        }
    };


    /**
     * 修改默认打卡地址成功返回结果
     * @param data
     */
    public void showData(ResponseResult data) {
        // sign_location_id still holds the id from the most recent row tap, so that value becomes
        // the employee's new default.
        if (data.getResultCode().equals("SUCCESS")) {
            employee.setSign_location_id(sign_location_id);
            /*************将修改后的employee 存入share**************/
            String employeeJson = new Gson().toJson(employee);
            SharedPref.getInstance(context).putString("employeeJson", employeeJson);
            svProgressHUD.showSuccessWithStatus(data.getMessage());
            // Finishing is posted 100 ms later rather than called at once, so the success message
            // is shown before the screen closes.
            new Handler().postDelayed(() -> {
                finish();
            },100);
        } else
            svProgressHUD.showInfoWithStatus(data.getMessage());
    }

    /**
     * 修改默认打卡地址失败返回结果
     * @param e
     */
    public void showError(NetError e) {
        getvDelegate().toastShort("网络数据请求超时");
    }

    //布局管理
    public void setLayoutManager(XRecyclerView xRecyclerView) {
        xRecyclerView.setHasFixedSize(true);
        xRecyclerView.verticalLayoutManager(context);
    }

    /**
     * Opens this screen with an empty Bundle. The screen reads nothing from the intent and takes
     * its data from SharedPref.
     */
    public static void launch(Activity activity) {
        Router.newIntent(activity).to(ClockInAddressAct.class).data(new Bundle()).launch();
    }


    @OnClick({R.id.tool_right_text, R.id.nav_back})
    public void clockInAddressClick(View view) {
        // The binding class routes clicks from both views to this handler. The right-hand text
        // opens the add screen, and the back icon closes this one.
        switch (view.getId()) {
            case R.id.tool_right_text:
                ClockInAddressNewAddAct.launch(context);
                break;
            case R.id.nav_back:
                finish();
                break;
        }
    }


}
