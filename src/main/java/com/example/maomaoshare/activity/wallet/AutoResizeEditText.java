/*
 * An EditText that shrinks its text size until the text fits the view width, between 8sp and 16sp
 * converted to px. fitText measures the text with a private Paint copy, starting at the maximum
 * size and stepping down 1 px at a time. It then applies the result in px. The fit is redone from
 * setText, onTextChanged, onSizeChanged when the width changes, and setLayoutParams.
 */
package com.example.maomaoshare.activity.wallet;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

public class AutoResizeEditText extends AppCompatEditText {
    private static final float DEFAULT_MIN_TEXT_SIZE = 8;
    private static final float DEFAULT_MAX_TEXT_SIZE = 16;
    /**
     * A copy of the view's paint used only for measuring. Trial sizes change this copy, not the
     * drawn text, until setTextSize is called.
     */
    private Paint textPaint;
    private float minTextSize = AutoResizeEditText.DEFAULT_MIN_TEXT_SIZE;

    private float maxTextSize = AutoResizeEditText.DEFAULT_MAX_TEXT_SIZE;
    /**
     * The last size fitText chose, in px.
     */
    private float trySize;

    public AutoResizeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // super runs setText, and so initialise, before the field initialisers above reset the
        // sizes to their sp numbers; converting again here keeps them in px.
        initialise();
    }

    private void initialise() {
        final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The measuring paint is made once; later calls reuse it.
        if (textPaint == null) {
            textPaint = new Paint();
            textPaint.set(getPaint());
        }
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                maxTextSize, displayMetrics);
        if (AutoResizeEditText.DEFAULT_MIN_TEXT_SIZE >= maxTextSize) {
            maxTextSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, maxTextSize, displayMetrics);
        }
        // The final values come from the constants, so repeated calls give the same px sizes on
        // every setText. At a scaled density of 2.0, 16sp becomes 32px and 8sp becomes 16px.
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                AutoResizeEditText.DEFAULT_MAX_TEXT_SIZE, displayMetrics);
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                AutoResizeEditText.DEFAULT_MIN_TEXT_SIZE, displayMetrics);
    }

    /**
     * 根据控件宽度，动态调整textview字体大小
     */
    private void fitText(String text, int textViewWidth) {
        // Zero or negative widths leave the size unchanged. This covers a view that has not been
        // laid out and the negative MATCH_PARENT or WRAP_CONTENT values passed from
        // setLayoutParams.
        if (textViewWidth > 0) {
            final int availableWidth = textViewWidth - getPaddingLeft()
                    - getPaddingRight();
            // Steps down 1 px at a time from the maximum (16sp in px) and stops at the minimum
            // (8sp in px) even if the text still overflows.
            trySize = maxTextSize;
            textPaint.setTextSize(trySize);
            // With 32px and 16px limits, the loop runs at most 16 times before the size is clamped
            // to 16px.
            while ((trySize > minTextSize)
                    && (textPaint.measureText(text) > availableWidth)) {
                trySize -= 1;
                if (trySize <= minTextSize) {
                    trySize = minTextSize;
                    break;
                }
                textPaint.setTextSize(trySize);
            }
            // The size is set in PX units because trySize is already converted and must not be
            // scaled again.
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, trySize);
        }
    }

    /**
     * 重写setText方法，在里面根据长度调用fitText()方法
     */
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        initialise();
        // Null text is treated as an empty string. An empty string measures 0, so fitText makes no
        // change.
        String string = text == null ? "" : text.toString();
        float textViewWidth = maxTextSize;
        if (textPaint == null) {
            textPaint = new Paint();
            textPaint.set(getPaint());
        }
        // Here the "width" passed to fitText is the text's own width measured at the maximum size,
        // not the view's width. For example, text that measures 80px at 32px passes 80. With 4px
        // padding on each side, 72px is available, so the size steps down until the text fits.
        textPaint.setTextSize(textViewWidth);
        float dpLength = textPaint.measureText(string);
        int sLenght = (int) dpLength;
        this.fitText(string, sLenght);
        // super.setText runs after the fit. TextView.setText calls onTextChanged, which fits the
        // text again against the real view width once the view has one.
        super.setText(text, type);
    }

    /**
     * onTextChanged()方法，在文本改变时自动调整textsize
     */
    @Override
    protected void onTextChanged(final CharSequence text, final int start,
                                 final int before, final int after) {
        super.onTextChanged(text, start, before, after);
        fitText(text.toString(), getWidth());
    }

    /**
     * onSizeChanged()方法，在控件大小改变的时候自动调整textsize
     */
    @Override
    protected void onSizeChanged(final int width, final int height,
                                 final int oldWidth, final int oldHeight) {
        // Only a width change changes the available space, so height-only changes skip the refit.
        if (width != oldWidth) {
            fitText(getText().toString(), width);
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        // The fit uses the new params' width before they are applied.
        fitText(getText().toString(), layoutParams.width);
        super.setLayoutParams(layoutParams);
    }
}
