package com.example.utils.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageFactory {
    /** Longest side a picked photo is decoded at, to keep memory low. */
    private static final int MAX_SIDE = 1280;

    /** Decodes an image file, subsampled so that its longer side is near 1280 px; null if unreadable. */
    public static Bitmap getBitmap(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (side / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The largest centred square of the bitmap, scaled to edgeLength x edgeLength (no enlargement
     * beyond the square when the image is smaller). Null in, null out.
     */
    public static Bitmap centerSquareScaleBitmap(Bitmap bitmap, int edgeLength) {
        if (bitmap == null || edgeLength <= 0) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int side = Math.min(w, h);
        Bitmap square = Bitmap.createBitmap(bitmap, (w - side) / 2, (h - side) / 2, side, side);
        int edge = Math.min(edgeLength, side);
        if (edge == side) {
            return square;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(square, edge, edge, true);
        if (square != bitmap && square != scaled) {
            square.recycle();
        }
        return scaled;
    }
}
