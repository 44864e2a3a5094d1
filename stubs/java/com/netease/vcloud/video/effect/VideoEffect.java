// Stand-in for the NetEase vcloud video effect SDK (not served by any registry): the colour filter names.
package com.netease.vcloud.video.effect;

public class VideoEffect {
    public enum FilterType {
        none, brooklyn, clean, nature, pixar
    }
}
