/*
 * Lets the user place or change one circular geo-fence. A new fence looks up its point's address,
 * and an edit first loads the stored fence. Either way the centre and circle are drawn on
 * whichever of the three map SDKs type picks. The fields act as the form's state, shared by the
 * radius buttons, the two dialogs and the request. shiftDays converts weekday numbers between the
 * dialog's order and the server's. Only the confirm dialog sends addFence or editFence. The one
 * map view that is created also receives the activity's resume, pause and destroy.
 */
package com.melnelia.kinshipmachine.ui.mine.eFence;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.MarkerOptions;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.Http;
import com.library.http.JsonResult;
import com.library.http.RequestCallBack;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.utils.OfflineUtil;
import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.map.CameraPosition;
import com.obsatro.online.sdk.map.CircleBuilder;
import com.obsatro.online.sdk.map.MarkerBuilder;
import com.obsatro.online.sdk.map.TomtomMap;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import rx.Observable;

/**
 * Adds a geo-fence around the given point (extras type, lat, lng) or edits one (KEY_FENCE_ID):
 * the radius is picked under the map, then save asks for the schedule and alert rule
 * (FenceTimeDialog) and the name (FenceConfirmDialog) and sends the fence.
 */
public class EFenceAddActivity extends BaseActivity {

    public static final String KEY_FENCE_ID = "KEY_FENCE_ID";
    /**
     * Circle fill colour, given to all three map SDKs.
     */
    private static final int FILL = 0x441E6FD9;
    /**
     * Zoom level for the camera move in drawFence.
     */
    private static final float ZOOM = 11;

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.bar)
    RelativeLayout bar;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.radiusBtn)
    TextView radiusBtn;
    @BindView(R.id.threeKmBtn)
    TextView threeKmBtn;
    @BindView(R.id.fiveKmBtn)
    TextView fiveKmBtn;
    @BindView(R.id.tenKmBtn)
    TextView tenKmBtn;
    @BindView(R.id.customBtn)
    TextView customBtn;
    @BindView(R.id.selectView)
    ConstraintLayout selectView;
    @BindView(R.id.contentView)
    ConstraintLayout contentView;
    @BindView(R.id.btn_save)
    TextView btnSave;

    private FenceApi api = Http.http.createApi(FenceApi.class);
    /**
     * 1 AMap, 2 Google, 3 TomTom (as MapActivity). fenceId 0 adds a new fence.
     */
    private int type = 1;
    private int fenceId;
    private double latitude, longitude;
    /**
     * Metres; 3000 until a fence is loaded or another radius is chosen, matching the 3 km button.
     */
    private int radius = 3000;
    /**
     * Passed to FenceTimeDialog as its starting rule; only loadDetail sets it, and the rule the
     * dialog returns goes straight to save.
     */
    private int noticeType;
    /**
     * repeatTime holds the weekdays as FenceTimeDialog numbers them (Sun=1..Sat=7).
     */
    private String fencename = "", locDesc = "", startTime = "", endTime = "", repeatTime = "";
    /**
     * At most one of the three maps is ever set, which drawFence relies on when it uses the first
     * non-null one.
     */
    private AMap mAMap;
    private GoogleMap googleMap;
    private TomtomMap tomtomMap;
    /** The one map view that showMap made, given the screen's resume, pause and destroy. */
    private TextureMapView aMapView;
    private MapView googleMapView;
    private com.obsatro.online.sdk.map.MapView tomtomMapView;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Missing extras leave type 1, coordinates 0.0 and fenceId 0, and fenceId 0 means a new
        // fence.
        type = bundle.getInt(EFenceActivity.STR_TYPE_INT, 1);
        latitude = bundle.getDouble(EFenceActivity.STR_LAT_DOUBLE);
        longitude = bundle.getDouble(EFenceActivity.STR_LNG_DOUBLE);
        fenceId = bundle.getInt(KEY_FENCE_ID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // An edit waits for the server's copy: the map and the address come from loadDetail, and
        // no geocoder lookup is made.
        if (fenceId > 0) {
            loadDetail();
            return;
        }
        // The geocoder blocks on the network, so it runs off the main thread, as in MapActivity.
        new Thread(() -> {
            try {
                List<Address> found = new Geocoder(this).getFromLocation(latitude, longitude, 1);
                if (found != null && found.size() > 0) {
                    String address = found.get(0).getAddressLine(0);
                    // locDesc is written on the main thread, where showTimeDialog reads it; a
                    // lookup still running when save is tapped leaves it empty.
                    runOnUiThread(() -> locDesc = address);
                }
            } catch (Exception e) {
                // no geocoder service: the fence is saved without an address
            }
        }).start();
        // A new fence gets its map at once, while the address may arrive later.
        showMap();
    }

    private void loadDetail() {
        showLoadingDialog();
        api.fenceDetail(fenceId).compose(applySchedulers()).subscribe(new RequestCallBack<FenceDto>() {
            @Override
            public void success(FenceDto dto) {
                dismissLoadingDialog();
                fencename = dto.getFencename();
                startTime = dto.getStartTime();
                endTime = dto.getEndTime();
                locDesc = dto.getLocDesc();
                latitude = dto.getLocLat();
                longitude = dto.getLocLng();
                // The stored point and radius replace the extras, so the map is centred on the
                // saved fence.
                radius = dto.getRadius();
                noticeType = dto.getNoticeType();
                // Periods arrive as Mon=1..Sun=7 and are kept in the dialog's Sun=1 numbering; for
                // example "1,5" becomes "2,6".
                repeatTime = shiftDays(dto.getPeriods(), false);
                showMap();
            }

            @Override
            public void fail(int code, String msg) {
                // On failure showMap is not called, so no map is shown.
                dismissLoadingDialog();
                OfflineUtil.dealOffline(context, msg, code);
            }
        });
    }

    private void showMap() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Removes any earlier map view before the new one is added.
        container.removeAllViews();
        if (type == 2) {
            MapView mapView = googleMapView = new MapView(this, new GoogleMapOptions());
            // onCreate(null) starts the view with no saved state.
            mapView.onCreate(null);
            container.addView(mapView, params);
            // Google's map arrives asynchronously, so the fence is drawn from this callback; until
            // then the drawFence below only sets the radius label.
            mapView.getMapAsync(map -> {
                googleMap = map;
                drawFence();
            });
        } else if (type == 3) {
            com.obsatro.online.sdk.map.MapView mapView = tomtomMapView = new com.obsatro.online.sdk.map.MapView(this);
            container.addView(mapView, params);
            mapView.addOnMapReadyCallback(map -> {
                tomtomMap = map;
                drawFence();
            });
        } else {
            TextureMapView mapView = aMapView = new TextureMapView(this);
            mapView.onCreate(null);
            container.addView(mapView, params);
            // AMap's map is available at once, so the drawFence below draws the fence straight
            // away.
            mAMap = mapView.getMap();
        }
        drawFence();
    }

    /**
     * The centre with a marker and the circle of the radius, on whichever map is ready.
     */
    private void drawFence() {
        // The label shows the radius in metres, for example 5000 followed by the metres string.
        radiusBtn.setText(radius + getString(R.string.metres));
        if (mAMap != null) {
            com.amap.api.maps.model.LatLng point = new com.amap.api.maps.model.LatLng(latitude, longitude);
            // Each SDK's clear removes the old marker and circle first, so a redraw after a radius
            // change leaves a single circle.
            mAMap.clear();
            mAMap.addMarker(new MarkerOptions().position(point));
            mAMap.addCircle(new CircleOptions().center(point).radius(radius).fillColor(FILL));
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(point, ZOOM));
        } else if (googleMap != null) {
            com.google.android.gms.maps.model.LatLng point = new com.google.android.gms.maps.model.LatLng(latitude, longitude);
            googleMap.clear();
            googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions().position(point));
            googleMap.addCircle(new com.google.android.gms.maps.model.CircleOptions().center(point).radius(radius).fillColor(FILL));
            googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(point, ZOOM));
        } else if (tomtomMap != null) {
            LatLng point = new LatLng(latitude, longitude);
            tomtomMap.clear();
            tomtomMap.addMarker(new MarkerBuilder(point));
            tomtomMap.addCircle(new CircleBuilder(point, radius).color(FILL));
            tomtomMap.centerOn(CameraPosition.builder().focusPosition(point).zoom(ZOOM).build());
        }
    }

    /**
     * Logs the analytics event, stores the radius, hides the size picker and redraws.
     */
    private void setRadius(int radius, String event) {
        MobclickAgent.onEvent(this, event);
        this.radius = radius;
        selectView.setVisibility(View.GONE);
        drawFence();
    }

    @Override
    protected void initListener() {
        tvBack.setOnClickListener(v -> finish());
        // The radius label shows or hides the row of size buttons.
        radiusBtn.setOnClickListener(v -> selectView.setVisibility(selectView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        threeKmBtn.setOnClickListener(v -> setRadius(3000, "Map_Geofence_Radius_3km"));
        fiveKmBtn.setOnClickListener(v -> setRadius(5000, "Map_Geofence_Radius_5km"));
        tenKmBtn.setOnClickListener(v -> setRadius(10000, "Map_Geofence_Radius_10km"));
        customBtn.setOnClickListener(v -> {
            FenceRadiusDialog dialog = new FenceRadiusDialog(this);
            // The custom value goes through setRadius like the fixed sizes, with its own event
            // name.
            dialog.setOnValueListener(value -> setRadius(value, "Map_Geofence_Radius_Cus"));
            dialog.show();
        });
        btnSave.setOnClickListener(v -> showTimeDialog());
    }

    private void showTimeDialog() {
        FenceTimeDialog dialog = new FenceTimeDialog(this);
        // The dialog starts from the current or loaded schedule, days and rule.
        dialog.setStartStr(startTime);
        dialog.setEndStr(endTime);
        dialog.setRepeatTime(repeatTime);
        dialog.setRule(noticeType);
        dialog.setOnMakeConfigListener((start, end, repeat, weekStr, rule, ruleStr) -> {
            dialog.dismiss();
            FenceConfirmDialog confirmDialog = new FenceConfirmDialog(this);
            confirmDialog.setName(fencename);
            confirmDialog.setRadius(radius + getString(R.string.metres));
            confirmDialog.setAddr(locDesc);
            confirmDialog.setStartTime(start);
            confirmDialog.setEndTime(end);
            confirmDialog.setRepeat(weekStr);
            confirmDialog.setRules(ruleStr);
            // The name typed in the confirm dialog is saved; the times, days and rule come from
            // FenceTimeDialog. The days are turned into the server's order, so Sun,Mon "1,2"
            // becomes "7,1".
            confirmDialog.setOnConfirmListener((tag, s, e, r, rules) -> save(confirmDialog, tag, start, end, shiftDays(repeat, true), rule));
            confirmDialog.show();
        });
        dialog.show();
    }

    private void save(FenceConfirmDialog dialog, String name, String start, String end, String periods, int rule) {
        showLoadingDialog();
        // A fenceId above 0 updates that fence; otherwise a new fence is added with the same
        // fields.
        Observable<JsonResult<EmptyDto>> request = fenceId > 0
                ? api.editFence(fenceId, name, start, end, locDesc, latitude, longitude, radius, rule, periods)
                : api.addFence(name, start, end, locDesc, latitude, longitude, radius, rule, periods);
        request.compose(applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto result) {
                dismissLoadingDialog();
                // The confirm dialog closes only on success; on failure it stays open with its
                // entries.
                dialog.dismiss();
                MobclickAgent.onEvent(context, "Map_Geo-fence_Save");
                // EFenceActivity reloads its list in onStart
                finish();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoadingDialog();
                OfflineUtil.dealOffline(context, msg, code);
            }
        });
    }

    /**
     * Weekday numbers, comma separated: FenceTimeDialog's (Sun=1..Sat=7) to the server's
     * periods (Mon=1..Sun=7) when toServer, else back.
     */
    private static String shiftDays(String days, boolean toServer) {
        StringBuilder out = new StringBuilder();
        // Empty or null input gives ""; a part that is not a number throws NumberFormatException.
        for (String day : TextUtils.isEmpty(days) ? new String[0] : days.split(",")) {
            int d = Integer.parseInt(day.trim());
            // Each day moves one place around the week. Going to the server, 1 becomes 7 and the
            // others drop by 1; coming back, 7 becomes 1 and the others rise by 1. For example,
            // "1,3" sent to the server is "7,2".
            out.append(out.length() > 0 ? "," : "").append(toServer ? (d == 1 ? 7 : d - 1) : (d == 7 ? 1 : d + 1));
        }
        return out.toString();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the view showMap created is non-null, so the else chain reaches just that one;
        // before an edit's details load, none exists and nothing is forwarded.
        if (aMapView != null) {
            aMapView.onResume();
        } else if (googleMapView != null) {
            googleMapView.onResume();
        } else if (tomtomMapView != null) {
            tomtomMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (aMapView != null) {
            aMapView.onPause();
        } else if (googleMapView != null) {
            googleMapView.onPause();
        } else if (tomtomMapView != null) {
            tomtomMapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (aMapView != null) {
            aMapView.onDestroy();
        } else if (googleMapView != null) {
            googleMapView.onDestroy();
        } else if (tomtomMapView != null) {
            tomtomMapView.onDestroy();
        }
    }

    @Override
    protected String getPageName() {
        return "添加电子围栏";
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_efence_add;
    }
}
