package com.example.maomaoshare.video.liveplayer;

/**
 * What VideoPlayerController tells the screen that shows the video.
 */
public interface PlayerContract {

    interface PlayerUi {
        /** true while the video is being opened, false once it plays. */
        void showLoading(boolean isShow);

        void setFileName(String fileName);

        void showAudioAnimate(boolean isShow);

        void onBufferingUpdate();

        void onSeekComplete();

        /** The video played to its end; true when the screen handled it. */
        boolean onCompletion();

        /** The video cannot be played; true when the screen handled it. */
        boolean onError(String errorInfo);
    }
}
