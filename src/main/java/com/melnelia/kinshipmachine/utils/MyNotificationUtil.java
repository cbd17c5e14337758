/*
 * Stores a NotificationManager once, then registers channels on it. init must run before
 * createNotification, or the stored manager is still null when a channel is created.
 */
package com.melnelia.kinshipmachine.utils;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Creates the app's notification channels (Android 8 and later need one per kind of notice).
 */
public class MyNotificationUtil {

    private static NotificationManager manager;

    public static void init(Activity activity) {
        manager = (NotificationManager) activity.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static void createNotification(String channelId, String name) {
        // Below Android 8 there are no channels, so the call does nothing there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_DEFAULT gives each channel the system's normal importance for sound and
            // interruption.
            manager.createNotificationChannel(new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
