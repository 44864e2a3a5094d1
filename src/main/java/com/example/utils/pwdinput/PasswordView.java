/*
 * Builds the whole pad in code: a top bar, a row of six bordered boxes, and a 4-by-3 keypad whose
 * keys feed onKey. Entered digits live in mPassword, and every change is followed by refresh,
 * which puts a dot in as many boxes as there are digits, so the digits themselves are never shown.
 * Once six digits are in, further digit keys are ignored until delete or clearStrPassword makes
 * room. The caller reads the entry with getStrPassword.
 */
package com.example.utils.pwdinput;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six-digit pay-password pad: a close button and title, six boxes that show a dot per digit, and
 * a number keypad with delete. The sixth digit calls inputFinish(); the close button calls
 * cancle().
 */
public class PasswordView extends LinearLayout {
    private static final int LENGTH = 6;
    /**
     * Both the delete key's label and its identity: onKey compares the pressed key's text with it,
     * so changing the label changes both.
     */
    private static final String DELETE = "删除";
    /**
     * Holds 0 to LENGTH digits, in the order they were typed.
     */
    private final StringBuilder mPassword = new StringBuilder();
    private final TextView[] mBoxes = new TextView[LENGTH];
    private OnPasswordListener mListener;

    public interface OnPasswordListener {
        void inputFinish();

        void cancle();
    }

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Pixels per dp; sizes below are dp values times this, e.g. 12 dp at density 3 gives 36 px
        // of padding.
        float dp = getResources().getDisplayMetrics().density;
        int pad = (int) (12 * dp);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView close = text(context, "×", 22);
        close.setPadding(pad, pad / 2, pad, pad / 2);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.cancle();
                }
            }
        });
        TextView title = text(context, "请输入支付密码", 16);
        bar.addView(close);
        bar.addView(title, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // Spacer as wide as the close button's horizontal padding plus room for its glyph,
        // balancing the bar so the weighted title sits near the centre.
        bar.addView(new View(context), new LayoutParams(close.getPaddingLeft() * 2 + (int) (14 * dp), 1));
        addView(bar);

        LinearLayout boxes = new LinearLayout(context);
        boxes.setPadding(pad, pad, pad, pad);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = text(context, "", 20);
            GradientDrawable border = new GradientDrawable();
            // The border is at least 1 px wide even at densities below 1.
            border.setStroke((int) Math.max(1, dp), 0xFFCCCCCC);
            box.setBackgroundDrawable(border);
            mBoxes[i] = box;
            boxes.addView(box, new LayoutParams(0, (int) (44 * dp), 1));
        }
        addView(boxes);

        // Keys in row order, read as keys[row * 3 + col]; the empty key at index 9 gets no click
        // listener.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE};
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 3; col++) {
                final String key = keys[row * 3 + col];
                TextView button = text(context, key, 22);
                button.setPadding(0, pad, 0, pad);
                // Single-character keys (the digits) are white; the blank key and the
                // two-character delete key are grey.
                button.setBackgroundColor(key.length() == 1 ? Color.WHITE : 0xFFF2F2F2);
                if (key.length() > 0) {
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onKey(key);
                        }
                    });
                }
                LayoutParams lp = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                // The 1 px margins let the row's grey background show through as grid lines.
                lp.setMargins(1, 1, 1, 1);
                line.addView(button, lp);
            }
            line.setBackgroundColor(0xFFDDDDDD);
            addView(line);
        }
    }

    private static TextView text(Context context, String text, int sp) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(0xFF333333);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private void onKey(String key) {
        if (DELETE.equals(key)) {
            // Delete on an empty entry changes nothing but still refreshes.
            if (mPassword.length() > 0) {
                mPassword.deleteCharAt(mPassword.length() - 1);
            }
            refresh();
        } else if (mPassword.length() < LENGTH) {
            mPassword.append(key);
            refresh();
            // inputFinish fires only on the step from five digits to six, so it fires once per
            // fill.
            if (mPassword.length() == LENGTH && mListener != null) {
                mListener.inputFinish();
            }
        }
    }

    private void refresh() {
        for (int i = 0; i < LENGTH; i++) {
            mBoxes[i].setText(i < mPassword.length() ? "●" : "");
        }
    }

    public void setOnPasswordListener(OnPasswordListener listener) {
        mListener = listener;
    }

    /** The digits entered so far. */
    public String getStrPassword() {
        return mPassword.toString();
    }

    public void clearStrPassword() {
        // Empties the entry without calling the listener.
        mPassword.setLength(0);
        refresh();
    }
}
