package com.example.utils.adapter.recyclerviewadapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * LinearLayoutManager that pages like a ViewPager (one full-size item per page, snapped with
 * PagerSnapHelper) and reports to OnViewPagerListener: onInitComplete after the first layout with
 * items, onPageSelected each time a page has settled, onPageRelease when a page leaves the screen.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private OnViewPagerListener mOnViewPagerListener;
    private RecyclerView mRecyclerView;
    /** Last scroll step: >= 0 forward (next page), < 0 back. */
    private int mDrift;
    private boolean mInitDone;

    private final RecyclerView.OnChildAttachStateChangeListener mChildListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    if (mOnViewPagerListener != null) {
                        mOnViewPagerListener.onPageRelease(mDrift >= 0, getPosition(view));
                    }
                }
            };

    public ViewPagerLayoutManager(Context context, int orientation) {
        this(context, orientation, false);
    }

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mOnViewPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        if (mRecyclerView != view) {
            if (mRecyclerView != null) {
                mRecyclerView.removeOnChildAttachStateChangeListener(mChildListener);
            }
            mRecyclerView = view;
            mSnapHelper.attachToRecyclerView(view);
            view.addOnChildAttachStateChangeListener(mChildListener);
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (!mInitDone && getChildCount() > 0 && mOnViewPagerListener != null) {
            mInitDone = true;
            mOnViewPagerListener.onInitComplete();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE || mOnViewPagerListener == null) {
            return;
        }
        View snap = mSnapHelper.findSnapView(this);
        if (snap == null) {
            return;
        }
        // Only a page that has come to rest counts; if the snap helper still has to move it, the
        // report comes when that settle ends.
        int[] left = mSnapHelper.calculateDistanceToFinalSnap(this, snap);
        if (left != null && (left[0] != 0 || left[1] != 0)) {
            return;
        }
        int position = getPosition(snap);
        mOnViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
