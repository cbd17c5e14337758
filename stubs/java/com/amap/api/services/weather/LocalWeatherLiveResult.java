/*
 * Stand-in for the AMap search SDK's LocalWeatherLiveResult (the AMap SDK is not served): the answer
 * to a live-weather search.
 */
package com.amap.api.services.weather;

public final class LocalWeatherLiveResult {

    private final LocalWeatherLive live;

    LocalWeatherLiveResult(LocalWeatherLive live) {
        this.live = live;
    }

    public LocalWeatherLive getLiveResult() {
        return live;
    }
}
