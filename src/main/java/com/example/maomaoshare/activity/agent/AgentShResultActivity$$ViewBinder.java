/*
 * Connects AgentShResultActivity to its layout. bind finds six views by id, casts each one to its
 * field's type and stores it, then gives the back button and the submit button debouncing click
 * listeners. unbind clears the six fields but leaves both listeners on their views.
 */
package com.example.maomaoshare.activity.agent;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class AgentShResultActivity$$ViewBinder<T extends com.example.maomaoshare.activity.agent.AgentShResultActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * bind must run before the activity uses these fields. A missing id or a view of the wrong type
   * stops binding with an exception that names the quoted field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_ash_result_alllayout, "field 'mAshAlllayout'");
    target.mAshAlllayout = finder.castView(view, R.id.m_ash_result_alllayout, "field 'mAshAlllayout'");
    view = finder.findRequiredView(source, R.id.m_ash_result_text, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.m_ash_result_text, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.m_ash_result_setting_layout, "field 'mAshResultSettingLayout'");
    target.mAshResultSettingLayout = finder.castView(view, R.id.m_ash_result_setting_layout, "field 'mAshResultSettingLayout'");
    view = finder.findRequiredView(source, R.id.m_ash_result_password, "field 'mAshResultPassword'");
    target.mAshResultPassword = finder.castView(view, R.id.m_ash_result_password, "field 'mAshResultPassword'");
    view = finder.findRequiredView(source, R.id.m_ash_result_next_pass, "field 'mAshResultNextPass'");
    target.mAshResultNextPass = finder.castView(view, R.id.m_ash_result_next_pass, "field 'mAshResultNextPass'");
    // The back button and the submit button both call the single onClick(View) and pass the
    // clicked view, so the activity can tell them apart by id.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Each button has its own listener object, and each one drops a click that arrives before its
    // debounce reset.
    view = finder.findRequiredView(source, R.id.m_ash_result_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mAshAlllayout = null;
    target.mTextView = null;
    target.mAshResultSettingLayout = null;
    target.mAshResultPassword = null;
    target.mAshResultNextPass = null;
  }
}
