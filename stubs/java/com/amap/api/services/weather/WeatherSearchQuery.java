/*
 * Stand-in for the AMap search SDK's WeatherSearchQuery (the AMap SDK is not served): a city and
 * the kind of weather asked for.
 */
package com.amap.api.services.weather;

public final class WeatherSearchQuery {

    public static final int WEATHER_TYPE_LIVE = 1;

    private final String city;
    private final int type;

    public WeatherSearchQuery(String city, int type) {
        this.city = city;
        this.type = type;
    }

    public String getCity() {
        return city;
    }
}
