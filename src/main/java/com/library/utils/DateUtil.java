package com.library.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtil {

    /**
     * Rewrites date in the form of pattern, e.g. "2024-3-5" with "yyyy-MM-dd" gives "2024-03-05".
     * Text that does not parse is returned as it is.
     */
    public static String parseToString(String date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
        try {
            return format.format(format.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
