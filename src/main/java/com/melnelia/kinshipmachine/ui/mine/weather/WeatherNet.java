/*
 * Fetches a forecast from the OpenWeatherMap forecast endpoint and passes the first entry's
 * temperature and weather text to a callback. getWeatherInfo builds the URL and enqueues the
 * request on a shared client. The response body then goes to getWeatherJson, which parses it into
 * a generic map and walks cod, list, main and weather. Network failures, parse errors, a non-200
 * cod or an empty list all end without calling the callback, so callers must not wait on it.
 */
package com.melnelia.kinshipmachine.ui.mine.weather;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garderio.qmlkit.Tools.GRead;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 获取天气信息
 */
public class WeatherNet {


    //API_KEY
    private static final String APP_ID = "YOUR_OPENWEATHERMAP_APP_ID";

    /**
     * System property that, when set (ending with "/"), replaces the weather service's host.
     */
    public static final String WEATHER_URL_PROPERTY = "kinship.weatherUrl";

    /**
     * One client is shared by every request, with a five-second read timeout.
     */
    protected static OkHttpClient client = new OkHttpClient.Builder()
            .readTimeout(5000, TimeUnit.MILLISECONDS)
            .build();

    /**
     * 获取天气
     *
     * @param city     城市
     * @param callback 回调
     */
    public static void getWeatherInfo(String city, final WeatherNetCallback callback) {
        String appid = APP_ID;
        // Metric units make the service report temperatures in Celsius.
        String units = "metric";//或imperial
        // The property value is prepended as-is, so it must end with a slash for the
        // data/2.5/forecast path to join correctly.
        String url = System.getProperty(WEATHER_URL_PROPERTY, "https://api.openweathermap.org/") + "data/2.5/forecast?" + "q=" + city + "&units=" + units + "&appid=" + appid;
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        // enqueue runs the call on an OkHttp background thread, so the callback also fires off the
        // caller's thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // 获取结果
                String json = response.body().string();
                // 解析json
                getWeatherJson(json, callback);

            }
        });
    }

    /**
     * 解析天气
     *
     * @param json 天气json-原始数据
     */
    static void getWeatherJson(String json, WeatherNetCallback callback) {
        Gson gson = new Gson();
        // 解析json
        Map<String, Object> map;
        try {
            // Parsing into Map<String, Object> makes Gson turn nested objects into maps and JSON
            // numbers into Double.
            map = gson.fromJson(json, new TypeToken<Map<String, Object>>() {
            }.getType());
        } catch (Exception e) {
            return;
        }

        // json - null
        if (map == null)
            return;
        // 不是map
        if (!(map instanceof Map))
            return;
        // cod 表示请求成功，body数据才有意义，其他都可以不看了
        int cod = GRead.getInt("cod", map);
        // Only cod 200 continues to the forecast data.
        if (cod != 200)
            return;
        // 获取list-未来天气信息
        List<Object> list = GRead.getList("list", map);
        // 没有找到 未来天气信息
        if (list == null)
            return;
        // 获取未来预测数量
        if (list.size() < 1)
            return;
        // 获取第一个天气预测
        try {
            // These casts throw on an unexpected JSON shape, and the surrounding catch swallows
            // that without a callback.
            Map<String, Object> info = (Map<String, Object>) list.get(0);
            // 天气主要信息
            Map<String, Object> main = (Map<String, Object>) info.get("main");
            int temp = GRead.getInt("temp", main);//获取温度
            // 天气列表
            List<Map<String, Object>> weatherList = (List) info.get("weather");
            // 天气结果数量
            if (weatherList.size() < 1)
                return;
            // 获取天气结果
            Map<String, Object> weatherTemp = weatherList.get(0);
            // 获取天气文本
            String weather = GRead.getStr("main", weatherTemp);

            if (callback != null) {
                // The temperature is handed over as text, for example 21 becomes "21".
                callback.complete(temp + "",weather);
                Log.e("completecomplete", "getWeatherJson: " + temp);
            }

            Log.e("completecomplete", "getWeatherJson: " + weather);
        } catch (Exception e) {

        }


    }

    /**
     * The type parameter T is not used by complete.
     */
    public interface WeatherNetCallback<T> {
        void complete(String temp, String weather);
    }
}
