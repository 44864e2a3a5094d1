/*
 * Connects AgentUpdatePassActivity to its layout. bind looks up six views by id, casts each to the
 * type of the matching field, and attaches debounced click handlers to the back button and the
 * submit button, both forwarding to target.onClick. unbind clears the six fields again, while the
 * click listeners stay on their views.
 */
package com.example.maomaoshare.activity.agent;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class AgentUpdatePassActivity$$ViewBinder<T extends com.example.maomaoshare.activity.agent.AgentUpdatePassActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails with an exception naming the field when the id is absent from source,
    // so a layout missing any of these views breaks binding at once instead of leaving a null
    // field for later code to trip over.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_upass_address, "field 'mUpassAddress'");
    target.mUpassAddress = finder.castView(view, R.id.m_upass_address, "field 'mUpassAddress'");
    view = finder.findRequiredView(source, R.id.m_upass_old_pass, "field 'mUpassOldPass'");
    target.mUpassOldPass = finder.castView(view, R.id.m_upass_old_pass, "field 'mUpassOldPass'");
    view = finder.findRequiredView(source, R.id.m_upass_new_pass, "field 'mUpassNewPass'");
    target.mUpassNewPass = finder.castView(view, R.id.m_upass_new_pass, "field 'mUpassNewPass'");
    view = finder.findRequiredView(source, R.id.m_upass_new_next_pass, "field 'mUpassNewNextPass'");
    target.mUpassNewNextPass = finder.castView(view, R.id.m_upass_new_next_pass, "field 'mUpassNewNextPass'");
    view = finder.findRequiredView(source, R.id.m_upass_alllayout, "field 'mUpassAlllayout'");
    target.mUpassAlllayout = finder.castView(view, R.id.m_upass_alllayout, "field 'mUpassAlllayout'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    // Both buttons share target.onClick, which tells them apart by view id; the debouncing wrapper
    // drops rapid repeat clicks, so a double tap on submit does not fire the handler twice in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_upass_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mUpassAddress = null;
    target.mUpassOldPass = null;
    target.mUpassNewPass = null;
    target.mUpassNewNextPass = null;
    target.mUpassAlllayout = null;
  }
}
