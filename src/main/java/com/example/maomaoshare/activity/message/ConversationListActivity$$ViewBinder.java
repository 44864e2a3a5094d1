/*
 * Binds ConversationListActivity's action-bar title and its root linear layout, and wires the back
 * button to the activity's onClick, which takes no arguments. bind fills both fields and installs
 * the listener; unbind clears only the fields.
 */
package com.example.maomaoshare.activity.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

// Generated code from Butter Knife. Do not modify!
public class ConversationListActivity$$ViewBinder<T extends ConversationListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    // This is the same layout id used as the conversation screen's root, bound here under the
    // field name mLinearLayout.
    view = finder.findRequiredView(source, R.id.m_conversation_alllinear, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.m_conversation_alllinear, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The clicked view p0 is dropped because the target's onClick takes no parameters.
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mLinearLayout = null;
  }
}
