/*
 * Binds the reset-login-password screen's views to the activity's fields and sends clicks from
 * three buttons to the activity's single onClick. bind looks up each required view in the source,
 * casts it into the matching field, and attaches debouncing click listeners. unbind only nulls the
 * fields. The activity must not touch those fields before bind or after unbind.
 */
package com.example.maomaoshare.activity.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class ForgetLoginActivity$$ViewBinder<T extends com.example.maomaoshare.activity.setting.ForgetLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not found in the source, and the quoted description
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_forget_login_mobile, "field 'mForgetLoginMobile'");
    target.mForgetLoginMobile = finder.castView(view, R.id.m_forget_login_mobile, "field 'mForgetLoginMobile'");
    view = finder.findRequiredView(source, R.id.m_forget_login_pass, "field 'mForgetLoginPass'");
    target.mForgetLoginPass = finder.castView(view, R.id.m_forget_login_pass, "field 'mForgetLoginPass'");
    view = finder.findRequiredView(source, R.id.m_forget_login_pass_again, "field 'mForgetLoginPassAgain'");
    target.mForgetLoginPassAgain = finder.castView(view, R.id.m_forget_login_pass_again, "field 'mForgetLoginPassAgain'");
    view = finder.findRequiredView(source, R.id.m_forget_login_yzm, "field 'mForgetLoginYzm'");
    target.mForgetLoginYzm = finder.castView(view, R.id.m_forget_login_yzm, "field 'mForgetLoginYzm'");
    // This button is both a field and a click target, so it is cast into the field first and then
    // gets a listener.
    view = finder.findRequiredView(source, R.id.m_forget_login_get_yzm, "field 'mForgetLoginGetYzm' and method 'onClick'");
    target.mForgetLoginGetYzm = finder.castView(view, R.id.m_forget_login_get_yzm, "field 'mForgetLoginGetYzm'");
    // The debouncing listener ignores a rapid second click, so one tap cannot send two code
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_forget_login_alllayout, "field 'mForgetLoginAlllayout'");
    target.mForgetLoginAlllayout = finder.castView(view, R.id.m_forget_login_alllayout, "field 'mForgetLoginAlllayout'");
    // The back and submit buttons are bound only for clicks and have no field in the activity.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_forget_login_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared, and the click listeners set in bind stay on their views.
    target.mActionbarTitle = null;
    target.mForgetLoginMobile = null;
    target.mForgetLoginPass = null;
    target.mForgetLoginPassAgain = null;
    target.mForgetLoginYzm = null;
    target.mForgetLoginGetYzm = null;
    target.mForgetLoginAlllayout = null;
  }
}
