/*
 * Runs a chat screen with one contact. It shows the stored history, sends meme and voice messages
 * over MQTT, and switches voice playback between speaker and earpiece using the proximity sensor.
 * History is read from Hawk into list, which backs the RecyclerView adapter. A sent message is
 * appended only after the MQTT send callback reports success. A voice note passes from the
 * press-and-hold recorder (onStop) to uploadFile, and then to publish with the uploaded URL. The
 * duration field carries the clip length across these steps. init registers the screen receiver,
 * onResume registers the sensor and recreates the wake lock, onPause and onStop stop recording and
 * playback, and onDestroy unregisters everything.
 */
package com.melnelia.kinshipmachine.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.activity.EventCenter;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.CheckUtil;
import com.library.utils.LogUtil;
import com.melnelia.kinshipmachine.Contanst;
import com.melnelia.kinshipmachine.PahoMqttService;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.MineApi;
import com.melnelia.kinshipmachine.dialog.LogoutDialog;
import com.melnelia.kinshipmachine.dialog.RecordAudioAnimDialog;
import com.melnelia.kinshipmachine.dto.ConversationParentDto;
import com.melnelia.kinshipmachine.dto.MediaUploadDto;
import com.melnelia.kinshipmachine.reciever.ScreenReceiver;
import com.melnelia.kinshipmachine.ui.home.adapter.ConversationAdapter;
import com.melnelia.kinshipmachine.utils.AudioRecoderUtils;
import com.melnelia.kinshipmachine.utils.ViewVoiceIconUtil;
import com.melnelia.kinshipmachine.utils.ViewVoiceLeftUtil;
import com.melnelia.kinshipmachine.widget.DecoratorViewPager;
import com.melnelia.kinshipmachine.widget.DotTabView;
import com.orhanobut.hawk.Hawk;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ConversationActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, SensorEventListener {
    private final static int REQUEST_PERMISSION = 100;

    /**
     * Bubble icon of the clip played last; with temUrl and isleft it lets replay() restart that
     * clip when the phone moves away from the ear.
     */
    private ImageView currentView;

    public static boolean isOnRecording;
    /**
     * Static, so it is shared by every instance; onPause and onStop reset it to false, and
     * onSensorChanged only touches the wake lock or replays while it is true.
     */
    public static boolean isReady = false;

    private String friAvatar;

    private int jump;
    private ScreenReceiver receiver;

    private LinearLayoutManager linearLayoutManager;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_memes)
    ImageView ivMemes;
    @BindView(R.id.btn_voice)
    Button btnVoice;

    @BindView(R.id.rly_memes)
    RelativeLayout rlyMemes;
    @BindView(R.id.vp_memes)
    DecoratorViewPager vpMemes;
    @BindView(R.id.tabDot)
    DotTabView tabDot;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Last vertical touch position over the voice button from ACTION_MOVE, relative to the
     * button's top; ACTION_UP reads it to choose between cancel and send, then resets it to 0.
     */
    private float y;
    /**
     * Recording length in whole seconds: set by the recorder callbacks, read by the upload success
     * handler as the voice message length, then reset to 0.
     */
    private long duration;

    private ConversationAdapter adapter;
    /**
     * Backing list of the adapter; it is rebuilt from Hawk by showHistory and appended to when a
     * send succeeds.
     */
    private List<ConversationParentDto.ConversationDto> list = new ArrayList<>();

    /**
     * Minute-precision timestamp used both in the outgoing JSON and in the local bubble, so the
     * two show the same time.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    private Date curDate;

    private long destUid;
    private String name;
    private String phone;

    private LogoutDialog mLogoutDialog;

    private AudioRecoderUtils mAudioRecoderUtils;
    private RecordAudioAnimDialog recordAudioAnimDialog;

    private AudioManager audioManager;

    private SensorManager mSensorManager;
    private Sensor mSensor;

    private PowerManager.WakeLock wakeLock;
    private PowerManager pm;

    private List<MemesFragment> fragments = new ArrayList<>();

    /**
     * Static reference set before opening the contact details screen; onDestroy clears it only if
     * it still points at this instance.
     */
    public static Activity lastActivity;

    private MineApi mineApi = Http.http.createApi(MineApi.class);

    private String token;
    /**
     * Selects which playback helper replay() uses: ViewVoiceLeftUtil when true, ViewVoiceIconUtil
     * when false.
     */
    private boolean isleft = false;

    private String temUrl;

    @Override
    protected void init(Bundle savedInstanceState) {

        // The adapter holds the same list instance, so later changes to list only need
        // notifyDataSetChanged to show.
        adapter = new ConversationAdapter(context, list);

        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        mAudioRecoderUtils = new AudioRecoderUtils();
        recordAudioAnimDialog = new RecordAudioAnimDialog(context);

        // History must be loaded after the adapter is attached, because showHistory notifies it
        // and scrolls the RecyclerView.
        showHistory();

        // initDot must run before initMeme, because the pager adapter and the dot tab read the
        // fragments list that initDot fills.
        initDot();
        initMeme();
        initWakeLock(context);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);//音频管理器
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);//传感器管理器
        // Devices without a sensor service keep mSensor null, and every later sensor call is
        // guarded by the same null check.
        if (mSensorManager != null) {
            mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        }
        //注册屏幕状态广播
        receiver = new ScreenReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // Paired with unregisterReceiver in onDestroy; the receiver stays registered for the
        // activity's whole lifetime, not just while it is visible.
        registerReceiver(receiver, filter);
    }

    /**
     * Appends the stored history instead of replacing it, so callers that reload must clear list
     * first, as onEventComing does.
     */
    private void showHistory() {

        String topic = Hawk.get("friendTopic");
        Log.e("CONVER", "" + topic);

        // History is stored per friend and per user under the key friendTopic + "-" + user id; for
        // example topic "t1" and user 42 gives "t1-42".
        ConversationParentDto contact = Hawk.get(topic + "-" + String.valueOf((Object) Hawk.get(Contanst.APPUSERID)));

        // When nothing is stored for the key, the list stays as it was and the view just
        // refreshes.
        if (contact != null) {
            list.addAll(contact.getList());
        }

        adapter.notifyDataSetChanged();
        // Scrolls only when there is a message, because scrollToPosition(-1) would be asked for on
        // an empty list.
        if (list.size() > 0) {
            recyclerView.scrollToPosition(list.size() - 1);
        }
    }

    @Override
    protected void onResume() {
        // onPause releases the wake lock and nulls it, so it is recreated here each time the
        // screen comes back.
        if (wakeLock == null)
            initWakeLock(context);

        // Registration is undone in onPause, so proximity events arrive only while the screen is
        // in the foreground.
        if (mSensorManager != null)
            mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        super.onResume();
    }

    private void initDot() {
        fragments.add(MemesFragment.getFragment(0));
        fragments.add(MemesFragment.getFragment(1));
    }

    private void initMeme() {
        // Hands the pager its parent view group so the custom pager can coordinate touch handling
        // with it.
        vpMemes.setNestedpParent((ViewGroup) vpMemes.getParent());
        vpMemes.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // Fixed at two pages, matching the two meme fragments that initDot adds.
                return 2;
            }
        });
        tabDot.setViewPager(vpMemes, fragments.size(), 20);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        switch (eventCenter.getCode()) {
            // A new message from the contact shown here reloads the whole history from Hawk
            // instead of appending the event's DTO; messages from other senders are ignored.
            case 7001: // 收到新消息
                if (eventCenter.getData() != null) {
                    ConversationParentDto.ConversationDto s = (ConversationParentDto.ConversationDto) eventCenter.getData();
                    // The sender is matched against the token passed in the launch bundle.
                    if (s.getFrom().equals(this.token)) {
                        list.clear();
                        showHistory();
                        recyclerView.scrollToPosition(list.size() - 1);
                    }
                }
                break;
            case 12: // 停止录音
                // Event code 12 stops an active recording from outside this screen.
                if (mAudioRecoderUtils != null)
                    mAudioRecoderUtils.stopRecord();
                break;
        }
    }

    /**
     * Builds the JSON payload and a local DTO for one outgoing message, and sends it through
     * PahoMqttService. The UI stays locked by showLoad until onSend or onFailed runs dimissLoad on
     * the UI thread. Only a successful send appends the DTO to the visible list.
     */
    private void publish(final String content, String length, final int Type) {
        final JSONObject jsonObject = new JSONObject();
        JSONObject mContent = new JSONObject();
        try {
            mContent.put("content", content);
            // Type 102 is a voice message and needs length to be a numeric string, or
            // Integer.valueOf throws; type 103 is a meme and sends no length. Any other type
            // leaves "type" out of the payload.
            if (Type == 102) {
                //语音类型
                mContent.put("length", Integer.valueOf(length));
                jsonObject.put("type", Type);
            } else if (Type == 103) {
                //表情类型
                jsonObject.put("type", Type);
            }

            jsonObject.put("content", mContent);
            jsonObject.put("nickname", Hawk.get("userName"));
            jsonObject.put("from", Hawk.get("appTopic"));
            curDate = new Date();
            jsonObject.put("time", formatter.format(curDate));
            // Message id is six digits cut from the current time in milliseconds; for example
            // "1234567890123" gives "789012". The id is not unique across calls that are 1,000,000
            // ms apart in the same window.
            jsonObject.put("id", String.valueOf(System.currentTimeMillis()).substring(6, 12));

            // The local DTO reuses curDate, so the list shows exactly the time that was sent in
            // the JSON.
            final ConversationParentDto.ConversationDto dto = new ConversationParentDto.ConversationDto(content, Type, length, formatter.format(curDate), ConversationParentDto.ConversationDto.MessageType.Send);
            showLoad();
            PahoMqttService.sendMessage(context, dto, jsonObject.toString(), new PahoMqttService.onMessageSend() {

                @Override
                public void onSend() {
                    // MQTT callbacks may arrive off the UI thread, so list and view updates are
                    // posted with runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dimissLoad();
                            list.add(dto);
                            adapter.notifyDataSetChanged();
                            recyclerView.smoothScrollToPosition(list.size() - 1);
                        }
                    });
                }

                @Override
                public void onFailed() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dimissLoad();
                            showMessage(getString(R.string.messages_send_failed));//消息发送失败
                        }
                    });
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //禁止多次发送
    private void showLoad() {
        // Disables both send entry points so a second message cannot start while one is in flight;
        // dimissLoad reverses each step.
        showLoadingDialog();
        btnVoice.setClickable(false);
        btnVoice.setEnabled(false);
        ivMemes.setClickable(false);
        ivMemes.setEnabled(false);
    }

    public void dimissLoad() {
        //关闭progres
        dismissLoadingDialog();
        //恢复按钮点击
        btnVoice.setClickable(true);
        btnVoice.setEnabled(true);
        ivMemes.setClickable(true);
        ivMemes.setEnabled(true);
    }

    /**
     * 当前是否有可用网络
     */
    public boolean isNetworkConnected(Context context) {
        // Returns false for a null context or when there is no active network; otherwise returns
        // whether the active network is available.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * Finds the stored message equal to dto (equality is defined by the DTO class) and replaces it
     * with dto, then writes the whole contact record back to Hawk under the same key. The
     * Activity's own list is not touched, so the screen only shows the change after the next
     * reload.
     */
    void updateModel(ConversationParentDto.ConversationDto dto) {

        String topic = Hawk.get("friendTopic");
        ConversationParentDto contact = Hawk.get(topic + "-" + String.valueOf((Object) Hawk.get(Contanst.APPUSERID)));

        List<ConversationParentDto.ConversationDto> list = contact.getList();
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(dto)) {
                index = i; //更新需要改变數據的位置
                break;
            }
        }

        // If no stored message matches, the record is written back unchanged.
        if (index >= 0) {
            list.set(index, dto);
        }
        contact.setList(list);

        Hawk.put(topic + "-" + String.valueOf((Object) Hawk.get(Contanst.APPUSERID)), contact);
    }

    @Override
    protected void initListener() {

        adapter.setSpeakClick(new ConversationAdapter.onSpeakClick() {
            @Override
            public void onLeft(String url, ImageView view, ConversationParentDto.ConversationDto dto) {
                // Remembers the clip and its bubble so the proximity sensor can replay it later;
                // incoming clips also have their stored DTO written back through updateModel.
                currentView = view;
                temUrl = url;
                isleft = true;
                ViewVoiceLeftUtil.playAudio(url, view);
                updateModel(dto);
            }

            @Override
            public void onRight(String url, ImageView view) {
                currentView = view;
                temUrl = url;
                isleft = false;
                ViewVoiceIconUtil.playAudio(url, view);
            }
        });
        // Both meme pages send the chosen meme string as a type 103 message; while offline a
        // selection is dropped without notice.
        fragments.get(0).setOnSelectedListener((i, s) -> {
            if (isNetworkConnected(context)) {
                publish(s, null, 103);
            }
        });

        fragments.get(1).setOnSelectedListener((i, s) -> {
            if (isNetworkConnected(context)) {
                publish(s, null, 103);
            }
        });


        ivMemes.setOnClickListener(v -> {
            MobclickAgent.onEvent(this, "Chat_Icon");
            rlyMemes.setVisibility(View.VISIBLE);
        });

        ivClose.setOnClickListener(v -> rlyMemes.setVisibility(View.INVISIBLE));

        btnVoice.setOnTouchListener((view, motionEvent) -> {
            // Offline presses are consumed without starting a recording; later MOVE, UP or CANCEL
            // events of that press still run the switch below.
            if (!isNetworkConnected(context) && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // A press is consumed while offline, so a recording never starts without a
                // network.
                return true;
            }
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    MobclickAgent.onEvent(this, "Chat_Mic");
                    // Starts recording, shows the countdown dialog set to 15 seconds, and stops
                    // any clip that is playing so it is not recorded.
                    mAudioRecoderUtils.startRecord();
                    //显示录音的动画
                    recordAudioAnimDialog.showRecordingDialog();
                    recordAudioAnimDialog.setmCount(15);
                    recordAudioAnimDialog.startCount();
                    btnVoice.setBackgroundResource(R.mipmap.b_ic_video_01);

                    ViewVoiceLeftUtil.stop();
                    ViewVoiceIconUtil.stop();

                    break;
                case MotionEvent.ACTION_UP:
                    btnVoice.setBackgroundResource(R.mipmap.b_ic_video);
                    // Sliding more than 50 pixels above the button before release cancels the
                    // recording; for example y = -80 cancels, while y = 10 stops and sends.
                    if (y < -50) {
                        mAudioRecoderUtils.cancelRecord();
                        //关闭动画
                        recordAudioAnimDialog.dismissDialog();
                        y = 0;
                    } else {
                        //发送录音
                        mAudioRecoderUtils.stopRecord();
                        //关闭动画
                        recordAudioAnimDialog.dismissDialog();


                        y = 0;
                    }
                    break;
                // A cancelled gesture, such as the system taking the touch, always discards the
                // recording.
                case MotionEvent.ACTION_CANCEL:
                    btnVoice.setBackgroundResource(R.mipmap.b_ic_video);
                    mAudioRecoderUtils.cancelRecord();
                    recordAudioAnimDialog.dismissDialog();
                    y = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    y = motionEvent.getY();
                    break;
            }
            return true;
        });

        mAudioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {


            /**
             * 录音中，time为录音时长
             */
            @Override
            public void onUpdate(String db, double volume, long time) {
                // Progress time is in milliseconds, and integer division drops the fraction; 15200
                // ms gives 15, which is past 14, so recording stops at about 15 seconds.
                duration = time / 1000;
                //录音达到15秒则停止录音
                if (duration > 14) {
                    showMessage(getString(R.string.voice_max_15));
                    recordAudioAnimDialog.dismissDialog();
                    mAudioRecoderUtils.stopRecord();
                }
            }

            @Override
            public void onStop(String filePath, long length) {
                // Clips shorter than one second are rejected and their file is deleted; 800 ms
                // gives 0, which is below 1.
                duration = length / 1000;
                if (duration < 1) {
                    showMessage(getString(R.string.voice_min_1));
                    File file = new File(filePath);
                    if (file.exists()) {
                        file.delete();
                    }
                } else {
                    // The empty-path check applies only to clips of at least one second, because
                    // shorter ones are handled above.
                    if (CheckUtil.isNull(filePath)) {
                        showMessage(getString(R.string.save_path_empty));
                        return;
                    }
                    LogUtil.e("audioPath", "audioPath" + filePath);
                    uploadFile(filePath);
                }
            }
        });
    }

    /**
     * Uploads the recorded file as the multipart part "media", keeping its file name. On success
     * it deletes the local file and publishes the returned media URL as a voice message with the
     * current duration, then resets duration. On failure it only closes the dialog, and the local
     * file is kept.
     */
    public void uploadFile(final String picPath) {
        context.showLoadingDialog();
        File file = new File(picPath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("media", file.getName(), requestFile);
        mineApi.mediaUpload(body)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<MediaUploadDto>() {
                    @Override
                    public void success(MediaUploadDto entity) {
                        File file = new File(picPath);
                        if (file.exists()) {
                            file.delete();
                            LogUtil.e("本地录音", "已删除");
                        }
                        context.dismissLoadingDialog();
                        // duration is read here, after the upload, so a new recording that starts
                        // in the meantime would change the length that is sent.
                        publish(entity.getMediaUrl(), String.valueOf(duration), 102);
                        duration = 0;
                    }

                    @Override
                    public void fail(int errorCode, String msg) {
                        context.dismissLoadingDialog();
                    }
                });
    }

    @Override
    protected void onGetBundle(Bundle savedInstanceState) {
        destUid = savedInstanceState.getLong("destUid");
        name = savedInstanceState.getString("name");
        Log.e("name", name);
        mTvName.setText(name);
        phone = savedInstanceState.getString("phone");
        friAvatar = Http.baseUrl + "/api/common/" + savedInstanceState.getString("avatar") + ".jhtml";
        Hawk.put("FRIAVATAR", friAvatar);
        jump = savedInstanceState.getInt("jump");
        token = savedInstanceState.getString("token");
    }

    @OnClick({R.id.iv_contact, R.id.iv_phone, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            // Passes the contact id and the jump value as "type" to the details screen, and
            // records this screen in lastActivity first.
            case R.id.iv_contact:
                Bundle bundle = new Bundle();
                bundle.putLong("destUid", destUid);
                bundle.putInt("type", jump);
                lastActivity = this;
                startActivity(bundle, DetailInfoActivity.class);
                break;
            case R.id.iv_phone:
                // The dialog is created once and reused; confirming opens the dialer with the
                // number already filled in. ACTION_DIAL needs no call permission, because the user
                // still presses call.
                if (mLogoutDialog == null)
                    mLogoutDialog = new LogoutDialog(context);
                mLogoutDialog.show();
                mLogoutDialog.setDesText(phone);
                mLogoutDialog.setOnLogoutListener(() -> {
                    MobclickAgent.onEvent(ConversationActivity.this, "Chat_Tel");
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    startActivity(intent);
                });
                break;
            default:
                break;
        }
    }

    /**
     * ACTION_CALL places the call directly, which requires the CALL_PHONE permission checked in
     * requestPermission.
     */
    private void doCall() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @AfterPermissionGranted(REQUEST_PERMISSION)
    private void requestPermission() {
        final String[] PHONE = new String[]{Manifest.permission.CALL_PHONE};
        if (EasyPermissions.hasPermissions(context, PHONE)) {
            doCall();
        } else {
            EasyPermissions.requestPermissions(context, "申请获取相关权限", REQUEST_PERMISSION, PHONE);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {//申请权限成功
        doCall();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) { //申请权限失败
        // A normal denial does nothing; only a permanent denial sends the user to the app settings
        // dialog.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setTitle(R.string.permission_title).setRationale(getString(R.string.permission_content)).setPositiveButton(getString(R.string.comfir)).setNegativeButton(getString(R.string.cancel)).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and runs @AfterPermissionGranted methods.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onDestroy() {
        //当前聊天界面会话
        PahoMqttService.currentToken = "";
        if (lastActivity == this) {
            lastActivity = null;
        }
        ViewVoiceLeftUtil.stop();
        ViewVoiceIconUtil.stop();
        // Balances the registerReceiver call in init; the sensor and wake lock are released again
        // here in case onPause did not release them.
        unregisterReceiver(receiver);
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this, mSensor);
            mSensorManager = null;
            mSensor = null;
        }
        if (wakeLock != null) {
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            wakeLock = null;
            pm = null;
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        isReady = false;
        // The dialog is dismissed before stopRecord; this runs whenever the screen is hidden, so a
        // press that outlives the screen does not keep recording.
        if (mAudioRecoderUtils != null) {
            recordAudioAnimDialog.dismissDialog();
            mAudioRecoderUtils.stopRecord();
        }
        ViewVoiceLeftUtil.stop();
        ViewVoiceIconUtil.stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        isReady = false;
        if (mSensorManager != null)
            mSensorManager.unregisterListener(this, mSensor);
        // Leaving the screen while in earpiece mode puts the audio back to normal mode with the
        // speaker on, so other screens do not stay in call mode.
        if (audioManager != null && audioManager.getMode() == AudioManager.MODE_IN_CALL) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
        }
        if (mAudioRecoderUtils != null) {
            recordAudioAnimDialog.dismissDialog();
            mAudioRecoderUtils.stopRecord();
        }

        // The lock is released and dropped; onResume builds a new one through initWakeLock.
        if (wakeLock != null) {
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            wakeLock = null;
            pm = null;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds the @BindView fields and @OnClick handler to the inflated layout of this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected String getPageName() {
        return "聊天页面";
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_conversation;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Makes the base class deliver EventCenter events to onEventComing.
        return true;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // A reading of 0 means the phone is near, for example held to the ear; any other value is
        // treated as far.
        float range = event.values[0];
        if (range == 0) {
            // Near: switch to in-call mode the first time only, and hold the proximity wake lock
            // for at most two minutes while isReady is true.
            if (audioManager.getMode() != AudioManager.MODE_IN_CALL) {
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                if (isReady) {
                    if (!wakeLock.isHeld())
                        wakeLock.acquire(2 * 60 * 1000L /*2 minutes*/);
                }
            }
            try {
                // Calls the hidden AudioSystem.setForceUse through reflection with the values the
                // code names FOR_MEDIA and FORCE_NONE; any lookup or invoke failure is only
                // logged.
                Class<?> audioSystemClass = Class.forName("android.media.AudioSystem");
                Method setForceUse = audioSystemClass.getMethod("setForceUse", int.class, int.class);
                Integer FORCE_NONE = 0, FOR_MEDIA = 1;
                setForceUse.setAccessible(true);
                setForceUse.invoke(null, FOR_MEDIA, FORCE_NONE);
            } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
            // Routes sound to the earpiece and sets the voice-call stream to its maximum volume,
            // but only if the speaker was on.
            if (audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(false);
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                        audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
                        0);
            }
        } else {
            // Far: go back to speaker output and, while isReady is true, replay the last clip and
            // release the screen-off lock.
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
            if (isReady) {
                replay();

                if (wakeLock != null) {
                    wakeLock.release();
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Stops both players, then restarts the clip remembered by the last bubble tap using the
     * helper that isleft selects.
     */
    public void replay() {
        ViewVoiceLeftUtil.stop();
        ViewVoiceIconUtil.stop();
        if (isleft) {
            ViewVoiceLeftUtil.playAudio(temUrl, currentView);
        } else {
            ViewVoiceIconUtil.playAudio(temUrl, currentView);
        }
    }

    public void initWakeLock(Context context) {
        pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The proximity screen-off lock is created only on API 21 and later; on older devices
        // wakeLock stays null. setReferenceCounted(false) means one release frees it no matter how
        // often acquire was called.
        if (Build.VERSION.SDK_INT >= 21) {
            wakeLock = pm.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, context.getPackageName());
            wakeLock.setReferenceCounted(false);
        }
    }
}
