/*
 * Connects an UpdateNumberActivity's views to its fields and click handler. bind looks up each
 * required view by id in the source and casts it into the matching target field. It routes taps on
 * the back and submit views to the target's single onClick through debouncing listeners, which
 * drop rapid repeat taps. unbind clears the four fields, but the listeners stay attached to their
 * views.
 */
package com.example.maomaoshare.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class UpdateNumberActivity$$ViewBinder<T extends UpdateNumberActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup. findRequiredView throws if an id is
    // absent, and the quoted string names the field or method in that error.
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_update_number_edittext, "field 'mBindPhoneEdittext'");
    target.mBindPhoneEdittext = finder.castView(view, R.id.m_update_number_edittext, "field 'mBindPhoneEdittext'");
    view = finder.findRequiredView(source, R.id.m_update_number_pass, "field 'mBindPhonePass'");
    target.mBindPhonePass = finder.castView(view, R.id.m_update_number_pass, "field 'mBindPhonePass'");
    view = finder.findRequiredView(source, R.id.m_update_number_all_linear, "field 'mBindPhoneAllLinear'");
    target.mBindPhoneAllLinear = finder.castView(view, R.id.m_update_number_all_linear, "field 'mBindPhoneAllLinear'");
    // The back view is looked up only to attach a listener, so no field holds it. Both listeners
    // call the same onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_update_number_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; each listener still refers to the target.
    target.mActionbarTitle = null;
    target.mBindPhoneEdittext = null;
    target.mBindPhonePass = null;
    target.mBindPhoneAllLinear = null;
  }
}
