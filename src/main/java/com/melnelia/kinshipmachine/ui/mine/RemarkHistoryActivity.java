/*
 * Shows a friend's stored location track on one of three map SDKs, chosen by the type extra: AMap
 * by default, Google Maps or TomTom. onGetBundle reads the track, the first point's coordinates
 * and an optional start and end time. init then sets up the time slider and calls switchMap, which
 * builds the matching map view inside the container. Each SDK has its own draw path (init,
 * drawAtGoogle, drawAtTomtom), which clears the map and redraws the points whose residence time
 * lies within durtion of startDate. Moving the slider rescales durtion and reruns the draw path
 * for the current type, and the lifecycle overrides forward pause, resume and destroy to whichever
 * map views exist.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.library.activity.BaseActivity;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.dto.FriendLocationDto;
import com.melnelia.kinshipmachine.ui.mine.eFence.GSlider;
import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.common.permission.AppPermissionHandler;
import com.obsatro.online.sdk.map.CameraPosition;
import com.obsatro.online.sdk.map.Icon;
import com.obsatro.online.sdk.map.MarkerBuilder;
import com.obsatro.online.sdk.map.RouteBuilder;
import com.obsatro.online.sdk.map.TomtomMap;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 好友位置历史轨迹
 */
public class RemarkHistoryActivity extends BaseActivity implements AMap.OnMarkerClickListener, GoogleMap.OnMarkerClickListener, OnMapReadyCallback {

