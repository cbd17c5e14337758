/*
 * Shows the screen for the selected device: its battery, address, avatar and a map of its last
 * position, plus a grid of feature menus. Loading runs as a chain: getDevice fills the device
 * fields, then findLoctScope builds the map, then initMenu rebuilds the menu from the features the
 * server allows. getMapType runs alongside getDevice and sets mapType, and switchMap reads mapType
 * to place one AMap, Google or TomtomMap view into the container. The fragment's lifecycle
 * callbacks are passed on to each map view that exists. A Timer polls for a recommended article
 * every 30 seconds, event-bus codes trigger reloads and badge updates, and click handlers ask for
 * permissions before they open the scan, map and add-friend screens.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.MarkerOptions;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.library.activity.BaseFragment;
import com.library.activity.EventCenter;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.CheckUtil;
import com.library.utils.LogUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.NGridView;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.MachineApi;
import com.melnelia.kinshipmachine.api.MineApi;
import com.melnelia.kinshipmachine.dialog.AddFriendsDialog;
import com.melnelia.kinshipmachine.dialog.ListItemDialog;
import com.melnelia.kinshipmachine.dialog.RecommendArticleDialog;
import com.melnelia.kinshipmachine.dto.AclNameDto;
import com.melnelia.kinshipmachine.dto.ArticleDto;
import com.melnelia.kinshipmachine.dto.DeviceListDto;
import com.melnelia.kinshipmachine.dto.LoctScopeDto;
import com.melnelia.kinshipmachine.dto.MachineManageDto;
import com.melnelia.kinshipmachine.dto.MenuDto;
import com.melnelia.kinshipmachine.dto.RedPointDto;
import com.melnelia.kinshipmachine.ui.MainActivity;
import com.melnelia.kinshipmachine.ui.auth.ScanActivity;
import com.melnelia.kinshipmachine.ui.find.FindDetailsNewActivity;
import com.melnelia.kinshipmachine.ui.home.SearchFriendActivity;
import com.melnelia.kinshipmachine.ui.mine.adapter.MenuAdapter;
import com.melnelia.kinshipmachine.ui.mine.eFence.FenceApi;
import com.melnelia.kinshipmachine.ui.mine.eFence.FenceOutCntDto;
import com.melnelia.kinshipmachine.ui.mine.model.MapType;
import com.melnelia.kinshipmachine.utils.DipUtil;
import com.melnelia.kinshipmachine.utils.OfflineUtil;
import com.melnelia.kinshipmachine.widget.MapContainer;
import com.orhanobut.hawk.Hawk;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.common.permission.AppPermissionHandler;
import com.obsatro.online.sdk.map.CameraPosition;
import com.obsatro.online.sdk.map.Icon;
import com.obsatro.online.sdk.map.MarkerBuilder;
import com.obsatro.online.sdk.map.TomtomMap;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import q.rorbin.badgeview.Badge;

/**
 * Implements the Google OnMapReadyCallback so that changeToGoogleMapView can pass this fragment to
 * getMapAsync, which leads to onMapReady.
 */
