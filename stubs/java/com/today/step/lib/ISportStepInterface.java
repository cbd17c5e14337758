/*
 * Stand-in for TodayStepCounter's ISportStepInterface (com.today.step.lib; an AIDL interface in the
 * original, hand-written here): what TodayStepService's binder offers.
 */
package com.today.step.lib;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

public interface ISportStepInterface {

    /** Steps counted today. */
    int getCurrentTimeSportStep() throws RemoteException;

    /** The service's binder. The service runs in the app's process, so no parcel proxy is needed. */
    abstract class Stub extends Binder implements ISportStepInterface {

        public static ISportStepInterface asInterface(IBinder binder) {
            return (ISportStepInterface) binder;
        }
    }
}
