/*
 * Converts dp values to pixels and reads the screen's width in pixels.
 */
package com.garderio.qmlkit.Tools;

import android.content.Context;

/**
 * Screen sizes and unit conversion.
 */
public class GDisplay {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 3dp at density 1.5 gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
