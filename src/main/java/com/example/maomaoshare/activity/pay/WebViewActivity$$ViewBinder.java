/*
 * Binds a WebViewActivity's title and web view fields and sends taps on the back bar to its
 * no-argument onClick. unbind clears both fields, while the back view, which is never stored,
 * keeps its listener.
 */
package com.example.maomaoshare.activity.pay;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mActionbarTitle = finder.castView(finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'"), R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mWebview = finder.castView(finder.findRequiredView(source, R.id.m_webview, "field 'mWebview'"), R.id.m_webview, "field 'mWebview'");
    // The back view is looked up only to attach a listener, yet a missing id still fails here as a
    // required view.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mWebview = null;
  }
}
