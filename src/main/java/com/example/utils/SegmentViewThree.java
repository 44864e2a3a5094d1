package com.example.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Three-part segmented switch. The first segment starts selected; tapping a segment selects it
 * and reports its position (0, 1 or 2).
 */
public class SegmentViewThree extends LinearLayout {
    private static final int COLOR = 0xFF333333;
    private final TextView[] mSegments = new TextView[3];
    private int mSelected = 0;
    private onSegmentViewClickListener mListener;

    public interface onSegmentViewClickListener {
        void onSegmentViewClick(View v, int position);
    }

    public SegmentViewThree(Context context) {
        this(context, null);
    }

    public SegmentViewThree(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float dp = getResources().getDisplayMetrics().density;
        GradientDrawable border = new GradientDrawable();
        border.setStroke((int) Math.max(1, dp), COLOR);
        border.setCornerRadius(4 * dp);
        setBackgroundDrawable(border);
        for (int i = 0; i < 3; i++) {
            final int position = i;
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setPadding(0, (int) (6 * dp), 0, (int) (6 * dp));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                    if (mListener != null) {
                        mListener.onSegmentViewClick(v, position);
                    }
                }
            });
            mSegments[i] = tv;
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select(0);
    }

    public void setOnSegmentViewClickListener(onSegmentViewClickListener listener) {
        mListener = listener;
    }

    /** Sets the text of segment position (0..2). */
    public void setSegmentText(CharSequence text, int position) {
        if (position >= 0 && position < mSegments.length) {
            mSegments[position].setText(text);
        }
    }

    private void select(int position) {
        mSelected = position;
        for (int i = 0; i < mSegments.length; i++) {
            boolean on = i == position;
            mSegments[i].setSelected(on);
            mSegments[i].setBackgroundColor(on ? COLOR : Color.TRANSPARENT);
            mSegments[i].setTextColor(on ? Color.WHITE : COLOR);
        }
    }
}
