/*
 * Builds a LoadMoreScrollView whose only child is a vertical container: a frame for the header,
 * with the zoom view behind the header view, followed by the content view. The base class's pull
 * reaches pullHeaderToZoom, which sets the frame's height to its rest height plus the pull. The
 * release reaches smoothScrollToTop, which animates that height back over 200 ms. Scroll offsets
 * drive the zoom view's parallax shift and are passed on to OnSlideYListener, while load-more
 * calls are forwarded to the scroll view. mHeaderHeight is the rest height, taken from
 * setHeaderLayoutParams or, failing that, measured on the first pull.
 */
package com.example.utils.pulltoview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.example.utils.LoadMoreScrollView;

/**
 * Pull-to-zoom ScrollView: a header (a zoom view behind a header view) above the content view.
 * Scrolling to the bottom calls OnLoadMoreListener.onLoad() once until startLoadMore() arms it
 * again; endLoadMore() stops it. OnSlideYListener gets every scroll offset.
 */
public class PullToZoomScrollViewEx extends PullToZoomBase<ScrollView> {
    private final LoadMoreScrollView mScrollView;
    private final LinearLayout mRootContainer;
    private final FrameLayout mHeaderContainer;
    private View mContentView;
    /**
     * Rest height of the header frame. A value of 0 or less counts as unknown; this includes the
     * MATCH_PARENT and WRAP_CONTENT constants, which are negative.
     */
    private int mHeaderHeight;
    /**
     * Kept so that a new pull can cancel a spring-back that is still running.
     */
    private ValueAnimator mAnimator;
    private OnSlideYListener mOnSlideYListener;

    public interface OnLoadMoreListener extends LoadMoreScrollView.OnLoadMoreListener {
    }

    public interface OnSlideYListener {
        void onScrollY(int y);
    }

    public PullToZoomScrollViewEx(Context context) {
        this(context, null);
    }

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScrollView = new LoadMoreScrollView(context);
        // Stretches the container to at least the scroll view's height, so short content still
        // fills the view.
        mScrollView.setFillViewport(true);
        mRootContainer = new LinearLayout(context);
        mRootContainer.setOrientation(LinearLayout.VERTICAL);
        mHeaderContainer = new FrameLayout(context);
        // The zoom view's parallax translation is cut off at the header frame's bounds.
        mHeaderContainer.setClipChildren(true);
        mRootContainer.addView(mHeaderContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mScrollView.addView(mRootContainer, new ScrollView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mScrollView.setOnSlideYListener(new LoadMoreScrollView.OnSlideYListener() {
            @Override
            public void onScrollY(int y) {
                if (isParallax() && mZoomView != null) {
                    int h = mHeaderContainer.getHeight();
                    // Example: header 400 px tall, scrolled 100 px: the zoom view shifts down 50
                    // px. At or past the header's height, or before layout when the height is 0,
                    // the shift resets to 0.
                    mZoomView.setTranslationY(h > 0 && y < h ? y / 2f : 0);
                }
                if (mOnSlideYListener != null) {
                    mOnSlideYListener.onScrollY(y);
                }
            }
        });
        // The other setters add into the containers built above, so they may be called at any time
        // after construction.
        attachRootView(mScrollView);
    }

    @Override
    public void setZoomView(View zoomView) {
        if (mZoomView != null) {
            mHeaderContainer.removeView(mZoomView);
        }
        mZoomView = zoomView;
        if (zoomView != null) {
            // Index 0 keeps the zoom view under the header view, whichever setter is called first.
            mHeaderContainer.addView(zoomView, 0, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void setHeaderView(View headerView) {
        if (mHeaderView != null) {
            mHeaderContainer.removeView(mHeaderView);
        }
        mHeaderView = headerView;
        if (headerView != null) {
            mHeaderContainer.addView(headerView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** The view shown under the header. */
    public void setScrollContentView(View contentView) {
        if (mContentView != null) {
            mRootContainer.removeView(mContentView);
        }
        mContentView = contentView;
        if (contentView != null) {
            mRootContainer.addView(contentView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** Size of the header at rest. */
    public void setHeaderLayoutParams(LinearLayout.LayoutParams params) {
        mHeaderContainer.setLayoutParams(params);
        // A negative height constant here leaves the rest height to be measured on the first pull.
        mHeaderHeight = params.height;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mScrollView.setOnLoadMoreListener(listener);
    }

    public void setOnSlideYListener(OnSlideYListener listener) {
        mOnSlideYListener = listener;
    }

    public void startLoadMore() {
        mScrollView.startLoadMore();
    }

    public void endLoadMore() {
        mScrollView.endLoadMore();
    }

    @Override
    protected void pullHeaderToZoom(int newScrollValue) {
        // A pull during a spring-back stops the animation, so the two do not fight over the
        // height.
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
        if (mHeaderHeight <= 0) {
            mHeaderHeight = mHeaderContainer.getHeight();
        }
        // Example: rest height 300 and value -60 give a header 360 px tall.
        setHeaderHeight(Math.abs(newScrollValue) + mHeaderHeight);
    }

    @Override
    protected void smoothScrollToTop() {
        int from = mHeaderContainer.getHeight();
        // Nothing to animate when the rest height is unknown or the frame is already at it.
        if (mHeaderHeight <= 0 || from == mHeaderHeight) {
            return;
        }
        mAnimator = ValueAnimator.ofInt(from, mHeaderHeight);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderHeight((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    @Override
    protected boolean isReadyForPullStart() {
        // A pull can start only when the scroll position is exactly 0.
        return mScrollView.getScrollY() == 0;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderContainer.getLayoutParams();
        // Reuses the frame's current params, so the width and weight from setHeaderLayoutParams
        // are kept and only the height changes.
        lp.height = height;
        mHeaderContainer.setLayoutParams(lp);
    }
}
