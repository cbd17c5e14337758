package com.melnelia.kinshipmachine.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.activity.BaseActivity;
import com.library.activity.EventCenter;
import com.library.dto.EmptyDto;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.AppManager;
import com.library.utils.CheckUtil;
import com.library.utils.glide.GlideUtil;
import com.melnelia.kinshipmachine.Contanst;
import com.melnelia.kinshipmachine.PahoMqttService;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.MachineApi;
import com.melnelia.kinshipmachine.dto.ConversationParentDto;
import com.melnelia.kinshipmachine.dto.DeviceListDto;
import com.melnelia.kinshipmachine.dto.FriendListDto;
import com.melnelia.kinshipmachine.ui.auth.LoginActivity;
import com.melnelia.kinshipmachine.ui.find.FindNewFragment;
import com.melnelia.kinshipmachine.ui.home.HomeFragment;
import com.melnelia.kinshipmachine.ui.mine.MineFragment;
import com.melnelia.kinshipmachine.utils.MyNotificationUtil;
import com.orhanobut.hawk.Hawk;
import com.today.step.lib.ISportStepInterface;
import com.today.step.lib.TodayStepManager;
import com.today.step.lib.TodayStepService;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Tab host for Home, Find and Mine. It starts the MQTT push service and step counting, and tracks
 * unread chat.
 */
public class MainActivity extends BaseActivity {

