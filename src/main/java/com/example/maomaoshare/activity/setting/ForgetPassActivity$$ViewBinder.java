/*
 * Binds the reset-payment-password screen's views to the activity's fields and sends the back,
 * submit and code buttons to its onClick. bind finds each required view, casts it into its field
 * and adds debouncing click listeners. unbind only nulls the six fields. The screen has a single
 * password field and no confirm field.
 */
package com.example.maomaoshare.activity.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class ForgetPassActivity$$ViewBinder<T extends com.example.maomaoshare.activity.setting.ForgetPassActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    // The mobile view is cast to the activity's field type, which is a TextView here rather than
    // an EditText.
    view = finder.findRequiredView(source, R.id.m_forget_pass_mobile, "field 'mForgetPassMobile'");
    target.mForgetPassMobile = finder.castView(view, R.id.m_forget_pass_mobile, "field 'mForgetPassMobile'");
    view = finder.findRequiredView(source, R.id.m_forget_pass_pass, "field 'mForgetPassPass'");
    target.mForgetPassPass = finder.castView(view, R.id.m_forget_pass_pass, "field 'mForgetPassPass'");
    view = finder.findRequiredView(source, R.id.m_forget_pass_yzm, "field 'mForgetPassYzm'");
    target.mForgetPassYzm = finder.castView(view, R.id.m_forget_pass_yzm, "field 'mForgetPassYzm'");
    // This view is both the code button field and a click target, so the listener is attached
    // after the cast.
    view = finder.findRequiredView(source, R.id.m_forget_pass_get_yzm, "field 'mForgetPassGetYzm' and method 'onClick'");
    target.mForgetPassGetYzm = finder.castView(view, R.id.m_forget_pass_get_yzm, "field 'mForgetPassGetYzm'");
    // The debouncer drops a quick repeat tap, which keeps one tap from sending duplicate code
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_forget_pass_alllayout, "field 'mForgetPassAlllayout'");
    target.mForgetPassAlllayout = finder.castView(view, R.id.m_forget_pass_alllayout, "field 'mForgetPassAlllayout'");
    // Back and submit have no fields and only route their clicks.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_forget_pass_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The listeners set in bind are left on the views. Only the field references are cleared.
    target.mActionbarTitle = null;
    target.mForgetPassMobile = null;
    target.mForgetPassPass = null;
    target.mForgetPassYzm = null;
    target.mForgetPassGetYzm = null;
    target.mForgetPassAlllayout = null;
  }
}
