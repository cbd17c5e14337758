package com.melnelia.kinshipmachine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.TestSupport;
import com.melnelia.kinshipmachine.ui.auth.LoginActivity;
import com.melnelia.kinshipmachine.ui.find.FindNewFragment;
import com.melnelia.kinshipmachine.ui.home.HomeFragment;
import com.melnelia.kinshipmachine.ui.mine.MineFragment;
import com.orhanobut.hawk.Hawk;
import com.today.step.lib.TodayStepService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static Intent next(android.app.Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens MainActivity with the step service bound in-process, as on a device. */
    public static ActivityController<MainActivity> main(Intent intent) {
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), TodayStepService.class),
                Robolectric.buildService(TodayStepService.class).create().get().onBind(null));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The tab shown (the tabs are tagged with their class names; Glide may add its own). */
    private static Fragment shown(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getTag().startsWith("com.melnelia") && !fragment.isHidden()) return fragment;
        }
        return null;
    }

    @Test
    public void splashOpensLoginWhenSignedOutAndMainWhenSignedIn() {
        TestSupport.server();
        Hawk.put("is_login", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        next(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());

        TestSupport.signIn("13900000901");
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void signingInOpensMainOnTheMineTabAndTheTabsSwitch() {
        TestSupport.signInWithPhone("13900000902", "860000000000902");
        Hawk.put("is_login", false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone_number)).setText("13900000902");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("secret");
        login.findViewById(R.id.btn_login).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(Hawk.get("is_login", false));
        assertTrue(login.isFinishing());

        ActivityController<MainActivity> controller = main(next(login, MainActivity.class));
        MainActivity main = controller.get();
        assertTrue(shown(main) instanceof MineFragment);
        main.findViewById(R.id.rb_home).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main) instanceof HomeFragment);
        main.findViewById(R.id.rb_find).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main) instanceof FindNewFragment);
        main.findViewById(R.id.rb_mine).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main) instanceof MineFragment);
        controller.pause().stop().destroy();
    }
}
