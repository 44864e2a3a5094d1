// Stand-in for the ImageSelector library (not served by any registry): the selector screen; it is the
// PhotoPicker stand-in's picker driven by an ImageConfig and drawing with the config's ImageLoader. Returns
// the chosen paths as the String ArrayList extra EXTRA_RESULT ("select_result"). Declare it in the manifest.
package com.yancy.imageselector;

import android.content.Intent;
import android.widget.ImageView;

import com.lidong.photopicker.PhotoPickerActivity;

public class ImageSelectorActivity extends PhotoPickerActivity {
    public static final String EXTRA_CONFIG = "image_config";
    public static final String EXTRA_RESULT = PhotoPickerActivity.EXTRA_RESULT;

    private ImageConfig config;

    @Override
    protected void readOptions(Intent intent) {
        config = (ImageConfig) intent.getSerializableExtra(EXTRA_CONFIG);
        if (config == null) config = new ImageConfig.Builder(null).build();
        multi = config.isMutiSelect();
        max = config.getMaxSize();
        showCamera = config.isShowCamera();
    }

    @Override
    protected void displayImage(ImageView iv, String path) {
        if (config.getImageLoader() != null) {
            config.getImageLoader().displayImage(this, path, iv);
        } else {
            super.displayImage(iv, path);
        }
    }
}
