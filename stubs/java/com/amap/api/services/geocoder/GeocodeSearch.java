/*
 * Stand-in for the AMap search SDK's GeocodeSearch (the AMap SDK is not served and its server cannot
 * be had): reverse geocoding is answered by the platform's android.location.Geocoder on a worker
 * thread, and the listener is called on the main thread with 1000 (success) or NO_SERVICE.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public final class GeocodeSearch {

    /** Coordinates in the AMap (GCJ-02) system. The platform geocoder is given them unchanged. */
    public static final String AMAP = "amap";

    private static final int SUCCESS = 1000;
    private static final int NO_SERVICE = 1804;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            RegeocodeResult result = null;
            int code = SUCCESS;
            try {
                List<Address> found = new Geocoder(context).getFromLocation(
                        query.getPoint().getLatitude(), query.getPoint().getLongitude(), 1);
                result = new RegeocodeResult(found == null || found.isEmpty()
                        ? null : new RegeocodeAddress(found.get(0).getLocality()));
            } catch (IOException | IllegalArgumentException e) {
                code = NO_SERVICE;
            }
            RegeocodeResult answer = result;
            int rCode = code;
            main.post(() -> {
                if (listener != null) {
                    listener.onRegeocodeSearched(answer, rCode);
                }
            });
        }).start();
    }
}
