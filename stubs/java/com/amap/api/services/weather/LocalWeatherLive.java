/*
 * Stand-in for the AMap search SDK's LocalWeatherLive (the AMap SDK is not served): the live weather
 * of a city. The stand-in WeatherSearch never has one to give.
 */
package com.amap.api.services.weather;

public abstract class LocalWeatherLive {

    public abstract String getReportTime();

    public abstract String getWeather();

    public abstract String getTemperature();

    public abstract String getWindDirection();

    public abstract String getWindPower();

    public abstract String getHumidity();
}
