/*
 * Connects SetLoginActivity to its layout: bind looks up six views by id and stores them in the
 * activity's fields, then hooks three clickable views to the activity's single onClick, and unbind
 * clears the six fields again. Each lookup carries a description of the field or method, which
 * ButterKnife puts in the error it raises when the id is missing from the layout.
 */
package com.example.maomaoshare.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class SetLoginActivity$$ViewBinder<T extends com.example.maomaoshare.activity.setting.SetLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The description is passed twice: once for the missing-view error and once for castView's
    // error if the view does not match the field's type, such as EditText for the password fields.
    target.mActionbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'"), R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mLoginUsername = finder.castView((View) finder.findRequiredView(source, R.id.m_set_username, "field 'mLoginUsername'"), R.id.m_set_username, "field 'mLoginUsername'");
    target.mLoginOldpass = finder.castView((View) finder.findRequiredView(source, R.id.m_set_oldpass, "field 'mLoginOldpass'"), R.id.m_set_oldpass, "field 'mLoginOldpass'");
    target.mLoginNewone = finder.castView((View) finder.findRequiredView(source, R.id.m_set_newone, "field 'mLoginNewone'"), R.id.m_set_newone, "field 'mLoginNewone'");
    target.mLoginNewtwo = finder.castView((View) finder.findRequiredView(source, R.id.m_set_newtwo, "field 'mLoginNewtwo'"), R.id.m_set_newtwo, "field 'mLoginNewtwo'");
    target.mLoginAlllayout = finder.castView((View) finder.findRequiredView(source, R.id.m_set_alllayout, "field 'mLoginAlllayout'"), R.id.m_set_alllayout, "field 'mLoginAlllayout'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    // The back, submit and phone-check views all feed the same onClick, which tells them apart by
    // view id; the debouncing listener ignores further taps until the main thread has handled the
    // first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.m_set_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.m_set_pass, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay on the views.
    target.mActionbarTitle = null;
    target.mLoginUsername = null;
    target.mLoginOldpass = null;
    target.mLoginNewone = null;
    target.mLoginNewtwo = null;
    target.mLoginAlllayout = null;
  }
}
