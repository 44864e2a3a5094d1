/*
 * Connects PushAdActivity's three view fields and its click handler to the layout. bind looks up
 * and casts the title, the edit text and the root layout, then gives back and save debounced
 * listeners that forward to onViewClicked. unbind clears only the three fields, since the two
 * buttons have none.
 */
package com.example.maomaoshare.activity.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class PushAdActivity$$ViewBinder<T extends com.example.maomaoshare.activity.setting.PushAdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_push_edittext, "field 'mPushEdittext'");
    target.mPushEdittext = finder.castView(view, R.id.m_push_edittext, "field 'mPushEdittext'");
    view = finder.findRequiredView(source, R.id.m_push_alllayout, "field 'mPushAlllayout'");
    target.mPushAlllayout = finder.castView(view, R.id.m_push_alllayout, "field 'mPushAlllayout'");
    // Back and save are looked up only to attach listeners; a missing id still fails binding with
    // the quoted method name.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.m_push_save_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mPushEdittext = null;
    target.mPushAlllayout = null;
  }
}
