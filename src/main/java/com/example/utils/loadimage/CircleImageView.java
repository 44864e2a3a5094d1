/*
 * Clips the ImageView's normal drawing to a circle: each onDraw rebuilds mPath as the largest
 * circle inside the padding, clips the canvas to it, draws, then restores the canvas.
 */
package com.example.utils.loadimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose picture is cut to the largest centred circle (for head portraits).
 */
public class CircleImageView extends ImageView {
    private final Path mPath = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        mPath.reset();
        // Radius is half the shorter padded side, e.g. 100 x 60 content gives radius 30 at the
        // content centre.
        mPath.addCircle(getPaddingLeft() + w / 2, getPaddingTop() + h / 2, Math.min(w, h) / 2, Path.Direction.CW);
        // Save and restore keep the clip from reaching later drawing on the same canvas.
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
