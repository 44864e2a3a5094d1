/*
 * Draws a faint full circle as a track, a pink arc from the top running clockwise for mProgress
 * out of mMaxProgress, and the text mContent + mFormat centred inside. Each setter stores its
 * value and calls invalidate, so onDraw repaints with the new state. Every size is derived from
 * the smaller side of the view.
 */
package com.example.utils.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round progress ring (e.g. recording time) with a text in the middle: the content followed by
 * the format suffix.
 */
public class CircleProgressView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private float mMaxProgress = 100;
    private float mProgress = 0;
    private String mContent = "";
    private String mFormat = "";

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxProgress(long maxProgress) {
        // A zero or negative max becomes 1, so the sweep never divides by zero. Progress that was
        // set earlier is not re-clamped.
        mMaxProgress = maxProgress > 0 ? maxProgress : 1;
        invalidate();
    }

    public void setProgress(float progress) {
        // Clamped to [0, max] when set, so the sweep stays between 0 and 360 degrees.
        mProgress = Math.max(0, Math.min(progress, mMaxProgress));
        invalidate();
    }

    public void setContent(String content) {
        mContent = content == null ? "" : content;
        invalidate();
    }

    public void setFormat(String format) {
        mFormat = format == null ? "" : format;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        // Example, a 240 px square: stroke 20, radius 110, so the stroke's outer edge meets the
        // view edge at 120; the text size is 60.
        float stroke = size / 12;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = size / 2 - stroke / 2;
        mOval.set(cx - r, cy - r, cx + r, cy + r);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(0x55FFFFFF);
        canvas.drawCircle(cx, cy, r, mPaint);
        mPaint.setColor(0xFFFF4081);
        // -90 starts the arc at twelve o'clock; progress 25 of 100 gives a 90 degree sweep.
        canvas.drawArc(mOval, -90, 360 * mProgress / mMaxProgress, false, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(size / 4);
        mPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Shifting the baseline by half of ascent plus descent centres the text vertically on cy.
        canvas.drawText(mContent + mFormat, cx, cy - (fm.ascent + fm.descent) / 2, mPaint);
    }
}
