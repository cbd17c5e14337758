/*
 * Plain stand-in for UMeng's MobclickAgent (com.umeng.analytics; the served AAR fails bytecode
 * verification on this JVM): analytics events are dropped.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
    }
}
