/*
 * Fetches the fee types once in initData and shows their Chinese names in a plain list. A tap maps
 * the type's enDes to one of three form screens, which is opened for a result. showFeeType fills
 * mFeeTypes and the adapter's names together, so a list position indexes both. Only a form that
 * reports result 100 closes this screen; any other outcome keeps it open for another choice.
 */
package com.dorvalix.outsource.mvp.view.activity.fee;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.FeeTypeResult;
import com.dorvalix.outsource.mvp.present.PChooseFeeType;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择费用类型: lists the fee application types from the server and opens the form of the chosen
 * type. FeeActivity starts this screen with request code 99; when a form reports a created
 * application (result 100), this screen answers 99 so the fee list reloads.
 */
public class ChooseFeeTypeActivity extends XActivity<PChooseFeeType> {

    @BindView(R.id.nav_back)
    ImageView navBack;
    @BindView(R.id.lt_main_title)
    TextView mTitle;
    @BindView(R.id.lv_fee_type)
    ListView mFeeTypeListView;
    @BindView(R.id.tv_empty_fee_type)
    TextView mEmptyTextView;

    private static final int APPLY_FEE_REQUESTCODE = 100;
    private static final int APPLY_FEE_RESULTCODE = 100;
    private static final int CHOOSE_FEE_RESULTCODE = 99;

    /**
     * Parallel to the adapter's strings: list position n is mFeeTypes.get(n), so both must always
     * be rebuilt together.
     */
    private List<FeeTypeResult.ResultBean> mFeeTypes = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_fee_type;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getvDelegate().visible(true, navBack);
        mTitle.setText("选择费用类型");
        mAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        mFeeTypeListView.setAdapter(mAdapter);
        // mEmptyTextView shows while no types are loaded, including after a successful reply that
        // carries no result list.
        mFeeTypeListView.setEmptyView(mEmptyTextView);
        mFeeTypeListView.setOnItemClickListener((parent, view, position, id) -> toApply(mFeeTypes.get(position)));
        // The reply comes back through showFeeType or showTypeError.
        getP().showFeeApplyType();
    }

    @Override
    public PChooseFeeType newP() {
        return new PChooseFeeType();
    }

    /**
     * The type's enDes is the fee enum of the application (COST_OTHER, COST_ETERTAIN,
     * COST_TRAVEL).
     */
    private void toApply(FeeTypeResult.ResultBean feeType) {
        Class<? extends Activity> form;
        // A null enDes becomes an empty string because switching on a null String throws a
        // NullPointerException; the empty string then falls to the default case.
        String fee = feeType.getEnDes() == null ? "" : feeType.getEnDes();
        switch (fee) {
            case "COST_OTHER":
                form = ApplyOtherFeeActivity.class;
                break;
            case "COST_ETERTAIN":
                form = ApplyEntertainFeeActivity.class;
                break;
            case "COST_TRAVEL":
                form = ApplyTravalFeeActivity.class;
                break;
            default:
                getvDelegate().toastShort("暂不支持该费用类型");
                return;
        }
        // Opened for a result so onActivityResult can learn whether an application was created.
        Router.newIntent(context).to(form).requestCode(APPLY_FEE_REQUESTCODE).launch();
    }

    public void showFeeType(FeeTypeResult feeTypeResult) {
        // Only a non-null reply whose resultCode is SUCCESS replaces the list; a null reply
        // changes nothing and shows nothing.
        if (feeTypeResult != null && "SUCCESS".equals(feeTypeResult.getResultCode())) {
            mFeeTypes.clear();
            // A null result list leaves both lists empty, so the empty view appears.
            if (feeTypeResult.getResult() != null) {
                mFeeTypes.addAll(feeTypeResult.getResult());
            }
            List<String> names = new ArrayList<>();
            for (FeeTypeResult.ResultBean bean : mFeeTypes) {
                names.add(bean.getChDes());
            }
            mAdapter.clear();
            mAdapter.addAll(names);
            mAdapter.notifyDataSetChanged();
        } else if (feeTypeResult != null) {
            // Any other non-null reply shows the server's own message and keeps the current list.
            getvDelegate().toastShort(feeTypeResult.getMessage());
        }
    }

    public void showTypeError(NetError error) {
        // Shows a fixed message whatever the error; the list keeps what it already had.
        getvDelegate().toastShort("获取费用类型失败");
    }

    @OnClick(R.id.nav_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of a form returns a different result code, so this screen stays open.
        if (requestCode == APPLY_FEE_REQUESTCODE && resultCode == APPLY_FEE_RESULTCODE) {
            setResult(CHOOSE_FEE_RESULTCODE);
            finish();
        }
    }
}
