/*
 * Binds HthreeFragment's single WebView field by id, throwing in bind if the layout lacks it.
 * unbind sets that field back to null.
 */
package com.example.maomaoshare.home;

import android.view.View;

import butterknife.ButterKnife;

import com.example.maomaoshare.R;

// Generated code from Butter Knife. Do not modify!
public class HthreeFragment$$ViewBinder<T extends HthreeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_hthree_webview, "field 'mHthreeWebview'");
    target.mHthreeWebview = finder.castView(view, R.id.m_hthree_webview, "field 'mHthreeWebview'");
  }

  @Override public void unbind(T target) {
    target.mHthreeWebview = null;
  }
}
