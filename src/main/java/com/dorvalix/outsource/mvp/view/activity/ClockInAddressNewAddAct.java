/*
 * Lets an employee request a new clock-in location, either the current address cached in
 * SharedPref or a place picked from Baidu map POI search results. Typing in the search box sends
 * two Baidu requests: a suggestion query that fills the drop-down, and a city POI search whose
 * results fill the list. Tapping the current-address row or a list item builds a SignLocationApply
 * and sends it through the presenter, which answers through showData or showError. The PoiSearch
 * and SuggestionSearch instances are created in initData and destroyed in onDestroy.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.ClockInAddressNewAddAdapter;
import com.dorvalix.outsource.mvp.model.ResponseResult;
import com.dorvalix.outsource.mvp.model.SignLocationApply;
import com.dorvalix.outsource.mvp.present.PClockInAddressNewAddAct;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ClockInAddressNewAddAct extends XActivity<PClockInAddressNewAddAct> implements OnGetPoiSearchResultListener, OnGetSuggestionResultListener, TextWatcher {
    private final static String THIS_FILE = "ClockInAddressNewAddAct";

    @BindView(R.id.nav_back)
    ImageView mBackImage;
    @BindView(R.id.lt_main_title)
    TextView title;
    @BindView(R.id.contentLayout)
    XRecyclerContentLayout contentLayout;
    @BindView(R.id.tv_current_address)
    TextView mCurrentAdddressTextView;
    @BindView(R.id.searchkey)
    AutoCompleteTextView keyWorldsView;

    private ClockInAddressNewAddAdapter addAddressAdapter;
    private PoiSearch mPoiSearch;
    private SuggestionSearch mSuggestionSearch;
    private List<String> suggest;

    private ArrayAdapter<String> sugAdapter;

    private int employee_id;
    private String currentAddress;
    private double currentLatitude;
    private double currentLongitude;

    private SVProgressHUD svProgressHUD;

    /**
     * Page number passed with every POI search. It starts at 0, which onGetPoiResult treats as a
     * first page that replaces the list.
     */
    private int loadIndex = 0;
    private int currentPageCapacity ;
    private int totalPageNum = 3;
    private List<PoiInfo> poiInfo;

    private SignLocationApply signLocationApply;

    @Override
    public void initData(Bundle savedInstanceState) {
        getvDelegate().visible(true, mBackImage);
        title.setText("新增考勤地址");
        //初始化当前地址信息
        initAddress();

        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);

        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(this);

        // The adapter starts empty. Each suggestion result replaces it with a new adapter.
        sugAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line);

        keyWorldsView.setAdapter(sugAdapter);
        // A threshold of 1 lets the drop-down open after a single typed character.
        keyWorldsView.setThreshold(1);

        // Registering the activity as the TextWatcher lets typing drive both the suggestion
        // request and the POI search.
        keyWorldsView.addTextChangedListener(this);

        //初始化信息弹框
        svProgressHUD = new SVProgressHUD(context);

        initAdapter();
    }

    private void initAddress() {
        // -1 is returned when no employee id has been stored.
        employee_id = SharedPref.getInstance(context).getInt("employee_id", -1);
        currentAddress = SharedPref.getInstance(context).getString("address", "");
        // The coordinates are stored as long bit patterns and decoded with longBitsToDouble. A
        // missing key yields 0 bits, which is 0.0, and onViewClick treats that as no location.
        currentLatitude = Double.longBitsToDouble(SharedPref.getInstance(context).getLong("latitude", 0));
        currentLongitude = Double.longBitsToDouble(SharedPref.getInstance(context).getLong("longitude", 0));

        mCurrentAdddressTextView.setText(TextUtils.isEmpty(currentAddress) ? "获取地址失败" : currentAddress);
    }

    private void initAdapter() {
        setLayoutManager(contentLayout.getRecyclerView());
        contentLayout.getRecyclerView().setAdapter(getAdapter());
        contentLayout.getRecyclerView().setRefreshEnabled(false); //不具备下拉刷新功能
    }

    public void setLayoutManager(XRecyclerView xRecyclerView) {
        xRecyclerView.setHasFixedSize(true);
        xRecyclerView.verticalLayoutManager(context);
    }

    public ClockInAddressNewAddAdapter getAdapter() {
        // The adapter is created once. Unlike the list screen's getAdapter, later calls return it
        // without refreshing.
        if (addAddressAdapter == null) {
            addAddressAdapter = new ClockInAddressNewAddAdapter(context);
            addAddressAdapter.setRecItemClick(recItemClick);
        }
        return addAddressAdapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.clockin_address_new_add_activity;
    }

    @Override
    public PClockInAddressNewAddAct newP() {
        return new PClockInAddressNewAddAct();

    }


    public static void launch(Activity activity) {
        Router.newIntent(activity).to(ClockInAddressNewAddAct.class).data(new Bundle()).launch();
    }

    @OnClick({R.id.nav_back, R.id.ll_current_address})
    public void onViewClick(View view) {

        switch (view.getId()) {
            case R.id.ll_current_address:
                //将当前地址作为一个新增地址添加
                if (TextUtils.isEmpty(currentAddress) || 0 == currentLatitude || 0 == currentLongitude) {
                    getvDelegate().toastShort("当前地址不完整请到首页刷新获取");
                    return;
                }
                // This path builds a fresh apply object on each click. The list-item path reuses
                // the signLocationApply field instead.
                SignLocationApply apply = new SignLocationApply();
                apply.setEmployee_id(employee_id);
                apply.setLatitude(currentLatitude);
                apply.setLongitude(currentLongitude);
                apply.setLocation_name(currentAddress);
                apply.setReason("新增打卡地址");
                getP().loadSignLoactionData(apply);
                break;
            case R.id.nav_back:
                finish();
                break;
        }
    }


    public void showError(NetError e) {
        svProgressHUD.showErrorWithStatus("网络异常，请检查网络");
    }


    public void showData(ResponseResult responseResult) {

        // "ERROR" is checked first with a fixed message. "SUCCESS" shows the server message as
        // success, and any other code shows it as info.
        if (responseResult.getResultCode().equals("ERROR")) {
            svProgressHUD.showErrorWithStatus("数据异常，稍后重试");
            return;
        }

        if (responseResult.getResultCode().equals("SUCCESS"))
            svProgressHUD.showSuccessWithStatus(responseResult.getMessage());
        else
            svProgressHUD.showInfoWithStatus(responseResult.getMessage());

    }

    /**
     * item点击事件返回的地址信息
     */
    private RecyclerItemCallback<PoiInfo, ClockInAddressNewAddAdapter.ViewHolder> recItemClick = new RecyclerItemCallback<PoiInfo, ClockInAddressNewAddAdapter.ViewHolder>() {
        @Override
        public void onItemClick(int position, PoiInfo model, int tag, ClockInAddressNewAddAdapter.ViewHolder holder) {
            super.onItemClick(position, model, tag, holder);
            // The coordinates and the address come straight from the tapped PoiInfo, which came
            // from the list that onGetPoiResult loaded.
            double latitude = model.location.latitude;
            double longitude = model.location.longitude;
            String location_name = model.address;

            // One SignLocationApply is reused across taps. Every field is overwritten before each
            // send, so no value carries over from an earlier tap.
            if (signLocationApply == null) {
                signLocationApply = new SignLocationApply();
            }

            signLocationApply.setEmployee_id(employee_id);
            signLocationApply.setLatitude(latitude);
            signLocationApply.setLongitude(longitude);
            signLocationApply.setLocation_name(location_name);
            signLocationApply.setReason("新增打卡地址");
            getP().loadSignLoactionData(signLocationApply);
            Log.e(THIS_FILE, "-----------"+new Gson().toJson(signLocationApply));
        }
    };

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // 获取POI检索结果
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Toast.makeText(this, "未找到结果", Toast.LENGTH_LONG).show();
            return;
        }
        String corrections = "共" + poiResult.getTotalPageNum() + "页，共" + poiResult.getTotalPoiNum() + "条，" +
                "当前第" + poiResult.getCurrentPageNum() +"页，当前页" + poiResult.getCurrentPageCapacity() +"条";

        Log.e(THIS_FILE, "----------"+corrections);
        //获取poi信息
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) { //详细信息正常返回
            poiInfo = poiResult.getAllPoi();
            int currentPageNum = poiResult.getCurrentPageNum();
            currentPageCapacity = poiResult.getCurrentPageCapacity();

            if (poiInfo != null) {
                // Page 0 replaces the list and any later page appends to it. For example, results
                // for page 0 followed by page 1 show both pages in order.
                if (currentPageNum > 0) {
                    getAdapter().addData(poiInfo);
                } else {
                    getAdapter().setData(poiInfo);
                }

            }
            return;
        }
        // For an ambiguous keyword, each suggested city is joined into one message. Cities A and B
        // give "在A,B,找到结果", with a comma after every city, the last one included.
        if (poiResult.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
            // 关键字有歧义时，提示可找到结果的城市列表
            String strInfo = "在";
            for (CityInfo cityInfo : poiResult.getSuggestCityList()) {
                strInfo += cityInfo.city;
                strInfo += ",";
            }
            strInfo += "找到结果";
            Toast.makeText(this, strInfo, Toast.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        // Any error shows a "not found" toast. Otherwise the detail's name and address are shown.
        if (poiDetailResult.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT)
                    .show();
        } else {
            Toast.makeText(this, poiDetailResult.getName() + ": "
                            + poiDetailResult.getAddress(), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {
        // A null result or a null list leaves the current drop-down unchanged.
        if (suggestionResult == null || suggestionResult.getAllSuggestions() == null) {
            return;
        }
        suggest = new ArrayList<String>();
        for (SuggestionResult.SuggestionInfo suggestionInfo : suggestionResult.getAllSuggestions()) {
            // Suggestions with a null key are skipped, so the list holds only displayable strings.
            if (suggestionInfo.key != null) {
                suggest.add(suggestionInfo.key);
            }
        }

        // A new adapter is built from this result and set on the text view, replacing the previous
        // list of suggestions.
        sugAdapter = new ArrayAdapter<String>(ClockInAddressNewAddAct.this, android.R.layout.simple_dropdown_item_1line, suggest);
        keyWorldsView.setAdapter(sugAdapter);
        sugAdapter.notifyDataSetChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        /**
         * 使用建议搜索服务获取建议列表，结果在onGetSuggestionResult()中更新
         */
        if (charSequence.length() <= 0) {
            return;
        }
        // The suggestion search is limited to the city "武汉". Results arrive in
        // onGetSuggestionResult.
        mSuggestionSearch.requestSuggestion((new SuggestionSearchOption())
                .keyword(charSequence.toString())
                .city("武汉"));
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Holds the whole text typed into the box, which is used as the search keyword.
        String cityName = editable.toString();

        // Every edit sends a POI search in "武汉市" for page loadIndex, and the results arrive in
        // onGetPoiResult.
        mPoiSearch.searchInCity((new PoiCitySearchOption())
                .city("武汉市")
                .keyword(cityName)
                .pageNum(loadIndex));
    }

    @Override
    protected void onDestroy() {
        // Both search instances are released before the activity is torn down, so no further
        // results arrive after destruction.
        mPoiSearch.destroy();
        mSuggestionSearch.destroy();
        super.onDestroy();
    }
}
