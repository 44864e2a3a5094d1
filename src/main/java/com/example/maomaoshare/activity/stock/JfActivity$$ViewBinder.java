/*
 * Binds JfActivity's title TextView and WebView fields to views found in the layout source, and
 * sends clicks on the back view to onViewClicked. unbind nulls the two fields again.
 * findRequiredView throws if an id is absent, so all three ids must exist in the layout.
 */
package com.example.maomaoshare.activity.stock;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class JfActivity$$ViewBinder<T extends JfActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mActionbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'"), R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mJfWeb = finder.castView((View) finder.findRequiredView(source, R.id.m_jf_web, "field 'mJfWeb'"), R.id.m_jf_web, "field 'mJfWeb'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onViewClicked'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one tap
    // calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the view fields are cleared; the listener stays on the back view.
   */
  @Override public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mJfWeb = null;
  }
}
