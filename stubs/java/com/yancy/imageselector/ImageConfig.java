// Stand-in for the ImageSelector library (not served by any registry): the options of one image selection.
package com.yancy.imageselector;

import java.io.Serializable;

public class ImageConfig implements Serializable {
    private final ImageLoader imageLoader;
    private final boolean mutiSelect;
    private final int maxSize;
    private final boolean showCamera;

    private ImageConfig(Builder b) {
        imageLoader = b.imageLoader;
        mutiSelect = b.mutiSelect;
        maxSize = b.maxSize;
        showCamera = b.showCamera;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public boolean isMutiSelect() {
        return mutiSelect;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public static class Builder {
        private final ImageLoader imageLoader;
        private boolean mutiSelect = true;
        /**
         * maxSize always stays 9 in this stub, since the Builder has no setter for it; the
         * library's Builder sets it with mutiSelectMaxSize.
         */
        private int maxSize = 9;
        private boolean showCamera;

        public Builder(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
        }

        public Builder singleSelect() {
            mutiSelect = false;
            return this;
        }

        public Builder showCamera() {
            showCamera = true;
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
