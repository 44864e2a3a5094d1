/*
 * Flies a copy of a tapped image along a curved path into a cart view. The copy is added to the
 * window's decor view over the start image, moved and shrunk by one animator, then removed, and
 * the static listener is called. The listener is static, so the one set last hears the end of
 * every animation.
 */
package com.example.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * "Add to cart" animation: a copy of the tapped image flies in an arc into the cart, then the
 * listener set with setOnEndAnimListener is told.
 */
public class GoodsAnimUtil {
    /**
     * Shared by all calls and kept referenced until it is replaced.
     */
    private static OnEndAnimListener sListener;

    public interface OnEndAnimListener {
        void onEndAnim();
    }

    public static void setOnEndAnimListener(OnEndAnimListener listener) {
        sListener = listener;
    }

    public static void setAnim(Activity activity, ImageView startView, RelativeLayout cartView) {
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int[] start = new int[2];
        int[] end = new int[2];
        startView.getLocationInWindow(start);
        cartView.getLocationInWindow(end);
        // A view that is not laid out yet has size 0; at least 1 pixel keeps the copy's size
        // usable.
        int w = Math.max(startView.getWidth(), 1);
        int h = Math.max(startView.getHeight(), 1);
        final ImageView ball = new ImageView(activity);
        ball.setImageDrawable(startView.getDrawable());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(w, h);
        // Window coordinates as margins put the copy over the start image.
        lp.leftMargin = start[0];
        lp.topMargin = start[1];
        decor.addView(ball, lp);

        // Distance between the two centres, e.g. start centre (100,500) and cart centre (300,100)
        // give dx=200, dy=-400.
        final float dx = end[0] + cartView.getWidth() / 2f - (start[0] + w / 2f);
        final float dy = end[1] + cartView.getHeight() / 2f - (start[1] + h / 2f);
        // Quadratic curve from (0,0) through a control point above the start to (dx,dy).
        final float cx = dx / 2f;
        // Control point halfway across and two image heights above the higher end; with h=80 and
        // dy=-400, cy=-560.
        final float cy = Math.min(0, dy) - h * 2;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(600);
        // Starts slowly and speeds up into the cart.
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (Float) animation.getAnimatedValue();
                float u = 1 - t;
                // Quadratic curve with the start at 0: at t=0.5 in the example x=50+50=100,
                // y=-280-100=-380.
                ball.setTranslationX(2 * u * t * cx + t * t * dx);
                ball.setTranslationY(2 * u * t * cy + t * t * dy);
                // Shrinks to 40% of its size at the end.
                ball.setScaleX(1 - 0.6f * t);
                ball.setScaleY(1 - 0.6f * t);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ball.setVisibility(View.GONE);
                // Removing the copy keeps repeated taps from piling views on the decor view.
                decor.removeView(ball);
                if (sListener != null) {
                    sListener.onEndAnim();
                }
            }
        });
        animator.start();
    }
}
