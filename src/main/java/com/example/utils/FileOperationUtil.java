package com.example.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileOperationUtil {

    /**
     * Copies a file (a path, or a content:// / file:// uri) to destPath, making its folder.
     * Returns false when the source can't be read or the copy fails.
     */
    public static boolean copyFile(Context context, String srcPath, String destPath) {
        if (srcPath == null || destPath == null) {
            return false;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            // Uri strings go through the content resolver, which can also return null; plain paths
            // are opened directly.
            if (srcPath.startsWith("content://") || srcPath.startsWith("file://")) {
                in = context.getContentResolver().openInputStream(Uri.parse(srcPath));
            } else {
                in = new FileInputStream(srcPath);
            }
            if (in == null) {
                return false;
            }
            File dest = new File(destPath);
            // When both names resolve to the same file, opening the output stream would empty the
            // source before it is read, so the method reports success without copying.
            if (dest.getCanonicalPath().equals(new File(srcPath).getCanonicalPath())) {
                return true;
            }
            File parent = dest.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            out = new FileOutputStream(dest);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            out.flush();
            return true;
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs on every exit, including the early returns, so the opened streams are closed.
            close(in);
            close(out);
        }
    }

    /**
     * Close errors are swallowed so they cannot replace the result already decided.
     */
    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
