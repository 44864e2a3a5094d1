/*
 * Wires AgentApplyActivity to its layout. bind looks up five required views by id and casts each
 * into the matching target field. It then gives the back button, the address row and the submit
 * button debounced click listeners that all forward to target.onClick, which tells them apart by
 * view id. unbind clears the five fields but leaves the listeners in place, and the three
 * clickable views get no field of their own.
 */
package com.example.maomaoshare.activity.agent;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class AgentApplyActivity$$ViewBinder<T extends AgentApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from source, so
    // every listed view must exist in the layout.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_argister_aname, "field 'mArgisterAname'");
    target.mArgisterAname = finder.castView(view, R.id.m_argister_aname, "field 'mArgisterAname'");
    view = finder.findRequiredView(source, R.id.m_argister_aphone, "field 'mArgisterAphone'");
    target.mArgisterAphone = finder.castView(view, R.id.m_argister_aphone, "field 'mArgisterAphone'");
    view = finder.findRequiredView(source, R.id.m_aregister_aaddress, "field 'mAregisterAaddress'");
    target.mAregisterAaddress = finder.castView(view, R.id.m_aregister_aaddress, "field 'mAregisterAaddress'");
    view = finder.findRequiredView(source, R.id.m_aregister_alllayout, "field 'mAregisterAlllayout'");
    target.mAregisterAlllayout = finder.castView(view, R.id.m_aregister_alllayout, "field 'mAregisterAlllayout'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    // DebouncingOnClickListener swallows a repeat click that arrives before the previous one has
    // cleared, so a quick double tap on submit is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_aregister_aaddress_lay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_aregister_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the bound fields are nulled; the click listeners stay on the views, and the target must
   * not read these fields after unbind.
   */
  @Override public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mArgisterAname = null;
    target.mArgisterAphone = null;
    target.mAregisterAaddress = null;
    target.mAregisterAlllayout = null;
  }
}
