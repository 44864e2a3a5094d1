// Stand-in for the NetEase transcoding SDK (not served by any registry): holder of a media file's metadata.
package com.netease.transcoding;

public class MediaMetadata {
    public static class MetaData {
        public int width;
        public int height;
        /** Duration in milliseconds. */
        public long duration;
        public int rotation;
    }
}
