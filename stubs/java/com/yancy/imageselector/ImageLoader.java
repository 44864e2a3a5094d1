// Stand-in for the ImageSelector library (not served by any registry): how the selector screen draws an image;
// the app passes its own implementation. Serializable so the config can travel in the Intent.
package com.yancy.imageselector;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView imageView);
}
