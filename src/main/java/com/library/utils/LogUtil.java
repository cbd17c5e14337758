/*
 * Logs any object at error level; null is logged as the text "null".
 */
package com.library.utils;

import android.util.Log;

public class LogUtil {

    public static void e(String tag, Object message) {
        Log.e(tag, String.valueOf(message));
    }
}
