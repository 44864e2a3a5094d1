package com.example.maomaoshare.video.util;

import android.content.Context;

import java.io.File;

/**
 * Folders of the video player and recorder under the app's own storage (external files dir when
 * mounted, else the internal files dir): "vcloud/cache" and "vcloud/log".
 */
public class VcloudFileUtils {
    private static VcloudFileUtils instance;
    private final Context context;
    private File cacheDir;
    private File logDir;

    private VcloudFileUtils(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized VcloudFileUtils getInstance(Context context) {
        if (instance == null) {
            instance = new VcloudFileUtils(context);
        }
        return instance;
    }

    /** Creates the folders when they are missing. */
    public void init() {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        cacheDir = new File(root, "vcloud/cache");
        logDir = new File(root, "vcloud/log");
        cacheDir.mkdirs();
        logDir.mkdirs();
    }

    public File getCacheDir() {
        if (cacheDir == null) {
            init();
        }
        return cacheDir;
    }
}
