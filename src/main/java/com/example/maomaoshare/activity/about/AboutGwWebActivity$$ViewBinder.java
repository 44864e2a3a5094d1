/*
 * Binds AboutGwWebActivity's web view and outer layout by id, throwing if either is missing from
 * the layout; unbind clears both fields, and no click listeners are attached.
 */
package com.example.maomaoshare.activity.about;

import android.view.View;

import butterknife.ButterKnife;

import com.example.maomaoshare.R;

public class AboutGwWebActivity$$ViewBinder<T extends com.example.maomaoshare.activity.about.AboutGwWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_gw_webview, "field 'mGwWebview'");
    target.mGwWebview = finder.castView(view, R.id.m_gw_webview, "field 'mGwWebview'");
    view = finder.findRequiredView(source, R.id.m_gw_webview_alllayout, "field 'mGwWebviewAlllayout'");
    target.mGwWebviewAlllayout = finder.castView(view, R.id.m_gw_webview_alllayout, "field 'mGwWebviewAlllayout'");
  }

  @Override
  public void unbind(T target) {
    // Only the two bound fields exist, so clearing them releases every view this binder stored.
    target.mGwWebview = null;
    target.mGwWebviewAlllayout = null;
  }
}
