/*
 * Binds InstationActivity's title, content, time, message-count and whole-layout views by id. It
 * wires two click targets, the back button and the system layout, to the same onClick(View), which
 * tells them apart through the view it receives. The system layout gets a listener but no field.
 * unbind clears only the five fields, and both listeners stay on their views.
 */
package com.example.maomaoshare.activity.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

// Generated code from Butter Knife. Do not modify!
public class InstationActivity$$ViewBinder<T extends InstationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // All five field ids and both click ids are required. If any is missing from the layout, bind
    // throws at that lookup, and the fields set before it stay assigned.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_instation_content, "field 'mInstationContent'");
    target.mInstationContent = finder.castView(view, R.id.m_instation_content, "field 'mInstationContent'");
    view = finder.findRequiredView(source, R.id.m_instation_time, "field 'mInstationTime'");
    target.mInstationTime = finder.castView(view, R.id.m_instation_time, "field 'mInstationTime'");
    view = finder.findRequiredView(source, R.id.m_instation_message_num, "field 'mInstationMessageNum'");
    target.mInstationMessageNum = finder.castView(view, R.id.m_instation_message_num, "field 'mInstationMessageNum'");
    view = finder.findRequiredView(source, R.id.m_instation_alllayout, "field 'mInstationAlllayout'");
    target.mInstationAlllayout = finder.castView(view, R.id.m_instation_alllayout, "field 'mInstationAlllayout'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    // Each click target gets its own debouncing listener instance, but both forward to the same
    // target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // This view is only looked up to attach a click listener, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.m_instation_systemlayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mInstationContent = null;
    target.mInstationTime = null;
    target.mInstationMessageNum = null;
    target.mInstationAlllayout = null;
  }
}
