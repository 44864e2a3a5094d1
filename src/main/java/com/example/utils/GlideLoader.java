package com.example.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.maomaoshare.R;
import com.yancy.imageselector.ImageLoader;

/**
 * Draws the images of the image selector with Glide (a local path or an address).
 */
public class GlideLoader implements ImageLoader {
    private static final long serialVersionUID = 1L;

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.logo)
                .centerCrop()
                .into(imageView);
    }
}
