/*
 * Wires DiscountActivity's layout to its fields and clicks. bind looks up four required views by
 * id and casts each into the target's field. It also routes taps on the back button and the update
 * button to the target's onClick(View). unbind clears only those four fields.
 */
package com.example.maomaoshare.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class DiscountActivity$$ViewBinder<T extends com.example.maomaoshare.activity.DiscountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the field description when the id is absent
    // from the source, so every id listed here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_discount_edittext, "field 'mDiscountEdittext'");
    target.mDiscountEdittext = finder.castView(view, R.id.m_discount_edittext, "field 'mDiscountEdittext'");
    view = finder.findRequiredView(source, R.id.m_discount_all_linear, "field 'mDiscountAllLinear'");
    target.mDiscountAllLinear = finder.castView(view, R.id.m_discount_all_linear, "field 'mDiscountAllLinear'");
    view = finder.findRequiredView(source, R.id.m_discount_jd, "field 'mDiscountJd'");
    target.mDiscountJd = finder.castView(view, R.id.m_discount_jd, "field 'mDiscountJd'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    // The debouncing listener ignores a click that arrives right after a handled one, so a quick
    // double tap reaches onClick once. The clicked View is passed on so onClick can switch on its
    // id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_discount_update, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only field references are reset. The click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mDiscountEdittext = null;
    target.mDiscountAllLinear = null;
    target.mDiscountJd = null;
  }
}
