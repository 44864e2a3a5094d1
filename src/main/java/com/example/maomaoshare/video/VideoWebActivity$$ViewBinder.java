/*
 * Fills VideoWebActivity's web view and title fields by id and sends back-button taps to
 * onViewClicked() through a debouncing listener. findRequiredView fails if a view is missing.
 * unbind clears the two fields but leaves the listener on the back view.
 */
package com.example.maomaoshare.video;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class VideoWebActivity$$ViewBinder<T extends VideoWebActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mWebView = finder.castView((View) finder.findRequiredView(source, R.id.m_web_view, "field 'mWebView'"), R.id.m_web_view, "field 'mWebView'");
        target.mActionbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'"), R.id.m_actionbar_title, "field 'mActionbarTitle'");
        View view;
        // The back view is not stored in a field. Only its click listener is set.
        view = (View) finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mWebView = null;
        target.mActionbarTitle = null;
    }
}