    private static String TAG = MainActivity.class.getSimpleName();
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_find)
    RadioButton rbFind;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    private long lastTimePressed;
    private Badge home_Badge;
    private Badge find_Badge;
    private Badge machine_Badge;
    @BindView(R.id.iv_sos)
    ImageView ivSos;
    @BindView(R.id.chat_red_dot)
    View chatRedDot;
    private int unReadNum = 0;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Hidden until a 10003 event with data 1 shows it.
        chatRedDot.setVisibility(View.GONE);
        home_Badge = new QBadgeView(context).bindTarget(rbHome);
        home_Badge.setShowShadow(false);
        home_Badge.setBadgeBackgroundColor(context.getResources().getColor(R.color.Color_FF0000));
        home_Badge.setBadgeTextColor(context.getResources().getColor(R.color.bgColor));
        home_Badge.setBadgeTextSize(context.getResources().getDimensionPixelSize(R.dimen.px24dp), false);
        home_Badge.setBadgeGravity(Gravity.END | Gravity.TOP);
        home_Badge.setGravityOffset(20, 10, true);
        machine_Badge = new QBadgeView(context).bindTarget(rbMine);
        machine_Badge.setShowShadow(false);
        machine_Badge.setBadgeBackgroundColor(context.getResources().getColor(R.color.Color_FF0000));
        machine_Badge.setBadgeTextColor(context.getResources().getColor(R.color.bgColor));
        machine_Badge.setBadgeTextSize(context.getResources().getDimensionPixelSize(R.dimen.px24dp), false);
        machine_Badge.setBadgeGravity(Gravity.END | Gravity.TOP);
        machine_Badge.setGravityOffset(20, 10, true);

        find_Badge = new QBadgeView(context).bindTarget(rbFind);
        find_Badge.setShowShadow(false);
        find_Badge.setBadgeBackgroundColor(context.getResources().getColor(R.color.Color_FF0000));
        find_Badge.setBadgeTextColor(context.getResources().getColor(R.color.bgColor));
        find_Badge.setBadgeTextSize(context.getResources().getDimensionPixelSize(R.dimen.px24dp), false);
        find_Badge.setBadgeGravity(Gravity.END | Gravity.TOP);
        find_Badge.setGravityOffset(20, 10, true);

        MyNotificationUtil.init(this);
        // Called before the push service is started below, so the channel exists when that service
        // runs.
        MyNotificationUtil.createNotification("400305", "Notification");

        //启动推送服务
        service = new Intent(getApplicationContext(), PahoMqttService.class);
        // From API 26, startForegroundService is required for this start. The service must then
        // call startForeground promptly or the system stops it.
        if (Build.VERSION.SDK_INT >= 26) {
            startForegroundService(service);
        } else {
            startService(service);
        }
        timer = new Timer();
        // Posts 50012 immediately, then every 25 s (25 * 1000 ms) from the Timer thread. The timer
        // is cancelled in onDestroy.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                EventBus.getDefault().post(new EventCenter(50012));
            }
        }, 0, 25 * 1000);
        MobclickAgent.onEvent(this, "Management");
        // Mine is the initial tab, so Home and Find are created only when first tapped.
        replaceFragment(MineFragment.class.getName());

        //开启计步服务
        TodayStepManager.init(getApplication());

        intent = new Intent(this, TodayStepService.class);

        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {

                // Calls through this interface cross process, so each one can throw
                // RemoteException.
                iSportStepInterface = ISportStepInterface.Stub.asInterface(iBinder);

                try {
                    mStepSum = iSportStepInterface.getCurrentTimeSportStep();
                    updateStepCount();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }

                // The 15 s polling loop starts only once the service is connected.
                // TodayStepCounterCall re-posts it after that.
                mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {

            }
        };

        isBind = this.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        // Runs before onServiceConnected, so this first upload sends the default mStepSum of 0.
        updateStepCount();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Uploads the current total. A failure is dropped without retry; the next change in the step
     * count triggers another upload.
     */
    private void updateStepCount() {
        Http.http.createApi(MachineApi.class)
                .saveSteps(mStepSum)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto data) {
                        Log.e("今日步数:", mStepSum + "");
                    }

                    @Override
                    public void fail(int errCode, String errMsg) {
                    }
                });
    }

    @Override
    protected void initListener() {

        rbHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rbHome.setChecked(true);
                replaceFragment(HomeFragment.class.getName());
                rbFind.setChecked(false);
                rbMine.setChecked(false);
                MobclickAgent.onEvent(MainActivity.this, "Chat_Easytalk");
            }
        });

        rbFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rbFind.setChecked(true);
                MobclickAgent.onEvent(MainActivity.this, "Discover");
                replaceFragment(FindNewFragment.class.getName());
                rbHome.setChecked(false);
                rbMine.setChecked(false);
            }
        });

        rbMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rbMine.setChecked(true);
                // 5018 also clears the SOS icon in this activity's own handler.
                EventBus.getDefault().post(new EventCenter(5011));
                EventBus.getDefault().post(new EventCenter(5018));
                replaceFragment(MineFragment.class.getName());
                MobclickAgent.onEvent(MainActivity.this, "Management");
                rbHome.setChecked(false);
                rbFind.setChecked(false);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so unread counts refresh whenever the activity becomes visible
        // again.
        interphone();
    }

    private void interphone() {
        //推送未读
        unReadNum = 0;
        Http.http.createApi(MachineApi.class)
                .interphone()
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<FriendListDto>() {

                    @Override
                    public void success(final FriendListDto result) {
                        // A null result leaves the previously stored Hawk values untouched.
                        if (CheckUtil.isNull(result)) {
                            return;
                        }
                        Hawk.put(Contanst.APPUSERID, result.getAppTopic());
                        Hawk.put("appUserPhone", result.getAppUserPhone());
                        Hawk.put("avatar", result.getAppUserAvatar());
                        Hawk.put("appTopic", result.getAppTopic());
                        for (FriendListDto.FriendListBean bean : result.getFriendList()) {
                            // The conversation key is the friend's topic (user topic for type 1,
                            // else device topic) + "-" + appTopic, as ConversationActivity reads it.
                            ConversationParentDto conversationParentDto = Hawk.get((bean.getType() == 1 ? bean.getUserTopic() : bean.getDeviceTopic()) + "-" + result.getAppTopic());
                            if (conversationParentDto != null) {
                                int notRead = conversationParentDto.getNotRead();
                                bean.setMsgNum(notRead);
                                unReadNum = unReadNum + notRead;
                                bean.setLastMsgTime(conversationParentDto.getLaseTime());
                            }
                        }
                        // Counts of 2 and 3 give unReadNum 5 and data 1. Only a zero total posts
                        // 0. onEventComing uses this to show or hide the red dot.
                        if (unReadNum > 0) {
                            EventBus.getDefault().post(new EventCenter(10003, 1));
                        } else {
                            EventBus.getDefault().post(new EventCenter(10003, 0));
                        }
                    }

                    @Override
                    public void fail(int code, String message) {
                        // These two codes force a log-out. The existing LoginActivity is finished
                        // first so a fresh one opens, then every other activity is closed.
                        if (code == 5000103 || code == 5000104) {
                            Hawk.put("is_login", false);
                            AppManager.get().finishActivity(LoginActivity.class);
                            startActivity(null, LoginActivity.class);
                            AppManager.get().finishActivitiesWithoutTarget(LoginActivity.class);
                        }
                    }
                });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        switch (eventCenter.getCode()) {
            case 5016:
                //sos显示
                GlideUtil.load(R.drawable.sos, ivSos);
                // Each 5016 starts its own 3-minute timer. The first to complete posts 5018 and
                // hides the icon, even if a later 5016 arrived.
                Observable.timer(3, TimeUnit.MINUTES)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Long aLong) {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {
                                EventBus.getDefault().post(new EventCenter(5018));
                            }
                        });
                break;
            case 5018:
                //隐藏
                String avatar = "";
                GlideUtil.load(avatar, ivSos);
                break;
            case 5019:
                AlertDialog alertDialog = new AlertDialog.Builder(context)
                        .setTitle(getString(R.string.notice))
                        .setMessage((String) eventCenter.getData())
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                break;
            case 10004:
                // The event data must be an Integer; null or another type throws. Data 1 shows an
                // empty-text badge, anything else sets the number to 0.
                if ((int) eventCenter.getData() == 1) {
                    machine_Badge.setBadgeText("");
                } else {
                    machine_Badge.setBadgeNumber(0);
                }
                break;
            case 10003:
            // 7001 (data: the message) only refetches unread counts; that request later posts
            // 10003 with the recomputed flag as Integer data.
            case 7001:
                if (eventCenter.getCode() == 7001) {
                    interphone();
                    break;
                }
                if ((int) eventCenter.getData() == 1) {
                    chatRedDot.setVisibility(View.VISIBLE);
                } else {
                    chatRedDot.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_main;
    }

    /**
     * Adds the fragment tagged with its class name if absent, shows it and hides every other
     * fragment. The class needs a public no-arg constructor; otherwise the error is only logged.
     */
    protected void replaceFragment(String name) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(name);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (fragment == null) {
            try {
                ft.add(R.id.fragmentContainer, (Fragment) Class.forName(name).newInstance(), name);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A fragment added above is still pending and not listed here. Added fragments start
        // visible, so it shows anyway.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragmentLi = fragments.get(i);
                // Every fragment in this manager must have a tag, or getTag() returns null and
                // this throws.
                if (fragmentLi.getTag().equals(name)) {
                    ft.show(fragmentLi);
                } else {
                    ft.hide(fragmentLi);
                }
            }
        }
        // Lets a tab switch run after state is saved, at the cost of possibly losing it on
        // restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two presses under 1000 ms apart, for example at 0 and 800 ms, with Back second, send the
        // app to the home screen. Any key otherwise just records the time and shows the hint.
        if (System.currentTimeMillis() - lastTimePressed < 1000) {
            Hawk.put("count", true);
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
                return true;
            }
        } else {
            lastTimePressed = System.currentTimeMillis();
            showMessage(getString(R.string.press_again_to_exit));
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // All cleanup shares one try, so an exception in an early step skips the later ones.
        try {
            EventBus.getDefault().unregister(this);
            MainActivity.this.unbindService(connection);
            stopService(service);
            if (timer != null) {
                timer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected String getPageName() {
        return "主页面";
    }

    private Intent intent;
    private static final int REFRESH_STEP_WHAT = 0;
    private ISportStepInterface iSportStepInterface;
    /**
     * Poll interval for the step service, 15 000 ms.
     */
    private long TIME_INTERVAL_REFRESH = 15 * 1000;
    private Handler mDelayHandler = new Handler(new TodayStepCounterCall());
    private int mStepSum;
    /**
     * Static, so the list is shared by every MainActivity instance and outlives each one.
     */
    public static List<DeviceListDto> deviceList = new ArrayList<>();
    private boolean isBind = false;
    private boolean firstIn = true;
    public Intent service;
    private Timer timer;

    private ServiceConnection connection;

    /**
     * Runs on the thread that built mDelayHandler. It reads the step count from the service
     * process and schedules the next poll.
     */
    class TodayStepCounterCall implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            boolean result = false;
            switch (msg.what) {
                case REFRESH_STEP_WHAT:
                    //定时获取服务进程中的计步数据
                    if (null != iSportStepInterface) {
                        int step = 0;
                        try {
                            step = iSportStepInterface.getCurrentTimeSportStep();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                        // Uploads only on change. For example, 1200 to 1250 sends 1250, and an
                        // unchanged count sends nothing.
                        if (mStepSum != step) {
                            mStepSum = step;
                            updateStepCount();
                        }
                    }
                    // Re-posted on every pass, even when the service is not yet connected.
                    mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
                    break;

            }
            // Returning false also passes the message on to the Handler's own handleMessage.
            return result;
        }
    }
}
