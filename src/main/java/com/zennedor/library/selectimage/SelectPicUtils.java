/*
 * Opens PictureSelector's gallery restricted to images, single selection, with a camera entry and
 * cropping, and hands the picked list to the caller's listener. getInstance wraps the Activity the
 * picker is launched from, and each call makes a new wrapper. The private GlideEngine enum is the
 * image engine passed to the picker, so every thumbnail and preview it shows is drawn by Glide.
 */
package com.zennedor.library.selectimage;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/** PictureSelector: pick one image from the gallery (or camera) and crop it; the result's cutPath is the crop. */
public class SelectPicUtils {
    private final Activity activity;

    private SelectPicUtils(Activity activity) {
        this.activity = activity;
    }

    public static SelectPicUtils getInstance(Activity activity) {
        return new SelectPicUtils(activity);
    }

    /**
     * Nothing is returned; the result arrives later through listener.onResult, or
     * listener.onCancel when the user backs out.
     */
    public void openSinglePictureSelector(OnResultCallbackListener<LocalMedia> listener) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.INSTANCE)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .isEnableCrop(true)
                .forResult(listener);
    }

    /** The picker's thumbnails and previews, loaded by Glide. */
    private enum GlideEngine implements ImageEngine {
        /**
         * A single enum constant gives one stateless engine shared by every picker opened here.
         */
        INSTANCE;

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView,
                              OnImageCompleteCallback callback) {
            // The long-image variant ignores longImageView and callback, so long images are shown
            // through the plain ImageView path and the callback is never invoked.
            loadImage(context, url, imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            // centerCrop fills the folder cell, unlike the plain loadImage preview above.
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    }
}
