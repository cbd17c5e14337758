/*
 * Stand-in for TodayStepCounter's BaseClickBroadcast (com.today.step.lib), which no registry
 * serves: the receiver base class an app extends to handle a tap on the step notification.
 */
package com.today.step.lib;

import android.content.BroadcastReceiver;

public abstract class BaseClickBroadcast extends BroadcastReceiver {
}
