/*
 * Connects the login layout's views to LoginActivity. bind looks up each view by id in the source
 * and stores the nine views that have fields into the activity's fields. It also attaches click
 * listeners to seven views, and every one of them forwards to the activity's single onClick.
 * unbind clears the nine field references afterwards, while the click listeners stay on the views.
 */
package com.example.maomaoshare.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so every view listed here must exist. castView likewise fails if the view is not of the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.m_login_mobile_edittext, "field 'mLoginMobileEdittext'");
    target.mLoginMobileEdittext = finder.castView(view, R.id.m_login_mobile_edittext, "field 'mLoginMobileEdittext'");
    view = finder.findRequiredView(source, R.id.m_login_mobile_pass, "field 'mLoginMobilePass'");
    target.mLoginMobilePass = finder.castView(view, R.id.m_login_mobile_pass, "field 'mLoginMobilePass'");
    view = finder.findRequiredView(source, R.id.m_login_all_relative, "field 'mLoginAllRelative'");
    target.mLoginAllRelative = finder.castView(view, R.id.m_login_all_relative, "field 'mLoginAllRelative'");
    view = finder.findRequiredView(source, R.id.m_login_mobile_layout, "field 'mLoginMobileLayout'");
    target.mLoginMobileLayout = finder.castView(view, R.id.m_login_mobile_layout, "field 'mLoginMobileLayout'");
    view = finder.findRequiredView(source, R.id.m_login_yzm, "field 'mLoginYzm'");
    target.mLoginYzm = finder.castView(view, R.id.m_login_yzm, "field 'mLoginYzm'");
    view = finder.findRequiredView(source, R.id.m_login_yzm_layout, "field 'mLoginYzmLayout'");
    target.mLoginYzmLayout = finder.castView(view, R.id.m_login_yzm_layout, "field 'mLoginYzmLayout'");
    view = finder.findRequiredView(source, R.id.m_login_checkbox, "field 'mLoginCheckbox'");
    target.mLoginCheckbox = finder.castView(view, R.id.m_login_checkbox, "field 'mLoginCheckbox'");
    // This view both fills a field and gets a listener, so one lookup serves both and the
    // description names both uses.
    view = finder.findRequiredView(source, R.id.m_login_dxyzm, "field 'mLoginDxymz' and method 'onClick'");
    target.mLoginDxymz = finder.castView(view, R.id.m_login_dxyzm, "field 'mLoginDxymz'");
    // Each click passes through ButterKnife's debouncing wrapper, which filters rapid repeat
    // clicks. It then reaches onClick with the clicked view, so the activity can tell the source
    // apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_login_yzm_btn, "field 'mLoginYzmBtn' and method 'onClick'");
    target.mLoginYzmBtn = finder.castView(view, R.id.m_login_yzm_btn, "field 'mLoginYzmBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound only for clicks are not stored in a field, so unbind has nothing of theirs to
    // clear.
    view = finder.findRequiredView(source, R.id.m_login_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_login_forget_pass, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_login_weixin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_login_show_pass, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_login_register, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are nulled; the views keep their listeners, and the target must
    // not use these fields after unbind.
    target.mLoginMobileEdittext = null;
    target.mLoginMobilePass = null;
    target.mLoginAllRelative = null;
    target.mLoginMobileLayout = null;
    target.mLoginYzm = null;
    target.mLoginYzmLayout = null;
    target.mLoginCheckbox = null;
    target.mLoginDxymz = null;
    target.mLoginYzmBtn = null;
  }
}
