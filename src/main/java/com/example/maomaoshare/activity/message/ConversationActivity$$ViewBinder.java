/*
 * Connects ConversationActivity's title text and root linear layout to views found by id in
 * source, and sends clicks on the back button to the activity's onClick along with the clicked
 * view. bind fills the two fields and installs the listener; unbind clears the fields again.
 */
package com.example.maomaoshare.activity.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

// Generated code from Butter Knife. Do not modify!
public class ConversationActivity$$ViewBinder<T extends ConversationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws if its id is absent from source, so the layout must contain
   * all three ids. castView then gives each view the declared type of its field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_conversation_alllinear, "field 'mConversationAlllinear'");
    target.mConversationAlllinear = finder.castView(view, R.id.m_conversation_alllinear, "field 'mConversationAlllinear'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    // The debouncing listener ignores rapid repeat clicks, so the back action is not run twice for
    // a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the two fields are nulled here; the back button keeps its click listener.
   */
  @Override public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mConversationAlllinear = null;
  }
}
