/*
 * Binds BailOutSureActivity's title and root layout fields and sends clicks on the back button and
 * the apply button to onViewClicked, each through a debouncing listener. unbind clears only the
 * two fields.
 */
package com.example.maomaoshare.activity.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class BailOutSureActivity$$ViewBinder<T extends BailOutSureActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_activity_bailoutsure_alllayout, "field 'mActivityBailoutsureAlllayout'");
    target.mActivityBailoutsureAlllayout = finder.castView(view, R.id.m_activity_bailoutsure_alllayout, "field 'mActivityBailoutsureAlllayout'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The apply button has no field; it is looked up only to attach the listener, so a missing id
    // still fails here.
    view = finder.findRequiredView(source, R.id.m_activity_bailoutsure_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the two bound fields are reset; the listeners on the views are untouched.
    target.mActionbarTitle = null;
    target.mActivityBailoutsureAlllayout = null;
  }
}
