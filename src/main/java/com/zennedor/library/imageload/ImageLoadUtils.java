package com.zennedor.library.imageload;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;

/** Glide loads into an ImageView; showImageView crops to fill the view, showImageViewNomer keeps the image as it is. */
public class ImageLoadUtils {

    public static void showImageView(Context context, String url, ImageView view) {
        if (canLoad(context, view)) Glide.with(context).load(url).centerCrop().into(view);
    }

    public static void showImageView(Context context, @DrawableRes int res, ImageView view) {
        if (canLoad(context, view)) Glide.with(context).load(res).centerCrop().into(view);
    }

    public static void showImageViewNomer(Context context, String url, ImageView view) {
        if (canLoad(context, view)) Glide.with(context).load(url).into(view);
    }

    public static void showImageViewNomer(Context context, @DrawableRes int res, ImageView view) {
        if (canLoad(context, view)) Glide.with(context).load(res).into(view);
    }

    /** Shows placeholder while url loads and when it is empty or fails. */
    public static void showImageViewNomer(Context context, @DrawableRes int placeholder, String url, ImageView view) {
        if (canLoad(context, view)) Glide.with(context).load(url).placeholder(placeholder).error(placeholder).fallback(placeholder).into(view);
    }

    private static boolean canLoad(Context context, ImageView view) {
        return context != null && view != null && !(context instanceof Activity && ((Activity) context).isDestroyed());
    }
}
