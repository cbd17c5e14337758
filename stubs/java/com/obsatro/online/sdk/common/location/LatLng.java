/*
 * Stand-in for the bundled map SDK's common LatLng (the SDK's common library is not in the tree):
 * a latitude/longitude pair.
 */
package com.obsatro.online.sdk.common.location;

import java.io.Serializable;
import java.util.List;

public class LatLng implements Serializable {

    private double latitude;
    private double longitude;

    public LatLng() {
    }

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** The points as lat, lng, lat, lng, ... */
    public static double[] toArray(List<LatLng> points) {
        double[] out = new double[points.size() * 2];
        for (int i = 0; i < points.size(); i++) {
            out[2 * i] = points.get(i).getLatitude();
            out[2 * i + 1] = points.get(i).getLongitude();
        }
        return out;
    }
}
