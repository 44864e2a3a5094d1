/*
 * Wires AboutUsWebActivity: bind fetches the title view, the web view and the outer layout by id
 * and stores them on the target. It also gives the back button a debounced listener that calls the
 * no-argument onClick. unbind nulls those three fields, and a missing id makes findRequiredView
 * throw.
 */
package com.example.maomaoshare.activity.about;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class AboutUsWebActivity$$ViewBinder<T extends com.example.maomaoshare.activity.about.AboutUsWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_about_us_webview_web, "field 'mAboutUsWebviewWeb'");
    target.mAboutUsWebviewWeb = finder.castView(view, R.id.m_about_us_webview_web, "field 'mAboutUsWebviewWeb'");
    view = finder.findRequiredView(source, R.id.m_about_us_webview_alllayout, "field 'mAboutUsWebviewAlllayout'");
    target.mAboutUsWebviewAlllayout = finder.castView(view, R.id.m_about_us_webview_alllayout, "field 'mAboutUsWebviewAlllayout'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler passes no View, matching onClick's empty parameter list, since it serves
        // only the back button.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mAboutUsWebviewWeb = null;
    target.mAboutUsWebviewAlllayout = null;
  }
}
