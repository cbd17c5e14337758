package com.library.utils.glide;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads pictures (a URL, a file path or a resource) into ImageViews.
 */
public class GlideUtil {

    public static void load(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void load(int resId, ImageView imageView) {
        Glide.with(imageView).load(resId).into(imageView);
    }

    /**
     * Shows def while loading and when url is missing or fails.
     */
    public static void loadDef(String url, int def, ImageView imageView) {
        Glide.with(imageView).load(url).placeholder(def).error(def).into(imageView);
    }

    public static void loadCirclePicture(String url, int placeholder, int error, ImageView imageView) {
        Glide.with(imageView).load(url).placeholder(placeholder).error(error).circleCrop().into(imageView);
    }
}
