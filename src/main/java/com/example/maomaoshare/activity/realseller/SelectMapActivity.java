/*
 * Lets the user pick a point on an AMap 2D map and hands it back to the calling screen. initMap
 * turns on map controls, a long-press handler and this class as the location source, so the map
 * calls activate, which requests one battery-saving location fix. Both a fix and a long press go
 * through addMarker, which draws a marker, zooms to it, starts an asynchronous reverse-geocode and
 * records mLatLog. onRegeocodeSearched writes the address into the label. The select button
 * returns mLatLog as the activity result, and the lifecycle overrides forward each event to the
 * MapView.
 */
package com.example.maomaoshare.activity.realseller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.maomaoshare.R;
import com.example.utils.LogUtil;
import com.example.utils.ToastUtil;
import com.example.utils.status.StatusBarUtil;

/**
 * 选择地图
 */

@MView(R.layout.activity_select_map)
public class SelectMapActivity extends BaseActivity implements LocationSource,
        AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener {


    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;               //标题
    @Bind(R.id.m_select_map_alllayout)
    RelativeLayout mSelectMapAlllayout;     //根布局
    @Bind(R.id.m_select_map)
    MapView mSelectMap;                     //地图View
    @Bind(R.id.m_select_map_address)
    TextView mSelectMapAddress;             //地址

    /**
     * Taken from the MapView once in initMap and reused for markers, camera moves and listeners.
     */
    private AMap mAMap;
    private UiSettings mUiSettings = null;                  //地图设置
    public AMapLocationClient mLocationClient = null;       //定位
    public AMapLocationClientOption mLocationOption = null; //定位参数
    private OnLocationChangedListener mListener;            //地图位置改变事件
    private LatLng mLatLogOne = null;
    /**
     * Position of the latest marker and the value the select button returns; it stays null until a
     * fix or a long press arrives.
     */
    private LatLng mLatLog = null;
    private GeocodeSearch mGeocodeSearch = null;

    @Override
    public View getRootView() {
        // Hands the root layout to BaseActivity.
        return mSelectMapAlllayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView must get onCreate with the saved bundle before initMap calls getMap on it.
        mSelectMap.onCreate(savedInstanceState); // 此方法必须重写
        initView();         //初始化view
        initMap();          //初始化地图
    }

    /**
     * 初始化view
     */
    private void initView() {
        mActionbarTitle.setText("选择位置");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);

    }

    /**
     * 初始化地图
     */
    private void initMap() {

        // The geocoder must exist before setLocationSource below, because a location fix leads
        // straight into addMarker, which uses it.
        mGeocodeSearch = new GeocodeSearch(this);
        mGeocodeSearch.setOnGeocodeSearchListener(this);
        // Fetch the map and its settings only once, so a repeated call reuses the same objects.
        if (mAMap == null) {
            mAMap = mSelectMap.getMap();
            mUiSettings = mAMap.getUiSettings();

        }
        mUiSettings.setScaleControlsEnabled(true);
        mUiSettings.setZoomControlsEnabled(true);
        mUiSettings.setCompassEnabled(true);
        mUiSettings.setAllGesturesEnabled(true);


        // A long press clears every marker first, so only the newly chosen point stays on the map
        // and becomes mLatLog.
        mAMap.setOnMapLongClickListener(new AMap.OnMapLongClickListener() {
            @Override
            public void onMapLongClick(LatLng latLng) {
                mAMap.clear();
                addMarker(latLng);
            }
        });

        // Enabling my-location with this class as source makes the map call activate, which starts
        // locating.
        mAMap.setLocationSource(this);
        mAMap.getUiSettings().setMyLocationButtonEnabled(true);
        mAMap.setMyLocationEnabled(true);
    }

    @OnClick({R.id.m_actionbar_back, R.id.m_select_map_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_actionbar_back:
                finish();
                break;
            case R.id.m_select_map_btn:     //返回所选位置的坐标
                // With no point chosen yet, the tap does nothing and the screen stays open.
                if (mLatLog == null) {      //尚未选择位置
                    break;
                }
                Intent intent = new Intent();
                // Longitude comes first: latitude 39.9 and longitude 116.4 give the extra
                // "116.4,39.9".
                intent.putExtra("latlng", mLatLog.longitude + "," + mLatLog.latitude);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // After deactivate, mListener is null, so late fixes are ignored; error code 0 marks a
        // successful fix.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                mLatLogOne = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                addMarker(mLatLogOne);

            } else {
                ToastUtil.toast(this, "定位失败");
            }
        }
    }

    /**
     * 添加标记
     *
     * @param latLng 经纬度
     */
    private void addMarker(LatLng latLng) {

        // The marker has a fixed icon and can't be dragged, so the user picks a new point only by
        // long pressing.
        mAMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_location2))
                .draggable(false)).showInfoWindow();

        // Zoom level 18 centres the camera closely on the chosen point.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                latLng, 18));
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // LatLonPoint takes latitude first; the query searches within 50 meters, and its answer
        // arrives later in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 50,
                "autonavi");
        mGeocodeSearch.getFromLocationAsyn(query);
        // mLatLog is set at once, without waiting for the address lookup to finish.
        mLatLog = latLng;
    }


    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        // The client is built only once; a repeat call just swaps the listener.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(this);
            //设置为低功耗定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);

            // In once mode the client delivers a single fix and then stops.
            mLocationOption.setOnceLocation(true);      //设置定位一次
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Nulling the client makes the next activate build and start a fresh one.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle override below forwards to the MapView so the map pauses, resumes, saves
        // state and is freed with the activity.
        mSelectMap.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mSelectMap.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mSelectMap.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSelectMap.onDestroy();
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // On a null result or a null address the label keeps its old text; rCode is not checked.
        if (result == null || result.getRegeocodeAddress() == null) {   //逆地理编码失败
            return;
        }
        // Business areas are only written to the log, not shown.
        for (int i = 0; i < result.getRegeocodeAddress().getBusinessAreas().size(); i++) {
            LogUtil.e(result.getRegeocodeAddress().getBusinessAreas().get(i).getName() + "\n");
        }
        // The parts are joined without separators; with no roads an empty string is added, so the
        // label ends at the district.
        mSelectMapAddress.setText(result.getRegeocodeAddress().getProvince() +
                result.getRegeocodeAddress().getCity() +
                result.getRegeocodeAddress().getDistrict() +
                (result.getRegeocodeAddress().getRoads().isEmpty() ? ""
                        : result.getRegeocodeAddress().getRoads().get(0).getName()));

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }
}
