/*
 * Binds the views of PayOrderActivity's layout into the activity's fields and routes their clicks
 * to its onClick. bind looks up each required view in source by id, casts it to the field's type
 * and stores it on target. For five row layouts, the back view and the pay button it also installs
 * a listener that forwards the click. unbind nulls the same twenty fields that bind set, and
 * leaves the listeners on the views.
 */
package com.example.maomaoshare.activity.pay;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;
import com.example.utils.pwdinput.PasswordView;

/**
 * The type bound T must be PayOrderActivity or a subclass so the generated code can write its
 * package-private fields and call its onClick directly.
 */
public class PayOrderActivity$$ViewBinder<T extends com.example.maomaoshare.activity.pay.PayOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is only used to build the error message when the id is not found in
    // source.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    // castView checks that the found view really is a TextView, and it reports a mismatch with the
    // same description rather than failing later at a plain cast.
    target.mActionbarTitle = (TextView) finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_pay_order_ye_money, "field 'mPayOrderYeMoney'");
    target.mPayOrderYeMoney = (TextView) finder.castView(view, R.id.m_pay_order_ye_money, "field 'mPayOrderYeMoney'");
    view = finder.findRequiredView(source, R.id.m_pay_order_ye_radio, "field 'mPayOrderYeRadio'");
    target.mPayOrderYeRadio = (RadioButton) finder.castView(view, R.id.m_pay_order_ye_radio, "field 'mPayOrderYeRadio'");
    view = finder.findRequiredView(source, R.id.m_pay_order_xyf_radio, "field 'mPayOrderXyfRadio'");
    target.mPayOrderXyfRadio = (RadioButton) finder.castView(view, R.id.m_pay_order_xyf_radio, "field 'mPayOrderXyfRadio'");
    view = finder.findRequiredView(source, R.id.m_pay_order_zfb_radio, "field 'mPayOrderZfbRadio'");
    target.mPayOrderZfbRadio = (RadioButton) finder.castView(view, R.id.m_pay_order_zfb_radio, "field 'mPayOrderZfbRadio'");
    view = finder.findRequiredView(source, R.id.m_pay_order_wx_radio, "field 'mPayOrderWxRadio'");
    target.mPayOrderWxRadio = (RadioButton) finder.castView(view, R.id.m_pay_order_wx_radio, "field 'mPayOrderWxRadio'");
    view = finder.findRequiredView(source, R.id.m_pay_order_sr_money, "field 'mPayOrderSrMoney'");
    target.mPayOrderSrMoney = (TextView) finder.castView(view, R.id.m_pay_order_sr_money, "field 'mPayOrderSrMoney'");
    view = finder.findRequiredView(source, R.id.m_pay_order_sr_radio, "field 'mPayOrderSrRadio'");
    target.mPayOrderSrRadio = (RadioButton) finder.castView(view, R.id.m_pay_order_sr_radio, "field 'mPayOrderSrRadio'");
    view = finder.findRequiredView(source, R.id.m_pay_order_fh_money, "field 'mPayOrderFhMoney'");
    target.mPayOrderFhMoney = (TextView) finder.castView(view, R.id.m_pay_order_fh_money, "field 'mPayOrderFhMoney'");
    view = finder.findRequiredView(source, R.id.m_pay_order_fh_radio, "field 'mPayOrderFhRadio'");
    target.mPayOrderFhRadio = (RadioButton) finder.castView(view, R.id.m_pay_order_fh_radio, "field 'mPayOrderFhRadio'");
    view = finder.findRequiredView(source, R.id.m_pay_order_all_money, "field 'mPayOrderAllMoney'");
    target.mPayOrderAllMoney = (TextView) finder.castView(view, R.id.m_pay_order_all_money, "field 'mPayOrderAllMoney'");
    view = finder.findRequiredView(source, R.id.m_pay_order_pay_money, "field 'mPayOrderPayMoney'");
    target.mPayOrderPayMoney = (TextView) finder.castView(view, R.id.m_pay_order_pay_money, "field 'mPayOrderPayMoney'");
    view = finder.findRequiredView(source, R.id.m_pay_order_pwd_view, "field 'mPayOrderPwdView'");
    target.mPayOrderPwdView = (PasswordView) finder.castView(view, R.id.m_pay_order_pwd_view, "field 'mPayOrderPwdView'");
    view = finder.findRequiredView(source, R.id.m_pay_order_all_relative, "field 'mPayOrderAllRelative'");
    target.mPayOrderAllRelative = (RelativeLayout) finder.castView(view, R.id.m_pay_order_all_relative, "field 'mPayOrderAllRelative'");
    view = finder.findRequiredView(source, R.id.m_pay_order_pwd_layout, "field 'mPayOrderPwdLayout'");
    target.mPayOrderPwdLayout = (RelativeLayout) finder.castView(view, R.id.m_pay_order_pwd_layout, "field 'mPayOrderPwdLayout'");
    // This description names both the field and the method because this row is stored and also
    // gets a click listener. A missing view therefore breaks both bindings at once.
    view = finder.findRequiredView(source, R.id.m_pay_order_ye_relative, "field 'mPayOrderYeRelative' and method 'onClick'");
    target.mPayOrderYeRelative = (RelativeLayout) finder.castView(view, R.id.m_pay_order_ye_relative, "field 'mPayOrderYeRelative'");
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled. A fast double tap on a row therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can capture it. The clicked view is passed on
        // so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_pay_order_xyf_relative, "field 'mPayOrderXyfRelative' and method 'onClick'");
    target.mPayOrderXyfRelative = (RelativeLayout) finder.castView(view, R.id.m_pay_order_xyf_relative, "field 'mPayOrderXyfRelative'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_pay_order_zfb_relative, "field 'mPayOrderZfbRelative' and method 'onClick'");
    target.mPayOrderZfbRelative = (RelativeLayout) finder.castView(view, R.id.m_pay_order_zfb_relative, "field 'mPayOrderZfbRelative'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_pay_order_wx_relative, "field 'mPayOrderWxRelative' and method 'onClick'");
    target.mPayOrderWxRelative = (RelativeLayout) finder.castView(view, R.id.m_pay_order_wx_relative, "field 'mPayOrderWxRelative'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_pay_order_sr_relative, "field 'mPayOrderSrRelative' and method 'onClick'");
    target.mPayOrderSrRelative = (RelativeLayout) finder.castView(view, R.id.m_pay_order_sr_relative, "field 'mPayOrderSrRelative'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view and the pay button are bound for their click only, with no field. unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Repeat taps on the pay button are debounced too. This keeps payType from running twice for
    // one press.
    view = finder.findRequiredView(source, R.id.m_pay_order_topay_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mPayOrderYeMoney = null;
    target.mPayOrderYeRadio = null;
    target.mPayOrderXyfRadio = null;
    target.mPayOrderZfbRadio = null;
    target.mPayOrderWxRadio = null;
    target.mPayOrderSrMoney = null;
    target.mPayOrderSrRadio = null;
    target.mPayOrderFhMoney = null;
    target.mPayOrderFhRadio = null;
    target.mPayOrderAllMoney = null;
    target.mPayOrderPayMoney = null;
    target.mPayOrderPwdView = null;
    target.mPayOrderAllRelative = null;
    target.mPayOrderPwdLayout = null;
    target.mPayOrderYeRelative = null;
    target.mPayOrderXyfRelative = null;
    target.mPayOrderZfbRelative = null;
    target.mPayOrderWxRelative = null;
    target.mPayOrderSrRelative = null;
  }
}
