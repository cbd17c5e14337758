/*
 * Tests AppManager's bulk finishing of registered activities. Two empty activity classes let the
 * tests tell screens apart. The open helper builds an activity with Robolectric and registers it
 * with the shared AppManager. Each assertion joins the isFinishing flags into one string, so a
 * single comparison covers every screen in order.
 */
package com.library.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    public static class A extends Activity { }

    public static class B extends Activity { }

    private static Activity open(Class<? extends Activity> cls) {
        Activity activity = Robolectric.buildActivity(cls).create().get();
        AppManager.get().addActivity(activity);
        return activity;
    }

    @Test
    public void finishesTheScreensOfOneClass() {
        Activity a1 = open(A.class), a2 = open(A.class), b = open(B.class);
        AppManager.get().finishActivity(A.class);
        // finishActivity(A.class) finishes both A instances and leaves the B instance running.
        assertEquals("true true false", a1.isFinishing() + " " + a2.isFinishing() + " " + b.isFinishing());

        Activity a = open(A.class), b2 = open(B.class);
        // The newly opened A stays, while the B opened with it finishes.
        AppManager.get().finishActivityOnlyWithClsActivity(B.class);
        assertEquals("false true", a.isFinishing() + " " + b2.isFinishing());
    }

    @Test
    public void finishesAllScreensButTheTarget() {
        Activity a = open(A.class), b1 = open(B.class), b2 = open(B.class);
        // Every registered screen whose class is not A finishes, so both B instances do and the A
        // does not.
        AppManager.get().finishActivitiesWithoutTarget(A.class);
        assertEquals("false true true", a.isFinishing() + " " + b1.isFinishing() + " " + b2.isFinishing());
    }
}
