/*
 * Four ways to load an image from url into imageView; the overloads add, in turn, an error image
 * id, then a loading image id, or an error image id with a width and height.
 */
package com.example.utils.loadimage;

import android.content.Context;
import android.widget.ImageView;

/**
 * Image loading used through ImageLoad; LoadImageGlide implements it.
 */
public interface ImageIf {
    void loadImageDefault(Context context, ImageView imageView, String url);

    void loadImageDefault(Context context, ImageView imageView, String url, int errorImageId);

    void loadImageDefault(Context context, ImageView imageView, String url, int errorImageId, int loadImageId);

    void loadSizeImageDefault(Context context, ImageView imageView, String url, int errorImageId, int width, int height);
}
