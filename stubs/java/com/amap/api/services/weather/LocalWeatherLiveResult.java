/*
 * Stand-in for the AMap search SDK's LocalWeatherLiveResult (the AMap SDK is not served). The
 * stand-in WeatherSearch never has one to give.
 */
package com.amap.api.services.weather;

public abstract class LocalWeatherLiveResult {

    public abstract LocalWeatherLive getLiveResult();
}
