/*
 * Binds SelectMapActivity's views and click handlers from a view hierarchy. bind looks up each
 * required view by id in source and casts it into the matching field on target. It then gives the
 * back button and the select button each a debounced listener, and both forward to target.onClick.
 * unbind nulls the four view fields again.
 */
package com.example.maomaoshare.activity.realseller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class SelectMapActivity$$ViewBinder<T extends SelectMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field or method, so a missing id fails with a message that
    // points at it.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_select_map_alllayout, "field 'mSelectMapAlllayout'");
    target.mSelectMapAlllayout = finder.castView(view, R.id.m_select_map_alllayout, "field 'mSelectMapAlllayout'");
    view = finder.findRequiredView(source, R.id.m_select_map, "field 'mSelectMap'");
    target.mSelectMap = finder.castView(view, R.id.m_select_map, "field 'mSelectMap'");
    view = finder.findRequiredView(source, R.id.m_select_map_address, "field 'mSelectMapAddress'");
    target.mSelectMapAddress = finder.castView(view, R.id.m_select_map_address, "field 'mSelectMapAddress'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_select_map_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are released; the click listeners set in bind stay on their views.
    target.mActionbarTitle = null;
    target.mSelectMapAlllayout = null;
    target.mSelectMap = null;
    target.mSelectMapAddress = null;
  }
}
