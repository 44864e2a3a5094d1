/*
 * Loads the device's videos from MediaStore into one list, then lets the caller drop long ones,
 * sort them newest first and cut the list into rows for the gallery adapter. Every step works on
 * the same videoList, so the order of calls matters: loadPhoneVideoData first, since it clears the
 * list, then filterVideoByTime and sortByDate, and getLineContainerList last, since it copies the
 * list as it stands.
 */
package com.example.maomaoshare.video.upload.model;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.example.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The device's videos, read from MediaStore.Video, and their arrangement in rows of
 * COLUMN_COUNT for the import gallery.
 */
public class VideoGalleryDataAccessor {
    public static final int COLUMN_COUNT = 4;

    private final List<VideoItem> videoList = new ArrayList<>();

    /**
     * Reads every video MediaStore knows whose file still exists. Replaces what was read before.
     */
    public void loadPhoneVideoData(Context context) {
        videoList.clear();
        String[] projection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATE_TAKEN,
                MediaStore.Video.Media.DATE_ADDED};
        Cursor cursor = null;
        try {
            // There is no selection or sort order, so every video row comes back; the column
            // indices read below follow the projection array.
            cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(1);
                // Rows whose file no longer exists are skipped, so the gallery lists no dead
                // entries.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                long taken = cursor.getLong(5);
                // DATE_TAKEN is in ms, so the fallback is scaled to match, e.g. 1000 s becomes
                // 1000000 ms, and both sort on one scale.
                if (taken <= 0) {
                    taken = cursor.getLong(6) * 1000; // DATE_ADDED is in seconds
                }
                VideoItem item = new VideoItem();
                item.setId(String.valueOf(cursor.getLong(0)));
                item.setFilePath(path);
                item.setDisplayName(cursor.getString(2));
                item.setDuration(cursor.getLong(3));
                // Size and date are kept as decimal strings; sortByDate parses the date back.
                item.setVideoSize(String.valueOf(cursor.getLong(4)));
                item.setDateTaken(String.valueOf(taken));
                videoList.add(item);
            }
        } catch (Exception e) {
            // A failed query is only logged; items read before the failure stay in the list.
            LogUtil.e("query videos failed: " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Drops the videos longer than maxDurationMs; 0 or less keeps them all.
     */
    public void filterVideoByTime(long maxDurationMs) {
        if (maxDurationMs <= 0) {
            return;
        }
        // Walks backwards so that a removal does not shift the indices still to be visited.
        for (int i = videoList.size() - 1; i >= 0; i--) {
            if (videoList.get(i).getDuration() > maxDurationMs) {
                videoList.remove(i);
            }
        }
    }

    /** Newest first. */
    public void sortByDate() {
        Collections.sort(videoList, new Comparator<VideoItem>() {
            @Override
            public int compare(VideoItem a, VideoItem b) {
                long ta = parse(a.getDateTaken());
                long tb = parse(b.getDateTaken());
                // Reversed order: the larger time sorts first, and a date that does not parse
                // counts as 0 and goes last. It compares with < and == rather than subtracting,
                // which could overflow an int.
                return ta < tb ? 1 : (ta == tb ? 0 : -1);
            }
        });
    }

    /**
     * The videos in their current order, cut into rows of COLUMN_COUNT (the last row may be shorter).
     */
    public List<List<VideoItem>> getLineContainerList() {
        List<List<VideoItem>> lines = new ArrayList<>();
        for (int i = 0; i < videoList.size(); i += COLUMN_COUNT) {
            // Each row is a copy of the subList, so later changes to videoList do not reach rows
            // already handed out; 10 videos give rows of 4, 4 and 2.
            lines.add(new ArrayList<>(videoList.subList(i, Math.min(i + COLUMN_COUNT, videoList.size()))));
        }
        return lines;
    }

    private static long parse(String s) {
        try {
            return Long.parseLong(s);
        } catch (Exception e) {
            return 0;
        }
    }
}
