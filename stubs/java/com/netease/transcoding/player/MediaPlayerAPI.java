// Stand-in for the NetEase transcoding SDK (not served by any registry): the preview player, plain: it keeps the
// files and view it was given and its state (initialised, playing, paused); no video is decoded here.
package com.netease.transcoding.player;

import android.content.Context;

import com.netease.vcloud.video.render.NeteaseView;

public class MediaPlayerAPI {
    private static final MediaPlayerAPI INSTANCE = new MediaPlayerAPI();
    private String[] files;
    private NeteaseView view;
    private boolean initialised, playing, paused;

    public static MediaPlayerAPI getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, String[] files, NeteaseView view) {
        this.files = files == null ? new String[0] : files.clone();
        this.view = view;
        initialised = true;
        playing = paused = false;
    }

    public synchronized void start() {
        if (!initialised) throw new IllegalStateException("init first");
        playing = true;
        paused = false;
    }

    public synchronized void pause() {
        if (playing) paused = true;
    }

    public synchronized void resume() {
        if (playing) paused = false;
    }

    public synchronized void stop() {
        playing = paused = false;
    }

    public synchronized void unInit() {
        stop();
        initialised = false;
        files = null;
        view = null;
    }

    public synchronized boolean isPlaying() {
        return playing && !paused;
    }
}
