/*
 * Loads images with Glide. The interface methods and the public static overloads each fill in any
 * missing error or placeholder drawable, then call one of two private builders. Both builders
 * cache on disk, play R.anim.img_anim when the image arrives, show the placeholder while loading
 * and show the error image on failure. Only loadSizeImage also forces a target size. In practice
 * the three-argument path uses R.mipmap.logo as the error image, and every path without an
 * explicit placeholder uses R.mipmap.ic_launcher.
 */
package com.example.utils.loadimage;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.maomaoshare.R;

public class LoadImageGlide implements ImageIf {

    private static final int ERROR_IMG = R.mipmap.logo;
    private static final int LOAD_IMG = R.mipmap.ic_launcher;

    /**
     * Supplies logo as the error image, and the static four-argument overload then adds
     * ic_launcher as the placeholder. The result matches loadImgDefault(context, imageView, url).
     */
    @Override
    public void loadImageDefault(Context context, ImageView imageView, String url) {
        LoadImageGlide.loadImgDefault(context, imageView, url, R.mipmap.logo);
    }

    @Override
    public void loadImageDefault(Context context, ImageView imageView, String url, int ERROR_IMAGE_ID) {
        LoadImageGlide.loadImgDefault(context, imageView, url, ERROR_IMAGE_ID);
    }

    @Override
    public void loadSizeImageDefault(Context context, ImageView imageView, String url, int ERROR_IMAGE_ID, int width, int height) {
        LoadImageGlide.loadSizeImgDefault(context, imageView, url, ERROR_IMAGE_ID, width, height);
    }

    @Override
    public void loadImageDefault(Context context, ImageView imageView, String url, int ERROR_IMAGE_ID, int LOAD_IMAGE_ID) {
        LoadImageGlide.loadImgDefault(context, imageView, url, ERROR_IMAGE_ID, LOAD_IMAGE_ID);
    }

    public static void loadImgDefault(Context context, ImageView imageView, String url) {
        LoadImageGlide.loadImgDefault(context, imageView, url, R.mipmap.logo);
    }

    /**
     * This is the point where the default placeholder is chosen for every caller that gave only an
     * error image.
     */
    public static void loadImgDefault(Context context, ImageView imageView, String url, int ERROR_IMAGE_ID) {

        LoadImageGlide.loadImgDefault(context, imageView, url, ERROR_IMAGE_ID, LOAD_IMG);
    }

    public static void loadImgDefault(Context context, ImageView imageView, String url, int ERROR_IMAGE_ID, int LOAD_IMAGE_ID) {

        loadImage(context, imageView, url, ERROR_IMAGE_ID, LOAD_IMAGE_ID);
    }

    public static void loadSizeImgDefault(Context context, ImageView imageView, String url, int ERROR_IMAGE_ID, int width, int height) {

        // Adds ic_launcher as the placeholder, then forwards to the seven-argument overload that
        // carries both drawables and the size.
        LoadImageGlide.loadSizeImgDefault(context, imageView, url, ERROR_IMAGE_ID, LOAD_IMG,width,height);
    }

    public static void loadSizeImgDefault(Context context, ImageView imageView, String url, int ERROR_IMAGE_ID, int LOAD_IMAGE_ID, int width, int height) {

        loadSizeImage(context, imageView, url, ERROR_IMAGE_ID, LOAD_IMAGE_ID,width,height);
    }

    /**
     * DiskCacheStrategy.ALL keeps both the fetched data and the decoded result on disk, so a
     * repeat request for the same url can skip the network.
     */
    private static void loadImage(Context context, ImageView imageView, String url, int ERROR_IMAGE_ID, int LOAD_IMAGE_ID) {
        Glide.with(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .animate(R.anim.img_anim)
            .placeholder(LOAD_IMAGE_ID)
            .error(ERROR_IMAGE_ID)
            .into(imageView);
    }

    /**
     * Identical to loadImage except for override(width, height), which tells Glide the pixel size
     * to load at, so it does not use the ImageView's measured size.
     */
    private static void loadSizeImage(Context context, ImageView imageView, String url,  int ERROR_IMAGE_ID, int LOAD_IMAGE_ID, int width, int height) {
        Glide.with(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .animate(R.anim.img_anim)
            .placeholder(LOAD_IMAGE_ID)
            .error(ERROR_IMAGE_ID)
            .override(width, height)
            .into(imageView);
    }
}
