package com.example.utils.storage;

import android.content.Context;
import android.os.Environment;

import com.example.utils.DemoCache;

import java.io.File;

/**
 * Where the app writes its files: the app's external files folder when external storage is
 * mounted, else its internal files folder, with one sub-folder per StorageType.
 */
public class StorageUtil {

    public static boolean isExternalStorageExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Root folder of the app's files (ends with "/"). */
    private static String getRootPath() {
        Context context = DemoCache.getContext();
        File root = null;
        if (context != null) {
            root = isExternalStorageExist() ? context.getExternalFilesDir(null) : null;
            if (root == null) {
                root = context.getFilesDir();
            }
        }
        if (root == null) {
            root = new File(Environment.getExternalStorageDirectory(), "maomaoshare");
        }
        return root.getAbsolutePath() + "/";
    }

    /** Full path for fileName in the folder of type (the folder is created). */
    public static String getWritePath(String fileName, StorageType type) {
        File dir = new File(getRootPath() + type.getStoragePath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName).getAbsolutePath();
    }
}
