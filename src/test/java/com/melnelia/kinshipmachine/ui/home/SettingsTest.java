/*
 * Exercises SettingActivity and the screens it leads to. Each test signs in a fresh number with
 * TestSupport and checks the result in three places: the screen (toasts, started activities,
 * finishing), the Hawk store, and the StandInServer through direct API calls. The notification
 * test also binds a family phone and runs PahoMqttService, waiting until the server reports the
 * user's topic subscribed before it publishes. Server errors come out of TestSupport.call as an
 * AssertionError whose message starts with the status. The logout and deletion tests rely on this.
 */
package com.melnelia.kinshipmachine.ui.home;

import static com.melnelia.kinshipmachine.TestSupport.await;
import static com.melnelia.kinshipmachine.TestSupport.next;
import static com.melnelia.kinshipmachine.TestSupport.started;
import static com.melnelia.kinshipmachine.TestSupport.open;
import static com.melnelia.kinshipmachine.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.library.http.Http;
import com.melnelia.kinshipmachine.Contanst;
import com.melnelia.kinshipmachine.PahoMqttService;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.TestSupport;
import com.melnelia.kinshipmachine.api.AuthApi;
import com.melnelia.kinshipmachine.api.PersonCenterApi;
import com.melnelia.kinshipmachine.dto.ConversationParentDto;
import com.melnelia.kinshipmachine.server.StandInServer;
import com.melnelia.kinshipmachine.ui.MainActivity;
import com.melnelia.kinshipmachine.ui.auth.LoginActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

