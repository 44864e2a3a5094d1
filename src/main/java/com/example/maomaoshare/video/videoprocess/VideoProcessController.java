package com.example.maomaoshare.video.videoprocess;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import com.netease.transcoding.TranscodingAPI;

import java.io.File;

/**
 * Video processing for the capture and import screens. startSnapShot takes one frame of the
 * video at para's start second (interval is not used: one snapshot), scaled to the output size
 * when both sides are set, on a worker thread; the result goes to the callback on the main thread.
 * Failure codes: SNAPSHOT_NO_PARA (no parameters), SNAPSHOT_NO_FILE (the file is missing),
 * SNAPSHOT_UNSUPPORTED (no frame could be read from it).
 */
public class VideoProcessController {

    public interface VideoProcessCallback {
        void onVideoProcessSuccess();

        void onVideoProcessFailed(int code);

        void onVideoProcessUpdate(int current, int total);

        void onVideoSnapshotSuccess(Bitmap bitmap);

        void onVideoSnapshotFailed(int code);
    }

    public static final int SNAPSHOT_NO_PARA = 2;
    public static final int SNAPSHOT_NO_FILE = 3;
    public static final int SNAPSHOT_UNSUPPORTED = 4;

    private final VideoProcessCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public VideoProcessController(Context context, VideoProcessCallback callback) {
        this.callback = callback;
    }

    public void startSnapShot(final TranscodingAPI.SnapshotPara para) {
        if (para == null || para.getFilePath() == null) {
            failed(SNAPSHOT_NO_PARA);
            return;
        }
        if (!new File(para.getFilePath()).isFile()) {
            failed(SNAPSHOT_NO_FILE);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap frame = null;
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(para.getFilePath());
                    frame = retriever.getFrameAtTime(Math.max(0, para.getStart()) * 1000000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    if (frame != null && para.getOutWidth() > 0 && para.getOutHeight() > 0
                            && (frame.getWidth() != para.getOutWidth() || frame.getHeight() != para.getOutHeight())) {
                        frame = Bitmap.createScaledBitmap(frame, para.getOutWidth(), para.getOutHeight(), true);
                    }
                } catch (RuntimeException e) {
                    frame = null;
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
                final Bitmap result = frame;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            callback.onVideoSnapshotSuccess(result);
                        } else {
                            callback.onVideoSnapshotFailed(SNAPSHOT_UNSUPPORTED);
                        }
                    }
                });
            }
        }, "video-snapshot").start();
    }

    private void failed(final int code) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onVideoSnapshotFailed(code);
            }
        });
    }
}
