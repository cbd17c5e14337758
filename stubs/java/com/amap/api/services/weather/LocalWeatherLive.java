/*
 * Stand-in for the AMap search SDK's LocalWeatherLive (the AMap SDK is not served): the live weather
 * of a city, a row of the stand-in WeatherSearch's table.
 */
package com.amap.api.services.weather;

public final class LocalWeatherLive {

    private String city;
    private String reportTime;
    private String weather;
    private String temperature;
    private String windDirection;
    private String windPower;
    private String humidity;

    public String getCity() {
        return city;
    }

    public String getReportTime() {
        return reportTime;
    }

    public String getWeather() {
        return weather;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public String getWindPower() {
        return windPower;
    }

    public String getHumidity() {
        return humidity;
    }
}
