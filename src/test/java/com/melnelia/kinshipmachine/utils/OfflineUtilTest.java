/*
 * Runs OfflineUtil against a bare activity under Robolectric, with a signed-in session stored in
 * Hawk before each test. The first test expects dealOffline with code 5000104 to toast the
 * message, remove the login flag and user id, start LoginActivity and finish the screen. The
 * second expects offline with another code to only toast, leaving the session and screen as they
 * were.
 */
package com.melnelia.kinshipmachine.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.library.activity.BaseActivity;
import com.melnelia.kinshipmachine.Contanst;
import com.melnelia.kinshipmachine.R;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OfflineUtilTest {

    /**
     * Minimal BaseActivity with a tip layout and empty hooks, so setup() can create, start and
     * resume it without running app logic.
     */
    public static class Screen extends BaseActivity {
        @Override protected int getViewId() { return R.layout.layout_tip; }
        @Override protected void onGetBundle(Bundle extras) { }
        @Override protected void init(Bundle savedInstanceState) { }
        @Override protected void initListener() { }
        @Override protected String getPageName() { return "test"; }
    }

    private Screen screen;

    @Before
    public void setUp() {
        screen = Robolectric.buildActivity(Screen.class).setup().get();
        // The session both tests start from: the first checks it is cleared, the second that it is
        // kept.
        Hawk.put("is_login", true);
        Hawk.put(Contanst.APPUSERID, "topic");
    }

    @Test
    public void sessionGoneSignsOutToLogin() {
        OfflineUtil.dealOffline(screen, "signed in elsewhere", 5000104);

        assertEquals("signed in elsewhere", ShadowToast.getTextOfLatestToast());
        assertFalse(Hawk.get("is_login"));
        assertFalse(Hawk.contains(Contanst.APPUSERID));
        assertEquals("com.melnelia.kinshipmachine.ui.auth.LoginActivity",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void otherCodeOnlyShowsTheMessage() {
        // Uses offline rather than dealOffline, with a code other than 5000104.
        OfflineUtil.offline(screen, "no device", 5000200);

        assertEquals("no device", ShadowToast.getTextOfLatestToast());
        assertTrue(Hawk.get("is_login"));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }
}
