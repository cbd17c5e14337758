package com.melnelia.kinshipmachine.ui.home;

import static com.melnelia.kinshipmachine.TestSupport.await;
import static com.melnelia.kinshipmachine.TestSupport.field;
import static com.melnelia.kinshipmachine.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Intent;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import com.library.activity.EventCenter;
import com.melnelia.kinshipmachine.PahoMqttService;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.TestSupport;
import com.melnelia.kinshipmachine.dto.ConversationParentDto;
import com.melnelia.kinshipmachine.dto.RedPointDto;
import com.melnelia.kinshipmachine.server.StandInServer;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The chat: sending voice and memes from ConversationActivity through the push service to the
 * broker, and receiving what a family phone pushes.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private final StandInServer server = TestSupport.server();
    private ServiceController<PahoMqttService> service;
    private ActivityController<ConversationActivity> chat;
    /**
     * Topics of the signed-in user and of the family phone, set by openChat and used as publish
     * targets and as the storage key.
     */
    private String me, phone;

    /** Signs in with a family phone, opens the chat with it and starts the connected push service. */
    private ConversationActivity openChat(String user, String deviceNo) {
        // The user's topic comes from the sign-in result and the phone's from the server's device
        // record, so both match what the broker routes on.
        me = TestSupport.signInWithPhone(user, deviceNo).getTopic();
        phone = server.device(deviceNo).get("topic").getAsString();
        Hawk.put("appTopic", me);
        Hawk.put("friendTopic", phone);
        service = Robolectric.buildService(PahoMqttService.class).create();
        // Publishes to the user are only delivered once the service has subscribed, so the
        // activity is not built until the server reports that subscription.
        await(() -> server.subscribed(me));
        // Names the phone as the current chat partner in a static set before the activity exists;
        // the intent below carries the same topic as its token.
        PahoMqttService.currentToken = phone;
        Intent intent = new Intent().putExtra("name", "Grandpa").putExtra("token", phone).putExtra("jump", 2);
        // setup() runs the activity through create, start and resume, so its views and adapter
        // exist when the test taps them.
        chat = Robolectric.buildActivity(ConversationActivity.class, intent).setup();
        return chat.get();
    }

    /**
     * Same key the home tab seeds and reads, so this sees exactly the conversation the app
     * persisted.
     */
    private ConversationParentDto stored() {
        return Hawk.get(phone + "-" + me);
    }

    @After
    public void tearDown() {
        // chat is null when a test already closed the activity itself, which avoids destroying it
        // twice; the service goes last.
        if (chat != null) chat.pause().stop().destroy();
        if (service != null) service.destroy();
    }

    @Test
    public void memeAndVoiceGoToThePhoneAndStayInTheChat() throws Exception {
        ConversationActivity activity = openChat("13700000001", "K-DEV-1");
        // the push service's foreground notification has its channel
        assertTrue(activity.getSystemService(NotificationManager.class).getNotificationChannel("400305") != null);
        // Opening the meme panel adds the MemesFragment instances; only the one whose "type"
        // argument is 0 has its first gif tapped.
        tap(activity.ivMemes);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MemesFragment && f.getArguments().getInt("type") == 0) {
                tap(((MemesFragment) f).rvMemes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_gif));
            }
        }
        // the broker tells the stand-in of a publish after acknowledging it: wait for both
        await(() -> activity.recyclerView.getAdapter().getItemCount() == 1 && server.published(phone).size() == 1);
        // The first meme is published with the inner content "1".
        assertTrue(server.published(phone).get(0).contains("\"content\":{\"content\":\"1\"}"));

        // A clip under a second is dropped; a longer one is uploaded and sent with its seconds.
        activity.btnVoice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        activity.btnVoice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(activity.getString(R.string.voice_min_1), ShadowToast.getTextOfLatestToast());
        activity.btnVoice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The recorder is read through reflection so the test can give it a file and a start time
        // that real recording would provide.
        Object recorder = field(activity, "mAudioRecoderUtils");
        // Three bytes are enough for a non-empty file at the path the recorder will upload.
        Files.write(new File((String) field(recorder, "filePath")).toPath(), new byte[]{1, 2, 3});
        // a recording begun a second ago, without waiting for one
        Field start = recorder.getClass().getDeclaredField("startTime");
        start.setAccessible(true);
        start.setLong(recorder, System.currentTimeMillis() - 1000);
        activity.btnVoice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        await(() -> activity.recyclerView.getAdapter().getItemCount() == 2 && server.published(phone).size() >= 2);
        List<String> sent = server.published(phone);
        assertEquals(2, sent.size());
        // The second publish must be a type 102 message with files and a length of 1, the one
        // second set on startTime above.
        assertTrue(sent.get(1), sent.get(1).matches(".*\"type\":102.*files.*\"length\":1.*"));
        // Both sent messages, meme and voice, are kept in the stored conversation.
        assertEquals(2, stored().getList().size());

        // The home key stops a recording under way.
        activity.btnVoice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The broadcast with reason "homekey" is what the app treats as the home key; idling the
        // main looper delivers it before the check.
        activity.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        ShadowLooper.idleMainLooper();
        // A null recorder field shows the recording was stopped and released.
        assertNull(field(recorder, "recorder"));
    }

    @Test
    public void aPushedMessageIsStoredAndShownInTheOpenChatAndCountsUnreadOtherwise() {
        ConversationActivity activity = openChat("13700000002", "K-DEV-2");
        // A type 102 voice push of 3 seconds from the phone to the user, while the chat with that
        // phone is open.
        server.publishAs(phone, me, StandInServer.chat(102, "http://host/v.m4a", 3, "Grandpa"));
        await(() -> activity.recyclerView.getAdapter().getItemCount() == 1);
        ConversationParentDto conversation = stored();
        // With the chat open, the push is stored as read: no unread count.
        assertEquals(0, conversation.getNotRead());
        assertEquals(phone, conversation.getList().get(0).getFrom());
        assertEquals("3", conversation.getList().get(0).getLength());

        // Closing the chat and clearing the controller so tearDown skips it; the next push then
        // arrives with no chat open.
        chat.pause().stop().destroy();
        chat = null;
        server.publishAs(phone, me, StandInServer.chat(103, "5", null, "Grandpa"));
        // The second push is appended to the same stored conversation and counted once as unread.
        await(() -> stored().getNotRead() == 1);
        assertEquals(2, stored().getList().size());
    }

    public static class Recorder {
        final List<EventCenter> events = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(EventCenter event) {
            events.add(event);
        }
    }

    @Test
    public void noticesAndRedPointsPostTheirEvents() {
        openChat("13700000003", "K-DEV-3");
        Recorder recorder = new Recorder();
        // Registered only after openChat, so only events posted by the two pushes below are
        // recorded.
        EventBus.getDefault().register(recorder);
        try {
            server.publishAs(phone, me, "{\"type\":105,\"content\":{\"content\":\"Update tonight\"}}");
            server.publishAs(phone, me, "{\"type\":106,\"content\":{\"manageRed\":true,\"applyCount\":2}}");
            // The two pushes, a type 105 notice and a type 106 red point, are expected to post
            // three events between them.
            await(() -> recorder.events.size() == 3);
        } finally {
            // Unregistering in finally keeps the default bus from holding this recorder for later
            // tests, even when await fails.
            EventBus.getDefault().unregister(recorder);
        }
        // Events are checked in posting order: the notice text, then the red point's applyCount,
        // then a third event carrying 1.
        assertEquals("Update tonight", recorder.events.get(0).getData());
        assertEquals(2, ((RedPointDto) recorder.events.get(1).getData()).getApplyCount());
        assertEquals(1, recorder.events.get(2).getData());
    }
}
