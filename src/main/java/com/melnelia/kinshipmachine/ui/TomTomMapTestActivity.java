/*
 * Shows a map view built in code inside a layout container, places one marker and centers the
 * camera on the same point once the map is ready. Any work that needs the map object is queued
 * through addOnMapReadyCallback. This covers the location permission request, the UI adapters
 * added in onStart and the forwarding of permission results. The activity's lifecycle callbacks
 * are passed on to the map view.
 */
package com.melnelia.kinshipmachine.ui;

import android.os.Bundle;
import android.os.Environment;
import android.widget.FrameLayout;

import com.library.activity.BaseActivity;
import com.melnelia.kinshipmachine.R;
import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.common.permission.AppPermissionHandler;
import com.obsatro.online.sdk.map.CameraPosition;
import com.obsatro.online.sdk.map.Icon;
import com.obsatro.online.sdk.map.MapView;
import com.obsatro.online.sdk.map.MarkerBuilder;
import com.obsatro.online.sdk.map.OnMapReadyCallback;
import com.obsatro.online.sdk.map.TomtomMap;

import java.io.File;

public class TomTomMapTestActivity extends BaseActivity {

    /**
     * Evaluated once, when the class loads: the external storage root followed by a separator,
     * later passed to collectLogsToFile.
     */
    public static final String LOG_FILE_PATH = Environment.getExternalStorageDirectory() + File.separator;
    private MapView mapView;
    private TomtomMap tomtomMap;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Built with the application context, then given an id and added to map_container in code.
        mapView = new MapView(getApplicationContext());
        mapView.addOnMapReadyCallback(onMapReadyCallback);
        // The permission request waits until the map is ready instead of running at once.
        mapView.addOnMapReadyCallback(map -> initLocationPermissions());

        mapView.setId(R.id.map_view);

        FrameLayout mapContainer = findViewById(R.id.map_container);
        mapContainer.addView(mapView);
    }

    private void initLocationPermissions() {
        AppPermissionHandler appPermissionHandler = new AppPermissionHandler(this);
        appPermissionHandler.addLocationChecker();
        appPermissionHandler.askForNotGrantedPermissions();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();

        mapView.addOnMapReadyCallback(map -> map.getUiSettings()
                .setCopyrightsViewAdapter(() -> this));

        mapView.addOnMapReadyCallback(map -> map.getUiSettings()
                .getCurrentLocationView()
                .setCurrentLocationViewAdapter(() -> this));

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before the superclass call, the reverse of the start-up
        // callbacks, where super runs first.
        mapView.onDestroy();
        super.onDestroy();
    }

    private final OnMapReadyCallback onMapReadyCallback = new OnMapReadyCallback() {
        @Override
        public void onMapReady(TomtomMap map) {
            // Keeps the ready map in tomtomMap, turns on the user's location and sends map logs to
            // LOG_FILE_PATH.
            tomtomMap = map;
            tomtomMap.setMyLocationEnabled(true);
            tomtomMap.collectLogsToFile(LOG_FILE_PATH);

            // The marker and the camera use the same fixed coordinate, so the marker sits at the
            // center of the view at zoom 14 with bearing 0.
            MarkerBuilder markerBuilder = new MarkerBuilder(new LatLng(52.377271, 4.909466));
            markerBuilder.icon(Icon.Factory.fromResources(TomTomMapTestActivity.this,
                    R.mipmap.ic_loc_marker));
            tomtomMap.addMarker(markerBuilder);

            tomtomMap.centerOn(CameraPosition.builder().focusPosition(new LatLng(52.377271, 4.909466)).zoom(14d).bearing(0.0).build());

        }
    };

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results reach the map through the same ready callback queue as the other map
        // work.
        mapView.addOnMapReadyCallback(map -> map.onRequestPermissionsResult(requestCode, permissions, grantResults));
    }

    @Override
    protected String getPageName() {
        return "主页面";
    }

    @Override
    protected int getViewId() {
        return R.layout.content_main;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void initListener() {

    }
}
