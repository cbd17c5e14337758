/*
 * Stand-in for the AMap search SDK's WeatherSearch (the AMap SDK is not served and its weather
 * server cannot be had): a live-weather search answers the listener on the main thread from the
 * table live.json beside this file, with 1000 and the row of the query's city, or with no result
 * and the error code NO_SERVICE for a city the table does not hold.
 */
package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.InputStreamReader;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class WeatherSearch {

    private static final int SUCCESS = 1000;
    private static final int NO_SERVICE = 1804;
    /** The table, read once. */
    private static final LocalWeatherLive[] TABLE = new Gson().fromJson(
            new InputStreamReader(WeatherSearch.class.getResourceAsStream("live.json"), UTF_8), LocalWeatherLive[].class);

    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }

    private WeatherSearchQuery query;
    private OnWeatherSearchListener listener;

    public WeatherSearch(Context context) {
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    public void searchWeatherAsyn() {
        new Handler(Looper.getMainLooper()).post(() -> {
            LocalWeatherLive live = null;
            for (LocalWeatherLive row : TABLE) {
                if (row.getCity().equals(query.getCity())) {
                    live = row;
                }
            }
            if (listener != null) {
                listener.onWeatherLiveSearched(live == null ? null : new LocalWeatherLiveResult(live),
                        live == null ? NO_SERVICE : SUCCESS);
            }
        });
    }
}
