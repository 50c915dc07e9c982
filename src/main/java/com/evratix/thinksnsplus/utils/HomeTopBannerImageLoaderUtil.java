/*
 * Banner image loader that hands each path object straight to Glide, with the load tied to the
 * ImageView's lifecycle; the context argument is never used.
 */
package com.evratix.thinksnsplus.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads the home banner's pictures.
 */
public class HomeTopBannerImageLoaderUtil extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        try {
            // Any IllegalArgumentException from Glide is caught, and that banner image is simply
            // left unloaded.
            Glide.with(imageView).load(path).into(imageView);
        } catch (IllegalArgumentException e) {
            // the page was already destroyed
        }
    }
}
