/*
 * Stand-in for the bundled map SDK's AppPermissionHandler (the SDK's common part is not in the
 * tree): collects the permissions the map wants and asks the activity for those not yet granted.
 */
package com.obsatro.online.sdk.common.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class AppPermissionHandler {

    private static final int REQUEST_CODE = 0x4d50;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    public AppPermissionHandler(Activity activity) {
        this.activity = activity;
    }

    public void addLocationChecker() {
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public void askForNotGrantedPermissions() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }
}
