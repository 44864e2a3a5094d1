package com.example.maomaoshare.video.liveplayer;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.netease.transcoding.player.MediaPlayerAPI;

/**
 * Plays one video (a URL or a file path) on an NEVideoView through the shared player. Feed screens
 * make one controller per item but only one plays at a time: the player belongs to the controller
 * that last called initVideo, and the other controllers' calls leave it alone.
 * initVideo reports showLoading(true), then, on the main thread after the player started,
 * showLoading(false); an empty path is reported through onError.
 */
public class VideoPlayerController {
    /** The controller whose video the shared player holds. */
    private static VideoPlayerController sOwner;

    private final Activity activity;
    private final PlayerContract.PlayerUi ui;
    private final NEVideoView videoView;
    private final View mediaController;
    private final String videoPath;
    private boolean stopped = true;
    private final MediaPlayerAPI player = MediaPlayerAPI.getInstance();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * mediaType (0 = stream, 1 = on-demand), hardwareDecode and playInBackground are choices of the
     * decoder, which the shared player makes itself.
     */
    public VideoPlayerController(Activity activity, PlayerContract.PlayerUi ui, NEVideoView videoView, View mediaController,
                                 String videoPath, int mediaType, boolean hardwareDecode, boolean playInBackground) {
        this.activity = activity;
        this.ui = ui;
        this.videoView = videoView;
        this.mediaController = mediaController;
        this.videoPath = videoPath;
    }

    /** Opens the video from the start and plays it. */
    public void initVideo() {
        if (TextUtils.isEmpty(videoPath)) {
            ui.onError("视频地址无效");
            return;
        }
        if (sOwner != null && sOwner != this) {
            sOwner.stopPlayback();
        }
        sOwner = this;
        stopped = false;
        ui.showLoading(true);
        ui.setFileName(Uri.parse(videoPath).getLastPathSegment());
        player.init(activity, new String[]{videoPath}, videoView);
        player.start();
        if (mediaController != null) {
            mediaController.setVisibility(View.VISIBLE);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (sOwner != VideoPlayerController.this || stopped) {
                    return;
                }
                if (player.isPlaying()) {
                    ui.showLoading(false);
                } else {
                    handler.postDelayed(this, 100);
                }
            }
        });
    }

    public boolean isPlaying() {
        return sOwner == this && player.isPlaying();
    }

    public void pause() {
        if (sOwner == this) {
            player.pause();
        }
    }

    /** Resumes after pause; a video that was stopped is opened again. */
    public void start() {
        if (sOwner != this || stopped) {
            initVideo();
        } else {
            player.resume();
        }
    }

    public void stopPlayback() {
        if (sOwner == this) {
            player.stop();
            stopped = true;
        }
    }

    /** Frees the player when this controller holds it (the screen or item goes away). */
    public void onActivityDestroy() {
        if (sOwner == this) {
            player.unInit();
            sOwner = null;
        }
    }
}
