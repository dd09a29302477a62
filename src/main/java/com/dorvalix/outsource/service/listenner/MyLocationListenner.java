package com.dorvalix.outsource.service.listenner;

import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;

/**
 * 打卡页的定位回调: 把位置画到地图上, 再把经纬度、地址和精度交给 OnCompletedListener
 */
public class MyLocationListenner extends BDAbstractLocationListener {

    private static final String THIS_FILE = "MyLocationListenner";

    /**
     * 第一次定位成功时地图移到当前位置的缩放级别
     */
    private static final float ZOOM = 18.0f;

    private final TextureMapView mMapView;
    private final BaiduMap mBaiduMap;
    private boolean isFirstLoc = true;
    private OnCompletedListener onCompletedListener;

    public MyLocationListenner(TextureMapView mapView, BaiduMap baiduMap) {
        this.mMapView = mapView;
        this.mBaiduMap = baiduMap;
    }

    public void setOnCompletedListener(OnCompletedListener onCompletedListener) {
        this.onCompletedListener = onCompletedListener;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // 地图已销毁时不再处理
        if (location == null || mMapView == null) {
            return;
        }
        int locType = location.getLocType();
        if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation) {
            Log.e(THIS_FILE, "定位失败, locType = " + locType);
            if (onCompletedListener != null) {
                onCompletedListener.onFail();
            }
            return;
        }

        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .direction(location.getDirection())
                .latitude(latitude)
                .longitude(longitude)
                .build();
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationData(locData);
            if (isFirstLoc) {
                isFirstLoc = false;
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), ZOOM));
            }
        }

        // 地址取详细地址, 没有时用位置描述
        String address = location.getAddrStr();
        if (TextUtils.isEmpty(address)) {
            address = location.getLocationDescribe();
        }
        if (onCompletedListener != null) {
            onCompletedListener.onCompleted(latitude, longitude, address, location.getRadius());
        }
    }

    /**
     * 定位结果
     */
    public interface OnCompletedListener {
        /**
         * 定位成功
         *
         * @param latitude   纬度
         * @param longitude  经度
         * @param tittleName 地址
         * @param accuracy   精度 (米)
         */
        void onCompleted(double latitude, double longitude, String tittleName, float accuracy);

        /**
         * 定位失败
         */
        void onFail();
    }
}
