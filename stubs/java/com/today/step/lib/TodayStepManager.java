/*
 * Stand-in for TodayStepCounter's TodayStepManager (com.today.step.lib), which no registry serves:
 * starts the step-counting service.
 */
package com.today.step.lib;

import android.app.Application;
import android.content.Intent;

public class TodayStepManager {

    public static void init(Application application) {
        application.startService(new Intent(application, TodayStepService.class));
    }
}
