/*
 * Binds SetSellerActivity's views and click handlers from a view hierarchy. bind finds each
 * required view by id in source and casts it into the matching field on target, covering the
 * title, the two input fields and the root layout. It gives the back and confirm buttons each a
 * debounced listener that forwards to target.onClick. unbind nulls the four view fields.
 */
package com.example.maomaoshare.activity.realseller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class SetSellerActivity$$ViewBinder<T extends SetSellerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_setseller_time, "field 'mSetsellerTime'");
    target.mSetsellerTime = finder.castView(view, R.id.m_setseller_time, "field 'mSetsellerTime'");
    view = finder.findRequiredView(source, R.id.m_setseller_price, "field 'mSetsellerPrice'");
    target.mSetsellerPrice = finder.castView(view, R.id.m_setseller_price, "field 'mSetsellerPrice'");
    view = finder.findRequiredView(source, R.id.m_setseller_alllayout, "field 'mSetsellerAlllayout'");
    target.mSetsellerAlllayout = finder.castView(view, R.id.m_setseller_alllayout, "field 'mSetsellerAlllayout'");
    // Both buttons share target.onClick, which switches on the view id; debouncing keeps a fast
    // double tap from sending two requests.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_setseller_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only view fields are cleared; the listeners remain attached to their views.
    target.mActionbarTitle = null;
    target.mSetsellerTime = null;
    target.mSetsellerPrice = null;
    target.mSetsellerAlllayout = null;
  }
}
