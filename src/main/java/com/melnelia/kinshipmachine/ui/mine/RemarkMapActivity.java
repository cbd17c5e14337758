/*
 * Edits or creates one circular fence on an AMap view and saves it. onGetBundle reads the fence,
 * if there is one. init builds the map and then either fills the inputs from that fence, or sets a
 * default radius and asks MachineApi for the current position. Both paths end in showFence, which
 * records the centre and sets located. save() sends the name, the typed radius and the recorded
 * centre to MapApi and finishes on success. The TextureMapView is made in code, so the activity
 * forwards its lifecycle callbacks to it.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.MachineApi;
import com.melnelia.kinshipmachine.api.MapApi;
import com.melnelia.kinshipmachine.dto.ZoomMapDto;
import com.melnelia.kinshipmachine.dto.trackListDto;
import com.melnelia.kinshipmachine.utils.OfflineUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * One fence of RemarkSettingActivity on the map ("Dto"), its name and radius editable; without a
 * Dto a new fence around the family phone's current location. Save sends it to saveOrUpdateFence.
 */
public class RemarkMapActivity extends BaseActivity {

    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_radius)
    EditText etRadius;

    /**
     * null selects the new-fence path in init and leaves the id out of the save request.
     */
    private trackListDto.FenceListBean bean;
    private double latitude, longitude;
    private AMap mAMap;
    private TextureMapView mapView;
    /**
     * Only showFence sets this. Until the centre is known save() does nothing, so latitude and
     * longitude are never sent at their default of 0.
     */
    private boolean located;

    @Override
    protected void onGetBundle(Bundle bundle) {
        bean = (trackListDto.FenceListBean) bundle.getSerializable("Dto");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mapView = new TextureMapView(this);
        // The map view is not in the layout. It is created here, given its onCreate call, and
        // added to fill container.
        mapView.onCreate(null);
        container.addView(mapView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mAMap = mapView.getMap();
        if (bean != null) {
            etName.setText(bean.getFencename());
            // The radius is written before showFence because showFence reads the circle size back
            // from etRadius.
            etRadius.setText(String.valueOf(bean.getRadius()));
            showFence(bean.getLocLat(), bean.getLocLng());
            return;
        }
        // The same order applies to a new fence: the default radius must be in etRadius before the
        // position arrives.
        etRadius.setText("3000");
        Http.http.createApi(MachineApi.class).getLatLng().compose(applySchedulers()).subscribe(new RequestCallBack<ZoomMapDto>() {
            @Override
            public void success(ZoomMapDto dto) {
                showFence(dto.getLoc_lat(), dto.getLoc_lng());
            }

            @Override
            public void fail(int code, String msg) {
                OfflineUtil.dealOffline(context, msg, code);
            }
        });
    }

    private void showFence(double lat, double lng) {
        latitude = lat;
        longitude = lng;
        located = true;
        LatLng point = new LatLng(lat, lng);
        // Clearing first removes any earlier marker and circle, so each call leaves exactly one
        // fence drawn.
        mAMap.clear();
        mAMap.addMarker(new MarkerOptions().position(point));
        // CircleOptions.radius is in meters, so the default 3000 draws a circle with a 3 km
        // radius. Later edits to the radius field do not redraw the circle; only save() reads the
        // field again.
        mAMap.addCircle(new CircleOptions().center(point).radius(Integer.parseInt(etRadius.getText().toString())).fillColor(0x441E6FD9));
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 11));
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_back, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_save:
                save();
                break;
        }
    }

    private void save() {
        String name = etName.getText().toString();
        String radius = etRadius.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showMessage(getString(R.string.fence_tag_hine));
            return;
        }
        if (TextUtils.isEmpty(radius)) {
            showMessage(getString(R.string.fence_radius_input_hint));
            return;
        }
        // A missing position is not reported to the user; the tap is simply ignored.
        if (!located) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // The id is the only difference between an edit and a new fence in the request.
        if (bean != null) {
            params.put("id", bean.getId());
        }
        params.put("fencename", name);
        params.put("locLat", latitude);
        params.put("locLng", longitude);
        params.put("radius", Integer.parseInt(radius));
        showLoadingDialog();
        Http.http.createApi(MapApi.class).saveOrUpdateFence(params).compose(applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto result) {
                dismissLoadingDialog();
                showMessage(getString(R.string.save_succeed));
                // RemarkSettingActivity reloads its list in onResume
                finish();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoadingDialog();
                OfflineUtil.dealOffline(context, msg, code);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected String getPageName() {
        return "电子围栏筛选";
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_remark_map;
    }
}