public class MineFragment extends BaseFragment implements OnMapReadyCallback {
    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.ll_bind_layout)
    LinearLayout llBindLayout;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.iv_buy)
    ImageView ivBuy;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_updateTime)
    TextView tvUpdateTime;
    @BindView(R.id.ll_unBind_layout)
    LinearLayout llUnBindLayout;
    @BindView(R.id.iv_bind)
    ImageView ivBind;
    @BindView(R.id.tv_bind)
    TextView tvBind;
    @BindView(R.id.tv_can)
    TextView tvCan;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, which frees the bound
     * views.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    /**
     * Holds the current map view; every map switch calls removeAllViews before addView, so the
     * container has at most one child after a switch.
     */
    @BindView(R.id.container)
    LinearLayout container;
    /**
     * Given the scroll view in initMap, before any map is added to it.
     */
    @BindView(R.id.map_container)
    MapContainer mMapContainer;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    /**
     * Taken from mAmapView in changeToAmapView each time an AMap view is built.
     */
    private AMap mAMap;
    private TextureMapView mAmapView;
    private com.google.android.gms.maps.MapView mGoogleMapView;
    /**
     * Set only in onMapReady; changeToAmapView reads its camera zoom, so it stays null until a
     * Google map has loaded.
     */
    private GoogleMap googlemap;

    /**
     * Built first in initMap, before any request runs, and used for each map view; both width and
     * height are MATCH_PARENT.
     */
    private LinearLayout.LayoutParams mParams;
    private ListItemDialog mDialogDeviceList;
    /**
     * 1 selects AMap, 2 Google and 3 TomtomMap in switchMap; any other value also falls to AMap.
     * getMapType maps the server ids 19, 20 and 21 onto 2, 3 and 1.
     */
    private int mapType = 1;
    /**
     * Starting zoom for a new Google view; changeToAmapView copies the Google camera zoom back
     * into it.
     */
    private float zoom = 16f;
    /**
     * Copied from the device response in getDevice, which runs before initMenu, and decides the
     * last MenuDto argument of the device-setting item.
     */
    private boolean isManager = false;
    private boolean isPermission = true;
    /**
     * The latest feature list from initMenu; case 4 of the menu passes it to
     * MachineSettingActivity under "list".
     */
    private ArrayList<AclNameDto> dtos = new ArrayList<>();
    /**
     * Both marker option objects are reused across map rebuilds; each build sets the icon and the
     * position again.
     */
    private MarkerOptions options = new MarkerOptions();
    private com.google.android.gms.maps.model.MarkerOptions gOptions = new com.google.android.gms.maps.model.MarkerOptions();
    private AddFriendsDialog mDialog;
    Bundle mBundle;
    private Badge friendBage;
    private Badge contactBage;
    private Badge messageBage;
    /**
     * Both flags are reset and set again in initMenu from the feature names, then sent to
     * MapActivity on an address click.
     */
    private boolean showLocationMode;
    private boolean showFallRecord;
    /**
     * Static, so the last device-apply count lives for as long as the process does, beyond this
     * fragment instance; event 5012 compares against it to decide whether to ring.
     */
    private static int currentNm = 0;
    private MenuAdapter adapter;
    /**
     * Created by getRecommendArticle and cancelled and cleared in onDestroyView.
     */
    private Timer mTimer;
    private Ringtone rt;
    /**
     * Shared extras for MapActivity: getDevice adds the position, rank, address and type,
     * findLoctScope adds the map type, and the address click adds the mode flags. The same Bundle
     * is reused, so each key keeps its newest value.
     */
    private Bundle bundle = new Bundle();
    /**
     * Backs the grid adapter; initMenu clears it and fills it again, then notifies the adapter.
     */
    private List<MenuDto> list = new ArrayList<>();
    @BindView(R.id.pb_power)
    ProgressBar mPbPower;
    @BindView(R.id.gv)
    NGridView gv;
    @BindView(R.id.redView)
    View redView;

    /**
     * Filled by getDevice and read by every map builder; until the first bound response they stay
     * 0.0.
     */
    private double latitude;
    private double longitude;
    private RecommendArticleDialog mRecommendArticleDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds against the root view that the base class builds from getViewId.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is stopped here so that no more article polls run after the bound views are
        // released.
        unbinder.unbind();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected String getPageName() {
        // Page name handed to the base class.
        return "亲情机管理";
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_mine;
    }


    /**
     * Root of external storage plus a separator; the TomtomMap ready callback passes it to
     * collectLogsToFile.
     */
    public static final String LOG_FILE_PATH = Environment.getExternalStorageDirectory() + File.separator;
    private TomtomMap tomtomMap;
    private com.obsatro.online.sdk.map.MapView ttMapView;

    @Override
    protected void init(Bundle savedInstanceState) {
        // initMap starts the device and map-type requests. The default notification ringtone is
        // loaded here and is played later by event 5012.
        initMap(savedInstanceState);
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        rt = RingtoneManager.getRingtone(context.getApplicationContext(), notification);
        adapter = new MenuAdapter(context, list);
        // The adapter is attached while the list is still empty; initMenu fills the list later.
        gv.setAdapter(adapter);
        // The red dot stays hidden until getFenceOutCnt reports a count above zero.
        redView.setVisibility(View.GONE);

        mRecommendArticleDialog = new RecommendArticleDialog(context);
        getRecommendArticle();
    }

    /**
     * Schedules a task with no delay and a 30000 ms period, so it runs now and every 30 seconds.
     * Run executes on the Timer thread and posts the request to the UI thread through the context.
     */
    private void getRecommendArticle() {
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            // Belongs to the one TimerTask, so it keeps the last shown id between runs; it starts
            // at 0.
            long articleId = 0;

            @Override
            public void run() {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Http.http.createApi(MineApi.class).getRecommendArticle().compose(applySchedulers())
                                .subscribe(new RequestCallBack<ArticleDto.ArticleListBean>() {
                                    @Override
                                    public void success(ArticleDto.ArticleListBean response) {
                                        // If the same article comes back twice in a row it is
                                        // skipped. For ids 7, 7, 9 the first 7 can show, the
                                        // second is dropped and 9 can show.
                                        if (response.getId() == articleId) {
                                            return;
                                        }
                                        articleId = response.getId();
                                        // The link is built from the id alone on the server's
                                        // address and replaces whatever link the server sent.
                                        response.setLink(Http.baseUrl + "qinqinv2/constant/article/view/" + response.getId() + ".jhtml");
                                        //查找未推荐过的 文章
                                        boolean index = true;
                                        // Stored as ids, each followed by a comma, such as "7,9,",
                                        // which split turns into "7" and "9". An empty store
                                        // splits into one empty string, which never equals an id.
                                        String notRemindArticleIds = Hawk.get("notRemindArticleIds", "");
                                        String[] split = notRemindArticleIds.split(",");
                                        // This loop variable hides the task's articleId field; it
                                        // compares the article id as text with each stored id.
                                        for (String articleId:split) {
                                            if (articleId.equals(""+response.getId())){
                                                index = false;
                                            }
                                        }
                                        // True only when the id is missing from the opt-out list.
                                        if (index){
                                            // A single dialog instance is reused; each shown
                                            // article replaces its title and listener.
                                            mRecommendArticleDialog.setContent(response.getTitle()).setOnNotRemindClickListener(
                                                    new RecommendArticleDialog.OnClickListener() {
                                                        @Override
                                                        public void onContentClick() {
                                                            Bundle bundle2 = new Bundle();
                                                            // The article, with its rebuilt link, is passed to
                                                            // the detail screen under "Dto".
                                                            bundle2.putSerializable("Dto", response);
                                                            context.startActivity(bundle2, FindDetailsNewActivity.class);
                                                        }

                                                        @Override
                                                        public void onNotRemindClick() {
                                                            // Appends the id and a comma, so the stored text
                                                            // grows as "" then "7," then "7,9,".
                                                            Hawk.put("notRemindArticleIds", (String) Hawk.get("notRemindArticleIds", "") + response.getId() + ",");
                                                        }
                                                    }
                                            ).show();
                                        }
                                    }

                                    @Override
                                    public void fail(int code, String message) {

                                    }
                                });
                    }
                });
            }
        }, 0, 30000);

    }


    /**
     * Fetches the allowed features and rebuilds the menu. The friend-setting item always comes
     * first, and then one item follows per recognised name, in response order. The map container
     * is hidden first and shown again only when "地图" is in the list. The numbers 0 to 5 given to
     * MenuDto are the same numbers the switch in initListener handles.
     */
    private void initMenu() {
        Http.http.createApi(MineApi.class).getTaclInfo()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<ArrayList<AclNameDto>>() {
                    @Override
                    public void success(ArrayList<AclNameDto> response) {
                        dtos.clear();
                        dtos.addAll(response);
                        list.clear();
                        // Hidden before the loop, so a list without "地图" leaves the map hidden.
                        mMapContainer.setVisibility(View.GONE);
                        list.add(new MenuDto(R.mipmap.d_ic_04, 0, getString(R.string.friend_setting), true));
                        showLocationMode = false;
                        showFallRecord = false;
                        // A first pass sets the two mode flags; names that are not matched leave
                        // them false.
                        for (AclNameDto dto : dtos) {
                            if (dto.getAclName().equals("定位模式")) {
                                showLocationMode = true;
                            }
                            if (dto.getAclName().equals("摔倒侦测记录")) {
                                showFallRecord = true;
                            }
                        }
                        for (AclNameDto dto : response) {
                            // A name that matches no case adds no item.
                            switch (dto.getAclName()) {
                                case "地图":
                                    // Shows the container again and builds the map for the current
                                    // mapType.
                                    mMapContainer.setVisibility(View.VISIBLE);
                                    switchMap();
                                    break;
                                case "电话号码存储":
                                    list.add(new MenuDto(R.mipmap.d_ic_05, 1, getString(R.string.phone_save), true));
                                    break;
                                case "翻盖彩蛋":
                                    list.add(new MenuDto(R.mipmap.d_ic_09, 5, getString(R.string.eggs), true));
                                    break;
                                case "短信代收":
                                    list.add(new MenuDto(R.mipmap.d_ic_06, 2, getString(R.string.msg_receiver), true));
                                    break;
                                case "亲情机设置":
                                    // Both branches add the same item; only the last argument
                                    // differs, and it follows isManager.
                                    if (isManager) {
                                        list.add(new MenuDto(R.mipmap.d_ic_08, 4, getString(R.string.machine_setting), true));
                                    } else {
                                        list.add(new MenuDto(R.mipmap.d_ic_08, 4, getString(R.string.machine_setting), false));
                                    }
                                    break;
                                case "定时提醒":
                                    list.add(new MenuDto(R.mipmap.d_ic_07, 3, getString(R.string.time_reminding), true));
                                    break;
                            }
                        }
                        // Tells the grid to redraw the rebuilt list.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(int code, String message) {

                    }
                });
    }

    /**
     * Loads the selected device. A null response changes nothing. A bound device fills the screen
     * and goes on to findLoctScope; an unbound one shows the bind layout and stops the chain.
     */
    private void getDevice() {
        Http.http.createApi(MachineApi.class).getMachine()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<MachineManageDto>() {
                    @Override
                    public void success(MachineManageDto response) {
                        if (CheckUtil.isNull(response)) {
                            return;
                        }

                        if (response.isIsBindingDevice()) {
                            llBindLayout.setVisibility(View.VISIBLE);
                            llUnBindLayout.setVisibility(View.GONE);
                            // Stores the binding state in Hawk as 1 for bound and 0 for unbound.
                            Hawk.put("IS_BINDING", 1);
                            // Power is a percentage; 80 shows as "80%" and sets the bar to 80.
                            tvPower.setText(response.getPower() + "%");
                            mPbPower.setProgress(response.getPower());
                            tvAddress.setText(response.getAddress());
                            latitude = response.getLoc_lat();
                            longitude = response.getLoc_lng();
                            Log.e("switchMap", "  latitude" + latitude);
                            isManager = response.isManager();
                            // Goes on with the chain: map scope, then the map, then the menu.
                            findLoctScope();
                            bundle.putDouble("lat", response.getLoc_lat());
                            bundle.putDouble("lng", response.getLoc_lng());
                            bundle.putFloat("rank", response.getRank());
                            bundle.putString("address", response.getAddress());
                            bundle.putString("type", response.getLocationType());
                            GlideUtil.loadCirclePicture(response.getAvatar(), R.drawable.default_header,
                                    R.drawable.default_header, ivAvatar);
                            // Stored in Hawk so that event 5006 can reload the avatar without
                            // another request.
                            Hawk.put("machine_avatar", response.getAvatar());

                            // When no update time is sent, the earlier text stays.
                            if (response.getUpdateTime() != null) {
                                tvUpdateTime.setText(response.getUpdateTime());
                            }

                        } else {
                            Hawk.put("IS_BINDING", 0);
                            llBindLayout.setVisibility(View.GONE);
                            llUnBindLayout.setVisibility(View.VISIBLE);
                        }
                    }


                    @Override
                    public void fail(int code, String message) {
                        // Request errors go to OfflineUtil.offline with the message and code.
                        OfflineUtil.offline(context, message, code);

                    }
                });
    }


    /**
     * Shows a loading dialog and closes it on both outcomes. The response body is not read; a
     * success only records the map type, builds the map and starts initMenu.
     */
    private void findLoctScope() {
        context.showLoadingDialog();
        Http.http.createApi(MineApi.class).findLoctScope()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<LoctScopeDto>() {
                    @Override
                    public void success(LoctScopeDto response) {
                        context.dismissLoadingDialog();
                        bundle.putInt("maptype  ", mapType);
                        switchMap();
                        initMenu();
                    }

                    @Override
                    public void fail(int code, String message) {
                        context.dismissLoadingDialog();
                    }
                });
    }

    /**
     * 5016 and 5011 reload the device, 5006 reloads the avatar stored by getDevice, and 5012
     * carries the red-point data for the menu badges.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {
        switch (eventCenter.getCode()) {
            case 5016:
            case 5011:
                //重新加载亲情机
                getDevice();
                break;
            case 5006:
                //修改亲情机 重新更新头像
                GlideUtil.loadCirclePicture((String) Hawk.get("machine_avatar"), R.drawable.default_header,
                        R.drawable.default_header, ivAvatar);
                break;
            case 5012:
                // The event data must be a RedPointDto for this cast to work.
                RedPointDto object = (RedPointDto) eventCenter.getData();
                adapter.setDto(object);
                adapter.notifyDataSetChanged();
                // Rings only when the apply count rises; going from 2 to 3 plays the sound, while
                // 3 to 3 or 3 to 1 stays silent, and the new count is stored each time.
                if (currentNm < object.getDeviceApplyCount()) {
                    rt.play();
                }
                currentNm = object.getDeviceApplyCount();

                break;
        }
    }

    /**
     * The Bundle argument is not read. The layout params and scroll view are set before the two
     * requests start, because the map builders use them.
     */
    private void initMap(Bundle bundle) {
        mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mMapContainer.setScrollView(mScrollView);
        // The two requests run in parallel, so the map is built with whatever mapType holds when
        // findLoctScope succeeds.
        getDevice();
        getMapType();
    }

    /**
     * Turns the server's map id into mapType; ids other than 19, 20 and 21, or a failed request,
     * leave the current value, which starts at 1.
     */
    private void getMapType() {
        Http.http.createApi(MachineApi.class).getMapType()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<MapType>() {
                    @Override
                    public void success(MapType response) {
                        switch ((int) response.id) {
                            case 19:
                                mapType = 2;
                                break;
                            case 20:
                                mapType = 3;
                                break;
                            case 21:
                                mapType = 1;
                                break;
                        }
                    }

                    @Override
                    public void fail(int code, String message) {

                    }
                });
    }

    /**
     * Picks the map builder from mapType.
     */
    private void switchMap() {
        if (mapType == 2) {
            changeToGoogleMapView();
        } else if (mapType == 3) {
            changeTomtomMapView();
        } else {
            changeToAmapView();
        }
    }

    /**
     * Builds a new TomtomMap view on each call and gives it two ready callbacks: one places the
     * marker and the other asks for location permissions. The view is resumed at once because it
     * is made after the fragment has already resumed.
     */
    private void changeTomtomMapView() {
        LogUtil.e("TAG", "这里呢");
        ttMapView = new com.obsatro.online.sdk.map.MapView(getContext());
        ttMapView.addOnMapReadyCallback(onMapReadyCallback);
        ttMapView.addOnMapReadyCallback(map -> initLocationPermissions());
        // The fixed id R.id.map_view is given to the view before it is added.
        ttMapView.setId(R.id.map_view);
        ttMapView.onResume();
        container.removeAllViews();
        container.addView(ttMapView, mParams);
    }

    /**
     * Asks for any location permissions not yet granted; the result comes back through
     * onRequestPermissionsResult.
     */
    private void initLocationPermissions() {
        AppPermissionHandler permissionHandler = new AppPermissionHandler(getActivity());
        permissionHandler.addLocationChecker();
        permissionHandler.askForNotGrantedPermissions();
    }


    /**
     * Keeps the map, turns on the my-location layer, writes map logs under LOG_FILE_PATH, and puts
     * the marker at the device position with the camera at zoom 5 and bearing 0.
     */
    private final com.obsatro.online.sdk.map.OnMapReadyCallback onMapReadyCallback = new com.obsatro.online.sdk.map.OnMapReadyCallback() {
        @Override
        public void onMapReady(TomtomMap tomtomMap) {
            LogUtil.e("TAG", "是否进入这里");
            MineFragment.this.tomtomMap = tomtomMap;
            MineFragment.this.tomtomMap.setMyLocationEnabled(true);
            MineFragment.this.tomtomMap.collectLogsToFile(LOG_FILE_PATH);
            MarkerBuilder markerBuilder = new MarkerBuilder(new LatLng(latitude, longitude));
            markerBuilder.icon(Icon.Factory.fromResources(getActivity(), R.mipmap.ic_loc_marker));
            MineFragment.this.tomtomMap.addMarker(markerBuilder);
            MineFragment.this.tomtomMap.centerOn(CameraPosition.builder().focusPosition(new LatLng(latitude, longitude)).zoom(5).bearing(0).build());
        }
    };

    /**
     * Fades any AMap view to 0.3 alpha and grows it by half over 500 ms, then hides, removes and
     * destroys it. A Google view is created with its camera at the device position and the current
     * zoom, with tilt 0 and bearing 0.
     */
    private void changeToGoogleMapView() {
        if (mAmapView != null) {
            mAmapView.animate()
                    .alpha(0.3f)
                    .scaleXBy(0.5f)
                    .scaleYBy(0.5f)
                    .setDuration(500)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animator) {
                            mAmapView.setVisibility(View.GONE);
                            container.removeView(mAmapView);
                            mAmapView.onDestroy();
                        }
                    });
        }
        mGoogleMapView = new com.google.android.gms.maps.MapView(context,
                new GoogleMapOptions().camera(new com.google.android.gms.maps.model.CameraPosition
                        (new com.google.android.gms.maps.model.LatLng(latitude, longitude), zoom, 0f, 0f)));
        // onCreate and onResume are called by hand because the view is made after the fragment's
        // own onCreate and onResume.
        mGoogleMapView.onCreate(null);
        mGoogleMapView.onResume();
        container.removeAllViews();
        container.addView(mGoogleMapView, mParams);
        // Loading is async; the marker and camera are set later in onMapReady.
        mGoogleMapView.getMapAsync(this);
    }

    /**
     * Builds an AMap view, taking its starting zoom from a loaded Google map if there is one, and
     * then fades out any Google view as the AMap branch does. Last, it clears the map, turns off
     * the zoom buttons, and places one marker with the camera at zoom 16.
     */
    private void changeToAmapView() {
        if (googlemap != null && googlemap.getCameraPosition() != null) {
            zoom = googlemap.getCameraPosition().zoom;
            mAmapView = new TextureMapView(context,
                    new AMapOptions().camera(new com.amap.api.maps.model.CameraPosition
                            (new com.amap.api.maps.model.LatLng(latitude, longitude), zoom, 0f, 0f)));
        } else {
            mAmapView = new TextureMapView(context);
        }
        mAmapView.onCreate(null);
        mAmapView.onResume();
        container.removeAllViews();
        container.addView(mAmapView, mParams);

        if (mGoogleMapView != null) {
            mGoogleMapView.animate()
                    .alpha(0.3f)
                    .scaleXBy(0.5f)
                    .scaleYBy(0.5f)
                    .setDuration(500)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animator) {
                            mGoogleMapView.setVisibility(View.GONE);
                            container.removeView(mGoogleMapView);
                            mGoogleMapView.onDestroy();
                        }
                    });
        }
        mAMap = mAmapView.getMap();
        Log.e("switchMap", "  latitude" + latitude);
        com.amap.api.maps.model.LatLng latLng =
                new com.amap.api.maps.model.LatLng(latitude, longitude);
        // Clearing first leaves a single marker after each rebuild.
        mAMap.clear();
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        options.icon(com.amap.api.maps.model.BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                getResources(), R.mipmap.ic_loc_marker)));
        mAMap.addMarker(options.position(latLng));
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f));
    }

    /**
     * The cases match the numbers given to MenuDto in initMenu. RxPermissions emits true only when
     * every requested permission is granted; otherwise a message is shown and no screen opens.
     */
    @Override
    protected void initListener() {
        adapter.setOnMenuItemClickListener(new MenuAdapter.onMenuItemClick() {
            @Override
            public void onItem(int position) {
                switch (position) {
                    case 0:
                        startActivity(null, FriendManagerActivity.class);
                        break;

                    case 1:
                        MobclickAgent.onEvent(getContext(), "MM_Contacts");
                        startActivity(null, PhoneNumberSaveActivity.class);
                        break;
                    case 2:
                        startActivity(null, MessageReceiverActivity.class);
                        break;
                    case 3:
                        // The timed-reminder screen needs RECORD_AUDIO first.
                        new RxPermissions(getActivity()).request(Manifest.permission.RECORD_AUDIO).subscribe(b -> {
                            if (!b) {
                                showMessage(getString(R.string.granted_permission));
                            } else {
                                startActivity(null, TimedRemindingActivity.class);
                            }
                        });
                        break;
                    case 4:
                        Bundle bundle = new Bundle();
                        // Hands over the feature list that initMenu kept.
                        bundle.putParcelableArrayList("list", dtos);
                        startActivity(bundle, MachineSettingActivity.class);
                        MobclickAgent.onEvent(getContext(), "MM_ReMoCtrl");
                        break;
                    case 5:
                        MobclickAgent.onEvent(getContext(), "MM_Greetings");
                        // The greetings screen needs WRITE_CONTACTS and RECORD_AUDIO.
                        new RxPermissions(getActivity()).request(Manifest.permission.WRITE_CONTACTS
                                , Manifest.permission.RECORD_AUDIO).subscribe(b -> {
                            if (!b) {
                                showMessage(getString(R.string.granted_permission));
                            } else {
                                startActivity(null, EggsActivity.class);
                            }
                        });


                        break;
                }
            }
        });
    }

    /**
     * Passes the state to each map view that exists; errors from the Google view are swallowed.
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
     * Destroys each map view that still exists; errors from the Google and TomtomMap views are
     * swallowed.
     */
    @Override
    public void onDestroy() {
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
        if (ttMapView != null) {
            try {
                ttMapView.onDestroy();
            } catch (Exception e) {

            }
        }

    }

    /**
     * Pauses each map view that exists, in the same way as onDestroy.
     */
    @Override
    public void onPause() {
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
        if (ttMapView != null) {
            try {
                ttMapView.onPause();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Resumes each map view that exists and then refreshes the fence red dot, so it is checked
     * again every time the fragment resumes.
     */
    @Override
    public void onResume() {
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
        if (ttMapView != null) {
            try {
                ttMapView.onResume();
            } catch (Exception e) {

            }
        }
        getFenceOutCnt();

    }

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Shows the red dot when the out-of-fence count is above zero, so 2 shows it and 0 hides it; a
     * failure leaves it as it was.
     */
    void getFenceOutCnt() {
        Http.http.createApi(FenceApi.class).fenceOutCnt()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<FenceOutCntDto>() {
                    @Override
                    public void success(FenceOutCntDto response) {
                        redView.setVisibility(response.getFenceOutCnt() > 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void fail(int code, String message) {

                    }
                });
    }

    /**
     * All of these ask for permissions before opening a screen that needs them. The avatar and the
     * switch text both open SwitchMachineActivity. The address row sends the shared device bundle
     * to MapActivity.
     */
    @OnClick({R.id.iv_bind, R.id.iv_buy, R.id.tv_switch,
            R.id.iv_avatar, R.id.ll_address, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bind:
                // Scanning to bind asks for the camera, contacts, phone state and storage
                // permissions all at once; the scan screen gets tag 1 and mFlag 5015.
                new RxPermissions(getActivity()).request(Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS
                        , Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(b -> {
                    if (!b) {
                        showMessage(getString(R.string.granted_permission));
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("tag", 1);
                        bundle.putInt("mFlag", 5015);
                        startActivity(bundle, ScanActivity.class);
                    }
                });
                break;
            case R.id.iv_avatar:
            case R.id.tv_switch:
                startActivity(null, SwitchMachineActivity.class);
                break;
            case R.id.iv_add:
                View.OnClickListener addListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is closed before its choice is acted on.
                        mDialog.dismiss();
                        // mBundle is created only here, and the device-list click in getDeviceList
                        // writes into it, so that path needs this step first.
                        if (mBundle == null) {
                            mBundle = new Bundle();
                        }
                        switch (v.getId()) {
                            case R.id.btn_add_1:
                                MobclickAgent.onEvent(getContext(), "MM_Add_AddSPE");
                                new RxPermissions(getActivity()).request(Manifest.permission.CAMERA).subscribe(b -> {
                                    if (!b) {
                                        showMessage(getString(R.string.granted_permission));
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("tag", 1);
                                        bundle.putInt("mFlag", 5015);
                                        startActivity(bundle, ScanActivity.class);
                                    }
                                });
                                break;
                            case R.id.btn_add_3:
                                MobclickAgent.onEvent(getContext(), "MM_Add_AddFriend4SPE");
                                getDeviceList();
                                break;
                        }
                    }
                };
                // The listener refers to mDialog, which is set just after, before the dialog can
                // be clicked.
                mDialog = new AddFriendsDialog(getActivity(), addListener, 2);
                mDialog.show();
                break;

            case R.id.ll_address:
                // Adds the map type and mode flags to the bundle that getDevice filled.
                bundle.putInt("maptype", mapType);
                bundle.putBoolean("showLocationMode", showLocationMode);
                bundle.putBoolean("showFallRecord", showFallRecord);
                startActivity(bundle, MapActivity.class);
                break;
        }
    }

    /**
     * Loads the devices, replaces the shared MainActivity.deviceList, and shows them in a list
     * dialog three quarters of the window wide; on a 1080 px screen that is 810 px. A null list
     * shows nothing.
     */
    private void getDeviceList() {
        Http.http.createApi(MachineApi.class).getDeviceList()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<DeviceListDto>>() {
                    @Override
                    public void success(List<DeviceListDto> list) {
                        if (CheckUtil.isNull(list)) {
                            return;
                        }
                        MainActivity.deviceList.clear();
                        MainActivity.deviceList.addAll(list);

                        View.OnClickListener listener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mBundle.putInt("type", 2);
                                // The tag is turned to text and parsed as a long, so each row's
                                // tag must hold a number; the search screen gets type 2.
                                mBundle.putLong("deviceId", Long.valueOf(String.valueOf(v.getTag())));
                                startActivity(mBundle, SearchFriendActivity.class);
                                mDialogDeviceList.dismiss();
                            }
                        };
                        mDialogDeviceList = new ListItemDialog(getActivity(), MainActivity.deviceList, listener);
                        WindowManager.LayoutParams params = mDialogDeviceList.getWindow().getAttributes(); //获取对话框当前的参值
                        params.width = DipUtil.getWindowWidth(getActivity()) * 3 / 4 /*设置宽度*/;
                        mDialogDeviceList.getWindow().setAttributes(params);
                        mDialogDeviceList.show();
                    }

                    @Override
                    public void fail(int code, String message) {
                        OfflineUtil.dealOffline(context, message, code);
                    }
                });
    }

    /**
     * Keeps the map for changeToAmapView's zoom read, clears it, and places one marker with the
     * camera at zoom 16.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        googlemap = googleMap;
        com.google.android.gms.maps.model.LatLng latLng =
                new com.google.android.gms.maps.model.LatLng(latitude, longitude);
        googlemap.clear();
        BitmapDescriptor bitmapDescriptor = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                getResources(), R.mipmap.ic_loc_marker));
        gOptions.icon(bitmapDescriptor);
        googlemap.addMarker(gOptions.position(latLng));
        googlemap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng, 16f));

    }

    /**
     * Forwarded only when a TomtomMap view exists; with the other map types nothing happens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is handed to the TomTom map once it is ready.
        if (ttMapView != null) {
            ttMapView.addOnMapReadyCallback(map -> map.onRequestPermissionsResult(requestCode, permissions, grantResults));
        }
    }


}
