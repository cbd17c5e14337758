/*
 * Serializes any object to a JSON string with a default Gson.
 */
package com.library.http;

import com.google.gson.Gson;

public class JsonUtil {

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }
}
