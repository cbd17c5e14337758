package com.library.utils;

import java.util.Collection;

public class CheckUtil {

    /**
     * True for null, for text that is empty or blank and for an empty collection.
     */
    public static boolean isNull(Object object) {
        if (object == null) {
            return true;
        }
        if (object instanceof CharSequence) {
            return object.toString().trim().isEmpty();
        }
        return object instanceof Collection && ((Collection<?>) object).isEmpty();
    }

    public static boolean checkEquels(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
