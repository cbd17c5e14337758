/*
 * Counts activities that have started and not yet stopped through lifecycle callbacks, so
 * isForeground can tell whether any screen of the app is visible; the push service reads it
 * through getInstance.
 */
package com.melnelia.kinshipmachine.base;

import android.app.Activity;
import android.os.Bundle;

import com.library.activity.BaseApplication;
import com.orhanobut.hawk.Hawk;

/**
 * The app's Application: sets up Hawk and knows whether a screen of the app is in the foreground.
 */
public class PgyApplication extends BaseApplication {

    /**
     * Set in onCreate, so it is null before Application.onCreate has run.
     */
    private static PgyApplication instance;
    /**
     * Screens started and not yet stopped.
     */
    private int started;

    public static PgyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Hawk is set up here, before any service or activity of the process can read it.
        Hawk.init(this).build();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // When switching screens, the new one starts before the old one stops, so the
                // count goes 1, 2, 1 and never drops to 0 in between.
                started++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                started--;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public boolean isForeground() {
        return started > 0;
    }
}
