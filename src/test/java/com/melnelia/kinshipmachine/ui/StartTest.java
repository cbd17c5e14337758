/*
 * Robolectric tests of how the app starts: the splash screen routes by the "is_login" flag kept in
 * Hawk, and a successful login sets that flag, finishes the login screen and launches
 * MainActivity, whose three tab buttons swap which fragment is visible. The shown helper finds the
 * visible tab by filtering the activity's fragment manager, so the tab assertions depend on tabs
 * being hidden rather than removed.
 */
package com.melnelia.kinshipmachine.ui;

import static com.melnelia.kinshipmachine.TestSupport.started;
import static com.melnelia.kinshipmachine.TestSupport.tap;
import static com.melnelia.kinshipmachine.TestSupport.type;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.TestSupport;
import com.melnelia.kinshipmachine.ui.auth.LoginActivity;
import com.melnelia.kinshipmachine.ui.find.FindNewFragment;
import com.melnelia.kinshipmachine.ui.home.HomeFragment;
import com.melnelia.kinshipmachine.ui.mine.MineFragment;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The tab shown (the tabs are tagged with their class names; Glide may add its own). */
    private static Fragment shown(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Returns the first fragment whose tag has the app's package prefix and is not hidden;
            // fragments with other tags are skipped by the prefix test.
            if (fragment.getTag().startsWith("com.melnelia") && !fragment.isHidden()) return fragment;
        }
        // Null when no tab is visible, which makes the instanceof checks below fail.
        return null;
    }

    @Test
    public void splashOpensLoginWhenSignedOutAndMainWhenSignedIn() {
        TestSupport.server();
        Hawk.put("is_login", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        started(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());

        // After signIn, a second splash built the same way must launch MainActivity instead of the
        // login screen.
        TestSupport.signIn("13900000901");
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        started(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void signingInOpensMainOnTheMineTabAndTheTabsSwitch() {
        TestSupport.signInWithPhone("13900000902", "860000000000902");
        // Cleared again so the check after the tap proves the login button, not the setup call,
        // set the flag.
        Hawk.put("is_login", false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone_number, "13900000902");
        type(login, R.id.et_pwd, "secret");
        tap(login, R.id.btn_login);
        assertTrue(Hawk.get("is_login", false));
        assertTrue(login.isFinishing());

        // started yields the MainActivity intent, which TestSupport.main turns into a controller
        // for that activity.
        ActivityController<MainActivity> controller = TestSupport.main(started(login, MainActivity.class));
        MainActivity main = controller.get();
        // Login lands on the Mine tab first, before any tab button is tapped.
        assertTrue(shown(main) instanceof MineFragment);
        tap(main, R.id.rb_home);
        assertTrue(shown(main) instanceof HomeFragment);
        tap(main, R.id.rb_find);
        assertTrue(shown(main) instanceof FindNewFragment);
        tap(main, R.id.rb_mine);
        assertTrue(shown(main) instanceof MineFragment);
        controller.pause().stop().destroy();
    }
}
