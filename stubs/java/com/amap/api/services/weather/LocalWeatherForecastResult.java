/*
 * Stand-in for the AMap search SDK's LocalWeatherForecastResult (the AMap SDK is not served). No
 * forecast is ever asked for.
 */
package com.amap.api.services.weather;

public abstract class LocalWeatherForecastResult {
}
