/*
 * Connects a PublicWebViewActivity's title and web view to its fields. A debouncing listener on
 * the back view calls the no-argument onViewClicked. unbind clears both fields and leaves the
 * listener attached.
 */
package com.example.maomaoshare.activity.small;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class PublicWebViewActivity$$ViewBinder<T extends PublicWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_public_webview, "field 'mPublicWebview'");
    target.mPublicWebview = finder.castView(view, R.id.m_public_webview, "field 'mPublicWebview'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument, so the clicked view p0 is dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mPublicWebview = null;
  }
}
