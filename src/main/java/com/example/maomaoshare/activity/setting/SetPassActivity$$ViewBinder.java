/*
 * Connects SetPassActivity to its layout: bind looks up each view by resource id, casts it and
 * stores it in the activity's package-private fields, and routes three clickable ids to the
 * activity's single onClick method. findRequiredView throws if an id is absent from the inflated
 * layout. The quoted description string names the field or method in that error message. unbind
 * clears the stored field references.
 */
package com.example.maomaoshare.activity.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class SetPassActivity$$ViewBinder<T extends com.example.maomaoshare.activity.setting.SetPassActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_set_pass_oldpass, "field 'mSetPassOldpass'");
    target.mSetPassOldpass = finder.castView(view, R.id.m_set_pass_oldpass, "field 'mSetPassOldpass'");
    view = finder.findRequiredView(source, R.id.m_set_pass_one, "field 'mSetPassOne'");
    target.mSetPassOne = finder.castView(view, R.id.m_set_pass_one, "field 'mSetPassOne'");
    view = finder.findRequiredView(source, R.id.m_set_pass_two, "field 'mSetPassTwo'");
    target.mSetPassTwo = finder.castView(view, R.id.m_set_pass_two, "field 'mSetPassTwo'");
    view = finder.findRequiredView(source, R.id.m_set_pass_all_linear, "field 'mSetPassAllLinear'");
    target.mSetPassAllLinear = finder.castView(view, R.id.m_set_pass_all_linear, "field 'mSetPassAllLinear'");
    // The back, submit and find-password views share one handler, so SetPassActivity.onClick tells
    // them apart by view id. The debouncing listener drops rapid repeat taps.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_set_pass_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_set_pass_find_pass, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the five view fields are nulled. The click listeners attached in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mSetPassOldpass = null;
    target.mSetPassOne = null;
    target.mSetPassTwo = null;
    target.mSetPassAllLinear = null;
  }
}
