package com.example.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {
    /** Upload images are compressed to at most this many bytes where the quality allows. */
    private static final int MAX_BYTES = 200 * 1024;

    /**
     * Writes the bitmap as a JPEG into a new temporary file, lowering the quality step by step
     * until it is under 200 KB (or the quality reaches 10). Returns null when it can't be written.
     */
    public static File compressImage(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (bytes.size() > MAX_BYTES && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        FileOutputStream out = null;
        try {
            File file = File.createTempFile("img_" + System.currentTimeMillis(), ".jpg");
            out = new FileOutputStream(file);
            bytes.writeTo(out);
            out.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
