/*
 * Loads images into ImageViews through static calls. Each method turns a null url into an empty
 * string and passes the call to the shared ImageIf instance, which starts as LoadImageGlide.
 * Callers pick an overload to choose the error drawable, the placeholder drawable or a fixed size.
 */
package com.example.utils.loadimage;

import android.content.Context;
import android.widget.ImageView;

import com.example.maomaoshare.R;

public class ImageLoad {
    /**
     * Every static method here goes through this one field, so assigning another ImageIf switches
     * the loader for all callers at once.
     */
    static ImageIf imageIf = new LoadImageGlide();

    private static final int ERROR_IMG = R.mipmap.logo;
    private static final int LOAD_IMG = R.mipmap.ic_launcher;

    public static void loadSizeImgDefault(Context context, ImageView imageView, String url, int width, int height) {
        if (url == null) {
            url = "";
        }
        imageIf.loadSizeImageDefault(context, imageView, url, ERROR_IMG, width, height);
    }

    public static void loadImgDefault(Context context, ImageView imageView, String url) {
        if (url == null) {
            url = "";
        }
        imageIf.loadImageDefault(context, imageView, url, ERROR_IMG);
    }

    public static void loadImgDefault(Context context, ImageView imageView, String url, int ERROR_IMAGE_ID) {
        if (url == null) {
            url = "";
        }
        imageIf.loadImageDefault(context, imageView, url, ERROR_IMAGE_ID, LOAD_IMG);
    }
    public static void loadImgDefault(Context context, ImageView imageView, String url, int ERROR_IMAGE_ID, int LOAD_IMAGE_ID) {
        if (url == null) {
            url = "";
        }
        imageIf.loadImageDefault(context, imageView, url, ERROR_IMAGE_ID, LOAD_IMAGE_ID);
    }

}
