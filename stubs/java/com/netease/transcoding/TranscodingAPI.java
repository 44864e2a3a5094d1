// Stand-in for the NetEase transcoding SDK (not served by any registry): getMediaInfo reads a video's size,
// rotation and duration with the platform's MediaMetadataRetriever; SnapshotPara holds the parameters of a
// snapshot (the snapshot itself is made by the app's VideoProcessController).
package com.netease.transcoding;

import android.media.MediaMetadataRetriever;

import java.io.File;

public class TranscodingAPI {
    private static final TranscodingAPI INSTANCE = new TranscodingAPI();

    public static TranscodingAPI getInstance() {
        return INSTANCE;
    }

    /** The file's metadata, or null when it is missing or can't be read. */
    public MediaMetadata.MetaData getMediaInfo(String path) {
        if (path == null || !new File(path).isFile()) return null;
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            MediaMetadata.MetaData m = new MediaMetadata.MetaData();
            m.width = toInt(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            m.height = toInt(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            m.rotation = toInt(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            m.duration = toInt(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            return m;
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static int toInt(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static class SnapshotPara {
        private String filePath;
        private int start, interval, outWidth, outHeight;

        public void setFilePath(String filePath) { this.filePath = filePath; }
        /** Time of the first snapshot, in seconds. */
        public void setStart(int start) { this.start = start; }
        /** Seconds between snapshots; 0 = a single snapshot. */
        public void setInterval(int interval) { this.interval = interval; }
        public void setOutWidth(int outWidth) { this.outWidth = outWidth; }
        public void setOutHeight(int outHeight) { this.outHeight = outHeight; }
        public String getFilePath() { return filePath; }
        public int getStart() { return start; }
        public int getInterval() { return interval; }
        public int getOutWidth() { return outWidth; }
        public int getOutHeight() { return outHeight; }
    }
}