/** The user's settings: language, message notifications, logging out, deleting the account, the number. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Opens a new SettingActivity for whoever is signed in.
     */
    private static SettingActivity setting() {
        return open(SettingActivity.class);
    }

    @Test
    public void aPickedLanguageIsSavedAndSetAndTheAppReopens() {
        TestSupport.signIn("13600000021");
        SettingActivity setting = setting();
        tap(setting.rlChangeLang);
        DialogFragment languages = (DialogFragment) setting.getSupportFragmentManager().findFragmentByTag("");
        ((ListView) languages.getView()).performItemClick(null, 2, 2);
        // List position 2 is saved in Hawk under lan as GERMAN and applied to the configuration as
        // Locale.GERMAN.
        assertEquals("GERMAN", Hawk.get("lan"));
        assertEquals(Locale.GERMAN, setting.getResources().getConfiguration().getLocales().get(0));
        assertEquals(setting.getString(R.string.modify_success), ShadowToast.getTextOfLatestToast());
        // After saving, the app is reopened at MainActivity.
        started(setting, MainActivity.class);
    }

    @Test
    public void theSwitchesQuietOrSilenceTheNewMessageNotice() {
        String me = TestSupport.signInWithPhone("13600000022", "J-DEV-22").getTopic();
        StandInServer server = TestSupport.server();
        String phone = server.device("J-DEV-22").get("topic").getAsString();
        // Built with setup so the checkboxes behave as on a live screen. The controller is kept so
        // the screen can be stopped and restarted.
        ActivityController<SettingActivity> screen = Robolectric.buildActivity(SettingActivity.class).setup();
        ServiceController<PahoMqttService> service = Robolectric.buildService(PahoMqttService.class).create();
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        ShadowNotificationManager notices = shadowOf(manager);
        // The finally block destroys the service and the screen even when a wait or assertion
        // fails, so later tests do not inherit them.
        try {
            await(() -> server.subscribed(me));
            tap(screen.get().mCbVibrate);
            // Stopping the settings screen puts the app in the background before the push arrives.
            screen.pause().stop();
            server.publishAs(phone, me, StandInServer.chat(103, "1", null, "Grandpa"));
            await(() -> notices.getNotification(2) != null);
            // Vibration and sound belong to the notification channel, so the channel the notice
            // was posted to is checked: no vibration, but a sound still set.
            NotificationChannel channel = manager.getNotificationChannel(notices.getNotification(2).getChannelId());
            assertFalse(channel.shouldVibrate());
            assertNotNull(channel.getSound());

            // Clearing the first notice means the null check below can only be about the second
            // push.
            manager.cancelAll();
            screen.start().resume();
            tap(screen.get().mCbNewMsg);
            screen.pause().stop();
            server.publishAs(phone, me, StandInServer.chat(103, "2", null, "Grandpa"));
            // Waiting for an unread count of 2 proves the second chat was handled before the
            // missing notice is checked.
            await(() -> ((ConversationParentDto) Hawk.get(phone + "-" + me)).getNotRead() == 2);
            assertNull(notices.getNotification(2));
        } finally {
            service.destroy();
            screen.destroy();
        }
    }

    @Test
    public void loggingOutEndsTheSessionAndOpensLogin() {
        TestSupport.signIn("13600000023");
        SettingActivity setting = setting();
        tap(setting.mRlLogout);
        // The logout dialog is confirmed through its custom tv_confirm view.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertFalse(Hawk.get("is_login", true));
        // The user id is removed from Hawk, not just the login flag turned off.
        assertNull(Hawk.get(Contanst.APPUSERID));
        started(setting, LoginActivity.class);
        assertTrue(setting.isFinishing());
        try {
            // The old session must now be refused by the server. The error's message has to start
            // with StandInServer.SESSION_GONE and a space.
            TestSupport.call(Http.http.createApi(PersonCenterApi.class).userInfo());
            fail();
        } catch (AssertionError e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith(StandInServer.SESSION_GONE + " "));
        }
    }

    @Test
    public void aDeletedAccountCannotSignInAgain() {
        TestSupport.signIn("13600000024");
        SettingActivity setting = setting();
        tap(setting.rlDel);
        // Deletion is confirmed through a standard AlertDialog's positive button, unlike the
        // logout dialog.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(Hawk.get("is_login", true));
        started(setting, LoginActivity.class);
        try {
            // Logging in again with the deleted number must fail with the server's status and
            // message.
            TestSupport.call(Http.http.createApi(AuthApi.class).login("13600000024", "secret", "android", 2, "+86"));
            fail();
        } catch (AssertionError e) {
            assertEquals("500 wrong phone or password", e.getMessage());
        }
    }

    @Test
    public void theNumberChangesOnlyWithTheTextedCodesAndThenSignsIn() {
        String old = "13600000025", fresh = "13600000026";
        TestSupport.signIn(old);
        StandInServer server = TestSupport.server();
        SettingActivity setting = setting();
        tap(setting.mRlChangeAccount);
        ChangeAccountActivity change = next(setting, ChangeAccountActivity.class);
        assertEquals(old, change.mTvPhone.getText().toString());
        // server.code gives the code the server texted to a number. A leading x makes it wrong,
        // and the code must be refused with a toast while the screen stays open.
        tap(change.mBtnGetCode);
        change.mEtCode.setText("x" + server.code(old));
        tap(change.mBtnNext);
        assertEquals("wrong verification code", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
        change.mEtCode.setText(server.code(old));
        tap(change.mBtnNext);
        assertTrue(change.isFinishing());

        // Only the correct code moves on to NewPhoneActivity.
        NewPhoneActivity newPhone = next(change, NewPhoneActivity.class);
        newPhone.mEtPhone.setText(fresh);
        tap(newPhone.mBtnGetCode);
        newPhone.mEtCode.setText(server.code(fresh));
        tap(newPhone.mBtnFinish);
        // Finishing signs in under the new number: MainActivity is started and Hawk holds the new
        // phone.
        started(newPhone, MainActivity.class);
        assertEquals(fresh, Hawk.get("phone"));
        // A direct login with the new number must succeed, otherwise call fails the test.
        TestSupport.call(Http.http.createApi(AuthApi.class).login(fresh, "secret", "android", 2, "+86"));
    }
}
