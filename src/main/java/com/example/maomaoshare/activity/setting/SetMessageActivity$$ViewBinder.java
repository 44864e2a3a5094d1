/*
 * Connects SetMessageActivity to its layout: bind stores five views in the activity's fields,
 * attaches the activity's onClick to the action-bar finish and back views, and unbind clears those
 * five fields.
 */
package com.example.maomaoshare.activity.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;
import com.example.utils.UISwitchButton;

public class SetMessageActivity$$ViewBinder<T extends SetMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mActionbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'"), R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mSetmessageYybutton = finder.castView((View) finder.findRequiredView(source, R.id.m_setmessage_yybutton, "field 'mSetmessageYybutton'"), R.id.m_setmessage_yybutton, "field 'mSetmessageYybutton'");
    target.mSetmessageFxbutton = finder.castView((View) finder.findRequiredView(source, R.id.m_setmessage_fxbutton, "field 'mSetmessageFxbutton'"), R.id.m_setmessage_fxbutton, "field 'mSetmessageFxbutton'");
    target.mSetmessageAlllayout = finder.castView((View) finder.findRequiredView(source, R.id.m_setmessage_alllayout, "field 'mSetmessageAlllayout'"), R.id.m_setmessage_alllayout, "field 'mSetmessageAlllayout'");
    View view;
    // The finish view is both a field and a click target, so one lookup serves both, and its
    // description names both for the missing-view error.
    view = (View) finder.findRequiredView(source, R.id.m_actionbar_finish, "field 'mActionbarFinish' and method 'onClick'");
    target.mActionbarFinish = finder.castView(view, R.id.m_actionbar_finish, "field 'mActionbarFinish'");
    // Both listeners route to the same onClick, which tells finish from back by view id;
    // debouncing ignores further taps until the main thread has handled the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Listeners attached in bind are left on the views; only the field references are dropped.
    target.mActionbarTitle = null;
    target.mSetmessageYybutton = null;
    target.mSetmessageFxbutton = null;
    target.mSetmessageAlllayout = null;
    target.mActionbarFinish = null;
  }
}
