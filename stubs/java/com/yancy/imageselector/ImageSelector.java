// Stand-in for the ImageSelector library (not served by any registry): opens ImageSelectorActivity for result
// with request code IMAGE_REQUEST_CODE (1002); the chosen paths come back as the String ArrayList extra
// ImageSelectorActivity.EXTRA_RESULT ("select_result").
package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;

public class ImageSelector {
    public static final int IMAGE_REQUEST_CODE = 1002;

    public static void open(Activity activity, ImageConfig config) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(ImageSelectorActivity.EXTRA_CONFIG, config);
        activity.startActivityForResult(intent, IMAGE_REQUEST_CODE);
    }
}
