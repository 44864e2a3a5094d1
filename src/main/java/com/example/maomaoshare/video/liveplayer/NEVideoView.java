package com.example.maomaoshare.video.liveplayer;

import android.content.Context;
import android.util.AttributeSet;

import com.netease.vcloud.video.render.NeteaseView;

/**
 * The surface a feed item's video plays on (given to VideoPlayerController).
 */
public class NEVideoView extends NeteaseView {
    public NEVideoView(Context context) {
        super(context);
    }

    public NEVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NEVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