    /**
     * Root of external storage followed by a separator; the TomTom map writes its logs here once
     * it is ready.
     */
    public static final String LOG_FILE_PATH = Environment.getExternalStorageDirectory() + File.separator;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.container)
    LinearLayout container;
    /**
     * Track received in the bundle under "Dto"; each draw path reads its location list.
     */
    private FriendLocationDto bean;
    private TextureMapView mAmapView; // 高德地图
    private MapView mGoogleMapView; // 谷歌地图
    private com.obsatro.online.sdk.map.MapView mapView;
    private AMap mAMap; // 高德加载的地图
    private GoogleMap googlemap = null; // 谷歌加载的地图
    private TomtomMap tomtomMap;
    private LinearLayout.LayoutParams mParams;
    /**
     * Coordinates of the first track point, set in onGetBundle. They stay 0 when there is no
     * track, and they seed the Google and AMap cameras and the TomTom marker.
     */
    private double latitude;
    private double longitude;
    /**
     * AMap-typed points kept after the time filter; shared by init and drawAtGoogle, and each
     * clears it before refilling it.
     */
    private List<com.amap.api.maps.model.LatLng> latLngs = new ArrayList<>();
    private com.amap.api.maps.model.LatLng first;
    private int type; // 要显示地图的种类: 1 高德, 2 谷歌, 3 Tomtom
    private float zoom = 16.0f; // 地图展示界面的缩放比
    private Polyline polyline;
    @BindView(R.id.startTimeLa)
    TextView startTimeLa;
    @BindView(R.id.endTimeLa)
    TextView endTimeLa;
    @BindView(R.id.slider)
    GSlider slider;
    @BindView(R.id.handleView)
    LinearLayout handleView;

    private String startTime = ""; // 开始时间字符串格式
    private String endTime = ""; // 结束时间字符串格式
    private Date startDate; // 开始时间
    private MarkerOptions options = new MarkerOptions();
    private com.google.android.gms.maps.model.MarkerOptions gOptions = new com.google.android.gms.maps.model.MarkerOptions();
    /**
     * Time cutoff in milliseconds after startDate; points whose residence time lies later than
     * this are left out. It starts at 0, and init sets it to the full start-to-end span.
     */
    private double durtion = 0;
    private com.google.android.gms.maps.model.LatLng gFirst;
    private int locIdBack;
    private int locIdOut;


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected String getPageName() {
        return "历史轨迹";
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_remark_history;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText(R.string.check_remark_his);
        initMap(savedInstanceState);
        // TextUtils.isEmpty also treats null as empty, so when neither time extra is given the
        // slider bar is hidden and no slider listener is set.
        if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
            handleView.setVisibility(View.GONE);
        } else {
            startTimeLa.setText(startTime);
            endTimeLa.setText(endTime);
            // Times must match yyyy-MM-dd HH:mm and parse errors are swallowed. If the start
            // fails, startDate stays null and every filter is off; if only the end fails, durtion
            // stays 0.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
            try {
                startDate = sdf.parse(startTime);
                // Example: 10:00 to 12:00 on the same day gives durtion = 7,200,000 ms, so at
                // first every point up to the end time passes.
                durtion = sdf.parse(endTime).getTime() - startDate.getTime();
            } catch (Exception e) {

            }
            slider.setOnValueChangedListener(new GSlider.OnValueChangedListener() {
                @Override
                public void valueChangedTo(int value) {
                    valueChanged(value);
                }
            });
        }
        // Runs after the slider setup, so the first AMap draw, which happens synchronously inside
        // switchMap, already uses the full-span durtion.
        switchMap();
    }

    /**
     * Treats value as a percentage of the start-to-end span. With a 2-hour span and value 25,
     * durtion becomes 1,800,000 ms, so only points within 30 minutes of the start remain. At value
     * 0 durtion is 0, which the Google and TomTom paths read as no filter, while the AMap path
     * keeps only points at or before the start.
     */
    void valueChanged(int value) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        // If either time fails to parse, the exception is swallowed and nothing is redrawn.
        try {
            Date s = sdf.parse(startTime);
            double diff = sdf.parse(endTime).getTime() - s.getTime();
            durtion = diff * value / 100;
            if (type == 1) {
                init();
            } else if (type == 2) {
                drawAtGoogle();
            } else if (type == 3) {
                drawAtTomtom();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Draws the AMap track: it moves the camera to the first list point at zoom 16, clears the old
     * markers, polyline and latLngs, then refills latLngs with the points that pass the time
     * filter.
     */
    private void init() {
        if (bean != null && bean.getLocationList().size() > 0) {
            first = new com.amap.api.maps.model.LatLng(bean.getLocationList().get(0).getLocLat(), bean.getLocationList().get(0).getLocLng());
            if (mAMap != null) {
                mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(first, 16f));
            }
            mAMap.clear();
            latLngs.clear();
            if (bean.getLocationList().size() > 0) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
                for (FriendLocationDto.LocationListBean listBean : bean.getLocationList()) {
                    // Here a durtion of 0 still filters, because the test is >=, unlike in the
                    // Google and TomTom paths; a residence time that fails to parse keeps the
                    // point.
                    if (durtion >= 0 && startDate != null) {
                        try {
                            Date date = sdf.parse(listBean.getResidenceTime());
                            Log.e("123123", "init: " + (date.getTime() - startDate.getTime()) +"  " + durtion);
                            if (date.getTime() - startDate.getTime() > durtion) {
                                continue;
                            }
                        } catch (Exception e) {
                        }
                    }
                    latLngs.add(new com.amap.api.maps.model.LatLng(listBean.getLocLat(), listBean.getLocLng()));
                }

                // Arrow texture from the app's assets, drawn along a line of width 30 with round
                // caps and joins.
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromAsset("icon_road_blue_arrow.png");
                PolylineOptions polylineOptions = new PolylineOptions();
                polylineOptions.setCustomTexture(bitmapDescriptor)
                        .setUseTexture(true)
                        .lineCapType(PolylineOptions.LineCapType.LineCapRound)
                        .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
                        .width(30);
                // Marker text comes from the location list entry at the same index i, so it
                // matches the point only while the kept points are the first entries of the list.
                for (int i = 0; i < latLngs.size(); i++) {
                    com.amap.api.maps.model.LatLng latLng = latLngs.get(i);
                    drawPoint(latLng.latitude, latLng.longitude, bean.getLocationList().get(i).getAddress(), bean.getLocationList().get(i).getResidenceTime());
                }

                // Points go into the polyline in reverse order, last kept point first, and the
                // line is added only when at least two points remain.
                for (int i = latLngs.size() - 1; i >= 0; i--) {
                    polylineOptions.add(latLngs.get(i));
                }
                if (latLngs.size() > 1) {
                    mAMap.addPolyline(polylineOptions);
                }

                // Marker clicks go to onMarkerClick, which returns false, so AMap's default
                // handling still runs.
                mAMap.setOnMarkerClickListener(this);
            }
        }
    }

    private void switchMap() {
        // Full-size layout params shared by all three map views; type 2 picks Google, 3 picks
        // TomTom and any other value AMap.
        mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (type == 2) {
            changeToGoogleMapView();
        } else if (type == 3) {
            changeTomtomMapView();
        } else {
            changeToAmapView();
        }
    }

    /*
     *  切换至google地图
     * */
    private void changeToGoogleMapView() {
        // The camera starts at the first track point and the current zoom. The view is created in
        // code rather than inflated, so onCreate and onResume are called on it directly before it
        // is shown.
        mGoogleMapView = new MapView(context, new GoogleMapOptions().camera(new com.google.android.gms.maps.model.CameraPosition(new com.google.android.gms.maps.model.LatLng(latitude, longitude), zoom, 0, 0)));
        mGoogleMapView.onCreate(null);
        mGoogleMapView.onResume();
        container.removeAllViews();
        container.addView(mGoogleMapView, mParams);
        // Drawing waits for onMapReady, which stores googlemap and calls drawAtGoogle.
        mGoogleMapView.getMapAsync(this);
        // An AMap view left from before fades and grows over 500 ms, and when the animation ends
        // it is hidden, detached and destroyed.
        if (mAmapView != null) {
            mAmapView.animate().alpha(0.3f).scaleXBy(0.5f).scaleYBy(0.5f).setDuration(500).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mAmapView.setVisibility(View.GONE);
                    container.removeView(mAmapView);
                    mAmapView.onDestroy();
                }
            });
        }
    }

    /*
     *  切换至高德地图
     * */
    private void changeToAmapView() {
        // Reuses the Google camera's zoom when a Google map is loaded; otherwise AMap starts with
        // its default camera.
        if (googlemap != null && googlemap.getCameraPosition() != null) {
            zoom = googlemap.getCameraPosition().zoom;
            mAmapView = new TextureMapView(context, new AMapOptions().camera(new com.amap.api.maps.model.CameraPosition(new com.amap.api.maps.model.LatLng(latitude, longitude), zoom, 0, 0)));
        } else {
            mAmapView = new TextureMapView(context);
        }
        mAmapView.onCreate(null);
        mAmapView.onResume();
        container.removeAllViews();
        container.addView(mAmapView, mParams);
        if (mGoogleMapView != null) {
            mGoogleMapView.animate().alpha(0.3f).scaleXBy(0.5f).scaleYBy(0.5f).setDuration(500).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mGoogleMapView.setVisibility(View.GONE);
                    container.removeView(mGoogleMapView);
                    mGoogleMapView.onDestroy();
                }
            });
        }
        // mAMap must be set before init, which draws on it; zoom buttons are hidden.
        mAMap = mAmapView.getMap();
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        init();
    }

    /*
     *  切换至Tomtom地图
     * */
    private void changeTomtomMapView() {
        mapView = new com.obsatro.online.sdk.map.MapView(this);
        // Two ready callbacks are registered: onMapReadyCallback draws, and the second asks for
        // location permission.
        mapView.addOnMapReadyCallback(onMapReadyCallback);
        mapView.addOnMapReadyCallback(tomtomMap -> initLocationPermissions());
        mapView.setId(R.id.map_view);
        container.removeAllViews();
        container.addView(mapView, mParams);
    }

    /**
     * Asks the user for any location permission not yet granted, through the SDK's
     * AppPermissionHandler.
     */
    private void initLocationPermissions() {
        // Setting location permission
        AppPermissionHandler permissionHandler = new AppPermissionHandler(this);
        permissionHandler.addLocationChecker();
        permissionHandler.askForNotGrantedPermissions();
    }

    private void initMap(Bundle savedInstanceState) {

    }

    /*
     *  绘制高德地图标记点
     * */
    private void drawPoint(double lat, double lng, String address, String residenceTime) {
        // Builds a new marker for each point with the ic_loc_marker icon; the title holds the
        // address and the snippet the residence time.
        MarkerOptions options = new MarkerOptions();
        options.position(new com.amap.api.maps.model.LatLng(lat, lng));
        options.icon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(getResources(), R.mipmap.ic_loc_marker)));
        options.title(address).snippet(residenceTime);
        mAMap.addMarker(options);
    }

    /**
     * Google counterpart of drawPoint; it needs googlemap to be loaded.
     */
    private void drawgPoint(double lat, double lng, String address, String residenceTime) {
        com.google.android.gms.maps.model.MarkerOptions options = new com.google.android.gms.maps.model.MarkerOptions();
        options.position(new com.google.android.gms.maps.model.LatLng(lat, lng));
        options.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(getResources(), R.mipmap.ic_loc_marker)));
        options.title(address).snippet(residenceTime);
        googlemap.addMarker(options);
    }

    /**
     * Turns on the my-location layer, draws the track with drawAtTomtom, then puts one marker at
     * latitude/longitude and centres there at zoom 14.
     */
    private final com.obsatro.online.sdk.map.OnMapReadyCallback onMapReadyCallback = new com.obsatro.online.sdk.map.OnMapReadyCallback() {
        @Override
        public void onMapReady(TomtomMap map) {
            tomtomMap = map;
            tomtomMap.setMyLocationEnabled(true);
            // Sends the SDK's logs to LOG_FILE_PATH.
            tomtomMap.collectLogsToFile(LOG_FILE_PATH);
            if (bean != null) {
                drawAtTomtom();
            }
            // This marker sits at latitude/longitude, the first track point, or 0,0 when no track
            // was given; the camera then centres there at zoom 14.
            MarkerBuilder markerBuilder = new MarkerBuilder(new LatLng(latitude, longitude));
            markerBuilder.icon(Icon.Factory.fromResources(RemarkHistoryActivity.this, R.mipmap.ic_loc_marker));
            tomtomMap.addMarker(markerBuilder);
            CameraPosition build = CameraPosition.builder()
                    .focusPosition(new LatLng(latitude, longitude))
                    .zoom(14D)
                    .bearing(0D)
                    .build();
            tomtomMap.centerOn(build);
        }
    };

    /*
    *  以上为地图绘制方法
    * */


    @Override
    protected void onDestroy() {
        // Each map view that was created is destroyed. Google and TomTom exceptions are caught and
        // ignored, so the remaining views still get the call.
        super.onDestroy();
        if (mAmapView != null) {
            mAmapView.onDestroy();
        }
        if (mGoogleMapView != null) {
            try {
                mGoogleMapView.onDestroy();
            } catch (Exception e) {
            }

        }
        if (mapView != null) {
            try {
                mapView.onDestroy();
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onResume() {
        // Forwards resume to each existing map view, with the same exception handling as
        // onDestroy.
        super.onResume();
        if (mAmapView != null) {
            mAmapView.onResume();
        }
        if (mGoogleMapView != null) {
            try {
                mGoogleMapView.onResume();
            } catch (Exception e) {
            }
        }
        if (mapView != null) {
            try {
                mapView.onResume();
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onPause() {
        // Forwards pause to each existing map view, with the same exception handling as onDestroy.
        super.onPause();
        if (mAmapView != null) {
            mAmapView.onPause();
        }
        if (mGoogleMapView != null) {
            try {
                mGoogleMapView.onPause();
            } catch (Exception e) {
            }
        }
        if (mapView != null) {
            try {
                mapView.onPause();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the AMap and Google views save state; the TomTom view is not passed the bundle.
        super.onSaveInstanceState(outState);
        if (mAmapView != null) {
            mAmapView.onSaveInstanceState(outState);
        }
        if (mGoogleMapView != null) {
            try {
                mGoogleMapView.onSaveInstanceState(outState);
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        bean = (FriendLocationDto) bundle.getSerializable("Dto");
        // type defaults to 1, AMap, when the extra is absent.
        type = bundle.getInt("type", 1);
        // the Google camera and the TomTom marker start at the first point of the track
        if (bean != null && !bean.getLocationList().isEmpty()) {
            latitude = bean.getLocationList().get(0).getLocLat();
            longitude = bean.getLocationList().get(0).getLocLng();
        }
        // Either time may be null; init treats null the same as empty.
        startTime = bundle.getString("startTime");
        endTime = bundle.getString("endTime");
        locIdBack = bundle.getInt("locIdBack", 0);
        locIdOut = bundle.getInt("locIdOut", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and the tv_back click through
        // RemarkHistoryActivity_ViewBinding.
        ButterKnife.bind(this);

    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the click unconsumed, so AMap's default marker behaviour runs.
        return false;
    }

    /*
    *  谷歌Marker点击处理事件
    * */
    @Override
    public boolean onMarkerClick(com.google.android.gms.maps.model.Marker marker) {
        // Returning false leaves the click unconsumed, so Google Maps' default marker behaviour
        // runs.
        return false;
    }

    /**
     * 跳转返回
     */
    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Keeps the loaded map for drawAtGoogle and for later slider redraws.
        googlemap = googleMap;
        drawAtGoogle();
    }

    /**
     * Same filter as init, except that a durtion of 0 turns it off. Points go into the polyline in
     * forward order, and marker text comes from the list entry at the same index.
     */
    void drawAtGoogle() {
        googlemap.clear();
        latLngs.clear();
        if (bean.getLocationList().size() > 0) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
            for (FriendLocationDto.LocationListBean listBean : bean.getLocationList()) {
                if (durtion > 0 && startDate != null) {
                    try {
                        Date date = sdf.parse(listBean.getResidenceTime());
                        if (date.getTime() - startDate.getTime() > durtion) {
                            continue;
                        }
                    } catch (Exception e) {
                    }
                }
                latLngs.add(new com.amap.api.maps.model.LatLng(listBean.getLocLat(), listBean.getLocLng()));
            }
            com.google.android.gms.maps.model.PolylineOptions polylineOptions = new com.google.android.gms.maps.model.PolylineOptions();
            for (int i = 0; i < latLngs.size(); i++) {
                com.amap.api.maps.model.LatLng latLng = latLngs.get(i);
                polylineOptions.add(new com.google.android.gms.maps.model.LatLng(latLng.latitude, latLng.longitude));
                drawgPoint(latLng.latitude, latLng.longitude, bean.getLocationList().get(i).getAddress(), bean.getLocationList().get(i).getResidenceTime());
            }
            // Semi-transparent blue line of width 10, added even for a single point. The camera
            // then moves to the first list point at zoom 16, whether or not that point was kept.
            polylineOptions.color(Color.parseColor("#aa0000FF"));
            polylineOptions.width(10);
            googlemap.addPolyline(polylineOptions);
            com.google.android.gms.maps.model.LatLng first = new com.google.android.gms.maps.model.LatLng(bean.getLocationList().get(0).getLocLat(), bean.getLocationList().get(0).getLocLng());
            googlemap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(first, 16f));
        }
    }

    /**
     * Uses a local point list that shadows the field, adds one route through the kept points and
     * centres on the first list point at zoom 14.
     */
    void drawAtTomtom() {
        tomtomMap.clear();
        List<LatLng> latLngs = new ArrayList<>();
        if (bean.getLocationList().size() > 0) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
            for (FriendLocationDto.LocationListBean listBean : bean.getLocationList()) {
                if (durtion > 0 && startDate != null) {
                    try {
                        Date date = sdf.parse(listBean.getResidenceTime());
                        if (date.getTime() - startDate.getTime() > durtion) {
                            continue;
                        }
                    } catch (Exception e) {
                    }
                }
                latLngs.add(new LatLng(listBean.getLocLat(), listBean.getLocLng()));
            }
            RouteBuilder routeBuilder = new RouteBuilder(latLngs);
            tomtomMap.addRoute(routeBuilder);
            CameraPosition build = CameraPosition.builder()
                    .focusPosition(new LatLng(bean.getLocationList().get(0).getLocLat(), bean.getLocationList().get(0).getLocLng()))
                    .zoom(14D)
                    .bearing(0D)
                    .build();
            tomtomMap.centerOn(build);
        }

    }

}
