package com.library.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Switches the language of the app's texts.
 */
public class LocalUtil {

    public static final Locale LOCALE_CHINESE = Locale.SIMPLIFIED_CHINESE;
    public static final Locale LOCALE_ENGLISH = Locale.ENGLISH;
    public static final Locale LOCALE_GERMAN = Locale.GERMAN;
    public static final Locale LOCALE_FRANCE = Locale.FRANCE;
    public static final Locale LOCALE_JAPANESE = Locale.JAPANESE;
    public static final Locale LOCALE_ITALIAN = Locale.ITALIAN;

    /**
     * Sets locale on the resources of context and of the application; screens opened afterwards
     * show their texts in it.
     */
    public static void updateLocale(Context context, Locale locale) {
        Locale.setDefault(locale);
        update(context.getResources(), locale);
        update(context.getApplicationContext().getResources(), locale);
    }

    private static void update(Resources resources, Locale locale) {
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
