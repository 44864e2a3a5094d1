/*
 * Keeps a single-line TextView's text within its width by lowering the size one pixel at a time
 * from the size set last, never below a third of it. mMaxSize holds that set size, and refit runs
 * whenever the text, the set size or the width changes.
 */
package com.example.utils;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * One-line TextView that shrinks its text size (down to a third of the set size) until the text
 * fits the width.
 */
public class AutoFitTextView extends TextView {
    private float mMaxSize;
    private final Paint mPaint = new Paint();

    public AutoFitTextView(Context context) {
        this(context, null);
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        // The size from the attributes or the default becomes the upper limit.
        mMaxSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        mMaxSize = getTextSize();
        refit(getWidth());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        refit(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            refit(w);
        }
    }

    private void refit(int viewWidth) {
        int avail = viewWidth - getPaddingLeft() - getPaddingRight();
        if (avail <= 0 || mMaxSize <= 0) {
            return;
        }
        String text = getText().toString();
        float size = mMaxSize;
        mPaint.set(getPaint());
        mPaint.setTextSize(size);
        // From 36 px, for example, the size can drop to 12 px; text still too wide at that size
        // stays at 12 px.
        while (size > mMaxSize / 3 && mPaint.measureText(text) > avail) {
            size -= 1;
            mPaint.setTextSize(size);
        }
        if (size != getTextSize()) {
            // Calls super so that the reduced size is not taken as the new maximum.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
