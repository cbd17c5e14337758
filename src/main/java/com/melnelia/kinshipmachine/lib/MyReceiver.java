/*
 * Opens MainActivity when this receiver gets a broadcast while the app is not in the foreground.
 */
package com.melnelia.kinshipmachine.lib;

import android.content.Context;
import android.content.Intent;

import com.melnelia.kinshipmachine.ui.MainActivity;
import com.today.step.lib.BaseClickBroadcast;

public class MyReceiver extends BaseClickBroadcast {

    private static final String TAG = "MyReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The cast needs the application context to be a PgyApplication, or it throws
        // ClassCastException.
        boolean isForeground = ((com.melnelia.kinshipmachine.base.PgyApplication) context.getApplicationContext()).isForeground();
        if (!isForeground) {
            Intent in = new Intent(context, MainActivity.class);
            // A receiver has no activity task, so NEW_TASK is needed; CLEAR_TOP finishes any
            // activities above an existing MainActivity.
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(in);
        }
    }
}
