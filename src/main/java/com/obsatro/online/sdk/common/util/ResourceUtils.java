package com.obsatro.online.sdk.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * What the SDK tells the services about the application that uses it.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    /**
     * The application's package name.
     */
    public static String getApplicationUserAgent(Context context) {
        return context.getPackageName();
    }

    /**
     * The application's version name, or an empty string when it has none.
     */
    public static String getApplicationVersion(Context context) {
        try {
            final String versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName != null ? versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
