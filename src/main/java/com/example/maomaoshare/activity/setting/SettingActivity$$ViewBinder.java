/*
 * Connects SettingActivity to its layout: bind resolves four view fields by resource id and
 * attaches a debounced click listener to eleven row ids. All eleven listeners forward to the
 * activity's one onClick method, which dispatches on the view id. findRequiredView throws if any
 * id is missing from the inflated layout. The quoted description appears in that error. unbind
 * clears only the four stored view fields. Adding a clickable row needs both an id here and a
 * matching case in onClick, or the tap will reach onClick and match nothing.
 */
package com.example.maomaoshare.activity.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class SettingActivity$$ViewBinder<T extends com.example.maomaoshare.activity.setting.SettingActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_setting_all_relative, "field 'mSettingAllRelative'");
    target.mSettingAllRelative = finder.castView(view, R.id.m_setting_all_relative, "field 'mSettingAllRelative'");
    view = finder.findRequiredView(source, R.id.m_setting_mima_img, "field 'mSettingMimaImg'");
    target.mSettingMimaImg = finder.castView(view, R.id.m_setting_mima_img, "field 'mSettingMimaImg'");
    // The field is named mWalletPassLinear but bound to m_setting_pass_linear. That field name is
    // what a lookup failure would report.
    view = finder.findRequiredView(source, R.id.m_setting_pass_linear, "field 'mWalletPassLinear'");
    target.mWalletPassLinear = finder.castView(view, R.id.m_setting_pass_linear, "field 'mWalletPassLinear'");
    // Each row gets its own listener instance, but all of them call the same target.onClick with
    // the tapped view, so the view id is the only thing distinguishing them.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_setting_geren, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_setting_zhanghao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row toggles the password section in onClick rather than opening a screen. Debouncing
    // keeps a quick double tap from flipping it twice.
    view = finder.findRequiredView(source, R.id.m_setting_mima, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_setting_dizhi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_setting_quit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_setting_loginpass, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_setting_zhifupass, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_setting_zksz, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_setting_message, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_setting_ggts, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The eleven click listeners stay attached after unbind. Only the four view references are
   * released.
   */
  @Override public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mSettingAllRelative = null;
    target.mSettingMimaImg = null;
    target.mWalletPassLinear = null;
  }
}
