/*
 * Binds BailOutYe's title, amount field and root layout, and sends clicks on the back and transfer
 * buttons to onViewClicked through debouncing listeners. unbind nulls the three fields, so they
 * are not usable after that.
 */
package com.example.maomaoshare.activity.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class BailOutYe$$ViewBinder<T extends BailOutYe> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    // findRequiredView fails when the amount field is missing, and castView then casts the view to
    // the EditText type of the target field.
    view = finder.findRequiredView(source, R.id.m_activity_bailye_edittext, "field 'mActivityBailyeEdittext'");
    target.mActivityBailyeEdittext = finder.castView(view, R.id.m_activity_bailye_edittext, "field 'mActivityBailyeEdittext'");
    view = finder.findRequiredView(source, R.id.m_activity_bailye_alllayout, "field 'mActivityBailyeAlllayout'");
    target.mActivityBailyeAlllayout = finder.castView(view, R.id.m_activity_bailye_alllayout, "field 'mActivityBailyeAlllayout'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The transfer button is looked up only to attach its listener; it has no field.
    view = finder.findRequiredView(source, R.id.m_activity_bailye_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay on the views.
    target.mActionbarTitle = null;
    target.mActivityBailyeEdittext = null;
    target.mActivityBailyeAlllayout = null;
  }
}
