package com.example.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * On/off switch drawn as a rounded track with a round knob (green when on). It is a CheckBox, so
 * setChecked and OnCheckedChangeListener work as usual. It starts on unless the layout sets
 * android:checked.
 */
public class UISwitchButton extends CheckBox {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public UISwitchButton(Context context) {
        this(context, null);
    }

    public UISwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonDrawable(null);
        setBackgroundDrawable(null);
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "checked") == null) {
            setChecked(true);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float dp = getResources().getDisplayMetrics().density;
        int w = resolveSize((int) (52 * dp), widthMeasureSpec);
        int h = resolveSize((int) (30 * dp), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float r = h / 2;
        mPaint.setColor(isChecked() ? 0xFF4CD964 : 0xFFDDDDDD);
        mRect.set(left, top, left + w, top + h);
        canvas.drawRoundRect(mRect, r, r, mPaint);
        float knobR = r - Math.max(2, h / 15);
        float cx = isChecked() ? left + w - r : left + r;
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + r, knobR, mPaint);
    }
}
