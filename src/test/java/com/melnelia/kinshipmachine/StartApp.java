package com.melnelia.kinshipmachine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): runs the manifest's launcher activity against the server stand-in,
 * follows it to the first screen and prints that screen and its texts (and those of a dialog it
 * shows), in the default graphics, so on any machine. StartPicture also saves the picture.
 * Not a test: surefire's default includes leave it out; run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestSupport.server();
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        while (intent != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, intent).setup().get();
            ShadowLooper.idleMainLooper();
            intent = screen.isFinishing() ? shadowOf(screen).getNextStartedActivity() : null;
        }
        List<String> texts = new ArrayList<>();
        View window = screen.getWindow().getDecorView();
        texts(window, texts);
        List<View> dialogs = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) continue;
            dialogs.add(dialog.getWindow().getDecorView());
            texts(dialog.getWindow().getDecorView(), texts);
        }
        System.out.println("Screen reached: " + screen.getClass().getName());
        System.out.println("Texts on screen: " + texts);
        picture(window, dialogs);
    }

    /** StartPicture saves the window here; the default (legacy) graphics draw nothing. */
    void picture(View window, List<View> dialogs) throws Exception {
    }

    private static void texts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
