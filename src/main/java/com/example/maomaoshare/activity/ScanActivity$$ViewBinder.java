/*
 * Binds ScanActivity's title, scanner and root layout views into the target's fields by id. A tap
 * on the back button calls the target's no-argument onClick, and unbind nulls the three fields.
 */
package com.example.maomaoshare.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class ScanActivity$$ViewBinder<T extends com.example.maomaoshare.activity.ScanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_scan_zxingview, "field 'mQRCodeView'");
    target.mQRCodeView = finder.castView(view, R.id.m_scan_zxingview, "field 'mQRCodeView'");
    view = finder.findRequiredView(source, R.id.m_scan_all_layout, "field 'mScanAllLayout'");
    target.mScanAllLayout = finder.castView(view, R.id.m_scan_all_layout, "field 'mScanAllLayout'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // The clicked view is dropped because the target's handler takes no argument and serves
          // only the back button.
          target.onClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mQRCodeView = null;
    target.mScanAllLayout = null;
  }
}
