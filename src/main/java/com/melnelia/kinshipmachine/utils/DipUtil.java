/*
 * Reads the display's current width in pixels from the context's resources.
 */
package com.melnelia.kinshipmachine.utils;

import android.content.Context;

public class DipUtil {

    /**
     * The window width in pixels.
     */
    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
