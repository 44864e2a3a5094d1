/*
 * Connects a JJWebViewActivity's title, web view and share views to its fields. Taps on the share
 * and back views go to onViewClicked through debouncing listeners, and the handler tells the two
 * views apart by id. unbind clears the three fields and leaves the listeners attached.
 */
package com.example.maomaoshare.activity.small;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class JJWebViewActivity$$ViewBinder<T extends JJWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_jj_webview, "field 'mPublicWebview'");
    target.mPublicWebview = finder.castView(view, R.id.m_jj_webview, "field 'mPublicWebview'");
    // One lookup serves the share view twice: it is stored in a field and also given a click
    // listener.
    view = finder.findRequiredView(source, R.id.m_actionbar_share, "field 'mShareTextView' and method 'onViewClicked'");
    target.mShareTextView = finder.castView(view, R.id.m_actionbar_share, "field 'mShareTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view only gets a listener, so no field keeps it.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mPublicWebview = null;
    target.mShareTextView = null;
  }
}
