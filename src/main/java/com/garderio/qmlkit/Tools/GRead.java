package com.garderio.qmlkit.Tools;

import java.util.List;
import java.util.Map;

/**
 * Typed reads from a map parsed from JSON (Gson gives numbers as Double). A missing key or a value
 * of another type gives 0 or null.
 */
public class GRead {

    public static int getInt(String key, Map<String, Object> map) {
        Object value = map.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return (int) Double.parseDouble((String) value);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    public static String getStr(String key, Map<String, Object> map) {
        Object value = map.get(key);
        return value == null ? null : String.valueOf(value);
    }

    @SuppressWarnings("unchecked")
    public static List<Object> getList(String key, Map<String, Object> map) {
        Object value = map.get(key);
        return value instanceof List ? (List<Object>) value : null;
    }
}
