/*
 * Holds one point in final fields, so a position cannot change after GPSConverterUtils returns it.
 */
package com.melnelia.kinshipmachine.ui.mine.weather;

/**
 * A latitude/longitude pair in degrees.
 */
public class GPS {

    private final double lat;
    private final double lon;

    public GPS(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
