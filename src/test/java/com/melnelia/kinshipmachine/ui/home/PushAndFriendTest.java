/*
 * Drives the app's screens under Robolectric against the StandInServer that TestSupport returns.
 * Each test signs in, often with a family phone bound. It then either has the server publish a
 * push from the phone's topic to the user's topic, or taps through the friend screens. It checks
 * the views, Hawk entries, notifications and the server's own records. The pushing helper starts
 * PahoMqttService and waits until the server sees the user's topic subscribed, so a push published
 * after it reaches the service. tearDown destroys that service and resets the RxJava 2 plugins
 * that the SOS test replaces.
 */
package com.melnelia.kinshipmachine.ui.home;

import static com.melnelia.kinshipmachine.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import com.library.http.Http;
import com.melnelia.kinshipmachine.PahoMqttService;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.TestSupport;
import com.melnelia.kinshipmachine.api.MachineApi;
import com.melnelia.kinshipmachine.api.PersonCenterApi;
import com.melnelia.kinshipmachine.dto.ConversationParentDto;
import com.melnelia.kinshipmachine.dto.FriendListDto;
import com.melnelia.kinshipmachine.server.StandInServer;
import com.melnelia.kinshipmachine.ui.MainActivity;
import com.melnelia.kinshipmachine.ui.mine.MapActivity;
import com.melnelia.kinshipmachine.ui.mine.TimedRemindingActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import rx.plugins.RxJavaHooks;

/**
 * What the family phone pushes (SOS, location updated, reminders changed) as the screens show it,
 * and a friend's details (pin, mute, send a message) and deleting a friend request.
 */
@RunWith(RobolectricTestRunner.class)
public class PushAndFriendTest {

    /**
     * Shared StandInServer. Tests read device records from it and publish pushes through it.
     */
    private final StandInServer server = TestSupport.server();
    private ServiceController<PahoMqttService> service;
    /**
     * The signed-in user's own topic, set by pushing. Pushes are published to it, and the key for
     * the stored conversation is built from it.
     */
    private String me;

    /** Signs in with a family phone and starts the push service; gives the phone's topic. */
    private String pushing(String user, String deviceNo) {
        // The chained assignment keeps the user's topic in the field for the test bodies, while
        // the local copy feeds the subscription wait.
        String topic = me = TestSupport.signInWithPhone(user, deviceNo).getTopic();
        // create() runs only the service's onCreate. The controller is kept so tearDown can
        // destroy it.
        service = Robolectric.buildService(PahoMqttService.class).create();
        // Waiting for the subscription means a push published right after this method cannot
        // arrive before the service is listening.
        await(() -> server.subscribed(topic));
        // The returned topic is the family phone's, read from the server's device record, and is
        // the sender given to publishAs.
        return server.device(deviceNo).get("topic").getAsString();
    }

    @After
    public void tearDown() {
        // service stays null in tests that never call pushing, hence the check.
        if (service != null) service.destroy();
        // Removes the scheduler handlers the SOS test installs, so later tests get RxJava 2's
        // normal schedulers.
        RxJavaPlugins.reset();
    }

