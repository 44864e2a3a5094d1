package com.example.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that calls OnLoadMoreListener.onLoad() once when it is scrolled to the bottom. After
 * that it waits: startLoadMore() arms it again (the next page arrived), endLoadMore() stops it
 * until startLoadMore() is called (no more pages). OnSlideYListener gets every new scroll offset.
 */
public class LoadMoreScrollView extends ScrollView {
    private OnLoadMoreListener mOnLoadMoreListener;
    private OnSlideYListener mOnSlideYListener;
    private boolean mEnabled = true;
    private boolean mLoading = false;

    public interface OnLoadMoreListener {
        void onLoad();
    }

    public interface OnSlideYListener {
        void onScrollY(int y);
    }

    public LoadMoreScrollView(Context context) {
        super(context);
    }

    public LoadMoreScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void setOnSlideYListener(OnSlideYListener listener) {
        mOnSlideYListener = listener;
    }

    /** Arms load-more again: the next time the bottom is reached onLoad() is called. */
    public void startLoadMore() {
        mEnabled = true;
        mLoading = false;
    }

    /** No onLoad() calls until startLoadMore(). */
    public void endLoadMore() {
        mEnabled = false;
        mLoading = false;
    }

    private boolean isAtBottom() {
        View child = getChildAt(0);
        return child != null && getScrollY() + getHeight() >= child.getMeasuredHeight() + getPaddingBottom() - 2;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnSlideYListener != null) {
            mOnSlideYListener.onScrollY(t);
        }
        if (t > oldt && isAtBottom()) {
            loadMore();
        }
    }

    private void loadMore() {
        if (mEnabled && !mLoading && mOnLoadMoreListener != null) {
            mLoading = true;
            mOnLoadMoreListener.onLoad();
        }
    }
}
