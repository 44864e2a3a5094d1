/*
 * Connects AboutUsActivity's layout to its fields and clicks. bind stores the title view and the
 * outer layout on the target. It then gives the back button and the five entry views debounced
 * listeners that all call target.onClick. unbind nulls just the two fields. Any id missing from
 * the layout makes findRequiredView throw, so every listed id must exist in that layout.
 */
package com.example.maomaoshare.activity.about;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class AboutUsActivity$$ViewBinder<T extends com.example.maomaoshare.activity.about.AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_about_all_linear, "field 'mAboutAllLinearLayout'");
    target.mAboutAllLinearLayout = finder.castView(view, R.id.m_about_all_linear, "field 'mAboutAllLinearLayout'");
    // These six views are looked up only to receive listeners and are not kept on the target,
    // which is why unbind leaves them alone.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    // Debouncing drops a second click that arrives before the first has been dispatched, so a
    // double tap does not open the same page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_about_sybz, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_about_wtjd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_about_zsxy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_about_mmsp, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_about_yhxz, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mAboutAllLinearLayout = null;
  }
}
