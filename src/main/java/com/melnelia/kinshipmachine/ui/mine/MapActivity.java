/*
 * Shows a device's last known position on one of three interchangeable map engines chosen by an
 * integer map type. It also offers refresh, zoom, weather, sharing, navigation and shortcuts to
 * related screens. onGetBundle reads the coordinates, address, precision and map type, then
 * initMap and switchMap put a freshly built map view into the container and start a reverse
 * geocode that feeds the weather label. The latitude, longitude, address and mapType fields are
 * shared state read by the map, share, navigation and fence actions; a refresh replaces them from
 * the server and runs switchMap again. Lifecycle callbacks are forwarded by hand to whichever map
 * views have been created.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.library.activity.BaseActivity;
import com.library.activity.EventCenter;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.CheckUtil;
import com.library.widget.BGButton;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.MachineApi;
import com.melnelia.kinshipmachine.dialog.NavigateDialog;
import com.melnelia.kinshipmachine.dialog.ShareDialog;
import com.melnelia.kinshipmachine.dto.MachineSettingDto;
import com.melnelia.kinshipmachine.dto.ZoomMapDto;
import com.melnelia.kinshipmachine.ui.home.FallDetectiveRecordActivity;
import com.melnelia.kinshipmachine.ui.home.LocationModeActivity;
import com.melnelia.kinshipmachine.ui.mine.eFence.EFenceActivity;
import com.melnelia.kinshipmachine.ui.mine.eFence.FenceApi;
import com.melnelia.kinshipmachine.ui.mine.eFence.FenceOutCntDto;
import com.melnelia.kinshipmachine.ui.mine.weather.GPS;
import com.melnelia.kinshipmachine.ui.mine.weather.GPSConverterUtils;
import com.melnelia.kinshipmachine.ui.mine.weather.WeatherNet;
import com.melnelia.kinshipmachine.utils.OfflineUtil;
import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.common.permission.AppPermissionHandler;
import com.obsatro.online.sdk.map.CameraPosition;
import com.obsatro.online.sdk.map.Icon;
import com.obsatro.online.sdk.map.MarkerBuilder;
import com.obsatro.online.sdk.map.TomtomMap;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class MapActivity extends BaseActivity implements OnMapReadyCallback {

    private final String TAG = "MapActivity";
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.weatherLa)
    TextView weatherLa;
    @BindView(R.id.tv_precision)
    BGButton mTvPrecision;
    @BindView(R.id.tv_first_address)
    TextView mTvFirstAddress;
    @BindView(R.id.tv_two_address)
    TextView mTvTwoAddress;
    @BindView(R.id.iv_loc)
    ImageView ivLoc;
    @BindView(R.id.iv_his)
    ImageView ivHis;
    @BindView(R.id.iv_zoom_in)
    ImageView ivZoomIn;
    @BindView(R.id.iv_zoom_out)
    ImageView ivZoomOut;
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.lv_update)
    ImageView lvUpdate;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.util_ly)
    LinearLayout utilLy;
    @BindView(R.id.tv_fall)
    TextView tvFallRecord;
    @BindView(R.id.tv_dwms)
    TextView tvLocationMode;
    @BindView(R.id.utilsBtn)
    BGButton utilsBtn;
    /**
     * Map view of the third engine, used when mapType is 3. It is created in changeTomtomMapView
     * and set up through onMapReadyCallback.
     */
    private com.obsatro.online.sdk.map.MapView mapView;
    /**
     * Filled asynchronously by getUserInfo and null until that request succeeds. While it is null,
     * shareAction and the location-mode entry do nothing.
     */
    private MachineSettingDto.DeviceInfoBean deviceDto;
    /**
     * External storage root plus a separator; the third engine writes its logs here once its map
     * is ready.
     */
    public static final String LOG_FILE_PATH = Environment.getExternalStorageDirectory() + File.separator;
    @BindView(R.id.navigateBtn)
    BGButton navigateBtn;
    @BindView(R.id.shareBtn)
    BGButton shareBtn;
    // 电子围栏有围栏界外事件
    @BindView(R.id.redView)
    View redView;
    /**
     * Assigned only in onMapReady after getMapAsync answers, so it is null until a Google view has
     * loaded; zoomInOrOut and changeToAmapView check for that.
     */
    private GoogleMap googlemap;
    /**
     * Map object of the current AMap view, replaced each time changeToAmapView builds a new view.
     */
    private AMap mAMap;
    @BindView(R.id.eFenceView)
    LinearLayout eFenceView;
    @BindView(R.id.navBar)
    LinearLayout navBar;
    /**
     * Boxed values set from the bundle or by a refresh, and unboxed wherever map positions, query
     * points or bundle extras are built.
     */
    private Double latitude;
    private Double longitude;
    private TomtomMap tomtomMap;
    private MachineApi api = Http.http.createApi(MachineApi.class);
    /**
     * One options object is reused for every AMap marker; its icon and position are overwritten on
     * each rebuild.
     */
    private MarkerOptions options = new MarkerOptions();
    /**
     * Reused for every Google marker in the same way; onMapReady overwrites its icon and position
     * each time.
     */
    private com.google.android.gms.maps.model.MarkerOptions gOptions = new com.google.android.gms.maps.model.MarkerOptions();

    private TextureMapView mAmapView;
    private MapView mGoogleMapView;
    /**
     * Selects the engine: 2 builds a Google view, 3 the third engine, and any other value AMap.
     * getCity and getWeatherInfo treat only 1 as AMap, so a value such as 0 shows AMap but gets
     * weather through the platform Geocoder and WeatherNet.
     */
    private int mapType = 1;
    private LinearLayout.LayoutParams mParams;
    private String address = "";
    private String mode = "";
    private float rank;
    /**
     * Starting zoom for the Google camera. changeToAmapView overwrites it with the Google map's
     * zoom when switching away from a loaded Google map.
     */
    private float zoom = 16;
    private boolean showFallRecord;
    private boolean showLocationMode;

    /**
     * Runs once the third engine's map is available: it enables the my-location layer, starts file
     * logging, drops the marker at the current coordinates and centers there at zoom 14 with
     * bearing 0. Latitude and longitude are read at that moment, not when the view was created.
     */
    private final com.obsatro.online.sdk.map.OnMapReadyCallback onMapReadyCallback = new com.obsatro.online.sdk.map.OnMapReadyCallback() {
        @Override
        public void onMapReady(TomtomMap map) {
            tomtomMap = map;
            tomtomMap.setMyLocationEnabled(true);
            tomtomMap.collectLogsToFile(LOG_FILE_PATH);

            MarkerBuilder markerBuilder = new MarkerBuilder(
                    new LatLng(latitude, longitude));
            markerBuilder.icon(Icon.Factory.fromResources(MapActivity.this, R.mipmap.ic_loc_marker));
            tomtomMap.addMarker(markerBuilder);
            tomtomMap.centerOn(CameraPosition.builder()
                    .focusPosition(new LatLng(latitude, longitude))
                    .zoom(14.0)
                    .bearing(0.0)
                    .build());
        }
    };

    @Override
    protected void init(Bundle savedInstanceState) {
        // Value and mask are both 1024, so only that one window flag bit is set and the other
        // flags stay unchanged.
        getWindow().setFlags(1024, 1024);
        utilsBtn.setVisibility(View.VISIBLE);
        // Both flags come from onGetBundle; a missing key reads as false, which hides the entry.
        tvLocationMode.setVisibility(showLocationMode ? View.VISIBLE : View.GONE);
        tvFallRecord.setVisibility(showFallRecord ? View.VISIBLE : View.GONE);
        // Example: rank 50.0 gives the radius string, then "50.0", then the metres string.
        mTvPrecision.setText(getString(R.string.radius) + rank + getString(R.string.metres));
        mTvFirstAddress.setText(address);
        tvMode.setText(mode);
        lvUpdate.setBackgroundResource(R.mipmap.d_ic_23);
        lvUpdate.setClickable(true);
        navBar.setBackgroundColor(Color.parseColor("#e4e4e4"));
        navigateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateAction();
            }
        });
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareAction();
            }
        });
        redView.setVisibility(View.GONE);

        // tvMode is anchored to the right of the navigate button within its RelativeLayout and
        // then hidden at the end of init. Refreshes still update its text.
        RelativeLayout.LayoutParams rlParam = (RelativeLayout.LayoutParams) tvMode.getLayoutParams();
        rlParam.addRule(RelativeLayout.RIGHT_OF, navigateBtn.getId());
        tvMode.setLayoutParams(rlParam);
        // Device info is fetched in the background; init does not wait for it.
        getUserInfo();
        tvMode.setVisibility(View.GONE);
    }

    /**
     * Loads the machine settings and keeps only the device info. A null response leaves deviceDto
     * as it was, and a failure goes to OfflineUtil.dealOffline with the server message and code.
     */
    private void getUserInfo() {
        Http.http.createApi(MachineApi.class).getMachineSetting().compose(applySchedulers()).subscribe(new RequestCallBack<MachineSettingDto>() {
            @Override
            public void success(MachineSettingDto response) {
                if (response != null) {
                    deviceDto = response.getDeviceInfo();
                }
            }

            @Override
            public void fail(int code, String msg) {
                OfflineUtil.dealOffline(context, msg, code);
            }
        });
    }

    /**
     * Created by the first shareAction that has device info and reused afterwards, so its text
     * keeps the coordinates and address from that call.
     */
    private ShareDialog dialog;

    /**
     * Builds a share URL from the base URL plus the share path with lat, lng and t=mapType. For
     * lat 31.2, lng 121.5 and mapType 1, the query is ?lat=31.2&lng=121.5&t=1. Without device info
     * it returns before creating the dialog, so a later tap builds everything again.
     */
    void shareAction() {
        if (dialog == null) {
            String title = getString(R.string.device_share_title);
            String locUrl = Http.baseUrl + "wap/share/map.jhtml?lat=";
            locUrl = locUrl + latitude + "&lng=";
            locUrl = locUrl + longitude + "&t=";
            locUrl = locUrl + mapType;

            if (deviceDto == null) {
                return;
            }

            Log.e(TAG, "shareAction: " + locUrl);
            // The message names the elder from the device info and gives the current address, then
            // appends the URL as a view-only link.
            String content = "【示例科技】向你分享了一条位置信息\n\n" +
                    "亲情机用户：" + deviceDto.getElderName() + " 当前位于：" + address + " （可复制到地图软件进行导航）\n\n" +
                    "由于亲情机用户可能正处于移动当中，会导致定位存在延迟。如果要导航到上面的亲情机位置，建议拨打电话给该亲情机用户询问详细位置。";
            content = content + "\n\n此链接仅供查看亲情机位置：" + locUrl;

            dialog = new ShareDialog(context, "【示例科技】向你分享了一条位置信息\n\n", content, "", "");
        }

        dialog.show();
    }

    /**
     * Turns the current coordinates into a city name and hands it to getWeatherInfo. For mapType 1
     * it uses the asynchronous AMap reverse geocoder. A null result, null address or empty city
     * ends the chain silently and leaves the weather label unchanged.
     */
    void getCity() {
        if (mapType == 1) {
            GeocodeSearch geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                    if (result != null) {
                        RegeocodeAddress address = result.getRegeocodeAddress();
                        if (address != null) {
                            String city = address.getCity();
                            if (TextUtils.isEmpty(city)) {
                                return;
                            }
                            getWeatherInfo(city);
                        }
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                }
            });

            LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);

            // The search uses a 200 radius and the AMAP coordinate type, the same coordinates the
            // AMap view is given.
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(query);
        } else {
            // Other map types use the platform Geocoder in English. getFromLocation blocks, so it
            // runs on a new thread. The coordinates are copied into finals first, so the thread
            // works on the values current at the call.
            Geocoder mgeocoder = new Geocoder(this, Locale.ENGLISH);
            final double lat = latitude;
            final double lng = longitude;
            new Thread(() -> {
                try {
                    // At most one result is requested. Its locality is passed on from this worker
                    // thread; when mapType is still not 1, getWeatherInfo goes to WeatherNet,
                    // whose callback switches to the UI thread.
                    List<Address> mAddress = mgeocoder.getFromLocation(lat, lng, 1);
                    if (mAddress.size() > 0) {
                        getWeatherInfo(mAddress.get(0).getLocality());
                    }
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }).start();
        }
    }

    /**
     * Shows the live weather for a city, from the AMap weather service when mapType is 1 and from
     * WeatherNet otherwise.
     */
    void getWeatherInfo(String city) {
        if (mapType == 1) {
            WeatherSearchQuery mquery = new WeatherSearchQuery(city, WeatherSearchQuery.WEATHER_TYPE_LIVE);
            WeatherSearch mweathersearch = new WeatherSearch(this);
            mweathersearch.setQuery(mquery);
            mweathersearch.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {
                @Override
                public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode) {
                    // Only rCode 1000 leads to reading the result; any other code is shown to the
                    // user as its raw number.
                    if (rCode == 1000) {
                        if (weatherLiveResult != null && weatherLiveResult.getLiveResult() != null) {
                            LocalWeatherLive weatherlive = weatherLiveResult.getLiveResult();
                            // This full report string is only logged. The label shows just
                            // temperature and condition: temperature "25" and weather "Cloudy"
                            // give the location_weather prefix plus "25° Cloudy".
                            String content = weatherlive.getReportTime() + "发布";
                            content = content + weatherlive.getWeather();
                            content = content + weatherlive.getTemperature() + "°";
                            content = content + weatherlive.getWindDirection() + "风     " + weatherlive.getWindPower() + "级";
                            content = content + "湿度         " + weatherlive.getHumidity() + "%";
                            Log.e(TAG, "onWeatherLiveSearched: " + content);

                            String temperature = weatherlive.getTemperature() + "°";
                            String weather = weatherlive.getWeather();

                            String location_weather = getString(R.string.location_weather);
                            weatherLa.setVisibility(View.VISIBLE);
                            weatherLa.setText(location_weather + temperature + " " + weather);
                        } else {
                            showMessage("检索无结果");
                        }
                    } else {
                        showMessage(rCode + "");
                    }
                }

                @Override
                public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {

                }
            });
            mweathersearch.searchWeatherAsyn(); //异步搜索
        } else {
            // The degree sign is appended here, so the label has the same format as the AMap
            // branch.
            WeatherNet.getWeatherInfo(city, new WeatherNet.WeatherNetCallback() {
                @Override
                public void complete(String temperature, String weather) {
                    // WeatherNet answers on OkHttp's worker thread; the label is set on the main thread.
                    runOnUiThread(() -> {
                        weatherLa.setVisibility(View.VISIBLE);
                        String location_weather = getString(R.string.location_weather);
                        weatherLa.setText(location_weather + temperature + "° " + weather);
                    });
                    Log.e(TAG, "complete: " + weather);
                }
            });
        }

    }

    /**
     * Opens a navigation URI. Index 2 pins the intent to the Google Maps package, while indexes 0
     * and 1 let the URI scheme pick a handler. If starting fails, for example when no app handles
     * the URI, a store download page for the app matching the index opens instead. An index
     * outside 0 to 2 gets no fallback.
     */
    void navigateUseMap(int ind, Uri uri) {
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        if (ind == 2) {
            intent.setPackage("com.google.android.apps.maps");
        }
        try {
            startActivity(intent);
        } catch (Exception e) {
            Uri downloadUri = null;
            if (ind == 0) {
                downloadUri = Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=com.autonavi.minimap");
            }
            if (ind == 1) {
                downloadUri = Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=com.baidu.BaiduMap");
            }
            if (ind == 2) {
                downloadUri = Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=com.google.android.apps.maps");
            }
            if (downloadUri != null) {
                startActivity(new Intent("android.intent.action.VIEW", downloadUri));
            }
        }
    }

    /**
     * Offers three navigation targets in a dialog and builds a route URI to the current position,
     * labelled with the encoded address. Only index 1 first passes the coordinates through
     * GPSConverterUtils.gcj02_To_Bd09; indexes 0 and 2 use the stored values unchanged.
     */
    private void navigateAction() {
        NavigateDialog navigateDialog = new NavigateDialog(this);
        navigateDialog.show();
        navigateDialog.setOnItemClickListener(new NavigateDialog.OnItemClickListener() {
            @Override
            public void itemClick(int ind) {
                if (ind == 0) {
                    // Example: lat 31.2, lng 121.5 and address "A B" give
                    // dlat=31.2&dlon=121.5&dname=A%20B, followed by the fixed dev and t
                    // parameters.
                    String newStr = "amapuri://route/plan/?dlat=" + String.valueOf(latitude) + "&dlon=" + String.valueOf(longitude) + "&dname=" + Uri.encode(address) + "&dev=0&t=0";
                    Uri uri = Uri.parse(newStr);
                    navigateUseMap(ind, uri);
                }
                if (ind == 1) {
                    GPS gps = GPSConverterUtils.gcj02_To_Bd09(latitude, longitude);
                    String newStr = "baidumap://map/direction?destination=latlng:" + gps.getLat() + "," + gps.getLon() + "|name:" + Uri.encode(address) + "&mode=driving";
                    Uri uri = Uri.parse(newStr);
                    navigateUseMap(ind, uri);
                }
                if (ind == 2) {
                    // Latitude, longitude and the encoded address are joined by commas in a single
                    // q parameter.
                    String newStr = "google.navigation:q=" + String.valueOf(latitude) + "," + String.valueOf(longitude) + "," + Uri.encode(address);
                    Uri uri = Uri.parse(newStr);
                    navigateUseMap(ind, uri);
                }
            }
        });
    }

    /**
     * Every map view that has been created is destroyed here, not only the visible one. Exceptions
     * from the Google and third-engine views are swallowed so teardown continues.
     */
    @Override
    protected void onDestroy() {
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

    /**
     * Forwards resume to each created map view and reloads the fence-out count. The red marker
     * therefore reflects any changes made on the fence screen.
     */
    @Override
    protected void onResume() {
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
        getFenceOutCnt();
    }

    @Override
    protected void onPause() {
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

    /**
     * Shows redView when the server reports more than zero fence-out events and hides it at zero;
     * a failure leaves the current visibility.
     */
    void getFenceOutCnt() {
        Http.http.createApi(FenceApi.class).fenceOutCnt()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<FenceOutCntDto>() {
                    @Override
                    public void success(FenceOutCntDto response) {
                        redView.setVisibility((response.getFenceOutCnt() > 0) ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void fail(int code, String msg) {

                    }
                });
    }

    /**
     * Saved state goes only to the AMap and Google views; the third engine's view is not given it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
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

    /**
     * Event code 10007 makes the refresh button clickable again and restores its idle icon; other
     * codes are ignored.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {
        switch (eventCenter.getCode()) {
            case 10007:
                lvUpdate.setClickable(true);
                lvUpdate.setBackgroundResource(R.mipmap.d_ic_23);
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Creates the full-size layout params that every map view is added with; they must exist
     * before switchMap adds a view.
     */
    private void initMap() {
        mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        switchMap();
    }

    /**
     * Builds the view for the current mapType and then starts the city and weather lookup. It runs
     * on first load and after each successful refresh, so each refresh recreates the map view.
     */
    private void switchMap() {

        if (mapType == 2) {
            changeToGoogleMapView();
        } else if (mapType == 3) {
            changeTomtomMapView();
        } else {
            changeToAmapView();
        }
        getCity();
    }

    /**
     * Builds a new Google view whose camera starts at the current coordinates with the zoom field,
     * tilt 0 and bearing 0. Because the view is created outside the activity's own create and
     * resume, onCreate(null) and onResume are called by hand. The previous Google view and the
     * AMap view are destroyed before the container is emptied, and onMapReady adds the marker
     * later.
     */
    private void changeToGoogleMapView() {
        //创建GoogleMap的配置项  
        GoogleMapOptions mapOptions = new GoogleMapOptions()
                .camera(new com.google.android.gms.maps.model.CameraPosition(new com.google.android.gms.maps.model.LatLng(latitude, longitude), zoom, 0, 0));

        //创建MapView对象,将GoogleMap配置项传入  
        if (mGoogleMapView != null) {
            mGoogleMapView.onDestroy();
        }
        mGoogleMapView = new MapView(context, mapOptions);

        mGoogleMapView.onCreate(null);
        mGoogleMapView.onResume();

        if (mAmapView != null) {
            mAmapView.onDestroy();
        }
        container.removeAllViews();
        container.addView(mGoogleMapView, mParams);
        mGoogleMapView.getMapAsync(this);
    }

    /**
     * Replaces any AMap view with a new one. When a loaded Google map exists, its zoom is copied
     * into the zoom field and into the new view's starting camera; otherwise default options are
     * used. In both cases the camera then moves to the current coordinates at zoom 16, and the old
     * Google view is destroyed.
     */
    private void changeToAmapView() {
        if (mAmapView != null) {
            mAmapView.onDestroy();
        }
        if (googlemap != null && googlemap.getCameraPosition() != null) {
            zoom = googlemap.getCameraPosition().zoom;
            AMapOptions aOptions = new AMapOptions()
                    .camera(new com.amap.api.maps.model.CameraPosition(new com.amap.api.maps.model.LatLng(latitude, longitude), zoom, 0, 0));
            mAmapView = new TextureMapView(context, aOptions);
        } else {
            mAmapView = new TextureMapView(context);
        }
        mAmapView.onCreate(null);
        mAmapView.onResume();

        if (mGoogleMapView != null) {
            mGoogleMapView.onDestroy();
        }

        container.removeAllViews();
        container.addView(mAmapView, mParams);

        mAMap = mAmapView.getMap();
        com.amap.api.maps.model.LatLng latlng = new com.amap.api.maps.model.LatLng(latitude, longitude);
        // Removes existing markers so the map holds only the single location marker added below;
        // the built-in zoom controls are off because the activity has its own zoom buttons.
        mAMap.clear();
        mAMap.getUiSettings().setZoomControlsEnabled(false);

        com.amap.api.maps.model.BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_loc_marker));
        options.icon(icon);

        mAMap.addMarker(options.position(latlng));
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 16));
    }

    /**
     * Creates a new third-engine view and destroys the previous one. It registers two ready
     * callbacks: the marker setup and a location permission request. AMap and Google views are not
     * destroyed here; removeAllViews only detaches them.
     */
    private void changeTomtomMapView() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        mapView = new com.obsatro.online.sdk.map.MapView(this);
        mapView.addOnMapReadyCallback(onMapReadyCallback);
        mapView.addOnMapReadyCallback(map -> MapActivity.this.initLocationPermissions());
        mapView.setId(R.id.map_view);
        container.removeAllViews();
        container.addView(mapView, mParams);
    }

    /**
     * Asks for any location permissions not yet granted; the answer arrives in
     * onRequestPermissionsResult.
     */
    private void initLocationPermissions() {
        AppPermissionHandler permissionHandler = new AppPermissionHandler( MapActivity.this);
        permissionHandler.addLocationChecker();
        permissionHandler.askForNotGrantedPermissions();
    }

    /**
     * Refreshes the position from the server. The refresh icon changes while the request runs and
     * is restored either way. On success the coordinates, precision text, address and location
     * type are replaced and switchMap rebuilds the map and weather; a null body only closes the
     * loading dialog. On failure the button is made clickable and OfflineUtil.dealOffline handles
     * the error.
     */
    private void setLocation(AMap mAMap) {
        showLoadingDialog();
        lvUpdate.setBackgroundResource(R.mipmap.d_update);
        api.getLatLng().compose(applySchedulers()).subscribe(new RequestCallBack<ZoomMapDto>() {
            @Override
            public void success(ZoomMapDto zoomMapDto) {
                MapActivity.this.dismissLoadingDialog();
                if (CheckUtil.isNull(zoomMapDto))
                    return;
                latitude = zoomMapDto.getLoc_lat();
                longitude = zoomMapDto.getLoc_lng();
                // Example: rank 30 gives the radius string + "30" + the metres string. Here the
                // value comes straight from the DTO rather than from the bundle.
                mTvPrecision.setText(getString(R.string.radius) + String.valueOf(zoomMapDto.getRank()) + getString(R.string.metres));
                address = zoomMapDto.getAddress();
                mTvFirstAddress.setText(address);
                tvMode.setText(zoomMapDto.getLocationType());
                lvUpdate.setBackgroundResource(R.mipmap.d_ic_23);
                switchMap();
            }

            @Override
            public void fail(int code, String msg) {
                MapActivity.this.dismissLoadingDialog();
                lvUpdate.setBackgroundResource(R.mipmap.d_ic_23);
                lvUpdate.setClickable(true);
                OfflineUtil.dealOffline(context, msg, code);
            }
        });
    }

    /**
     * Reads the launch extras: missing numbers default to 0, missing booleans to false, and mode
     * to an empty string. It ends by building the map, so the coordinates and mapType must be read
     * before initMap.
     */
    @Override
    protected void onGetBundle(Bundle bundle) {
        latitude = bundle.getDouble("lat");
        longitude = bundle.getDouble("lng");
        address = bundle.getString("address");
        rank = bundle.getFloat("rank");
        mode = bundle.getString("type", "");
        mapType = bundle.getInt("maptype");
        showLocationMode = bundle.getBoolean("showLocationMode");
        showFallRecord = bundle.getBoolean("showFallRecord");
        initMap();
    }

    @Override
    protected String getPageName() {
        return "亲情机位置";
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_map;
    }

    /**
     * Routes toolbar clicks. History and fence each have two entry points, which log different
     * analytics events; the history icon logs none.
     */
    @OnClick({R.id.tv_lsgj, R.id.tv_back, R.id.tv_dzwl, R.id.tv_dwms, R.id.tv_fall, R.id.iv_loc, R.id.iv_his, R.id.iv_zoom_in, R.id.iv_zoom_out, R.id.lv_update, R.id.utilsBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_lsgj:
                MobclickAgent.onEvent(this, "More_Tools_History_Locus");
                historyLocus();
                break;
            case R.id.iv_loc:
                MobclickAgent.onEvent(this, "Map_GeoFence");
                electronicFence();
                break;
            case R.id.iv_his:
                historyLocus();
                break;
            case R.id.iv_zoom_in:
                zoomInOrOut(true);
                break;
            case R.id.iv_zoom_out:
                zoomInOrOut(false);
                break;
            case R.id.lv_update:
                MobclickAgent.onEvent(this, "Map_Refresh");
                setLocation(mAMap);
                break;
            case R.id.tv_back:
                onBackPressed();
                break;

            case R.id.utilsBtn:
                // Toggles the tools row by comparing the button's current label with the
                // more_tools string, so the two strings must differ.
                if (utilsBtn.getText().equals(getString(R.string.more_tools))) {
                    utilsBtn.setText(getString(R.string.put_away_tools));
                    utilLy.setVisibility(View.VISIBLE);
                } else {
                    utilsBtn.setText(getString(R.string.more_tools));
                    utilLy.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_dzwl:
                MobclickAgent.onEvent(this, "More_Tools_GeoFence");
                electronicFence();
                break;
            case R.id.tv_dwms:
                MobclickAgent.onEvent(this, "More_Tools_Location_Mode");
                // device info arrives asynchronously and may still be missing
                if (deviceDto == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("deviceId", String.valueOf(deviceDto.getDeviceId()));
                startActivity(bundle, LocationModeActivity.class);
                break;
            case R.id.tv_fall:
                MobclickAgent.onEvent(this, "More_Tools_Fall_Record");
                Intent intent = new Intent(this, FallDetectiveRecordActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Zooms by one level with the active engine's own API. The Google and third-engine maps are
     * checked for null because they are assigned only when their ready callback runs. Any other
     * mapType does nothing.
     */
    private void zoomInOrOut(boolean isIn) {
        switch (mapType) {
            case 1:
                mAMap.animateCamera(isIn ? CameraUpdateFactory.zoomIn() : CameraUpdateFactory.zoomOut());
                break;
            case 2:
                if (googlemap == null) {
                    break;
                }
                googlemap.animateCamera(isIn ? com.google.android.gms.maps.CameraUpdateFactory.zoomIn() : com.google.android.gms.maps.CameraUpdateFactory.zoomOut());
                break;
            case 3:
                if (tomtomMap == null) {
                    break;
                }
                if (isIn) {
                    tomtomMap.zoomIn();
                } else {
                    tomtomMap.zoomOut();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Opens RemarkSearchActivity with mapType under the key "type".
     */
    private void historyLocus() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", mapType);
        startActivity(bundle, RemarkSearchActivity.class);
    }

    /**
     * Opens the fence screen with mapType under "type" plus the current coordinates.
     */
    private void electronicFence() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", mapType);
        bundle.putDouble("lat", latitude);
        bundle.putDouble("lng", longitude);
        startActivity(bundle, EFenceActivity.class);
    }

    /**
     * Called by getMapAsync once the Google map is ready. It clears the map, adds the marker with
     * the shared gOptions, and moves the camera to the coordinates at zoom 16 regardless of the
     * zoom field used for the starting camera.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        googlemap = googleMap;
        com.google.android.gms.maps.model.LatLng mapLatLng = new com.google.android.gms.maps.model.LatLng(latitude, longitude);
        googlemap.clear();
        BitmapDescriptor icon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_loc_marker));

        gOptions.icon(icon);
        googlemap.addMarker(gOptions.position(mapLatLng));
        googlemap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(mapLatLng, 16));
    }

    /**
     * Forwards the permission result to the third-engine map through a ready callback, since its
     * map object is only reached there. mapView must exist when this runs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mapView.addOnMapReadyCallback(map -> map.onRequestPermissionsResult(requestCode, permissions, grantResults));
    }

    @Override
    protected void initListener() {

    }
}
