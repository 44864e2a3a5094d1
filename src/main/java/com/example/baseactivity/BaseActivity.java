package com.example.baseactivity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Base of the screens: sets the layout named by the class's @MView and binds its views, and shows
 * an empty or error state over the screen's content (getRootView()).
 */
public abstract class BaseActivity extends FragmentActivity {
    public static final String EMPTY_TEXT = "暂无数据";
    public static final String ERROR_TEXT = "加载失败，请稍后重试";

    private TextView mStateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MView mView = getClass().getAnnotation(MView.class);
        if (mView != null) {
            setContentView(mView.value());
            ButterKnife.bind(this);
        }
    }

    /**
     * The view holding the screen's data; the state text is shown over it. May be null, then no
     * state is shown.
     */
    public abstract View getRootView();

    /** Nothing to show: the content stays in place and a notice is shown over it. */
    protected void showEmptyView() {
        showState(EMPTY_TEXT);
    }

    /** The data is shown: the state notice goes away. */
    protected void showDataView() {
        if (mStateView != null) {
            mStateView.setVisibility(View.GONE);
        }
    }

    /** Loading failed: a notice is shown over the content. */
    protected void showErrorView() {
        showState(ERROR_TEXT);
    }

    private void showState(String text) {
        // The content stays visible, so its title bar and tabs still work under the notice.
        if (getRootView() == null) {
            return;
        }
        if (mStateView == null) {
            ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
            if (content == null) {
                return;
            }
            mStateView = new TextView(this);
            mStateView.setGravity(Gravity.CENTER);
            mStateView.setTextSize(16);
            mStateView.setTextColor(0xFF999999);
            content.addView(mStateView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        mStateView.setText(text);
        mStateView.setVisibility(View.VISIBLE);
        mStateView.bringToFront();
    }
}