    @Test
    public void anSosPushShowsTheIconForThreeMinutes() {
        // A TestScheduler as the computation scheduler lets the test move time by hand, so the
        // three-minute timeout passes without real waiting.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // Trampoline runs IO work at once on the calling thread, so network results come back
        // without a background thread.
        RxJavaPlugins.setIoSchedulerHandler(s -> io.reactivex.schedulers.Schedulers.trampoline());
        String phone = pushing("13700000301", "K-DEV-301");
        ActivityController<MainActivity> main = TestSupport.main(new Intent());
        ImageView sos = main.get().findViewById(R.id.iv_sos);
        server.publishAs(phone, me, "{\"type\":104}");
        // The icon gets its drawable when the push is handled, and the countdown starts from then.
        await(() -> sos.getDrawable() != null);
        // 179 seconds is one short of three minutes, so the icon must still be shown. Idling the
        // main looper first runs any view update posted by the timer.
        clock.advanceTimeBy(179, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertNotNull(sos.getDrawable());
        // One more second makes 180, and the icon is cleared.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertNull(sos.getDrawable());
        main.pause().stop().destroy();
    }

    @Test
    public void locationAndReminderPushesRefreshTheirScreens() {
        String phone = pushing("13700000302", "K-DEV-302");
        // The map screen is opened before the pushes so it is live when the location push comes
        // in.
        MapActivity map = open(MapActivity.class, new Intent().putExtra("maptype", 1));
        TimedRemindingActivity reminders = open(TimedRemindingActivity.class);
        ListView alarms = reminders.findViewById(R.id.list_view);
        // With only the header row at the start, a count of 2 later means exactly one reminder
        // arrived.
        assertEquals(1, alarms.getAdapter().getCount()); // the header
        // a refresh the server has not answered yet shows the busy icon
        RxJavaHooks.setOnIOScheduler(s -> rx.schedulers.Schedulers.test());
        tap(map, R.id.lv_update);
        TestSupport.server();
        // getCreatedFromResId gives the resource the background was built from, which tells the
        // busy icon from the idle one.
        assertEquals(R.mipmap.d_update, shadowOf(map.findViewById(R.id.lv_update).getBackground()).getCreatedFromResId());

        // 107 ends it (MapActivity's handler only restores the idle icon); 108 reloads the reminders
        server.report("K-DEV-302", "alarms", "{remark:'Walk',alarmStr:'08:00 Mon',enable:1}");
        server.publishAs(phone, me, "{\"type\":107}");
        server.publishAs(phone, me, "{\"type\":108}");
        // Header plus the one reported reminder.
        await(() -> alarms.getAdapter().getCount() == 2);
        // The idle icon is back although the held refresh never answered, so the location push
        // alone restored it.
        assertEquals(R.mipmap.d_ic_23, shadowOf(map.findViewById(R.id.lv_update).getBackground()).getCreatedFromResId());
    }

    @Test
    public void detailsPinAndMuteTheFriendAndSendAMessage() {
        // No push service is needed here. Only the phone's server record is used, and its id
        // becomes destUid.
        TestSupport.signInWithPhone("13700000303", "K-DEV-303");
        // The user name set on the server record is the name the chat screen is later expected to
        // receive.
        server.device("K-DEV-303").addProperty("userName", "Grandma");
        Intent intent = new Intent().putExtra("destUid", server.device("K-DEV-303").get("id").getAsLong()).putExtra("type", 2);
        DetailInfoActivity details = open(DetailInfoActivity.class, intent);
        // Each checkbox saves on tap. The toast checked below is the one left by the second save.
        tap(details.cbTopChat);
        tap(details.cbAntiMsg);
        assertEquals(details.getString(R.string.setting_succeed), ShadowToast.getTextOfLatestToast());
        // The friend list read back from the server confirms both flags were stored. The family
        // phone is the first and only friend.
        FriendListDto.FriendListBean friend = call(Http.http.createApi(MachineApi.class).interphone()).getFriendList().get(0);
        assertEquals(1, friend.getTop());
        assertEquals(1, friend.getNotifation());

        // A fresh screen shows both boxes checked, so the screen loads the flags from the server
        // rather than keeping them locally.
        details = open(DetailInfoActivity.class, intent);
        assertTrue(details.cbTopChat.isChecked() && details.cbAntiMsg.isChecked());
        // Recording permission is granted before tapping send, because the started chat screen is
        // checked right after the tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        tap(details.btnSendMsg);
        Intent chat = started(details, ConversationActivity.class);
        // The chat is addressed by the phone's topic passed as token, together with jump 2 and the
        // user name from the server.
        assertEquals(server.device("K-DEV-303").get("topic").getAsString(), chat.getStringExtra("token"));
        assertEquals(2, chat.getIntExtra("jump", 0));
        assertEquals("Grandma", chat.getStringExtra("name"));
        assertTrue(details.isFinishing());
    }

    @Test
    public void aMutedPhonesChatIsCountedUnreadButNotNotified() {
        String phone = pushing("13700000306", "K-DEV-306");
        ActivityController<MainActivity> main = TestSupport.main(new Intent());
        tap(main.get().findViewById(R.id.rb_home));
        // setup runs the full lifecycle, so the mute tap acts as on a live screen. The screen is
        // torn down again before the pushes.
        ActivityController<DetailInfoActivity> details = Robolectric.buildActivity(DetailInfoActivity.class,
                new Intent().putExtra("destUid", server.device("K-DEV-306").get("id").getAsLong()).putExtra("type", 2)).setup();
        tap(details.get().cbAntiMsg);
        details.pause().stop().destroy();
        // Main is stopped, not destroyed, so the app is in the background when the pushes arrive.
        // It is destroyed only at the end.
        main.pause().stop();
        // the service handles pushes in turn: once the second is stored, the first would have been notified
        server.publishAs(phone, me, StandInServer.chat(103, "1", null, "Grandpa"));
        server.publishAs(phone, me, StandInServer.chat(103, "2", null, "Grandpa"));
        // The conversation is stored in Hawk under the phone topic, a dash and the user's topic.
        // An unread count of 2 shows both pushes were handled.
        await(() -> Hawk.get(phone + "-" + me) != null && ((ConversationParentDto) Hawk.get(phone + "-" + me)).getNotRead() == 2);
        // Id 2 is where SettingsTest finds the notice for the same kind of chat push. Null here
        // means the muted chat raised none.
        assertNull(shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getNotification(2));
        main.destroy();
    }

    @Test
    public void aFriendRequestIsDeletedAfterConfirming() {
        // Two accounts are registered, and the second one, after setting a user name, becomes the
        // sender of the request.
        String ben = "13700000305";
        TestSupport.signIn(ben);
        TestSupport.signIn("13700000304");
        call(Http.http.createApi(PersonCenterApi.class).updateUserName("Anna"));
        MachineApi api = Http.http.createApi(MachineApi.class);
        // searchFriend returns the target's uid, which apply needs along with the greeting text.
        call(api.apply(call(api.searchFriend(ben, 1)).getDestUid(), "Hi", 1));

        // Signing back in as the first account makes it the receiver who sees the request.
        TestSupport.signIn(ben);
        NewFriendActivity requests = open(NewFriendActivity.class, new Intent().putExtra("tag", 1).putExtra("type", 1));
        // A long press on the row's container opens the confirmation dialog. Idling the main
        // looper lets it show before it is looked up.
        row(requests.mListView, 0).findViewById(R.id.ll_container).performLongClick();
        ShadowLooper.idleMainLooper();
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(requests.getString(R.string.friend_apply_has_deleted), ShadowToast.getTextOfLatestToast());
        assertEquals(0, requests.mListView.getAdapter().getCount());
        // The server's own request list confirms the deletion reached the server and was not only
        // dropped from the adapter.
        assertTrue(call(api.appplyFriendsList(1, 100, 1)).getAppplyList().isEmpty());
    }
}
