package com.netease.fulive;

import android.content.Context;

import com.example.utils.LogUtil;

/**
 * Stand-in for the beauty-effect renderer that worked on each camera frame. The renderer is a
 * licensed library that is not part of this build, so nothing is drawn: filterNV21AndTexture
 * leaves the frame as it is and returns 0 (no texture of its own; the recorder keeps its frame).
 * Where the renderer would authenticate, the stand-in refuses: it makes no licence decision and
 * uses no credential, so effects stay off. The chosen effect index is still kept.
 */
public class FuVideoEffect {
    /** Effect list shown by EffectAndFilterSelectAdapter (type 0); index 0 = no effect. */
    public static final String[] EFFECT_NAMES = {"无", "萌颜", "炫彩", "可爱", "搞怪", "星光"};

    private int selectedEffect = 0;

    /** Would authenticate and load the renderer; refused here, so no effect is drawn. */
    public void filterInit(Context context) {
        LogUtil.e("FuVideoEffect: beauty renderer not available, authentication refused");
    }

    /** Returns 0: no texture was drawn, the frame in data is unchanged. */
    public int filterNV21AndTexture(byte[] data, int width, int height, int rotation, boolean mirror) {
        return 0;
    }

    public void onEffectItemSelected(int position) {
        if (position >= 0 && position < EFFECT_NAMES.length) {
            selectedEffect = position;
        }
    }

    public void filterUnInit() {
        selectedEffect = 0;
    }
}
