/*
 * Loads the whole area file once, in the constructor and on the caller's thread. It fills a
 * province list in file order and a map from each province name to its cities, also in file order.
 * An unreadable file or malformed JSON becomes an IllegalStateException. Both getters return the
 * stored lists, not copies, so a caller's changes show up in later calls.
 */
package com.melnelia.kinshipmachine.utils;

import android.content.Context;

import cn.qqtheme.framework.entity.Area;

import com.melnelia.kinshipmachine.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * The provinces and their cities of res/raw/area.json (id = administrative division code), for
 * the address pickers.
 */
public class AreaDataUtil {

    private final ArrayList<Area> provinces = new ArrayList<>();
    private final Map<String, ArrayList<Area>> cities = new LinkedHashMap<>();

    public AreaDataUtil(Context context) {
        try (InputStream in = context.getResources().openRawResource(R.raw.area);
             Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
            // The "\\A" delimiter makes next return the whole stream as one string.
            JSONArray array = new JSONArray(scanner.next());
            for (int i = 0; i < array.length(); i++) {
                JSONObject province = array.getJSONObject(i);
                String name = province.getString("name");
                provinces.add(new Area(province.getString("id"), name));
                ArrayList<Area> list = new ArrayList<>();
                JSONArray cityArray = province.getJSONArray("cities");
                for (int j = 0; j < cityArray.length(); j++) {
                    JSONObject city = cityArray.getJSONObject(j);
                    list.add(new Area(city.getString("id"), city.getString("name")));
                }
                // Cities are keyed by province name, so two provinces with the same name keep only
                // the later city list.
                cities.put(name, list);
            }
        } catch (java.io.IOException | JSONException e) {
            throw new IllegalStateException("res/raw/area.json is unreadable", e);
        }
    }

    public ArrayList<Area> getProvinces() {
        return provinces;
    }

    /**
     * The cities of the province of that name; empty for an unknown name.
     */
    public ArrayList<Area> getCityByProvince(String provinceName) {
        ArrayList<Area> list = cities.get(provinceName);
        // An unknown name gets a new empty list, so callers need no null check.
        return list == null ? new ArrayList<>() : list;
    }
}
