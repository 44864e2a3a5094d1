/*
 * Holds a scrolling view and turns a downward drag that starts while that view is at its top into
 * a growing header, then lets the header spring back on release. onInterceptTouchEvent watches
 * touches meant for the children and claims the gesture once a move passes the touch slop and is
 * more vertical than horizontal. onTouchEvent then turns each move into a pull value, hands it to
 * pullHeaderToZoom and the listener, and on up or cancel calls smoothScrollToTop and
 * onPullZoomEnd. isBeingDragged and isZooming are shared between the two touch methods. Until a
 * subclass sets a zoom view, both touch methods decline every event.
 */
package com.example.utils.pulltoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Layout holding a scrolling view (T) whose header grows ("zooms") when the user pulls down at
 * the top, and springs back on release. Subclasses make the scrolling view and size the header.
 */
public abstract class PullToZoomBase<T extends View> extends LinearLayout {
    /**
     * Finger travel is divided by this, so a 100 px drag grows the header by 50 px.
     */
    private static final float FRICTION = 2.0f;
    protected T mRootView;
    protected View mHeaderView;
    protected View mZoomView;
    private boolean isParallax = true;
    /**
     * Set once a move has resized the header, so release springs back and reports the end only
     * when a zoom really happened.
     */
    private boolean isZooming = false;
    /**
     * Set by the interception test once the slop is passed and cleared on up or cancel; while set,
     * moves are taken away from the children.
     */
    private boolean isBeingDragged = false;
    private float mLastMotionX;
    private float mLastMotionY;
    /**
     * Y of the press; each move measures its total distance from here, not from the previous move.
     */
    private float mInitialMotionY;
    /**
     * Platform distance in px a finger must travel before the motion counts as a drag.
     */
    private final int mTouchSlop;
    private OnPullZoomListener onPullZoomListener;

    public interface OnPullZoomListener {
        void onPullZooming(int newScrollValue);

        void onPullZoomEnd();
    }

    public PullToZoomBase(Context context) {
        this(context, null);
    }

    public PullToZoomBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Called by the subclass constructor with its scrolling view. */
    protected void attachRootView(T rootView) {
        mRootView = rootView;
        addView(rootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public abstract void setHeaderView(View headerView);

    public abstract void setZoomView(View zoomView);

    /** Grows the header by |newScrollValue| px (the value is <= 0). */
    protected abstract void pullHeaderToZoom(int newScrollValue);

    /** Lets the header spring back to its normal height. */
    protected abstract void smoothScrollToTop();

    /** True when the scrolling view is at its top, so a pull down zooms. */
    protected abstract boolean isReadyForPullStart();

    public void setOnPullZoomListener(OnPullZoomListener listener) {
        this.onPullZoomListener = listener;
    }

    public boolean isParallax() {
        return isParallax;
    }

    /** With parallax the header moves at half the scroll speed. */
    public void setParallax(boolean parallax) {
        this.isParallax = parallax;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mZoomView == null) {
            return false;
        }
        int action = event.getActionMasked();
        // Up or cancel ends any gesture; returning false lets the children still receive the
        // release.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            isBeingDragged = false;
            return false;
        }
        // Once the drag is claimed, every later event of the gesture is intercepted without
        // further tests.
        if (action != MotionEvent.ACTION_DOWN && isBeingDragged) {
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            // Start points are recorded only for a press while the scroll view is at its top; the
            // move branch checks the same condition, so stale points from an earlier press are not
            // used.
            if (isReadyForPullStart()) {
                mInitialMotionY = mLastMotionY = event.getY();
                mLastMotionX = event.getX();
                isBeingDragged = false;
            }
        } else if (action == MotionEvent.ACTION_MOVE && isReadyForPullStart()) {
            float dy = event.getY() - mLastMotionY;
            float dx = event.getX() - mLastMotionX;
            // dy must be positive, so only downward moves count. Example with a 16 px slop: 20 px
            // down and 5 px sideways claims the drag; 20 px down and 30 px sideways does not.
            // mInitialMotionY is left alone here, so the pull later counts from the press point,
            // slop included.
            if (dy > mTouchSlop && dy > Math.abs(dx)) {
                mLastMotionY = event.getY();
                mLastMotionX = event.getX();
                isBeingDragged = true;
            }
        }
        return isBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mZoomView == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the press; returning true keeps the rest of the
                // gesture coming to this view.
                if (isReadyForPullStart()) {
                    mInitialMotionY = mLastMotionY = event.getY();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isBeingDragged) {
                    mLastMotionY = event.getY();
                    // Trace: press at y=300, move to y=420: min(300-420, 0) = -120, divided by 2
                    // gives -60, so the header grows 60 px. Moving back above the press point
                    // gives 0, so the header returns to rest size but never shrinks below it.
                    int value = Math.round(Math.min(mInitialMotionY - mLastMotionY, 0) / FRICTION);
                    pullHeaderToZoom(value);
                    isZooming = true;
                    if (onPullZoomListener != null) {
                        onPullZoomListener.onPullZooming(value);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a claimed gesture is consumed; a claim followed by a release with no move
                // skips the spring-back.
                if (isBeingDragged) {
                    isBeingDragged = false;
                    if (isZooming) {
                        isZooming = false;
                        smoothScrollToTop();
                        if (onPullZoomListener != null) {
                            onPullZoomListener.onPullZoomEnd();
                        }
                    }
                    return true;
                }
                break;
        }
        return false;
    }
}
