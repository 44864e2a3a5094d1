package com.example.utils;

import com.example.utils.storage.StorageType;
import com.example.utils.storage.StorageUtil;

public class FileUtil {

    /**
     * Path of a thumbnail named after a video: name + extension in the folder of the storage type,
     * e.g. ("1500000000000", ".png", TYPE_THUMB_IMAGE) gives ".../thumb/1500000000000.png".
     */
    public static String getThumbPath(String name, String extension, StorageType type) {
        return StorageUtil.getWritePath(name + extension, type);
    }
}
