/*
 * Three entry points build PictureSelector requests that share one Glide-based image engine and
 * return through forResult(requestCode). They differ in the source, camera or gallery, and in
 * whether the pick is cropped to a ratio or compressed instead.
 */
package com.library.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Opens PictureSelector to take or pick one picture; the result comes to the activity's
 * onActivityResult with requestCode (PictureSelector.obtainMultipleResult). Cropped pictures are
 * in LocalMedia.getCutPath(), uncropped ones compressed in getCompressPath().
 */
public class PictureUtils {

    /**
     * Every overload ends in the first loadImage, so pictures in the picker's grid, its folders
     * and the preview all load through a plain Glide request.
     */
    private static final ImageEngine GLIDE = new ImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView,
                              SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            loadImage(context, url, imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            loadImage(context, url, imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            loadImage(context, url, imageView);
        }
    };

    public static void openCameraWithCropRatio(Activity activity, int ratioX, int ratioY, int requestCode) {
        // The crop ratio is ratioX:ratioY; for example, 1 and 1 give a square crop and 16 and 9 a
        // wide one.
        PictureSelector.create(activity).openCamera(PictureMimeType.ofImage()).imageEngine(GLIDE)
                .isEnableCrop(true).withAspectRatio(ratioX, ratioY).forResult(requestCode);
    }

    public static void openAluamOneWithCropRatio(Activity activity, int ratioX, int ratioY, int requestCode) {
        // SINGLE mode allows one pick, and isCamera(false) leaves the camera tile out of the
        // gallery grid, so the camera is reached only through openCameraWithCropRatio.
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).imageEngine(GLIDE)
                .selectionMode(PictureConfig.SINGLE).isCamera(false)
                .isEnableCrop(true).withAspectRatio(ratioX, ratioY).forResult(requestCode);
    }

    public static void openAluamOneNoCrop(Activity activity, int requestCode) {
        // Compression replaces cropping here, so the picture keeps its own aspect ratio.
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).imageEngine(GLIDE)
                .selectionMode(PictureConfig.SINGLE).isCamera(false).isCompress(true).forResult(requestCode);
    }
}
