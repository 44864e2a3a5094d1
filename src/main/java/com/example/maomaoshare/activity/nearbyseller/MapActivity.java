/*
 * Shows one seller's position as a custom marker on an AMap 2D map, together with the user's own
 * position from a single location fix. The seller's lat, lng, title and address come from intent
 * extras. onCreate calls initView, which reads those extras, and then initMap, which registers
 * listeners, adds the seller marker and enables the location layer. The map then calls activate,
 * which starts the location client. When a successful fix arrives, onLocationChanged stores it in
 * mLatLogOne and reframes the camera so both points are visible. Tapping the marker opens the
 * PwHdMap chooser, whose three positions hand off to external map navigation; position 2 also
 * needs the user's fix.
 */
package com.example.maomaoshare.activity.nearbyseller;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.maomaoshare.R;
import com.example.utils.MapUtils;
import com.example.utils.ToastUtil;
import com.example.utils.Util;
import com.example.utils.http.params.RequestParams;
import com.example.utils.pw.PwHdMap;
import com.example.utils.status.StatusBarUtil;

@MView(R.layout.activity_map)
public class MapActivity extends BaseActivity implements AMap.OnMarkerClickListener, AMap.OnMarkerDragListener,
        AMap.OnMapLoadedListener, AMap.InfoWindowAdapter, LocationSource, AMapLocationListener {
    /**
     * Filled by the generated binder and set back to null by its unbind.
     */
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_map)
    MapView mMap;
    @Bind(R.id.m_map_alllayout)
    LinearLayout mMapAlllayout;
    /**
     * Taken from mMap once in initMap; while it is null, the one-time setup there has not run yet.
     */
    private AMap mAMap;

    private PwHdMap mPwHdMap = null;
    private UiSettings mUiSettings = null;
    /**
     * mLatLogTwo is the seller's position from the intent. mLatLogOne is the user's own position
     * and stays null until a successful fix arrives.
     */
    private LatLng mLatLogTwo = null;
    private LatLng mLatLogOne = null;
    /**
     * Map-supplied callback that draws the location dot; it is set in activate and cleared in
     * deactivate.
     */
    private OnLocationChangedListener mListener;


    private Context mContext = null;

    /**
     * Raw intent strings, passed unparsed to RequestParams.getGaoDe for the AMap URI.
     */
    private String mLat = "";
    private String mLng = "";
    private String mTitle = "";
    private String mAddress = "";

    /**
     * Created on demand in activate, then destroyed and nulled in deactivate, so a later activate
     * builds a new client.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The MapView needs its own onCreate before getMap is used in initView; the lifecycle
        // overrides below forward the other events in the same way.
        mMap.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public View getRootView() {
        return mMapAlllayout;
    }

    private void initView() {
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        mPwHdMap = new PwHdMap(this);
        mLat = getIntent().getStringExtra("lat");
        mLng = getIntent().getStringExtra("lng");
        // Both extras must be present and numeric, since Double.valueOf throws on null or
        // non-numeric text; for example, "31.23" and "121.47" give LatLng(31.23, 121.47).
        mLatLogTwo = new LatLng(Double.valueOf(mLat), Double.valueOf(mLng));
        mTitle = getIntent().getStringExtra("title");
        mAddress = getIntent().getStringExtra("address");
        mActionbarTitle.setText("商家位置");
        // initMap must run after the fields above are set, because the marker it adds reads
        // mTitle, mAddress and mLatLogTwo.
        initMap();
    }

    private void initMap() {
        // Listener, marker and location-layer setup runs only on the first call; the UI flags
        // below are reapplied on every call.
        if (mAMap == null) {
            mAMap = mMap.getMap();
            mUiSettings = mAMap.getUiSettings();
            setUpMap();
            // initGaoDe runs after setUpMap, so the seller marker already exists when enabling the
            // location layer starts a fix.
            initGaoDe();
        }
        mUiSettings.setScaleControlsEnabled(true);
        mUiSettings.setZoomControlsEnabled(true);
        mUiSettings.setCompassEnabled(true);
        mUiSettings.setAllGesturesEnabled(true);
    }

    private void initGaoDe() {
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.map_location2));//设置定位蓝点的Style
        myLocationStyle.strokeColor(Color.BLACK);// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
        mAMap.setMyLocationStyle(myLocationStyle);
        // With this activity as the LocationSource, the map calls activate and deactivate here to
        // start and stop positioning.
        mAMap.setLocationSource(this);// 设置定位监听
        mAMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        mAMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
    }

    private void setUpMap() {
        mAMap.setOnMarkerDragListener(this);// 设置marker可拖拽事件监听器
        mAMap.setOnMapLoadedListener(this);// 设置amap加载成功事件监听器
        mAMap.setOnMarkerClickListener(this);// 设置点击marker事件监听器
        addMarkersToMap();// 往地图上添加marker
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMap.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMap.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMap.onDestroy();
    }

    private void addMarkersToMap() {
        // The marker icon is this layout, filled with the seller's title and address and then
        // rendered to a bitmap by Util.convertViewToBitmap.
        View markerView = getLayoutInflater().inflate(R.layout.item_map_style,
                null);
        TextView mTvTitle = (TextView) markerView.findViewById(R.id.m_item_map_title);
        TextView mTvSni = (TextView) markerView.findViewById(R.id.m_item_map_address);
        mTvTitle.setText(mTitle);
        mTvSni.setText(mAddress);
        Button mTzl = (Button) markerView.findViewById(R.id.m_item_map_tzl);
        // Uses the same three-way chooser handling as onMarkerClick, attached to the layout's
        // button.
        mTzl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPwHdMap.isShow();
                mPwHdMap.setOnItemListener(new PwHdMap.OnItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        // Position 0 opens AMap at the seller through a URI. Position 1 passes the
                        // seller's coordinates to Baidu as strings. Position 2 plans a Tencent web
                        // route from the user's fix to the seller. Each position closes the popup
                        // first.
                        if (position == 0) {
                            mPwHdMap.cancle();
                            MapUtils.toMap(mContext, "androidamap://viewMap", RequestParams.getGaoDe(mTitle,mAddress, mLat, mLng));
                        } else if (position == 1) {
                            mPwHdMap.cancle();
                            MapUtils.selectBaidu(MapActivity.this, Double.toString(mLatLogTwo.latitude), Double.toString(mLatLogTwo.longitude), mAddress);
                        } else if (position == 2) {
                            mPwHdMap.cancle();
                            // Option 2 needs a starting point, so without a fix it only shows the
                            // failure toast.
                            if (mLatLogOne == null) {
                                ToastUtil.toast(mContext, "定位失败");
                                return;
                            }
                            MapUtils.selectTencentWeb(MapActivity.this, mLatLogOne.latitude, mLatLogOne.longitude, "",
                                    mLatLogTwo.latitude, mLatLogTwo.longitude, mAddress);
                        }
                    }
                });
            }
        });
        // draggable is false, so this marker raises no drag callbacks; its info window is shown
        // right after it is added.
        mAMap.addMarker(new MarkerOptions().position(mLatLogTwo)
                .icon(BitmapDescriptorFactory.fromBitmap(Util.convertViewToBitmap(markerView)))
                .draggable(false))
                .showInfoWindow();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Any marker tap shows the chooser and registers a new item listener on each tap.
        mPwHdMap.isShow();
        mPwHdMap.setOnItemListener(new PwHdMap.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                if (position == 0) {
                    mPwHdMap.cancle();
                    MapUtils.toMap(mContext, "androidamap://viewMap", RequestParams.getGaoDe(mTitle,mAddress, mLat, mLng));
                } else if (position == 1) {
                    mPwHdMap.cancle();
                    MapUtils.selectBaidu(MapActivity.this, Double.toString(mLatLogTwo.latitude), Double.toString(mLatLogTwo.longitude), mAddress);
                } else if (position == 2) {
                    mPwHdMap.cancle();
                    if (mLatLogOne == null) {
                        ToastUtil.toast(mContext, "定位失败");
                        return;
                    }
                    MapUtils.selectTencentWeb(MapActivity.this, mLatLogOne.latitude, mLatLogOne.longitude, "",
                            mLatLogTwo.latitude, mLatLogTwo.longitude, mAddress);
                }
            }
        });
        // Returning true consumes the tap, so the map's default marker-click behaviour does not
        // run.
        return true;
    }

    @Override
    public void onMapLoaded() {
        // Called both by the map when it finishes loading and by onLocationChanged after a fix, so
        // the camera fits both points whichever happens last; before any fix it does nothing.
        if (mLatLogOne != null) {
            //设定聚焦在两个点的中心点学要的矩形区域
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(mLatLogOne);
            builder.include(mLatLogTwo);
            LatLngBounds bounds = builder.build();
            // Fits the rectangle spanning the user and the seller with 150 px padding on each
            // side.
            mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));
        }
    }

    /**
     * Required by OnMarkerDragListener and left empty.
     */
    @Override
    public void onMarkerDrag(Marker marker) {
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
    }


    @Override
    public View getInfoContents(Marker marker) {
        // Each call inflates a fresh item_map_style view with no text set.
        View mView = getLayoutInflater().inflate(R.layout.item_map_style,
                null);
        return mView;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        View mView = getLayoutInflater().inflate(R.layout.item_map_style,
                null);
        return mView;
    }

    /**
     * The back view finishes the activity; the binder wires this through a debouncing listener.
     */
    @OnClick(R.id.m_actionbar_back)
    public void onClick() {
        this.finish();
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // If a client already exists it is kept, and only the listener is replaced.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(this);
            //设置为电池更省模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            //设置为单次定位
            mLocationOption.setOnceLocation(true);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        // Nulling the client lets the next activate create a fresh one.
        mLocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes that arrive after deactivate are ignored, because mListener is null by then.
        if (mListener != null && aMapLocation != null) {
            // Error code 0 means a successful fix; any other code shows the failure toast and
            // leaves mLatLogOne unchanged.
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                mLatLogOne=new LatLng(aMapLocation.getLatitude(),aMapLocation.getLongitude());
                // With the fix stored, onMapLoaded refits the camera to include it.
                onMapLoaded();
            } else {
                ToastUtil.toast(mContext, "定位失败");
            }
        }
    }
}
