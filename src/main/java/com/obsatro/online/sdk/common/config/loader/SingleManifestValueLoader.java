package com.obsatro.online.sdk.common.config.loader;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads one meta-data value of the application's manifest.
 */
public class SingleManifestValueLoader {

    private final Context context;
    private final String key;

    public SingleManifestValueLoader(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    /**
     * @throws IllegalStateException when the manifest has no such value
     */
    public String getValue() {
        String value = null;
        try {
            final ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                value = info.metaData.getString(key);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // falls through to the missing-value error
        }
        if (value == null) {
            throw new IllegalStateException("The manifest has no meta-data value " + key);
        }
        return value;
    }
}
