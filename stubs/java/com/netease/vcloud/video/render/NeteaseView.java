// Stand-in for the NetEase vcloud render SDK (not served by any registry): the surface the camera preview and
// the player draw on; a plain SurfaceView.
package com.netease.vcloud.video.render;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class NeteaseView extends SurfaceView {
    public NeteaseView(Context context) {
        super(context);
    }

    public NeteaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NeteaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
